/*
 * Binds the fragment_task_cancel layout, whose root is a RelativeLayout, to typed fields: two
 * buttons, three check boxes, a text field, a LinearLayout, two titles and a plain View. inflate
 * creates the tree and passes it to bind. bind looks up all ten children by id, one after another,
 * and stops at the first that is absent. Only when all ten are found does it cast the root and
 * call the private constructor, so every public field of a returned binding is filled.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class FragmentTaskCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbCheck1;

  @NonNull
  public final CheckBox cbCheck2;

  @NonNull
  public final CheckBox cbCheck3;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Typed as a plain View, so the lookup accepts any view class under view_cancel.
   */
  @NonNull
  public final View viewCancel;

  /**
   * Private, so a binding is obtained only through inflate or bind, which construct it only after
   * every view was found.
   */
  private FragmentTaskCancelBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull CheckBox cbCheck1, @NonNull CheckBox cbCheck2,
      @NonNull CheckBox cbCheck3, @NonNull EditText etOther, @NonNull LinearLayout layoutCancel,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull View viewCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cbCheck1 = cbCheck1;
    this.cbCheck2 = cbCheck2;
    this.cbCheck3 = cbCheck3;
    this.etOther = etOther;
    this.layoutCancel = layoutCancel;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the manual addView below lets the method return the layout root
    // even when attachToParent is true, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_task_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCancelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in id order, from btn_cancel through view_cancel. If both cb_check2 and
      // et_other are absent, the break happens at cb_check2, and the error names it without
      // checking the rest.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cb_check1;
      CheckBox cbCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck1 == null) {
        break missingId;
      }

      id = R.id.cb_check2;
      CheckBox cbCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck2 == null) {
        break missingId;
      }

      id = R.id.cb_check3;
      CheckBox cbCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck3 == null) {
        break missingId;
      }

      id = R.id.et_other;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.layout_cancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.view_cancel;
      View viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type throws a ClassCastException
      // here, after all children were found.
      return new FragmentTaskCancelBinding((RelativeLayout) rootView, btnCancel, btnDone, cbCheck1,
          cbCheck2, cbCheck3, etOther, layoutCancel, tvTitle1, tvTitle2, viewCancel);
    }
    // id holds the value from the failing step; getResourceName maps it to a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
