/*
 * Runs the first sign-up step: it checks the email and password, fills a SignUpUserInfo and
 * navigates to the second step with that model in a bundle. It also acts as the WebSocketManager
 * listener. On connect it sends a session request, and on disconnect it calls connect again. When
 * the reply tagged with the session request id arrives, it saves the session id and recaptcha flag
 * in PrefsManager, or it shows the server's error message. The listener is registered in onAttach,
 * so socket callbacks reach this fragment only once it is attached.
 */
package com.veltavio.ui.fragment.signUp

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.veltavio.R
import com.veltavio.databinding.FragmentSignUpFirstPageBinding
import com.veltavio.model.CommonErrorResponseModel
import com.veltavio.model.CommonSocketModel
import com.veltavio.model.session.Params
import com.veltavio.model.session.RequestSessionModel
import com.veltavio.model.session.SessionResponse
import com.veltavio.model.signUp.SignUpUserInfo
import com.veltavio.utils.ApplicationConstants
import com.veltavio.utils.PrefsManager
import com.veltavio.utils.getDataFromJson
import com.veltavio.utils.getDeviceId
import com.veltavio.utils.getJsonString
import com.veltavio.utils.getPartnerId
import com.veltavio.utils.showAlertDialog
import com.veltavio.utils.validatePassword
import com.veltavio.websocket.SocketConnectionStatus
import com.veltavio.websocket.WebSocketManager
import com.veltavio.websocket.WebSocketVBetListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SignUpFirstScreenFragment : Hilt_SignUpFirstScreenFragment(), WebSocketVBetListener {
    /**
     * Created once in onCreateView and kept while rootView stays set.
     */
    private lateinit var binding: FragmentSignUpFirstPageBinding
    /**
     * The same instance is refilled on every valid Next click and put into the navigation bundle.
     */
    private var signUpDataModel = SignUpUserInfo()
    /**
     * Stays non-null after the first inflation, so later onCreateView calls return the existing
     * views instead of inflating new ones.
     */
    private var rootView: View? = null

    @Inject
    lateinit var socketConnection: WebSocketManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            binding = FragmentSignUpFirstPageBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return binding.root
    }

    /**
     * Hilt injects socketConnection during super.onAttach, so the listener can only be set after
     * that call.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (isAdded) {
            // set listener for connection listener
            socketConnection.setSocketListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnClickListener {

            // The checks run in order, and only the first failing one sets an error. For example,
            // an email of three spaces passes the emptiness check because the text is not trimmed,
            // then fails the pattern check on "" and gets the valid-email error.
            when {
                binding.edtEmail.text.toString().isEmpty() -> {
                    binding.edtEmail.error = getString(R.string.enter_email)
                }

                !Patterns.EMAIL_ADDRESS.matcher(binding.edtEmail.text.toString().trim())
                    .matches() -> {
                    binding.edtEmail.error = getString(R.string.enter_valid_email)
                }

                binding.edtPassword.text.toString()
                    .isEmpty() -> binding.edtPassword.error = getString(R.string.enter_password)

                // Reached only when the password is non-empty, so validatePassword never sees an
                // empty string.
                !binding.edtPassword.text.toString().validatePassword() -> {
                    binding.edtPassword.error = getString(R.string.password_invalid_regex)
                }

                else -> {
                    // The email is trimmed and also used as the username.
                    signUpDataModel.email = binding.edtEmail.text.toString().trim()
                    signUpDataModel.password = binding.edtPassword.text.toString().trim()
                    signUpDataModel.username = binding.edtEmail.text.toString().trim()
                    // The destination must read the model under the same EXTRAS_BUNDLE key.
                    findNavController().navigate(
                        R.id.action_fragment_sign_up_first_screen_to_fragment_sign_up_second_screen,
                        bundleOf(ApplicationConstants.EXTRAS_BUNDLE to signUpDataModel)
                    )
                }
            }

        }

        binding.txtSignIn.setOnClickListener {
            findNavController().navigate(R.id.action_fragment_sign_up_first_screen_to_fragment_sign_in_main_screen)
        }

        binding.imgPasswordVisibility.setOnClickListener {

            // The icon currently shown is the toggle state. The drawable's constantState is
            // compared with a freshly loaded visibility drawable to tell which icon is up.
            if (binding.imgPasswordVisibility.drawable.constantState == ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.visibility
                )?.constantState
            ) {
                binding.imgPasswordVisibility.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.invisible
                    )
                )
                // Shows the password as plain text.
                binding.edtPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                // Puts the cursor back at the end of the text after the transformation changes,
                // using 0 when the text is null.
                binding.edtPassword.setSelection(binding.edtPassword.text?.length ?: 0)
            } else {
                binding.imgPasswordVisibility.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.visibility
                    )
                )
                // Masks the password again.
                binding.edtPassword.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.edtPassword.setSelection(binding.edtPassword.text?.length ?: 0)
            }
        }

    }

    override fun onNewMessage(message: String?) {
        Log.e("onNewMessage", message ?: "")
        // Parsed first as a CommonSocketModel only to read rid, then parsed again into the type
        // that matches the reply.
        val commonSocketResponse: CommonSocketModel =
            getDataFromJson(message, CommonSocketModel())
        // Only the reply to the session request sent on connect, tagged with COMMAND_SESSION_ID, is
        // handled.
        if (commonSocketResponse.rid == ApplicationConstants.COMMAND_SESSION_ID) {
            val sessionResponse = getDataFromJson(message, SessionResponse())
            // A code of 0 means success. Any other code is read again as an error model, and its
            // detail message goes into a dialog that is not cancelable.
            if (sessionResponse.code != 0) {
                val commonErrorResponseModel =
                    getDataFromJson(message, CommonErrorResponseModel())
                // Posted to the main thread so the dialog is shown there, whatever thread delivers
                // the message.
                requireActivity().runOnUiThread {
                    showAlertDialog(
                        requireContext(),
                        commonErrorResponseModel.data?.details?.message,
                        { dialog, _ ->
                            dialog.dismiss()
                        },
                        false
                    )
                }
            } else {
                PrefsManager.get().save(ApplicationConstants.PREF_SESSION_ID, sessionResponse.data?.sid)
                // Saved as false when the reply has no data or no recaptcha flag.
                PrefsManager.get().save(ApplicationConstants.RECAPTCHA_ENABLED, sessionResponse.data?.recaptchaEnabled ?: false)
            }
        }
    }

    override fun onStatusChange(status: SocketConnectionStatus, reason: String?) {
        Log.e("javaClass SocketState", reason ?: "")
        when (status) {
            SocketConnectionStatus.DISCONNECTED -> {
                // Every disconnect starts a new connect with this fragment as listener, so the
                // session request is sent again on the next CONNECTED.
                socketConnection.connect(this)
            }

            SocketConnectionStatus.CONNECTED -> {
                // The rid COMMAND_SESSION_ID is what onNewMessage matches to pick out this
                // request's reply. requireActivity throws if the fragment is detached when the
                // status arrives.
                val requestData = RequestSessionModel(
                    ApplicationConstants.COMMAND_REQUEST_SESSION,
                    ApplicationConstants.COMMAND_SESSION_ID,
                    Params(
                        getPartnerId(),
                        ApplicationConstants.LANGUAGE_CODE,
                        getDeviceId(requireActivity())
                    )
                )
                Log.e("javaClass Request", getJsonString(requestData))
                // The JSON is built again here, with the same content as the logged string.
                socketConnection.sendMessage(getJsonString(requestData))
            }

            else -> {
                // other states need no action
            }
        }
    }
}
