/*
 * Binds the save form item layout, a LinearLayoutCompat holding a MyGridView and a TextView, to
 * two typed fields. inflate creates the layout and passes its root to bind. bind looks up
 * grid_flow and then type_name, and either returns the binding or throws with the name of the
 * first one absent.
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
import com.obdenex.task.ui.widget.MyGridView;

public final class SaveFormItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The lookup in bind casts to MyGridView, so the grid_flow element must be that class or a
   * subclass of it.
   */
  @NonNull
  public final MyGridView gridFlow;

  @NonNull
  public final TextView typeName;

  private SaveFormItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull MyGridView gridFlow,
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
  public static SaveFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item's own root comes back for bind. When attachToParent is true,
    // parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.save_form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveFormItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grid_flow;
      MyGridView gridFlow = ViewBindings.findChildViewById(rootView, id);
      if (gridFlow == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after both
      // children were found.
      return new SaveFormItemBinding((LinearLayoutCompat) rootView, gridFlow, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
