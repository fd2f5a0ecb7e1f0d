/*
 * Collects the second page of the sign-up form, checks it, and registers the user through a
 * WebSocket command chain that ends in an automatic login. Form values are copied into the shared
 * SignUpUserInfo, which is also used to refill the page when it is shown again and is the payload
 * of every sign-up request. After submit, onNewMessage routes each reply by its rid. A sign-up
 * reply may trigger a recaptcha validation and a resend of the same request, or an encrypted login
 * with the returned token. A successful login stores the session in PrefsManager and opens
 * MainContainerActivity. onStatusChange clears the loading dialog on connection changes.
 */
package com.veltavio.ui.fragment.signUp

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veltavio.R
import com.veltavio.databinding.FragmentSignUpSecondPageBinding
import com.veltavio.model.CommonErrorResponseModel
import com.veltavio.model.CommonSocketModel
import com.veltavio.model.login.LoginSuccessResponseModel
import com.veltavio.model.loginEncrypted.LoginEncryptedParams
import com.veltavio.model.loginEncrypted.LoginEncryptedRequestModel
import com.veltavio.model.signUp.SignNoDataErrorResponseModel
import com.veltavio.model.signUp.SignUpRequestModel
import com.veltavio.model.signUp.SignUpRequestParams
import com.veltavio.model.signUp.SignUpResponseModel
import com.veltavio.model.signUp.SignUpUserInfo
import com.veltavio.model.validRecaptcha.Params
import com.veltavio.model.validRecaptcha.ValidRecaptchaRequest
import com.veltavio.ui.activityContainer.MainContainerActivity
import com.veltavio.ui.dialogs.country.CountriesModel
import com.veltavio.ui.dialogs.country.CountriesSelectionDialog
import com.veltavio.ui.dialogs.country.CountriesSelectionListener
import com.veltavio.ui.dialogs.country.DataItem
import com.veltavio.utils.ApplicationConstants
import com.veltavio.utils.LoadingDialog
import com.veltavio.utils.PrefsManager
import com.veltavio.utils.createMD5HashString
import com.veltavio.utils.getCurrentLocale
import com.veltavio.utils.getDataFromJson
import com.veltavio.utils.getJsonDataFromAsset
import com.veltavio.utils.getJsonString
import com.veltavio.utils.hide
import com.veltavio.utils.hideKeyboard
import com.veltavio.utils.isNetworkConnected
import com.veltavio.utils.show
import com.veltavio.utils.showAlertDialog
import com.veltavio.utils.showIndefiniteSnackBar
import com.veltavio.utils.showSnackBar
import com.veltavio.utils.validateFirstLastName
import com.veltavio.websocket.SocketConnectionStatus
import com.veltavio.websocket.WebSocketManager
import com.veltavio.websocket.WebSocketVBetListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects socketConnection. Because the fragment implements WebSocketVBetListener, socket
 * replies and connection changes arrive in onNewMessage and onStatusChange once onViewCreated
 * registers it.
 */
@AndroidEntryPoint
class SignUpSecondScreenFragment : Hilt_SignUpSecondScreenFragment(), WebSocketVBetListener {

    /**
     * Caches the inflated view so onCreateView reuses one binding for the life of the fragment
     * instance, and text typed before navigating away is still there when the view is shown again.
     */
    private var rootView: View? = null
    lateinit var binding: FragmentSignUpSecondPageBinding
    /**
     * Shared socket manager; this fragment becomes its listener in onViewCreated, and every
     * request in the sign-up chain is sent through it.
     */
    @Inject
    lateinit var socketConnection: WebSocketManager
    /**
     * Created in onViewCreated before the socket listener is registered, so every callback that
     * toggles it finds it initialised.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Read from the fragment arguments. Both the back and submit handlers write the form into it,
     * and every sign-up request is built from it. When it is null, those writes are skipped and
     * the request params are built from null.
     */
    private var signUpDataModel: SignUpUserInfo? = null

    /**
     * Toggled by the checkbox and its label, and restored from isAgree in setUpUI. Submit is
     * refused while it is false.
     */
    private var agreeTerms:Boolean? = false
    /**
     * Hold the code or name of the current picks; setUpUI fills them from the saved model and they
     * are copied into the model on back and submit.
     */
    var countryCode : String? = ""
    var currencyName : String? = ""
    var stateProvinceName : String? = ""
    /**
     * Selection indexes handed to the pickers; submit treats 0 as nothing chosen for country and
     * currency, and for state when the language is German.
     */
    var countryPosition: Int = 0
    var currencyPosition: Int = 0
    var statePosition: Int = 0
    var phoneCode = "+91"
    /**
     * Defaults to "M", matching no restored gender; setUpUI only overrides it for a saved "M" or
     * "F".
     */
    private var gender = "M"

