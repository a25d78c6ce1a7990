/*
 * Binds the view_signature layout: a LinearLayoutCompat root with a LineGridView and a TextView as
 * required children. inflate builds the tree and passes the root to bind. bind may also wrap a
 * tree inflated elsewhere, and it throws at the first required ID it cannot find.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;
import com.obdenex.common.widget.LineGridView;

public final class ViewSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LineGridView gridFlow;

  @NonNull
  public final TextView typeName;

  private ViewSignatureBinding(@NonNull LinearLayoutCompat rootView, @NonNull LineGridView gridFlow,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.gridFlow = gridFlow;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; addView attaches the root when
    // asked, and it throws NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.view_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignatureBinding bind(@NonNull View rootView) {
    int id;
    // grid_flow is looked up before type_name, so if both are absent the message names grid_flow.
    // A view carrying the grid_flow ID that is not a LineGridView causes a ClassCastException
    // instead.
    missingId: {
      id = R.id.grid_flow;
      LineGridView gridFlow = ViewBindings.findChildViewById(rootView, id);
      if (gridFlow == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      return new ViewSignatureBinding((LinearLayoutCompat) rootView, gridFlow, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
