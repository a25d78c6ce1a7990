/*
 * Binds the user rate level rule layout to typed fields. inflate builds the tree from
 * act_user_rate_level_rule_activity and passes its root to bind. bind resolves an
 * InnerRecyclerView, a TableFixHeaders table, an included title and an info TextView, then wraps
 * them with the root LinearLayout. The title include is wrapped in a CommonViewTitleVbBinding. The
 * first missing id stops binding with a NullPointerException naming it.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneto.expandrecyclerview.view.InnerRecyclerView;
import com.obdenex.R;
import com.inqbarna.tablefixheaders.TableFixHeaders;

public final class ActUserRateLevelRuleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final InnerRecyclerView rvRateStar;

  @NonNull
  public final TableFixHeaders tbRule;

  /**
   * Nested binding built from the include with id titlelayout, using the CommonViewTitleVbBinding
   * title variant.
   */
  @NonNull
  public final CommonViewTitleVbBinding titleLayoutBinding;

  @NonNull
  public final TextView tvRateRuleInfo;

  private ActUserRateLevelRuleActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull InnerRecyclerView rvRateStar, @NonNull TableFixHeaders tbRule,
      @NonNull CommonViewTitleVbBinding titleLayoutBinding, @NonNull TextView tvRateRuleInfo) {
    this.rootLayout = rootLayout;
    this.rvRateStar = rvRateStar;
    this.tbRule = tbRule;
    this.titleLayoutBinding = titleLayoutBinding;
    this.tvRateRuleInfo = tvRateRuleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActUserRateLevelRuleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserRateLevelRuleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. The root is added to parent separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_user_rate_level_rule_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserRateLevelRuleActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order; if tb_rule and tv_rate_rule_info are both absent, the message
    // names tb_rule.
    missingId: {
      id = R.id.rv_rate_star;
      InnerRecyclerView rvRateStar = ViewBindings.findChildViewById(rootView, id);
      if (rvRateStar == null) {
        break missingId;
      }

      id = R.id.tb_rule;
      TableFixHeaders tbRule = ViewBindings.findChildViewById(rootView, id);
      if (tbRule == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      View titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }
      // titlelayout is already null-checked, so the nested bind only has to resolve the include's
      // own children.
      CommonViewTitleVbBinding titleLayoutBinding = CommonViewTitleVbBinding.bind(titlelayout);

      id = R.id.tv_rate_rule_info;
      TextView tvRateRuleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRateRuleInfo == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with a ClassCastException if the layout's top view has
      // another type.
      return new ActUserRateLevelRuleActivityBinding((LinearLayout) rootView, rvRateStar, tbRule,
          titleLayoutBinding, tvRateRuleInfo);
    }
    // Converts the failing id to its resource name so the exception reports which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
