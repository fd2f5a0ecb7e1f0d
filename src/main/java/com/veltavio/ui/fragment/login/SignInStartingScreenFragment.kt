/*
 * Shows the first sign-in screen: a bundled video loops in the background, and two buttons lead to
 * sign-in or sign-up. The video is set up in onViewCreated and restarted in onResume. It loops
 * through its completion listener and is stopped in onDestroyView.
 */
package com.veltavio.ui.fragment.login

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.navigation.fragment.findNavController
import com.veltavio.R
import com.veltavio.databinding.FragmentSignInStartingScreenBinding
import com.veltavio.utils.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignInStartingScreenFragment : Hilt_SignInStartingScreenFragment(){
    private lateinit var binding: FragmentSignInStartingScreenBinding
    private lateinit var loadingDialog: LoadingDialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInStartingScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireContext())
        startVideoView()
        binding.btnSignIn.setOnClickListener {
            findNavController().navigate(R.id.action_fragment_sign_in_starting_screen_to_fragment_sign_in_main_screen)
        }

        binding.txtSignUp.setOnClickListener {
            findNavController().navigate(R.id.action_fragment_sign_in_starting_screen_to_fragment_sign_up_first_screen)
        }
    }

    /**
     * Restarts the video when the fragment comes back to the foreground, since playback can stop
     * while the fragment is paused.
     */
    override fun onResume() {
        super.onResume()
        binding.videoView.start()
    }

    /**
     * Built only while this is null, so later calls to startVideoView reuse the same controller
     * instead of creating another.
     */
    var mediaControls: MediaController? = null
    private fun startVideoView() {
        if (mediaControls == null) {
            // creating an object of media controller class
            mediaControls = MediaController(requireContext())

            // set the anchor view for the video view
            mediaControls!!.setAnchorView(binding.videoView)
        }

        // set the uri for the video view
        binding.videoView.setVideoURI(Uri.parse("android.resource://" + requireContext().packageName + "/" + R.raw.splash_screen_video))

        // start a video
        binding.videoView.requestFocus()
        // Playback starts right after the resource URI is set, while the view gets focus.
        binding.videoView.start()

        // implement on completion listener on video view
        binding.videoView.setOnCompletionListener {
            Log.e("Video View", "Video completed")
            // Starting again from the completion callback is what makes the video loop with no
            // end.
            binding.videoView.start()
        }
        binding.videoView.setOnErrorListener { mp, what, extra ->
            Log.e("Video View", "An Error Occured While Playing Video !!!")
            // Returning false marks the error as not handled here, so VideoView goes on with its
            // own default error handling.
            false
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the player with the view, so it does not keep playing into a destroyed layout; a
        // new view sets the video up again.
        binding.videoView.stopPlayback()
    }
}
