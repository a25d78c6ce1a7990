/*
 * Wraps the item_bank_card_list_add layout in a binding that keeps only its LinearLayout root,
 * with no typed child fields. inflate builds the row and defers to bind, which null-checks and
 * casts it. Callers take the row view from getRoot.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdenex.R;

/**
 * View Binding 类
 *   来自布局文件: item_bank_card_list_add.xml
 */
public final class ItemBankCardListAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemBankCardListAddBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBankCardListAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For rows built for a list, passing the parent gives the root correct layout params while
    // attachToParent stays false. The explicit addView path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_card_list_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardListAddBinding bind(@NonNull View rootView) {
    // With nothing to look up, the null check is the only guard, and the exception names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemBankCardListAddBinding((LinearLayout) rootView);
  }
}
