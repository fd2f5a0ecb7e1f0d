/*
 * Holds typed references to the 33 required child views of the second sign-up page layout,
 * covering buttons, grouping layouts, text inputs, images and labels, alongside the layout's top
 * view. Both inflate overloads end in bind, which searches for each child by id in a fixed order.
 * bind stops at the first one missing and throws a NullPointerException carrying that id's
 * resource name; otherwise it passes every view by position to the private constructor. getRoot
 * returns the view bind received, while the public rootView field is whatever the lookup of
 * R.id.root_view found, so the two must not be confused.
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

public final class FragmentSignUpSecondPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting its argument to ConstraintLayout, and it is not
   * the child held in rootView.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnFemale;

  @NonNull
  public final MaterialButton btnMale;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView chkAgree;

  @NonNull
  public final ConstraintLayout clCountry;

  @NonNull
  public final ConstraintLayout clCurrency;

  @NonNull
  public final ConstraintLayout clDob;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clProvinceState;

  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtBirthCity;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtDob;

  @NonNull
  public final TextInputEditText edtFirstName;

  @NonNull
  public final TextInputEditText edtLastName;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputEditText edtPromoCode;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCurrency;

  @NonNull
  public final ImageView imgDob;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgProvinceStateArrow;

  /**
   * Filled from the R.id.root_view lookup in bind, not from bind's argument; code that wants the
   * layout's top view should call getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtAccept;

  @NonNull
  public final MaterialTextView txtCountry;

  @NonNull
  public final MaterialTextView txtCurrency;

  @NonNull
  public final MaterialTextView txtGender;

  @NonNull
  public final MaterialTextView txtPhone;

  @NonNull
  public final MaterialTextView txtProvinceState;

  @NonNull
  public final MaterialTextView txtRegistration;

  @NonNull
  public final MaterialTextView txtSignIn;

  /**
   * Only bind calls this, after all 33 lookups succeed. The 34 arguments match by position and
   * many share a type, for example seven ConstraintLayout children plus the root. A reordering
   * here or in the call in bind would still compile yet put views into the wrong fields.
   */
  private FragmentSignUpSecondPageBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnFemale,
      @NonNull MaterialButton btnMale, @NonNull MaterialButton btnSubmit,
      @NonNull ImageView chkAgree, @NonNull ConstraintLayout clCountry,
      @NonNull ConstraintLayout clCurrency, @NonNull ConstraintLayout clDob,
      @NonNull ConstraintLayout clGender, @NonNull ConstraintLayout clPhone,
      @NonNull ConstraintLayout clProvinceState, @NonNull TextInputEditText edtAddress,
      @NonNull TextInputEditText edtBirthCity, @NonNull TextInputEditText edtCity,
      @NonNull TextInputEditText edtDob, @NonNull TextInputEditText edtFirstName,
      @NonNull TextInputEditText edtLastName, @NonNull TextInputEditText edtMobile,
      @NonNull TextInputEditText edtPromoCode, @NonNull ImageView imgArrow,
      @NonNull ImageView imgCurrency, @NonNull ImageView imgDob, @NonNull ImageView imgLogo,
      @NonNull ImageView imgProvinceStateArrow, @NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtAccept, @NonNull MaterialTextView txtCountry,
      @NonNull MaterialTextView txtCurrency, @NonNull MaterialTextView txtGender,
      @NonNull MaterialTextView txtPhone, @NonNull MaterialTextView txtProvinceState,
      @NonNull MaterialTextView txtRegistration, @NonNull MaterialTextView txtSignIn) {
    // Every field is final and set only here, so a binding can never be pointed at other views
    // after construction.
    this.root = root;
    this.btnBack = btnBack;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnSubmit = btnSubmit;
    this.chkAgree = chkAgree;
    this.clCountry = clCountry;
    this.clCurrency = clCurrency;
    this.clDob = clDob;
    this.clGender = clGender;
    this.clPhone = clPhone;
    this.clProvinceState = clProvinceState;
    this.edtAddress = edtAddress;
    this.edtBirthCity = edtBirthCity;
    this.edtCity = edtCity;
    this.edtDob = edtDob;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMobile = edtMobile;
    this.edtPromoCode = edtPromoCode;
    this.imgArrow = imgArrow;
    this.imgCurrency = imgCurrency;
    this.imgDob = imgDob;
    this.imgLogo = imgLogo;
    this.imgProvinceStateArrow = imgProvinceStateArrow;
    this.rootView = rootView;
    this.txtAccept = txtAccept;
    this.txtCountry = txtCountry;
    this.txtCurrency = txtCurrency;
    this.txtGender = txtGender;
    this.txtPhone = txtPhone;
    this.txtProvinceState = txtProvinceState;
    this.txtRegistration = txtRegistration;
    this.txtSignIn = txtSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSignUpSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the result is
    // detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that attaching happens in one place and bind sees the same
    // root either way. parent is still passed so the layout params fit it. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sign_up_second_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSecondPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before searching, so breaking out of this labeled block leaves id
    // naming the lookup that failed. Lookups run in alphabetical id order, so when several views
    // are absent only the first in that order is reported. For example, with both cl_phone and
    // txt_gender missing, the nine views before cl_phone are found and R.id.cl_phone is reported.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but an incompatible class therefore throws ClassCastException here
      // instead of being reported as missing.
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_female;
      MaterialButton btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btn_male;
      MaterialButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chk_agree;
      ImageView chkAgree = ViewBindings.findChildViewById(rootView, id);
      if (chkAgree == null) {
        break missingId;
      }

      id = R.id.cl_country;
      ConstraintLayout clCountry = ViewBindings.findChildViewById(rootView, id);
      if (clCountry == null) {
        break missingId;
      }

      id = R.id.cl_currency;
      ConstraintLayout clCurrency = ViewBindings.findChildViewById(rootView, id);
      if (clCurrency == null) {
        break missingId;
      }

      id = R.id.cl_dob;
      ConstraintLayout clDob = ViewBindings.findChildViewById(rootView, id);
      if (clDob == null) {
        break missingId;
      }

      id = R.id.cl_gender;
      ConstraintLayout clGender = ViewBindings.findChildViewById(rootView, id);
      if (clGender == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_province_state;
      ConstraintLayout clProvinceState = ViewBindings.findChildViewById(rootView, id);
      if (clProvinceState == null) {
        break missingId;
      }

      // The eight TextInputEditText lookups, through edt_promo_code, follow the same set-id,
      // search, break pattern as the rest.
      id = R.id.edt_address;
      TextInputEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_birth_city;
      TextInputEditText edtBirthCity = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthCity == null) {
        break missingId;
      }

      id = R.id.edt_city;
      TextInputEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_dob;
      TextInputEditText edtDob = ViewBindings.findChildViewById(rootView, id);
      if (edtDob == null) {
        break missingId;
      }

      id = R.id.edt_first_name;
      TextInputEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edt_last_name;
      TextInputEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      TextInputEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_promo_code;
      TextInputEditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_currency;
      ImageView imgCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrency == null) {
        break missingId;
      }

      id = R.id.img_dob;
      ImageView imgDob = ViewBindings.findChildViewById(rootView, id);
      if (imgDob == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_province_state_arrow;
      ImageView imgProvinceStateArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgProvinceStateArrow == null) {
        break missingId;
      }

      // root_view is searched among the children like any other required view. Its local has a
      // different name because rootView already names the parameter being searched.
      id = R.id.root_view;
      ConstraintLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.txt_accept;
      MaterialTextView txtAccept = ViewBindings.findChildViewById(rootView, id);
      if (txtAccept == null) {
        break missingId;
      }

      id = R.id.txt_country;
      MaterialTextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_currency;
      MaterialTextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      MaterialTextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      MaterialTextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_province_state;
      MaterialTextView txtProvinceState = ViewBindings.findChildViewById(rootView, id);
      if (txtProvinceState == null) {
        break missingId;
      }

      id = R.id.txt_registration;
      MaterialTextView txtRegistration = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistration == null) {
        break missingId;
      }

      // Last of the 33 lookups; the binding is built only once it too succeeds.
      id = R.id.txt_sign_in;
      MaterialTextView txtSignIn = ViewBindings.findChildViewById(rootView, id);
      if (txtSignIn == null) {
        break missingId;
      }

      // The cast of the searched view throws ClassCastException if the layout's top view is not a
      // ConstraintLayout. rootViewLayout fills the public rootView field, while the cast argument
      // becomes root.
      return new FragmentSignUpSecondPageBinding((ConstraintLayout) rootView, btnBack, btnFemale,
          btnMale, btnSubmit, chkAgree, clCountry, clCurrency, clDob, clGender, clPhone,
          clProvinceState, edtAddress, edtBirthCity, edtCity, edtDob, edtFirstName, edtLastName,
          edtMobile, edtPromoCode, imgArrow, imgCurrency, imgDob, imgLogo, imgProvinceStateArrow,
          rootViewLayout, txtAccept, txtCountry, txtCurrency, txtGender, txtPhone, txtProvinceState,
          txtRegistration, txtSignIn);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the exception
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
