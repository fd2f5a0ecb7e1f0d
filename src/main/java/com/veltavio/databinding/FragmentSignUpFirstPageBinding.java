/*
 * Wraps the inflated first sign-up page layout and holds typed references to its eight required
 * child views, so callers need no repeated lookups. Both inflate overloads inflate the layout and
 * pass the result to bind. bind looks up each child by id, throws a NullPointerException naming
 * the first one it cannot find, and otherwise builds the immutable holder, whose getRoot returns
 * the view it was given.
 */
package com.veltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.veltavio.R;

public final class FragmentSignUpFirstPageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting its own argument, so it is the very
   * view that was searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPasswordVisibility;

  @NonNull
  public final MaterialTextView txtRegistration;

  @NonNull
  public final MaterialTextView txtSignIn;

  /**
   * Private so instances come only from bind, after every view is found. Arguments match by
   * position and several share a type, so this order must match the call in bind.
   */
  private FragmentSignUpFirstPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout clPassword,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtPassword,
      @NonNull ImageView imgLogo, @NonNull ImageView imgPasswordVisibility,
      @NonNull MaterialTextView txtRegistration, @NonNull MaterialTextView txtSignIn) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clPassword = clPassword;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.imgLogo = imgLogo;
    this.imgPasswordVisibility = imgPasswordVisibility;
    this.txtRegistration = txtRegistration;
    this.txtSignIn = txtSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // adding the view. Attaching is done below, so bind works on the same root either way. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_up_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpFirstPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so a break leaves id holding the failed lookup's
    // resource id. For example, if edt_email is absent, btn_next and cl_password are found, id
    // becomes R.id.edt_email, and the later ids are never checked.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_password;
      ConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_password_visibility;
      ImageView imgPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (imgPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.txt_registration;
      MaterialTextView txtRegistration = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistration == null) {
        break missingId;
      }

      id = R.id.txt_sign_in;
      MaterialTextView txtSignIn = ViewBindings.findChildViewById(rootView, id);
      if (txtSignIn == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // searched view is not a ConstraintLayout.
      return new FragmentSignUpFirstPageBinding((ConstraintLayout) rootView, btnNext, clPassword,
          edtEmail, edtPassword, imgLogo, imgPasswordVisibility, txtRegistration, txtSignIn);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
