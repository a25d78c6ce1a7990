/*
 * Binds the popwindow_task_fee_enter layout, a RelativeLayout root with two Buttons, an EditText
 * under edit_fee_other, title and total TextViews, two LinearLayoutCompat containers, an inner
 * RelativeLayout under layout_fee_total and a plain View under view_cancel. Both inflate overloads
 * inflate the layout and hand the root to bind, which resolves the ten children in declaration
 * order. bind either returns a binding whose fields all reference found views or throws a
 * NullPointerException naming the first ID it could not find; it never returns a partial binding.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class PopwindowTaskFeeEnterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText editFeeOther;

  @NonNull
  public final TextView feeTitle;

  @NonNull
  public final TextView labelFeeTotal;

  @NonNull
  public final LinearLayoutCompat layoutFee;

  /**
   * layoutFeeItem and layoutFee come from separate IDs and lookups; bind checks layout_fee before
   * layout_fee_item and adds no children to either.
   */
  @NonNull
  public final LinearLayoutCompat layoutFeeItem;

  @NonNull
  public final RelativeLayout layoutFeeTotal;

  @NonNull
  public final TextView tvFeeTotal;

  @NonNull
  public final View viewCancel;

  private PopwindowTaskFeeEnterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText editFeeOther,
      @NonNull TextView feeTitle, @NonNull TextView labelFeeTotal,
      @NonNull LinearLayoutCompat layoutFee, @NonNull LinearLayoutCompat layoutFeeItem,
      @NonNull RelativeLayout layoutFeeTotal, @NonNull TextView tvFeeTotal,
      @NonNull View viewCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.editFeeOther = editFeeOther;
    this.feeTitle = feeTitle;
    this.labelFeeTotal = labelFeeTotal;
    this.layoutFee = layoutFee;
    this.layoutFeeItem = layoutFeeItem;
    this.layoutFeeTotal = layoutFeeTotal;
    this.tvFeeTotal = tvFeeTotal;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowTaskFeeEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowTaskFeeEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root detached; addView attaches it only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_task_fee_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowTaskFeeEnterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every lookup below breaks out of this block with id set on failure; the statements after the
    // block are reached only that way, since the block ends in a return.
    missingId: {
      Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        id = R.id.btn_cancel;
        break missingId;
      }
      Button btnDone = ViewBindings.findChildViewById(rootView, R.id.btn_done);
      if (btnDone == null) {
        id = R.id.btn_done;
        break missingId;
      }
      EditText editFeeOther = ViewBindings.findChildViewById(rootView, R.id.edit_fee_other);
      if (editFeeOther == null) {
        id = R.id.edit_fee_other;
        break missingId;
      }
      TextView feeTitle = ViewBindings.findChildViewById(rootView, R.id.fee_title);
      if (feeTitle == null) {
        id = R.id.fee_title;
        break missingId;
      }
      TextView labelFeeTotal = ViewBindings.findChildViewById(rootView, R.id.label_fee_total);
      if (labelFeeTotal == null) {
        id = R.id.label_fee_total;
        break missingId;
      }
      LinearLayoutCompat layoutFee = ViewBindings.findChildViewById(rootView, R.id.layout_fee);
      if (layoutFee == null) {
        id = R.id.layout_fee;
        break missingId;
      }
      LinearLayoutCompat layoutFeeItem = ViewBindings.findChildViewById(rootView,
          R.id.layout_fee_item);
      if (layoutFeeItem == null) {
        id = R.id.layout_fee_item;
        break missingId;
      }
      RelativeLayout layoutFeeTotal = ViewBindings.findChildViewById(rootView,
          R.id.layout_fee_total);
      if (layoutFeeTotal == null) {
        id = R.id.layout_fee_total;
        break missingId;
      }
      TextView tvFeeTotal = ViewBindings.findChildViewById(rootView, R.id.tv_fee_total);
      if (tvFeeTotal == null) {
        id = R.id.tv_fee_total;
        break missingId;
      }
      // view_cancel is the last lookup, so it is reported only when all nine earlier children are
      // present.
      View viewCancel = ViewBindings.findChildViewById(rootView, R.id.view_cancel);
      if (viewCancel == null) {
        id = R.id.view_cancel;
        break missingId;
      }
      return new PopwindowTaskFeeEnterBinding((RelativeLayout) rootView, btnCancel, btnDone,
          editFeeOther, feeTitle, labelFeeTotal, layoutFee, layoutFeeItem, layoutFeeTotal,
          tvFeeTotal, viewCancel);
    }
    // For a missing edit_fee_other, the message reads Missing required view with ID: followed by
    // its package:type/entry name ending in id/edit_fee_other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
