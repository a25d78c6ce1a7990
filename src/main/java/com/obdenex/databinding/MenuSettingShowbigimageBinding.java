/*
 * Binds a LinearLayout-rooted screen with a save image, a RecyclerView gallery and an included
 * title bar. The title bar is exposed as its own nested CommonViewTitleBinding instead of as a raw
 * view. bind looks up iv_save, then the gallery, then the title container, and only after all
 * three are found hands the container to CommonViewTitleBinding.bind. Any missing id ends the
 * lookup with a NullPointerException naming that id.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

public final class MenuSettingShowbigimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivSave;

  /**
   * Wraps the view found under titlelayout, so its root sits somewhere inside this binding's root.
   */
  @NonNull
  public final CommonViewTitleBinding commonTitle;

  /**
   * The field name differs from its id: it is filled from taskinfodetailshowbiggallery.
   */
  @NonNull
  public final RecyclerView showBigGallery;

  private MenuSettingShowbigimageBinding(@NonNull LinearLayout root, @NonNull ImageView ivSave,
      @NonNull CommonViewTitleBinding commonTitle, @NonNull RecyclerView showBigGallery) {
    this.root = root;
    this.ivSave = ivSave;
    this.commonTitle = commonTitle;
    this.showBigGallery = showBigGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuSettingShowbigimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSettingShowbigimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through the addView below.
    View root = inflater.inflate(R.layout.menu_setting_showbigimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSettingShowbigimageBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so a break reports the right name.
    int id;
    missingId: {
      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.taskinfodetailshowbiggallery;
      RecyclerView showBigGallery = ViewBindings.findChildViewById(rootView, id);
      if (showBigGallery == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      // Nothing here catches what it throws, so its errors pass straight to the caller.
      CommonViewTitleBinding commonTitle = CommonViewTitleBinding.bind(titlelayout);

      return new MenuSettingShowbigimageBinding((LinearLayout) rootView, ivSave, commonTitle,
          showBigGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order decides which name is reported. With both iv_save and titlelayout missing, only
    // iv_save is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
