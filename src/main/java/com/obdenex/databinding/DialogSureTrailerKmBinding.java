/*
 * Binds the dialog_sure_trailer_km layout, exposing its EditText and unit TextView as typed fields
 * on a RelativeLayout root. inflate builds the tree and delegates to bind, which looks up both
 * children and throws if either is missing.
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

public final class DialogSureTrailerKmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTrailerKm;

  @NonNull
  public final TextView tvUnit;

  private DialogSureTrailerKmBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTrailerKm, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.editTrailerKm = editTrailerKm;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSureTrailerKmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSureTrailerKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attachment is done by hand below, so
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_sure_trailer_km, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSureTrailerKmBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // edit_trailer_km is checked before tv_unit, so when both are absent the exception names only
    // edit_trailer_km.
    missingId: {
      id = R.id.edit_trailer_km;
      EditText editTrailerKm = ViewBindings.findChildViewById(rootView, id);
      if (editTrailerKm == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Succeeds only if the root is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new DialogSureTrailerKmBinding((RelativeLayout) rootView, editTrailerKm, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
