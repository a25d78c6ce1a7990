/*
 * Binds a fee input row: a RelativeLayout root with an editable value field and text views for the
 * fee's name, sub-name and unit. inflate builds the layout and hands the root to bind. bind
 * resolves edit_fee_value, tv_fee_name, tv_fee_sub_name and tv_fee_unit in that order. The first
 * id it cannot find raises a NullPointerException naming it; otherwise all four views are kept in
 * a holder whose fields never change.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemTaskFeeInputEnterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EditText, so bind finds it under that type; the view behind edit_fee_value needs to
   * be an EditText for this to work.
   */
  @NonNull
  public final EditText editFeeValue;

  @NonNull
  public final TextView tvFeeName;

  @NonNull
  public final TextView tvFeeSubName;

  @NonNull
  public final TextView tvFeeUnit;

  private ItemTaskFeeInputEnterBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editFeeValue, @NonNull TextView tvFeeName, @NonNull TextView tvFeeSubName,
      @NonNull TextView tvFeeUnit) {
    this.rootView = rootView;
    this.editFeeValue = editFeeValue;
    this.tvFeeName = tvFeeName;
    this.tvFeeSubName = tvFeeSubName;
    this.tvFeeUnit = tvFeeUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskFeeInputEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskFeeInputEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Parent gives layout params only; the view is attached below only on request.
    View root = inflater.inflate(R.layout.item_task_fee_input_enter, parent, false);
    if (attachToRoot) {
      // attachToRoot true needs a non-null parent or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskFeeInputEnterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups follow field order; e.g. with only edit_fee_value present, the message names
    // tv_fee_name.
    missingId: {
      EditText editFeeValue = ViewBindings.findChildViewById(rootView, R.id.edit_fee_value);
      if (editFeeValue == null) {
        id = R.id.edit_fee_value;
        break missingId;
      }

      TextView tvFeeName = ViewBindings.findChildViewById(rootView, R.id.tv_fee_name);
      if (tvFeeName == null) {
        id = R.id.tv_fee_name;
        break missingId;
      }

      TextView tvFeeSubName = ViewBindings.findChildViewById(rootView, R.id.tv_fee_sub_name);
      if (tvFeeSubName == null) {
        id = R.id.tv_fee_sub_name;
        break missingId;
      }

      TextView tvFeeUnit = ViewBindings.findChildViewById(rootView, R.id.tv_fee_unit);
      if (tvFeeUnit == null) {
        id = R.id.tv_fee_unit;
        break missingId;
      }

      // The cast expects a RelativeLayout root and throws ClassCastException otherwise.
      return new ItemTaskFeeInputEnterBinding((RelativeLayout) rootView, editFeeValue, tvFeeName,
          tvFeeSubName, tvFeeUnit);
    }
    // Turns the numeric id into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
