/*
 * Binds the redevelopes detail layout, rooted at a LinearLayout, to a pull scroll view and a
 * record list. inflate creates the tree and passes it to bind, which finds both ids under the root
 * and returns the holder, or throws a NullPointerException naming the first missing id.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneto.expandrecyclerview.view.InnerRecyclerView;
import com.obdenex.R;
import com.obdenex.common.widget.PullScrollView;

public final class ActRedevelopesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both views are looked up from the root independently, so bind does not check whether rvRecord
   * sits inside plvRecord.
   */
  @NonNull
  public final PullScrollView plvRecord;

  @NonNull
  public final InnerRecyclerView rvRecord;

  private ActRedevelopesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PullScrollView plvRecord, @NonNull InnerRecyclerView rvRecord) {
    this.rootView = rootView;
    this.plvRecord = plvRecord;
    this.rvRecord = rvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRedevelopesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root gets no
    // parent-derived LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRedevelopesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_redevelopes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRedevelopesDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.plv_record;
      PullScrollView plvRecord = ViewBindings.findChildViewById(rootView, id);
      if (plvRecord == null) {
        break missingId;
      }

      id = R.id.rv_record;
      InnerRecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the root to be a LinearLayout,
      // or it throws ClassCastException.
      return new ActRedevelopesDetailBinding((LinearLayout) rootView, plvRecord, rvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
