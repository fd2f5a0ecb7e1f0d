/*
 * Lets a user ask for a password reset email: it checks the typed address and sends a reset
 * command over the injected websocket, then shows the result. In onViewCreated the fragment
 * registers itself as the socket listener, so the reply arrives in onNewMessage and connection
 * changes arrive in onStatusChange. The keyboard Go action and the send button run the same checks
 * in the same order: empty field, then email pattern, then network. Only after all three pass do
 * they show the loading dialog and send the JSON request. Reply code 0 shows a success alert that
 * closes the screen; any other code shows a failure alert.
 */
package com.veltavio.ui.fragment.login

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.veltavio.R
import com.veltavio.databinding.FragmentResetPasswordBinding
import com.veltavio.model.CommonSocketModel
import com.veltavio.model.resetPassword.ResetPasswordParams
import com.veltavio.model.resetPassword.ResetPasswordRequestModel
import com.veltavio.utils.ApplicationConstants
import com.veltavio.utils.LoadingDialog
import com.veltavio.utils.getDataFromJson
import com.veltavio.utils.getJsonString
import com.veltavio.utils.hideKeyboard
import com.veltavio.utils.isNetworkConnected
import com.veltavio.utils.showAlertDialog
import com.veltavio.websocket.SocketConnectionStatus
import com.veltavio.websocket.WebSocketManager
import com.veltavio.websocket.WebSocketVBetListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment(), WebSocketVBetListener {
    /**
     * Assigned in onCreateView and read by every listener below, so it must not be touched before
     * the view exists.
     */
    private lateinit var binding: FragmentResetPasswordBinding

    @Inject
    lateinit var socketConnection: WebSocketManager
    /**
     * Turned on by the send paths and off by both socket callbacks, so a pending request ends when
     * either a reply or a status change arrives.
     */
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireContext())
        // Must run before any request is sent, or the reply would not reach onNewMessage on this
        // fragment.
        socketConnection.setSocketListener(this)
        binding.imgClose.setOnClickListener { findNavController().popBackStack() }

        binding.root.setOnTouchListener { _, _ ->
            hideKeyboard(requireActivity())
            // Returning false leaves the touch unconsumed, so the keyboard hides without blocking
            // taps on the views underneath.
            false
        }

        binding.edtEmail.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_GO) {
                hideKeyboard(requireActivity())
                // The empty check uses untrimmed text, so "  " passes here, then fails the pattern
                // on the trimmed "" and shows enter_valid_email.
                if (binding.edtEmail.text.toString().isEmpty()) {
                    binding.edtEmail.error = getString(R.string.enter_email)
                } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.edtEmail.text?.trim().toString())
                        .matches()
                ) {
                    binding.edtEmail.error = getString(R.string.enter_valid_email)
                } else {
                    // When offline nothing is sent and the loading dialog is never shown, so no
                    // callback is needed to clear it.
                    if (requireContext().isNetworkConnected()) {
                        loadingDialog.setLoading(true)
                        val email = binding.edtEmail.text.toString().trim()
                        val resetPasswordRequest = ResetPasswordRequestModel(
                            command = ApplicationConstants.COMMAND_RESET_PASSWORD,
                            rid = ApplicationConstants.COMMAND_RESET_PASSWORD_ID,
                            params = ResetPasswordParams(email = email)
                        )
                        Log.e("javaClass ResetPasswordRequest", resetPasswordRequest.getJsonString())
                        socketConnection.sendMessage(resetPasswordRequest.getJsonString())
                    } else {
                        requireActivity().showAlertDialog(getString(R.string.internet_connection), { dialog, _ -> dialog.dismiss() }, false)
                    }
                }
                true
            } else {
                false
            }
        }
        // Same validation and send sequence as the Go action above; a change to one path needs the
        // same change in the other.
        binding.btnSentResetLink.setOnClickListener {
            if (binding.edtEmail.text.toString().isEmpty()) {
                binding.edtEmail.error = getString(R.string.enter_email)
            } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.edtEmail.text?.trim().toString())
                    .matches()
            ) {
                binding.edtEmail.error = getString(R.string.enter_valid_email)
            } else {
                if (requireContext().isNetworkConnected()) {
                    loadingDialog.setLoading(true)
                    val email = binding.edtEmail.text.toString().trim()
                    val resetPasswordRequest = ResetPasswordRequestModel(
                        command = ApplicationConstants.COMMAND_RESET_PASSWORD,
                        rid = ApplicationConstants.COMMAND_RESET_PASSWORD_ID,
                        params = ResetPasswordParams(email = email)
                    )
                    socketConnection.sendMessage(resetPasswordRequest.getJsonString())
                } else {
                    requireActivity().showAlertDialog(getString(R.string.internet_connection), { dialog, _ -> dialog.dismiss() }, false)
                }
            }
        }
    }

    /**
     * Every incoming message is treated as the reply to the reset request, and only its code field
     * decides the outcome.
     */
    override fun onNewMessage(message: String?) {
        Log.e("javaClass Response", message ?: "")
        loadingDialog.setLoading(false)
        val response = message.getDataFromJson(CommonSocketModel())
        when (response.code) {
            0 -> {
                // The alert is posted to the UI thread because the socket callback is not assumed
                // to run on it.
                requireActivity().runOnUiThread {
                    requireContext().showAlertDialog(getString(R.string.reset_email_sent), { dialog, _ ->
                        dialog.dismiss()
                        // The screen is left only after the user dismisses the success alert, so
                        // the confirmation is always seen.
                        findNavController().popBackStack()
                    }, false)
                }
            }
            else -> {
                requireActivity().runOnUiThread {
                    requireContext().showAlertDialog(getString(R.string.email_not_associate), { dialog, _ ->
                        dialog.dismiss()
                    }, false)
                }
            }
        }
    }

    override fun onStatusChange(status: SocketConnectionStatus, reason: String?) {
        Log.e("javaClass SocketState", reason ?: "")
        // All three branches hide the loading dialog, so any status change ends a wait that could
        // otherwise never close.
        when (status) {
            SocketConnectionStatus.DISCONNECTED -> {
                loadingDialog.setLoading(false)
            }
            SocketConnectionStatus.ERROR -> {
                loadingDialog.setLoading(false)
            }
            else -> {
                loadingDialog.setLoading(false)
            }
        }
    }
}
