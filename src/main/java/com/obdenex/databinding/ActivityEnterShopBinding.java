/*
 * Wraps the activity_enter_shop layout in typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up twenty-four child views by ID and passes them, with the
 * root, to the private constructor. Every field is final and set once, so an instance stays tied
 * to the tree it was built from, and callers reach that tree through getRoot. If any looked-up
 * view is absent, bind throws instead of returning a partly filled binding.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ActivityEnterShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDoing;

  @NonNull
  public final ConstraintLayout clFinish;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etProjectType;

  @NonNull
  public final ImageView imIdcardBack;

  @NonNull
  public final ImageView imIdcardFront;

  @NonNull
  public final ImageView imUploadCompany;

  /**
   * These two are typed as plain View, so only the base View API is available on them.
   */
  @NonNull
  public final View lineDoing;

  @NonNull
  public final View lineFinish;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llIdcard;

  @NonNull
  public final LinearLayout llPersonal;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDoing;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Private, so instances come only from bind. bind has already checked every argument for null
   * before this runs.
   */
  private ActivityEnterShopBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDoing, @NonNull ConstraintLayout clFinish,
      @NonNull EditText etCompany, @NonNull EditText etDes, @NonNull EditText etName,
      @NonNull EditText etProjectType, @NonNull ImageView imIdcardBack,
      @NonNull ImageView imIdcardFront, @NonNull ImageView imUploadCompany, @NonNull View lineDoing,
      @NonNull View lineFinish, @NonNull LinearLayout llBottom, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llIdcard, @NonNull LinearLayout llPersonal, @NonNull LinearLayout llTab,
      @NonNull TextView tvCancel, @NonNull TextView tvCompany, @NonNull TextView tvConfirm,
      @NonNull TextView tvDoing, @NonNull TextView tvFinish, @NonNull TextView tvLocal,
      @NonNull TextView tvPersonal, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.clDoing = clDoing;
    this.clFinish = clFinish;
    this.etCompany = etCompany;
    this.etDes = etDes;
    this.etName = etName;
    this.etProjectType = etProjectType;
    this.imIdcardBack = imIdcardBack;
    this.imIdcardFront = imIdcardFront;
    this.imUploadCompany = imUploadCompany;
    this.lineDoing = lineDoing;
    this.lineFinish = lineFinish;
    this.llBottom = llBottom;
    this.llCompany = llCompany;
    this.llIdcard = llIdcard;
    this.llPersonal = llPersonal;
    this.llTab = llTab;
    this.tvCancel = tvCancel;
    this.tvCompany = tvCompany;
    this.tvConfirm = tvConfirm;
    this.tvDoing = tvDoing;
    this.tvFinish = tvFinish;
    this.tvLocal = tvLocal;
    this.tvPersonal = tvPersonal;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a parent and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent. It also makes
    // inflate return the inflated root itself rather than parent; attachment is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_enter_shop, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so if a view is missing the exception comes after the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEnterShopBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw. At that point id still holds the ID just tried. For example, if et_des is
    // absent, the earlier checks pass, id equals R.id.et_des at the break, and that is the name
    // reported.
    missingId: {
      id = R.id.cl_doing;
      // findChildViewById searches the views below rootView, so the root's own ID is not matched
      // here.
      ConstraintLayout clDoing = ViewBindings.findChildViewById(rootView, id);
      if (clDoing == null) {
        break missingId;
      }

      id = R.id.cl_finish;
      ConstraintLayout clFinish = ViewBindings.findChildViewById(rootView, id);
      if (clFinish == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_des;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_project_type;
      EditText etProjectType = ViewBindings.findChildViewById(rootView, id);
      if (etProjectType == null) {
        break missingId;
      }

      id = R.id.im_idcard_back;
      ImageView imIdcardBack = ViewBindings.findChildViewById(rootView, id);
      if (imIdcardBack == null) {
        break missingId;
      }

      id = R.id.im_idcard_front;
      ImageView imIdcardFront = ViewBindings.findChildViewById(rootView, id);
      if (imIdcardFront == null) {
        break missingId;
      }

      id = R.id.im_upload_company;
      ImageView imUploadCompany = ViewBindings.findChildViewById(rootView, id);
      if (imUploadCompany == null) {
        break missingId;
      }

      id = R.id.line_doing;
      View lineDoing = ViewBindings.findChildViewById(rootView, id);
      if (lineDoing == null) {
        break missingId;
      }

      id = R.id.line_finish;
      View lineFinish = ViewBindings.findChildViewById(rootView, id);
      if (lineFinish == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_idcard;
      LinearLayout llIdcard = ViewBindings.findChildViewById(rootView, id);
      if (llIdcard == null) {
        break missingId;
      }

      id = R.id.ll_personal;
      LinearLayout llPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llPersonal == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_doing;
      TextView tvDoing = ViewBindings.findChildViewById(rootView, id);
      if (tvDoing == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException even after every lookup has succeeded.
      return new ActivityEnterShopBinding((LinearLayout) rootView, clDoing, clFinish, etCompany,
          etDes, etName, etProjectType, imIdcardBack, imIdcardFront, imUploadCompany, lineDoing,
          lineFinish, llBottom, llCompany, llIdcard, llPersonal, llTab, tvCancel, tvCompany,
          tvConfirm, tvDoing, tvFinish, tvLocal, tvPersonal, tvTopTip);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/et_des, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
