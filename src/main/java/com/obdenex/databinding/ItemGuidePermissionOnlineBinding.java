/*
 * Gives typed access to the seven views of the item_guide_permission_online layout under a
 * ConstraintLayout root: three images (an arrow plus network and socket status icons) and four
 * texts. The two inflate overloads inflate the layout and delegate to bind. bind resolves the
 * seven ids one after another, images first and then texts, and either constructs the holder with
 * every reference set or throws for the first id it cannot resolve.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class ItemGuidePermissionOnlineBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGuidePermissionArrow;

  /**
   * The network and socket status icons pair with the network and socket text fields declared
   * below; each is located by its own id.
   */
  @NonNull
  public final AppCompatImageView ivGuidePermissionNetworkStatus;

  @NonNull
  public final AppCompatImageView ivGuidePermissionSocketStatus;

  @NonNull
  public final AppCompatTextView tvGuidePermissionDesc;

  @NonNull
  public final AppCompatTextView tvGuidePermissionNetwork;

  @NonNull
  public final AppCompatTextView tvGuidePermissionSocket;

  @NonNull
  public final AppCompatTextView tvGuidePermissionTitle;

  private ItemGuidePermissionOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGuidePermissionArrow,
      @NonNull AppCompatImageView ivGuidePermissionNetworkStatus,
      @NonNull AppCompatImageView ivGuidePermissionSocketStatus,
      @NonNull AppCompatTextView tvGuidePermissionDesc,
      @NonNull AppCompatTextView tvGuidePermissionNetwork,
      @NonNull AppCompatTextView tvGuidePermissionSocket,
      @NonNull AppCompatTextView tvGuidePermissionTitle) {
    this.rootView = rootView;
    this.ivGuidePermissionArrow = ivGuidePermissionArrow;
    this.ivGuidePermissionNetworkStatus = ivGuidePermissionNetworkStatus;
    this.ivGuidePermissionSocketStatus = ivGuidePermissionSocketStatus;
    this.tvGuidePermissionDesc = tvGuidePermissionDesc;
    this.tvGuidePermissionNetwork = tvGuidePermissionNetwork;
    this.tvGuidePermissionSocket = tvGuidePermissionSocket;
    this.tvGuidePermissionTitle = tvGuidePermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidePermissionOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attachment, so the returned root is detached and
    // has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidePermissionOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself when asked, so the method always
    // returns the item root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_guide_permission_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidePermissionOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. This order decides which id
      // is reported when several are missing: if both iv_guide_permission_network_status and
      // tv_guide_permission_socket are absent, only the network status id appears in the message.
      id = R.id.iv_guide_permission_arrow;
      // findChildViewById checks only descendants of rootView and returns null for an absent id,
      // which feeds each break below.
      AppCompatImageView ivGuidePermissionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidePermissionArrow == null) {
        break missingId;
      }

      id = R.id.iv_guide_permission_network_status;
      AppCompatImageView ivGuidePermissionNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidePermissionNetworkStatus == null) {
        break missingId;
      }

      id = R.id.iv_guide_permission_socket_status;
      AppCompatImageView ivGuidePermissionSocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidePermissionSocketStatus == null) {
        break missingId;
      }

      id = R.id.tv_guide_permission_desc;
      AppCompatTextView tvGuidePermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_guide_permission_network;
      AppCompatTextView tvGuidePermissionNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePermissionNetwork == null) {
        break missingId;
      }

      id = R.id.tv_guide_permission_socket;
      AppCompatTextView tvGuidePermissionSocket = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePermissionSocket == null) {
        break missingId;
      }

      id = R.id.tv_guide_permission_title;
      AppCompatTextView tvGuidePermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePermissionTitle == null) {
        break missingId;
      }

      // All seven references are non-null at this point, because every null check before it would
      // have left the block; the root cast requires a ConstraintLayout.
      return new ItemGuidePermissionOnlineBinding((ConstraintLayout) rootView,
          ivGuidePermissionArrow, ivGuidePermissionNetworkStatus, ivGuidePermissionSocketStatus,
          tvGuidePermissionDesc, tvGuidePermissionNetwork, tvGuidePermissionSocket,
          tvGuidePermissionTitle);
    }
    // id names the lookup that failed, since each step assigns id before searching and the break
    // skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name, not a null reference from later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
