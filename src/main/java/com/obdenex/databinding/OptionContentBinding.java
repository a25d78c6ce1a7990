/*
 * Binds the option_content layout: a RelativeLayout root holding a TextView under field_name and
 * an EditText under field_value. Inflation passes the inflated root to bind, which looks the two
 * children up in that order. bind either returns a binding holding all three views or throws a
 * NullPointerException for the first ID it cannot find.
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

public final class OptionContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final EditText fieldValue;

  private OptionContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView fieldName,
      @NonNull EditText fieldValue) {
    this.rootView = rootView;
    this.fieldName = fieldName;
    this.fieldValue = fieldValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent lends its layout parameters to the root here; the root is only attached
    // by the addView call, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.option_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      TextView fieldName = ViewBindings.findChildViewById(rootView, R.id.field_name);
      if (fieldName == null) {
        id = R.id.field_name;
        break missingId;
      }
      EditText fieldValue = ViewBindings.findChildViewById(rootView, R.id.field_value);
      // Reached only once field_name was found, so when both views are missing the error names
      // field_name, not field_value.
      if (fieldValue == null) {
        id = R.id.field_value;
        break missingId;
      }
      return new OptionContentBinding((RelativeLayout) rootView, fieldName, fieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
