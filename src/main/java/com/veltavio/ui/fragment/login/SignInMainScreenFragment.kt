/*
 * Runs a sign-in screen whose requests and replies all travel over the injected WebSocketManager,
 * with this fragment registered as its listener. When the socket connects it asks for a session,
 * and the reply stores a session id and a recaptcha flag. Pressing sign in or the keyboard Go key
 * reads that flag and either sends a recaptcha check first or the login request straight away.
 * Replies are routed by their rid in onNewMessage; a good login stores the token and, if remember
 * is ticked, the typed credentials, then opens MainContainerActivity. The loading dialog is shown
 * when a request is sent and hidden on login replies, recaptcha failure and socket disconnect or
 * error.
 */
package com.veltavio.ui.fragment.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.veltavio.R
import com.veltavio.databinding.FragmentSignInMainScreenBinding
import com.veltavio.model.CommonErrorResponseModel
import com.veltavio.model.CommonSocketModel
import com.veltavio.model.login.LoginParams
import com.veltavio.model.login.LoginRequestModel
import com.veltavio.model.login.LoginSuccessResponseModel
import com.veltavio.model.session.RequestSessionModel
import com.veltavio.model.session.SessionResponse
import com.veltavio.model.validRecaptcha.Params
import com.veltavio.model.validRecaptcha.ValidRecaptchaRequest
import com.veltavio.ui.activityContainer.MainContainerActivity
import com.veltavio.utils.ApplicationConstants
import com.veltavio.utils.LoadingDialog
import com.veltavio.utils.PrefsManager
import com.veltavio.utils.createMD5HashString
import com.veltavio.utils.getDataFromJson
import com.veltavio.utils.getDeviceId
import com.veltavio.utils.getJsonString
import com.veltavio.utils.getPartnerId
import com.veltavio.utils.hideKeyboard
import com.veltavio.utils.isNetworkConnected
import com.veltavio.utils.showAlertDialog
import com.veltavio.websocket.SocketConnectionStatus
import com.veltavio.websocket.WebSocketManager
import com.veltavio.websocket.WebSocketVBetListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects the fields during super.onAttach, so socketConnection can only be used after that
 * call returns.
 */
@AndroidEntryPoint
class SignInMainScreenFragment : WebSocketVBetListener, Hilt_SignInMainScreenFragment() {