    /**
     * Inflates only on the first call; later calls return the cached binding root, so views and
     * listeners set earlier stay in place.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootView == null) {
            binding = FragmentSignUpSecondPageBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setUpUI depends on this being read first, because it uses the field as well as its
        // parameter to prefill the inputs.
        signUpDataModel = arguments?.getParcelable(ApplicationConstants.EXTRAS_BUNDLE)
        setUpUI(signUpDataModel)

        loadingDialog = LoadingDialog(requireContext())
        // Registering after loadingDialog is built keeps callbacks from touching an uninitialised
        // lateinit field.
        socketConnection.setSocketListener(this)

        Log.e("Current Language",""+Locale.getDefault().language)
        // Birth city and province are shown only when the device language is German. Submit checks
        // the same condition, so hidden fields are never required.
        if(Locale.getDefault().language.equals("de",true)) {
            show(binding.edtBirthCity)
            show(binding.clProvinceState)
        }else{
            hide(binding.edtBirthCity)
            hide(binding.clProvinceState)
        }


        // The filter returns the typed or pasted text with all whitespace removed, so entering "ab
        // c" stores "abc". Names can therefore never contain spaces.
        binding.edtFirstName.filters = arrayOf<InputFilter>(InputFilter { source, _, _, _, _, _ ->
            source.toString().filterNot { it.isWhitespace() }
        })

        binding.edtLastName.filters = arrayOf<InputFilter>(InputFilter { source, _, _, _, _, _ ->
            source.toString().filterNot { it.isWhitespace() }
        })

        // Lets link spans inside the terms text respond to taps, while taps elsewhere on the text
        // fall through to the toggle below.
        binding.txtAccept.movementMethod = LinkMovementMethod.getInstance()
        binding.txtAccept.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.purple_200))

        // Each gender button highlights itself, clears the other, and sets gender. The colours
        // match those applied by setUpUI.
        binding.btnMale.setOnClickListener {
            binding.btnMale.setBackgroundResource(R.drawable.shape_gender_btns)
            binding.btnFemale.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            binding.btnMale.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.btnFemale.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_787B74))
            gender = "M"
        }

        binding.btnFemale.setOnClickListener {
            binding.btnFemale.setBackgroundResource(R.drawable.shape_gender_btns)
            binding.btnMale.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            binding.btnFemale.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.btnMale.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_787B74))
            gender = "F"
        }

        binding.txtAccept.setOnClickListener {
            // The current state is read from the image: if its constantState matches the unchecked
            // drawable, the box becomes checked, otherwise unchecked. The label and the checkbox
            // run the same toggle.
            if(binding.chkAgree.drawable.constantState == ContextCompat.getDrawable(requireContext(), R.drawable.unchecked)?.constantState) {
                binding.chkAgree.setImageResource(R.drawable.checked)
                agreeTerms = true
                signUpDataModel?.isAgree = agreeTerms
            }else{
                binding.chkAgree.setImageResource(R.drawable.unchecked)
                agreeTerms = false
                signUpDataModel?.isAgree = agreeTerms
            }
        }

        binding.chkAgree.setOnClickListener {
            if(binding.chkAgree.drawable.constantState == ContextCompat.getDrawable(requireContext(), R.drawable.unchecked)?.constantState) {
                binding.chkAgree.setImageResource(R.drawable.checked)
                agreeTerms = true
                signUpDataModel?.isAgree = agreeTerms
            }else{
                binding.chkAgree.setImageResource(R.drawable.unchecked)
                agreeTerms = false
                signUpDataModel?.isAgree = agreeTerms
            }
        }

        // Saves every field and both indexes into the model before popping back. statePosition is
        // not saved, so setUpUI never restores it.
        binding.btnBack.setOnClickListener {
            signUpDataModel?.siteId = ApplicationConstants.PARTNER_ID
            signUpDataModel?.currency_name = currencyName
            signUpDataModel?.first_name = binding.edtFirstName.text.toString()
            signUpDataModel?.last_name = binding.edtLastName.text.toString()
            signUpDataModel?.tccheckbox = agreeTerms
            signUpDataModel?.birth_date = binding.edtDob.text.toString().trim()
            signUpDataModel?.gender = gender
            signUpDataModel?.country_code = countryCode
            signUpDataModel?.city = binding.edtCity.text.toString()
            signUpDataModel?.birth_city = binding.edtBirthCity.text.toString()
            signUpDataModel?.province = stateProvinceName
            signUpDataModel?.address = binding.edtAddress.text.toString()
            signUpDataModel?.phone = binding.edtMobile.text.toString()
            signUpDataModel?.lang_code = getCurrentLocale()
            signUpDataModel?.isAgree = agreeTerms
            signUpDataModel?.countryPos = countryPosition
            signUpDataModel?.currencyPos = currencyPosition
            // Only the back stack is popped; nothing is sent to the server from this handler.
            findNavController().popBackStack()
        }

        binding.clCountry.setOnClickListener {
            hideKeyboard(requireActivity())
            // Opens the picker over countries.json with the current code and index. Its listener
            // is expected to update countryCode, countryPosition and the label.
            CountriesSelectionDialog(CountrySelectionListener(this),
                getJsonDataFromAsset(requireContext(),"countries.json"),countryCode,countryPosition)
                .show(requireActivity().supportFragmentManager, "CountriesSelectionDialog")
        }

        binding.clCurrency.setOnClickListener {
            hideKeyboard(requireActivity())
            // The same picker class, fed currency.json with currencyName and currencyPosition,
            // under the same dialog tag as the country picker.
            CountriesSelectionDialog(CurrencySelectionListener(this),
                getJsonDataFromAsset(requireContext(),"currency.json"),currencyName,currencyPosition)
                .show(requireActivity().supportFragmentManager, "CountriesSelectionDialog")
        }

        binding.clProvinceState.setOnClickListener {
            hideKeyboard(requireActivity())
            // Province picker backed by state.json. It is reachable only when clProvinceState is
            // visible, which requires the German language.
            CountriesSelectionDialog(ProvinceSelectionListener(this),
                getJsonDataFromAsset(requireContext(),"state.json"),stateProvinceName,statePosition)
                .show(requireActivity().supportFragmentManager, "CountriesSelectionDialog")
        }

        binding.edtDob.setOnClickListener {
            hideKeyboard(requireActivity())
            // Year, month and day are read before c is moved back, so the picker opens on today's
            // date while its maximum lies 18 years earlier.
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]
            // Calendar months start at 0, so one is added before zero-padding. For 5 March,
            // monthOfYear 2 becomes "03" and day 5 becomes "05"; both are passed with the year to
            // R.string.dob_format.
            val dpd = DatePickerDialog(requireContext(), DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                var finalMonth = "" + (monthOfYear + 1)
                var finalDay = "" + dayOfMonth
                if (monthOfYear + 1 < 10) {
                    finalMonth = "0" + (monthOfYear + 1)
                }
                if (dayOfMonth < 10) {
                    finalDay = "0" + dayOfMonth
                }
                binding.edtDob.setText(getString(R.string.dob_format,year,finalMonth,finalDay))
            }, year, month, day)
            // Users must be at least 18 years old
            c.add(Calendar.YEAR, -18)
            // maxDate is today minus 18 years; on 10 June 2024 the latest selectable date is 10
            // June 2006. The picker opens on today, which lies past that maximum.
            dpd.datePicker.maxDate = c.timeInMillis
            dpd.show()
        }

        // The calendar icon repeats the text field's picker: same padding, same 18-year maximum,
        // and it writes to edtDob.
        binding.imgDob.setOnClickListener {
            hideKeyboard(requireActivity())
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]
            val dpd = DatePickerDialog(requireContext(), DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                var finalMonth = "" + (monthOfYear + 1)
                var finalDay = "" + dayOfMonth
                if (monthOfYear + 1 < 10) {
                    finalMonth = "0" + (monthOfYear + 1)
                }
                if (dayOfMonth < 10) {
                    finalDay = "0" + dayOfMonth
                }
                binding.edtDob.setText(getString(R.string.dob_format,year,finalMonth,finalDay))
            }, year, month, day)
            c.add(Calendar.YEAR, -18)
            dpd.datePicker.maxDate = c.timeInMillis
            dpd.show()
        }

        // The model is filled before validation, so it holds the current form even when a check
        // fails and the handler returns early.
        binding.btnSubmit.setOnClickListener {
            signUpDataModel?.siteId = ApplicationConstants.PARTNER_ID
            signUpDataModel?.currency_name = currencyName
            signUpDataModel?.first_name = binding.edtFirstName.text.toString()
            signUpDataModel?.last_name = binding.edtLastName.text.toString()
            signUpDataModel?.tccheckbox = agreeTerms
            signUpDataModel?.birth_date = binding.edtDob.text.toString().trim()
            signUpDataModel?.gender = gender
            signUpDataModel?.country_code = countryCode
            signUpDataModel?.city = binding.edtCity.text.toString()
            signUpDataModel?.birth_city = binding.edtBirthCity.text.toString()
            signUpDataModel?.province = stateProvinceName
            signUpDataModel?.address = binding.edtAddress.text.toString()
            signUpDataModel?.phone = binding.edtMobile.text.toString()
            signUpDataModel?.lang_code = getCurrentLocale()
            signUpDataModel?.isAgree = agreeTerms
            signUpDataModel?.countryPos = countryPosition
            signUpDataModel?.currencyPos = currencyPosition
            // Checks run in order and the first failure wins, so one tap shows one message. Field
            // errors appear on the input; unselected pickers and the unchecked terms use an
            // indefinite snackbar.
            when {
                binding.edtFirstName.text.toString().isEmpty() -> {
                    binding.edtFirstName.error = getString(R.string.enter_first_name)
                    return@setOnClickListener
                }
                !validateFirstLastName(binding.edtFirstName.text.toString()) -> {
                    binding.edtFirstName.error = getString(R.string.only_letters_allowed)
                    return@setOnClickListener
                }
                binding.edtLastName.text.toString().isEmpty() -> {
                    binding.edtLastName.error = getString(R.string.enter_last_name)
                    return@setOnClickListener
                }
                !validateFirstLastName(binding.edtLastName.text.toString()) -> {
                    binding.edtLastName.error = getString(R.string.only_letters_allowed)
                    return@setOnClickListener
                }
                binding.edtDob.text.toString().isEmpty() ->{
                    binding.edtDob.error = getString(R.string.enter_dob)
                    return@setOnClickListener
                }
                // Country and currency are judged by index, not by name, so an index of 0 counts
                // as missing whatever name is shown.
                countryPosition == 0 ->{
                    showIndefiniteSnackBar(binding.root, getString(R.string.please_select_country))
                    return@setOnClickListener
                }
                currencyPosition == 0 ->{
                    showIndefiniteSnackBar(binding.root, getString(R.string.please_select_currency))
                    return@setOnClickListener
                }
                binding.edtCity.text.toString().isEmpty() ->{
                    binding.edtCity.error = getString(R.string.enter_city)
                    return@setOnClickListener
                }
                binding.edtAddress.text.toString().isEmpty() ->{
                    binding.edtAddress.error = getString(R.string.enter_address)
                    return@setOnClickListener
                }
                // Birth city and state/province are only required for German locale
                Locale.getDefault().language.equals("de",true) && binding.edtBirthCity.text.toString().isEmpty() -> {
                    binding.edtBirthCity.error = getString(R.string.enter_birth_city)
                    return@setOnClickListener
                }
                Locale.getDefault().language.equals("de",true) && statePosition == 0 ->{
                    showIndefiniteSnackBar(binding.root, getString(R.string.please_select_state_province))
                    return@setOnClickListener
                }
                binding.edtMobile.text.toString().isEmpty() -> {
                    binding.edtMobile.error = getString(R.string.enter_mobile)
                    return@setOnClickListener
                }
                // The terms are checked last, so missing field errors appear before the terms
                // prompt.
                agreeTerms == false -> {
                    showIndefiniteSnackBar(binding.root, getString(R.string.please_accept_term_condition))
                    return@setOnClickListener
                }
                else -> {
                    // With no network, nothing is sent and only an alert is shown; the loading
                    // dialog is never raised.
                    if (requireContext().isNetworkConnected()) {
                        // The dialog stays up through the recaptcha and login steps. Only a
                        // terminal reply, a failure, or onStatusChange turns it off.
                        loadingDialog.setLoading(true)
                        val requestData = SignUpRequestModel(
                            command = ApplicationConstants.COMMAND_SIGN_UP,
                            rid = ApplicationConstants.COMMAND_SIGN_UP_ID,
                            params = SignUpRequestParams(signUpDataModel)
                        )
                        Log.e("Request", requestData.getJsonString())
                        // The reply comes back in onNewMessage under COMMAND_SIGN_UP_ID, which may
                        // resend this same request after a recaptcha validation.
                        socketConnection.sendMessage(requestData.getJsonString())

                    } else {
                        // The alert cannot be cancelled outside its button; the button only
                        // dismisses it.
                        requireActivity().showAlertDialog(requireActivity().getString(R.string.internet_connection), { dialog, _ ->
                            dialog.dismiss()
                        }, false)
                    }
                }
            }
        }

        binding.txtSignIn.setOnClickListener {
            findNavController().navigate(R.id.action_fragment_sign_up_second_screen_to_fragment_sign_in_main_screen)
        }
        // The listener consumes every touch on the background and hides the keyboard, so a tap
        // outside an input closes it.
        binding.rootView.setOnTouchListener { _, _ ->
            hideKeyboard(requireActivity())
            true
        }
    }

    /**
     * Refills the form from a saved model, such as when the page is shown again. Text fields are
     * set only for non-empty values. Country and currency are matched against the asset lists, so
     * a saved value with no match leaves the picker empty and its index at 0.
     */
    private fun setUpUI(signUpDataModel: SignUpUserInfo?) {
        if(!signUpDataModel?.first_name.isNullOrEmpty()) {
            binding.edtFirstName.setText(this.signUpDataModel?.first_name)
        }
        if(!signUpDataModel?.last_name.isNullOrEmpty()) {
            binding.edtLastName.setText(this.signUpDataModel?.last_name)
        }
        if(!signUpDataModel?.birth_date.isNullOrEmpty()) {
            binding.edtDob.setText(this.signUpDataModel?.birth_date)
        }
        // Only "M" and "F" restyle the buttons. Null or any other value leaves the layout styling
        // and the default gender unchanged.
        when(signUpDataModel?.gender) {
            "M" -> {
                binding.btnMale.setBackgroundResource(R.drawable.shape_gender_btns)
                binding.btnFemale.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
                binding.btnMale.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.btnFemale.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_787B74))
                gender = "M"
            }
            "F" -> {
                binding.btnFemale.setBackgroundResource(R.drawable.shape_gender_btns)
                binding.btnMale.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
                binding.btnMale.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_787B74))
                binding.btnFemale.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                gender = "F"
            }
        }
        // countries.json is parsed with Gson and scanned for an entry whose code equals the saved
        // one. On a match the label, code and saved countryPos are restored; if several entries
        // match, the last one wins.
        if(!signUpDataModel?.country_code.isNullOrEmpty()) {
            val listCountriesType = object : TypeToken<CountriesModel>() {}.type
            val countries = Gson().fromJson<CountriesModel>(getJsonDataFromAsset(requireContext(),"countries.json"), listCountriesType)
            countries.data.orEmpty().forEach {
                if(it?.code == signUpDataModel?.country_code){
                    binding.txtCountry.setText(it?.name)
                    countryCode = it?.code
                    countryPosition = signUpDataModel?.countryPos ?: 0
                }
            }
        }

        // Currencies are matched by name rather than code, and currencyPos is restored from the
        // model only when a matching entry exists.
        if(!signUpDataModel?.currency_name.isNullOrEmpty()) {
            val currencyType = object : TypeToken<CountriesModel>() {}.type
            val currencyModel = Gson().fromJson<CountriesModel>(getJsonDataFromAsset(requireContext(),"currency.json"), currencyType)
            currencyModel.data.orEmpty().forEach {
                if(it?.name == signUpDataModel?.currency_name){
                    binding.txtCurrency.setText(it?.name)
                    currencyName = it?.name
                    currencyPosition = signUpDataModel?.currencyPos ?: 0
                }
            }
        }

        if(!signUpDataModel?.city.isNullOrEmpty()) {
            binding.edtCity.setText(this.signUpDataModel?.city)
        }
        if(!signUpDataModel?.address.isNullOrEmpty()) {
            binding.edtAddress.setText(this.signUpDataModel?.address)
        }
        if(!signUpDataModel?.phone.isNullOrEmpty()) {
            binding.edtMobile.setText(this.signUpDataModel?.phone)
        }
        // Sets both the image and agreeTerms, so the image-based toggle and the submit check agree
        // from the start.
        if(signUpDataModel?.isAgree == true) {
            binding.chkAgree.setImageResource(R.drawable.checked)
            agreeTerms = true
        }else{
            binding.chkAgree.setImageResource(R.drawable.unchecked)
            agreeTerms = false
        }
    }

    /**
     * Handles every socket reply while this fragment is the listener. It parses the common
     * envelope, then branches on rid and code. Alerts are posted through runOnUiThread so they
     * show on the main thread whichever thread delivers the message.
     */
    override fun onNewMessage(message: String?) {
        // Only rid, code and msg are read from this envelope; each branch re-parses the full
        // message into its own response model.
        var data = getDataFromJson(message,CommonSocketModel())
        Log.e("SocketResponse", data.rid.orEmpty())
        // Replies whose rid matches none of the three commands fall through and only re-set the
        // touch listener.
        when(data.rid){
            ApplicationConstants.COMMAND_SIGN_UP_ID->{
                if(data.code == 0){
                    // A code of 0 alone does not mean success: the raw text is searched for error
                    // markers first, and either marker stops the chain with an alert.
                    if(message?.contains("ErrorData") == true){
                        loadingDialog.setLoading(false)
                        val errorSignUpData: CommonErrorResponseModel = getDataFromJson(message,CommonErrorResponseModel())
                        requireActivity().runOnUiThread {
                            requireContext().showAlertDialog(errorSignUpData.data?.details?.message, { dialog, _ ->
                                dialog.dismiss()
                            }, false)
                        }
                        return
                    }else if(message?.contains("No data field returned from backend") == true){
                        loadingDialog.setLoading(false)
                        val errorNoData: SignNoDataErrorResponseModel = getDataFromJson(message,SignNoDataErrorResponseModel())

                        requireActivity().runOnUiThread {
                            requireContext().showAlertDialog(errorNoData.data?.details, { dialog, _ ->
                                dialog.dismiss()
                            }, false)
                        }
                        return
                    }else{
                        // On success the jweToken from the reply is sent as an encrypted login. A
                        // missing token becomes an empty string. The loading dialog stays on until
                        // the login reply arrives.
                        val signUpData: SignUpResponseModel = getDataFromJson(message,SignUpResponseModel())
                        val requestData = LoginEncryptedRequestModel(
                            command = ApplicationConstants.COMMAND_LOGIN_ENCRYPTED,
                            rid = ApplicationConstants.COMMAND_LOGIN_ENCRYPTED_ID,
                            params = LoginEncryptedParams(signUpData.data?.details?.jweToken.orEmpty())
                        )

                        socketConnection.sendMessage(requestData.getJsonString())
                    }

                }else if(data.code == 29) {
                    // Registration needs a recaptcha validation first
                    requireActivity().runOnUiThread {
                        // The hash comes from createMD5HashString with the current context and is
                        // sent as m_hash. The hash is built inside runOnUiThread, so its request
                        // is sent from the main thread.
                        val reCaptcha = createMD5HashString(requireContext())
                        val requestData = ValidRecaptchaRequest(
                            command = ApplicationConstants.COMMAND_VALIDATE_RECAPTCHA,
                            rid = ApplicationConstants.COMMAND_VALIDATE_RECAPTCHA_ID,
                            params = Params(m_hash = reCaptcha)
                        )
                        Log.e("javaClass ValidateReRequest", requestData.getJsonString())
                        socketConnection.sendMessage(requestData.getJsonString())
                    }
                }else{
                    // Any other code ends the chain and shows the server's detail message.
                    loadingDialog.setLoading(false)
                    val errorData: CommonErrorResponseModel = getDataFromJson(message,CommonErrorResponseModel())
                    requireActivity().runOnUiThread {
                        requireContext().showAlertDialog(errorData.data?.details?.message, { dialog, _ ->
                            dialog.dismiss()
                        }, false)
                    }
                }
            }

            ApplicationConstants.COMMAND_VALIDATE_RECAPTCHA_ID ->{
                if(data.code == 0){
                    // A validated recaptcha resends the same sign-up request built from the
                    // current model, whose reply comes back through the COMMAND_SIGN_UP_ID branch.
                    val requestData = SignUpRequestModel(
                        command = ApplicationConstants.COMMAND_SIGN_UP,
                        rid = ApplicationConstants.COMMAND_SIGN_UP_ID,
                        params = SignUpRequestParams(signUpDataModel)
                    )
                    Log.e("javaClass SignUpRequest", requestData.getJsonString())
                    socketConnection.sendMessage(requestData.getJsonString())

                }else if(data.code == 21) {
                    loadingDialog.setLoading(false)
                    // Only msg is searched here, case-insensitively. A match shows the
                    // check-your-email alert, whose button also navigates to sign-in.
                    if(data.msg?.contains("Client Restricted For Action",true) == true){
                        requireActivity().runOnUiThread {
                            requireContext().showAlertDialog(getString(R.string.please_check_your_email),{ dialog,_ ->
                                dialog.dismiss()
                                // Navigation happens inside the dialog callback, so it runs only
                                // after the user presses the button.
                                findNavController().navigate(R.id.action_fragment_sign_up_second_screen_to_fragment_sign_in_main_screen)
                            },false)
                        }
                    }else{
                        requireActivity().runOnUiThread {
                            requireContext().showAlertDialog(data.msg, { dialog, _ ->
                                dialog.dismiss()
                            }, false)
                        }
                    }
                }else{
                    loadingDialog.setLoading(false)
                    // Unlike the code 21 branch, this branch searches the whole raw message for
                    // the restriction phrase before falling back to the parsed error detail.
                    if(message?.contains("Client Restricted For Action",true) == true){
                        requireActivity().runOnUiThread {
                            requireContext().showAlertDialog(getString(R.string.please_check_your_email),{ dialog,_ ->
                                dialog.dismiss()
                                findNavController().navigate(R.id.action_fragment_sign_up_second_screen_to_fragment_sign_in_main_screen)
                            },false)
                        }
                    }else{
                        val errorData: CommonErrorResponseModel = getDataFromJson(message,CommonErrorResponseModel())
                        requireActivity().runOnUiThread {
                            requireContext().showAlertDialog(errorData.data?.details?.message, { dialog, _ ->
                                dialog.dismiss()
                            }, false)
                        }
                    }
                }
            }

            // Final step of the chain. The loading dialog is cleared whatever the code, and only
            // code 0 logs the user in.
            ApplicationConstants.COMMAND_LOGIN_ENCRYPTED_ID ->{
                loadingDialog.setLoading(false)
                if(data.code == 0){
                    val dataLoginSuccess : LoginSuccessResponseModel = getDataFromJson(message,LoginSuccessResponseModel())
                    // The auth token, the user id as text (null becomes "null") and a logged-in
                    // flag are saved before the next activity starts.
                    PrefsManager.get().save(ApplicationConstants.PREF_AUTH_TOKEN, dataLoginSuccess.data?.authToken)
                    PrefsManager.get().save(ApplicationConstants.PREF_USER_ID, dataLoginSuccess.data?.userId.toString())
                    PrefsManager.get().save(ApplicationConstants.PREF_IS_LOGIN, true)
                    val intent = Intent(requireContext(), MainContainerActivity::class.java)
                    // NEW_TASK with CLEAR_TASK starts MainContainerActivity as the root of a fresh
                    // task, removing the sign-up screens from the back stack.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                } else {
                    val errorData: CommonErrorResponseModel = getDataFromJson(message,CommonErrorResponseModel())
                    requireActivity().runOnUiThread {
                        requireContext().showAlertDialog(errorData.data?.details?.message, { dialog, _ ->
                            dialog.dismiss()
                        }, false)
                    }
                }
            }
        }
        // Re-sets the same keyboard-hiding listener after every handled message.
        binding.rootView.setOnTouchListener { _, _ ->
            hideKeyboard(requireActivity())
            true
        }
    }

    /**
     * Every status hides the loading dialog, so a request in progress never leaves it stuck.
     * DISCONNECTED and ERROR also show a snackbar with the reason, or the connection string when
     * the reason is null.
     */
    override fun onStatusChange(status: SocketConnectionStatus, reason: String?) {
        Log.e("SocketState", "${reason ?: ""}")
        when (status) {
            SocketConnectionStatus.DISCONNECTED ->{
                loadingDialog.setLoading(false)
                showSnackBar(binding.root, reason ?: getString(R.string.internet_connection))
            }
            SocketConnectionStatus.ERROR ->{
                loadingDialog.setLoading(false)
                showSnackBar(binding.root, reason ?: getString(R.string.internet_connection))
            }
            else ->{
                loadingDialog.setLoading(false)
            }
        }
    }
}
