/*
 * Binds the sign-in starting screen's layout, a ConstraintLayout root holding a sign-in button, a
 * logo image, sign-up and welcome text views and a VideoView, into typed final fields. inflate
 * builds the view tree and passes the root to bind, which can also wrap a root inflated elsewhere.
 * bind resolves the five children in a fixed order and returns a binding only when each one is
 * present.
 */
package com.veltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.veltavio.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class FragmentSignInStartingScreenBinding implements ViewBinding {
    public final MaterialButton btnSignIn;
    public final ImageView imgLogo;
    private final ConstraintLayout rootView;
    public final MaterialTextView txtSignUp;
    public final MaterialTextView txtWelcome;
    /**
     * Held as a plain VideoView reference; the binding only finds the view and does not configure
     * playback.
     */
    public final VideoView videoView;

    /**
     * The two MaterialTextView parameters share a type, so bind must pass txtSignUp before
     * txtWelcome; reversing them would compile but swap the two views.
     */
    private FragmentSignInStartingScreenBinding(ConstraintLayout rootView, MaterialButton btnSignIn, ImageView imgLogo, MaterialTextView txtSignUp, MaterialTextView txtWelcome, VideoView videoView) {
        this.rootView = rootView;
        this.btnSignIn = btnSignIn;
        this.imgLogo = imgLogo;
        this.txtSignUp = txtSignUp;
        this.txtWelcome = txtWelcome;
        this.videoView = videoView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentSignInStartingScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false so parent only provides layout parameters, then calls
     * addView when attachToParent is true; a null parent with a true flag throws at addView.
     */
    public static FragmentSignInStartingScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_in_starting_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so a failure reports the first missing child; for example,
     * a layout without videoView gets past the first four checks and throws naming videoView.
     */
    public static FragmentSignInStartingScreenBinding bind(View rootView) {
        int id = R.id.btn_sign_in;
        MaterialButton btnSignIn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnSignIn != null) {
            id = R.id.img_logo;
            ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLogo != null) {
                id = R.id.txt_sign_up;
                MaterialTextView txtSignUp = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (txtSignUp != null) {
                    id = R.id.txt_welcome;
                    MaterialTextView txtWelcome = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtWelcome != null) {
                        id = R.id.videoView;
                        VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
                        if (videoView != null) {
                            return new FragmentSignInStartingScreenBinding((ConstraintLayout) rootView, btnSignIn, imgLogo, txtSignUp, txtWelcome, videoView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
