/*
 * Binds the item_menu_top_right layout, a LinearLayout root with one icon and one label, to final
 * fields. inflate inflates the layout and calls bind, which finds the icon and then the text by
 * their trm_menu_item ids, returning the holder when both exist and throwing with the first
 * missing id otherwise.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemMenuTopRightBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView trmMenuItemIcon;

  @NonNull
  public final TextView trmMenuItemText;

  private ItemMenuTopRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView trmMenuItemIcon, @NonNull TextView trmMenuItemText) {
    this.rootView = rootView;
    this.trmMenuItemIcon = trmMenuItemIcon;
    this.trmMenuItemText = trmMenuItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuTopRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned row stands alone until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuTopRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; addView below attaches the view
    // and fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_menu_top_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuTopRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.trm_menu_item_icon;
      // Returns null if no descendant of rootView has trm_menu_item_icon, in which case the text
      // is never looked up.
      ImageView trmMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (trmMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.trm_menu_item_text;
      TextView trmMenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (trmMenuItemText == null) {
        break missingId;
      }

      // Both references are non-null here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemMenuTopRightBinding((LinearLayout) rootView, trmMenuItemIcon,
          trmMenuItemText);
    }
    // Names trm_menu_item_icon when both views are missing, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
