/*
 * Gives typed, non-null references to the done and fail buttons, the wait label and the root
 * LinearLayout of the view_inspection_bottom layout. The inflate overloads build the tree and pass
 * its root to bind. bind can also take a tree inflated elsewhere. bind looks each child up by ID
 * and throws at the first absent one, so a returned binding never holds a null field.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ViewInspectionBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViDone;

  @NonNull
  public final Button btnViFail;

  @NonNull
  public final TextView labelViWait;

  /**
   * This is not a separate child: bind fills it by casting the root itself, so container and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout container;

  private ViewInspectionBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnViDone,
      @NonNull Button btnViFail, @NonNull TextView labelViWait, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnViDone = btnViDone;
    this.btnViFail = btnViFail;
    this.labelViWait = labelViWait;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInspectionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInspectionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the view is attached below;
    // a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_inspection_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInspectionBottomBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still set to that view's ID, so the message names
    // the first missing view in lookup order.
    missingId: {
      id = R.id.btn_vi_done;
      Button btnViDone = ViewBindings.findChildViewById(rootView, id);
      if (btnViDone == null) {
        break missingId;
      }

      id = R.id.btn_vi_fail;
      Button btnViFail = ViewBindings.findChildViewById(rootView, id);
      if (btnViFail == null) {
        break missingId;
      }

      id = R.id.label_vi_wait;
      TextView labelViWait = ViewBindings.findChildViewById(rootView, id);
      if (labelViWait == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new ViewInspectionBottomBinding((LinearLayout) rootView, btnViDone, btnViFail,
          labelViWait, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
