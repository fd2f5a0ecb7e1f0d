/*
 * Gives the sign-in screen typed handles to twelve child views, among them two text inputs, three
 * images, a nested password ConstraintLayout, a remember-password row and four text views, under a
 * ConstraintLayout root. inflate builds the tree from the layout and passes the root to bind; bind
 * can also wrap a root inflated elsewhere. bind looks up each child once in a fixed order, and an
 * instance exists only when all twelve were found, so callers can use every public field without
 * null checks.
 */
package com.veltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.veltavio.R;

/**
 * Instances are created only through bind, since the constructor is private; the fields are final
 * and never change after construction.
 */
public final class FragmentSignInMainScreenBinding implements ViewBinding {
    public final MaterialButton btnSignIn;
    /**
     * A ConstraintLayout nested inside the root and distinct from rootView: it is found by id like
     * the other children, while rootView is the view handed to bind.
     */
    public final ConstraintLayout clPassword;
    public final TextInputEditText edtPassword;
    public final TextInputEditText edtUserNameEmail;
    public final ImageView imgChkRememberPwd;
    public final ImageView imgLogo;
    public final ImageView imgPasswordVisibility;
    public final LinearLayout lnRememberPassword;
    /**
     * Private and reachable only through getRoot, which returns the same view bind received.
     */
    private final ConstraintLayout rootView;
    public final MaterialTextView txtForgotPassword;
    public final MaterialTextView txtRememberMe;
    public final MaterialTextView txtSignIn;
    public final MaterialTextView txtSignUp;

    /**
     * Several parameters share a type (two TextInputEditText, three ImageView, four
     * MaterialTextView), so the argument order in bind's final call must follow this list exactly;
     * a swap would compile and silently mix up views.
     */
    private FragmentSignInMainScreenBinding(ConstraintLayout rootView, MaterialButton btnSignIn, ConstraintLayout clPassword, TextInputEditText edtPassword, TextInputEditText edtUserNameEmail, ImageView imgChkRememberPwd, ImageView imgLogo, ImageView imgPasswordVisibility, LinearLayout lnRememberPassword, MaterialTextView txtForgotPassword, MaterialTextView txtRememberMe, MaterialTextView txtSignIn, MaterialTextView txtSignUp) {
        this.rootView = rootView;
        this.btnSignIn = btnSignIn;
        this.clPassword = clPassword;
        this.edtPassword = edtPassword;
        this.edtUserNameEmail = edtUserNameEmail;
        this.imgChkRememberPwd = imgChkRememberPwd;
        this.imgLogo = imgLogo;
        this.imgPasswordVisibility = imgPasswordVisibility;
        this.lnRememberPassword = lnRememberPassword;
        this.txtForgotPassword = txtForgotPassword;
        this.txtRememberMe = txtRememberMe;
        this.txtSignIn = txtSignIn;
        this.txtSignUp = txtSignUp;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentSignInMainScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated without attaching, so parent only supplies layout parameters; it is
     * added by addView only when attachToParent is true, which then requires a non-null parent.
     */
    public static FragmentSignInMainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_in_main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twelve lookups run in a fixed order, each nested inside the success of the previous one, and
     * id is set just before each lookup. If lookup number five, img_chk_remember_pwd, returns
     * null, the remaining seven are never attempted, and control reaches the throw with id still
     * naming img_chk_remember_pwd.
     */
    public static FragmentSignInMainScreenBinding bind(View rootView) {
        int id = R.id.btn_sign_in;
        MaterialButton btnSignIn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnSignIn != null) {
            id = R.id.cl_password;
            ConstraintLayout clPassword = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPassword != null) {
                id = R.id.edt_password;
                TextInputEditText edtPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (edtPassword != null) {
                    id = R.id.edt_user_name_email;
                    TextInputEditText edtUserNameEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (edtUserNameEmail != null) {
                        id = R.id.img_chk_remember_pwd;
                        ImageView imgChkRememberPwd = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imgChkRememberPwd != null) {
                            id = R.id.img_logo;
                            ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgLogo != null) {
                                id = R.id.img_password_visibility;
                                ImageView imgPasswordVisibility = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imgPasswordVisibility != null) {
                                    id = R.id.ln_remember_password;
                                    LinearLayout lnRememberPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (lnRememberPassword != null) {
                                        id = R.id.txt_forgot_password;
                                        MaterialTextView txtForgotPassword = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtForgotPassword != null) {
                                            id = R.id.txt_remember_me;
                                            MaterialTextView txtRememberMe = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (txtRememberMe != null) {
                                                id = R.id.txt_sign_in;
                                                MaterialTextView txtSignIn = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtSignIn != null) {
                                                    id = R.id.txt_sign_up;
                                                    MaterialTextView txtSignUp = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (txtSignUp != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null; the cast requires the inflated root to
                                                        // be a ConstraintLayout, otherwise a
                                                        // ClassCastException is thrown here.
                                                        return new FragmentSignInMainScreenBinding((ConstraintLayout) rootView, btnSignIn, clPassword, edtPassword, edtUserNameEmail, imgChkRememberPwd, imgLogo, imgPasswordVisibility, lnRememberPassword, txtForgotPassword, txtRememberMe, txtSignIn, txtSignUp);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single throw serves every failed branch; because id holds the last resource tried,
        // the message always names the first missing view rather than a generic error.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