    /**
     * Set in onCreateView; every listener and the socket reply handlers read the text fields
     * through it, so a reply arriving before the view exists would throw, as it is lateinit.
     */
    private lateinit var binding: FragmentSignInMainScreenBinding
    /**
     * Created in onAttach so socket callbacks can call setLoading before the view exists, then
     * replaced with a fresh instance in onViewCreated.
     */
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Shared connection used both to send each request and to deliver replies back through
     * onNewMessage and onStatusChange.
     */
    @Inject
    lateinit var socketConnection: WebSocketManager
    /**
     * Nullable, and always tested with == true, so null counts as not remembered; it is loaded
     * from preferences, flipped by the checkbox row and read only when a login succeeds.
     */
    private var isRememberPassword: Boolean? = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentSignInMainScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (isAdded) {
            loadingDialog = LoadingDialog(requireContext())
            // Registers this fragment as the receiver of socket messages and status changes, which
            // drives the whole session and login flow.
            socketConnection.setSocketListener(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireContext())

        // Restores the remembered flag and, when it is true, refills both fields with the saved
        // values and shows the box as ticked.
        isRememberPassword = PrefsManager.get().getBoolean(ApplicationConstants.PREF_SAVE_LOGIN, false)
        if (isRememberPassword == true) {
            binding.edtUserNameEmail.setText(
                PrefsManager.get().getString(
                    ApplicationConstants.PREF_SAVE_USER_NAME, ""
                )
            )
            binding.edtPassword.setText(
                PrefsManager.get().getString(
                    ApplicationConstants.PREF_SAVE_USER_PASSWORD, ""
                )
            )
            binding.imgChkRememberPwd.setImageResource(R.drawable.checked)
            // Puts the cursor after the restored name, for example at index 5 for "alice".
            binding.edtUserNameEmail.setSelection("${binding.edtUserNameEmail.text}".length)
        }

        binding.lnRememberPassword.setOnClickListener {
            // Whether remember is ticked is read from the image on screen, by comparing drawable
            // constant states, not from isRememberPassword; the click flips both the image and the
            // flag.
            if (binding.imgChkRememberPwd.drawable.constantState == ContextCompat.getDrawable(
                    requireContext(), R.drawable.unchecked
                )?.constantState
            ) {
                isRememberPassword = true
                binding.imgChkRememberPwd.setImageResource(R.drawable.checked)
            } else {
                isRememberPassword = false
                binding.imgChkRememberPwd.setImageResource(R.drawable.unchecked)
            }
        }

        // Username is checked before password, so only one field error is set per press; the check
        // uses the raw text while the request uses trimmed text, so a value made only of spaces
        // passes here and is sent empty.
        binding.btnSignIn.setOnClickListener {
            if ("${binding.edtUserNameEmail.text}".isEmpty()) {
                binding.edtUserNameEmail.error = getString(R.string.enter_user_name_or_email)
            } else if ("${binding.edtPassword.text}".isEmpty()) {
                binding.edtPassword.error = getString(R.string.enter_password)
            } else {
                // When offline no request is sent and the loading dialog is not shown; only a
                // non-cancelable alert appears.
                if (requireContext().isNetworkConnected()) {
                    // Stays visible until a login reply, a recaptcha failure, or a socket
                    // disconnect or error hides it.
                    loadingDialog.setLoading(true)
                    // Validate the recaptcha first when it is enabled, otherwise log in directly.
                    if(PrefsManager.get().getBoolean(ApplicationConstants.RECAPTCHA_ENABLED, false)){
                        // The recaptcha request carries only the hash from createMD5HashString and
                        // no credentials; the login itself is sent from onNewMessage once this
                        // check returns code 0.
                        val validRecaptchaRequest = ValidRecaptchaRequest(
                            ApplicationConstants.COMMAND_VALIDATE_RECAPTCHA, ApplicationConstants.COMMAND_VALIDATE_RECAPTCHA_ID,
                            Params(requireContext().createMD5HashString())
                        )
                        Log.e("javaClass ValidRecaptchaRequest", getJsonString(validRecaptchaRequest))
                        socketConnection.sendMessage(getJsonString(validRecaptchaRequest))
                    }else{
                        // recaptcha is disabled
                        val request = LoginRequestModel(
                            ApplicationConstants.COMMAND_LOGIN, ApplicationConstants.COMMAND_LOGIN_ID,
                            LoginParams(
                                "${binding.edtUserNameEmail.text}".trim(),
                                "${binding.edtPassword.text}".trim()
                            )
                        )
                        // With the flag false or not yet saved by a session reply, the credentials
                        // go out at once.
                        socketConnection.sendMessage(getJsonString(request))
                    }
                } else {
                    requireContext().showAlertDialog(
                        getString(R.string.internet_connection),
                        { dialog, i ->
                            dialog.dismiss()
                        }, false)
                }
            }
        }

        // Any touch on the root hides the keyboard; returning false leaves the event unconsumed so
        // child views still get it.
        binding.root.setOnTouchListener { v, event ->
            requireActivity().hideKeyboard()
            false
        }

        // Pressing Go on the password keyboard repeats the same validation and request steps as
        // the sign-in button.
        binding.edtPassword.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    requireActivity().hideKeyboard()
                    if ("${binding.edtUserNameEmail.text}".isEmpty()) {
                        binding.edtUserNameEmail.error = getString(R.string.enter_user_name_or_email)
                    } else if ("${binding.edtPassword.text}".isEmpty()) {
                        binding.edtPassword.error = getString(R.string.enter_password)
                    } else {
                        if (requireContext().isNetworkConnected()) {
                            loadingDialog.setLoading(true)
                            // Validate the recaptcha first when it is enabled, otherwise log in directly.
                            if(PrefsManager.get().getBoolean(ApplicationConstants.RECAPTCHA_ENABLED, false)){
                                val validRecaptchaRequest = ValidRecaptchaRequest(
                                ApplicationConstants.COMMAND_VALIDATE_RECAPTCHA, ApplicationConstants.COMMAND_VALIDATE_RECAPTCHA_ID,
                                Params(requireContext().createMD5HashString())
                                )
                                Log.e("javaClass ValidRecaptchaRequest", getJsonString(validRecaptchaRequest))
                                socketConnection.sendMessage(getJsonString(validRecaptchaRequest))
                            }else{
                                // recaptcha is disabled
                                val request = LoginRequestModel(
                                    ApplicationConstants.COMMAND_LOGIN, ApplicationConstants.COMMAND_LOGIN_ID,
                                    LoginParams(
                                        "${binding.edtUserNameEmail.text}".trim(),
                                        "${binding.edtPassword.text}".trim()
                                    )
                                )
                                socketConnection.sendMessage(getJsonString(request))
                            }
                        } else {
                            requireContext().showAlertDialog(
                                getString(R.string.internet_connection),
                                { dialog, i ->
                                    dialog.dismiss()
                                }, false)
                        }
                    }
                    // Consumes the Go action; every other action returns false so the system
                    // handles it as usual.
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        binding.txtForgotPassword.setOnClickListener {
            findNavController().navigate(R.id.action_fragment_sign_in_main_screen_to_fragment_reset_password)
        }

        binding.txtSignUp.setOnClickListener {
            findNavController().navigate(R.id.action_fragment_sign_in_main_screen_to_fragment_sign_up_first_screen)
        }

        // The current icon decides the direction: the visibility icon means the password is
        // hidden, so the click shows plain text and switches to the invisible icon, and the other
        // branch does the reverse.
        binding.imgPasswordVisibility.setOnClickListener {
            if (binding.imgPasswordVisibility.drawable.constantState == ContextCompat.getDrawable(
                    requireContext(), R.drawable.visibility
                )?.constantState
            ) {
                binding.imgPasswordVisibility.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.invisible
                    )
                )
                binding.edtPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                // Moves the cursor to the end again after the transformation change, using 0 when
                // the text is null.
                binding.edtPassword.setSelection(binding.edtPassword.text?.length ?: 0)
            } else {
                binding.imgPasswordVisibility.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.visibility
                    )
                )
                binding.edtPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.edtPassword.setSelection(binding.edtPassword.text?.length ?: 0)
            }
        }
    }

    // This method is triggered whenever new data is received from the WebSocket server.
    @SuppressLint("SetTextI18n")
    override fun onNewMessage(message: String?) {
        // Each message is parsed first into the common model only to read rid, then parsed again
        // into the model that fits that rid.
        val responseData = getDataFromJson(message, CommonSocketModel())
        Log.e("javaClass Response", responseData.rid.orEmpty())
        // The rid matches the id constant sent with each request, which is how a reply is paired
        // with its request; replies with any other rid are ignored.
        when (responseData.rid) {
            // Session request response
            ApplicationConstants.COMMAND_SESSION_ID -> {

                val response =
                    getDataFromJson(message, SessionResponse())
                // The branch is chosen by the code parsed as a SessionResponse, while the nested
                // check below uses the code parsed from the same message as the common model.
                when (response.code) {
                    // Save the session id and the recaptcha flag
                    0 -> {
                        // Code 0 stores the session id and the recaptcha flag, using false when
                        // data is missing; the sign-in handlers read that flag later.
                        PrefsManager.get().save(ApplicationConstants.PREF_SESSION_ID, response.data?.sid)
                        PrefsManager.get().save(ApplicationConstants.RECAPTCHA_ENABLED, response.data?.recaptchaEnabled ?: false)
                    }
                    else -> {
                        // Code 3 shows the top-level msg; any other failure shows the nested
                        // details message from the error model.
                        if (responseData.code == 3) {
                            // Alerts are posted through runOnUiThread so they run on the main
                            // thread whichever thread delivers the message.
                            requireActivity().runOnUiThread {
                                requireContext().showAlertDialog(
                                    responseData.msg,
                                    { dialog, i ->
                                        dialog.dismiss()
                                    }, false)
                            }
                        } else {
                            val errorResponse = getDataFromJson(
                                message, CommonErrorResponseModel()
                            )
                            requireActivity().runOnUiThread {
                                requireContext().showAlertDialog(
                                    errorResponse.data?.details?.message,
                                    { dialog, i ->
                                        dialog.dismiss()
                                    }, false)
                            }
                        }
                    }
                }
            }
            // Recaptcha validation response: log in when it succeeded
            ApplicationConstants.COMMAND_VALIDATE_RECAPTCHA_ID -> {
                // On success the login is built from the current field text, so anything edited
                // while the check was pending is what gets sent; the loading dialog stays up until
                // the login reply.
                if (responseData.code == 0) {
                    val request = LoginRequestModel(
                        ApplicationConstants.COMMAND_LOGIN, ApplicationConstants.COMMAND_LOGIN_ID,
                        LoginParams(
                            "${binding.edtUserNameEmail.text}".trim(),
                            "${binding.edtPassword.text}".trim()
                        )
                    )
                    socketConnection.sendMessage(getJsonString(request))
                }else {
                    loadingDialog.setLoading(false)
                    val errorResponse = getDataFromJson(
                        message, CommonErrorResponseModel()
                    )
                    requireActivity().runOnUiThread {
                        requireContext().showAlertDialog(
                            errorResponse.data?.details?.message,
                            { dialog, i ->
                                dialog.dismiss()
                            }, false)
                    }
                }
            }
            // Login response
            ApplicationConstants.COMMAND_LOGIN_ID -> {
                // Hidden before the code is checked, so both success and failure end the loading
                // state.
                loadingDialog.setLoading(false)
                when (responseData.code) {
                    0 -> {
                        val loginResponse = getDataFromJson(
                            message, LoginSuccessResponseModel()
                        )
                        PrefsManager.get()
                            .save(ApplicationConstants.PREF_AUTH_TOKEN, loginResponse.data?.authToken)
                        PrefsManager.get()
                            .save(ApplicationConstants.PREF_USER_ID, "${loginResponse.data?.userId}")
                        PrefsManager.get().save(ApplicationConstants.PREF_IS_LOGIN, true)
                        // Remembered credentials are saved as typed, untrimmed, although the login
                        // request used trimmed values; when not remembered both are overwritten
                        // with empty strings and the flag is cleared.
                        if (isRememberPassword == true) {
                            PrefsManager.get().save(ApplicationConstants.PREF_SAVE_LOGIN, true)
                            PrefsManager.get().save(ApplicationConstants.PREF_SAVE_USER_NAME, "${binding.edtUserNameEmail.text}")
                            PrefsManager.get().save(ApplicationConstants.PREF_SAVE_USER_PASSWORD, "${binding.edtPassword.text}")
                        } else {
                            PrefsManager.get().save(ApplicationConstants.PREF_SAVE_LOGIN, false)
                            PrefsManager.get().save(ApplicationConstants.PREF_SAVE_USER_NAME, "")
                            PrefsManager.get().save(ApplicationConstants.PREF_SAVE_USER_PASSWORD, "")
                        }
                        // Navigates to the MainContainerActivity after a successful login.
                        val intent = Intent(requireContext(), MainContainerActivity::class.java)
                        // NEW_TASK with CLEAR_TASK starts the main activity in a fresh task and
                        // removes this screen from it, so Back cannot return to sign-in.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }

                    else -> {
                        // A case-insensitive search of the raw message text; a match shows a fixed
                        // prompt to check email instead of any server text.
                        val isMessage = message?.contains("Client Restricted For Action", true) ?: false
                        if (isMessage){
                            requireActivity().runOnUiThread {
                                requireContext().showAlertDialog(
                                    getString(R.string.please_check_your_email),
                                    { dialog, i ->
                                        dialog.dismiss()
                                    }, false)
                            }
                        } else {
                            val errorResponse = getDataFromJson(
                                message, CommonErrorResponseModel()
                            )
                            // Falls back to the top-level msg when the nested details message is
                            // null or empty, and otherwise shows the details message.
                            if (errorResponse.data?.details?.message.isNullOrEmpty() || isMessage) {
                                requireActivity().runOnUiThread {
                                    requireContext().showAlertDialog(
                                        errorResponse.msg,
                                        { dialog, i ->
                                            dialog.dismiss()
                                        }, false)
                                }
                            }else{
                                requireActivity().runOnUiThread {
                                    requireContext().showAlertDialog(
                                        errorResponse.data?.details?.message,
                                        { dialog, i ->
                                            dialog.dismiss()
                                        }, false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reacts to socket state: a connect starts the session request, and a disconnect or error
     * clears the loading dialog.
     */
    override fun onStatusChange(status: SocketConnectionStatus, reason: String?) {
        Log.e("javaClass SocketState", reason ?: "")
        when (status) {
            SocketConnectionStatus.DISCONNECTED -> {
                loadingDialog.setLoading(false)
                // Reconnects right away with this fragment as listener, so every disconnect leads
                // to a new connect attempt and, on success, a new session request.
                socketConnection.connect(this@SignInMainScreenFragment)
            }

            SocketConnectionStatus.CONNECTED -> {
                // Sent on every connect with the partner id, language code and device id; its
                // reply comes back under COMMAND_SESSION_ID and sets the session id and recaptcha
                // flag.
                val request = RequestSessionModel(
                    ApplicationConstants.COMMAND_REQUEST_SESSION, ApplicationConstants.COMMAND_SESSION_ID,
                    com.veltavio.model.session.Params(
                        getPartnerId(), ApplicationConstants.LANGUAGE_CODE,
                        getDeviceId(requireActivity())
                    )
                )
                Log.e("javaClass SessionRequest", getJsonString(request))
                socketConnection.sendMessage(getJsonString(request))
            }

            SocketConnectionStatus.ERROR -> {
                // An error only hides the loading dialog and, unlike a disconnect, starts no
                // reconnect.
                loadingDialog.setLoading(false)
            }

            else -> {
            }
        }
    }
}
