/*
 * Holds typed references to the reset-password screen: a send button, an email input, close and
 * logo images, and two text views under a ConstraintLayout root. inflate builds the view tree from
 * the layout and hands the root to bind, which may also be called directly on a root inflated
 * elsewhere. Each child is looked up once in a fixed order, and the binding is created only when
 * all six are found, so every public field is non-null once an instance exists.
 */
package com.veltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.veltavio.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
    public final MaterialButton btnSentResetLink;
    public final TextInputEditText edtEmail;
    public final ImageView imgClose;
    public final ImageView imgLogo;
    private final ConstraintLayout rootView;
    public final MaterialTextView txtResetPassword;
    public final MaterialTextView txtResetPasswordDesc;

    /**
     * Two ImageView and two MaterialTextView parameters share types, so the argument order in bind
     * must match this order exactly; a swap would still compile but would hand back the wrong
     * views.
     */
    private FragmentResetPasswordBinding(ConstraintLayout rootView, MaterialButton btnSentResetLink, TextInputEditText edtEmail, ImageView imgClose, ImageView imgLogo, MaterialTextView txtResetPassword, MaterialTextView txtResetPasswordDesc) {
        this.rootView = rootView;
        this.btnSentResetLink = btnSentResetLink;
        this.edtEmail = edtEmail;
        this.imgClose = imgClose;
        this.imgLogo = imgLogo;
        this.txtResetPassword = txtResetPassword;
        this.txtResetPasswordDesc = txtResetPasswordDesc;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentResetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attach set to false so parent only shapes layout parameters;
     * when attachToParent is true the root is added by addView, which needs a non-null parent.
     */
    public static FragmentResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each nested check runs only if the one before it succeeded, and id is updated before each
     * lookup. For example, if the button and email field resolve but img_close returns null, the
     * img_close branch is skipped, every outer if falls through, and the exception reports
     * img_close.
     */
    public static FragmentResetPasswordBinding bind(View rootView) {
        int id = R.id.btn_sent_reset_link;
        MaterialButton btnSentResetLink = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnSentResetLink != null) {
            id = R.id.edt_email;
            TextInputEditText edtEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtEmail != null) {
                id = R.id.img_close;
                ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgClose != null) {
                    id = R.id.img_logo;
                    ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imgLogo != null) {
                        id = R.id.txt_reset_password;
                        MaterialTextView txtResetPassword = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtResetPassword != null) {
                            id = R.id.txt_reset_password_desc;
                            MaterialTextView txtResetPasswordDesc = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtResetPasswordDesc != null) {
                                return new FragmentResetPasswordBinding((ConstraintLayout) rootView, btnSentResetLink, edtEmail, imgClose, imgLogo, txtResetPassword, txtResetPasswordDesc);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
