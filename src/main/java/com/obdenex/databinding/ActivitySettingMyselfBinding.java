/*
 * Binds activity_setting_myself: a RelativeLayout root with eighteen required references. These
 * are a Button, an ImageView, a CircleImageView, five label* and five tv* TextViews, three
 * RelativeLayouts, a LinearLayout and an included title bar held as a CommonViewTitleBinding. Both
 * inflate overloads end in bind. bind checks ids in field order, builds the nested title binding
 * as soon as its view is found, and throws, naming the first missing id. A binding it returns
 * therefore has no null field.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySettingMyselfBinding implements
        ViewBinding {
    /**
     * The inflated root, reachable only through getRoot, which returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button btnLogout;
    @NonNull
    public final ImageView imgAvatorArrow;
    /**
     * Typed as CircleImageView from the hdodenhof library. A view of another class under
     * img_self_avator fails with ClassCastException at its lookup, not with the missing-view
     * exception.
     */
    @NonNull
    public final CircleImageView imgSelfAvator;
    /**
     * The label* and tv* TextViews share the suffixes SelfCompany, SelfIdentityNum, SelfName,
     * SelfPhone and SelfService. Each is its own required id, so removing either half of such a
     * pair from the layout makes bind throw.
     */
    @NonNull
    public final TextView labelSelfCompany;
    @NonNull
    public final TextView labelSelfIdentityNum;
    @NonNull
    public final TextView labelSelfName;
    @NonNull
    public final TextView labelSelfPhone;
    @NonNull
    public final TextView labelSelfService;
    @NonNull
    public final RelativeLayout layoutAvator;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RelativeLayout rlCloseAccount;
    @NonNull
    public final RelativeLayout rlSettingPassword;
    /**
     * A nested binding built from the titlelayout view rather than the view itself, so the title
     * bar's children are reached through it.
     */
    @NonNull
    public final CommonViewTitleBinding titlelayout;
    @NonNull
    public final TextView tvSelfCompany;
    @NonNull
    public final TextView tvSelfIdentityNum;
    @NonNull
    public final TextView tvSelfName;
    @NonNull
    public final TextView tvSelfPhone;
    @NonNull
    public final TextView tvSelfService;
    /**
     * Takes nineteen parameters in field order, and only bind calls it. Many neighbouring
     * parameters share the type TextView, so swapping two arguments in the call at the end of bind
     * would still compile and quietly wire the wrong views.
     */
    private ActivitySettingMyselfBinding(@NonNull RelativeLayout rootView,
                                         @NonNull Button btnLogout,
                                         @NonNull ImageView imgAvatorArrow,
                                         @NonNull CircleImageView imgSelfAvator,
                                         @NonNull TextView labelSelfCompany,
                                         @NonNull TextView labelSelfIdentityNum,
                                         @NonNull TextView labelSelfName,
                                         @NonNull TextView labelSelfPhone,
                                         @NonNull TextView labelSelfService,
                                         @NonNull RelativeLayout layoutAvator,
                                         @NonNull LinearLayout llContent,
                                         @NonNull RelativeLayout rlCloseAccount,
                                         @NonNull RelativeLayout rlSettingPassword,
                                         @NonNull CommonViewTitleBinding titlelayout,
                                         @NonNull TextView tvSelfCompany,
                                         @NonNull TextView tvSelfIdentityNum,
                                         @NonNull TextView tvSelfName,
                                         @NonNull TextView tvSelfPhone,
                                         @NonNull TextView tvSelfService) {
        this.rootView = rootView;
        this.btnLogout = btnLogout;
        this.imgAvatorArrow = imgAvatorArrow;
        this.imgSelfAvator = imgSelfAvator;
        this.labelSelfCompany = labelSelfCompany;
        this.labelSelfIdentityNum = labelSelfIdentityNum;
        this.labelSelfName = labelSelfName;
        this.labelSelfPhone = labelSelfPhone;
        this.labelSelfService = labelSelfService;
        this.layoutAvator = layoutAvator;
        this.llContent = llContent;
        this.rlCloseAccount = rlCloseAccount;
        this.rlSettingPassword = rlSettingPassword;
        this.titlelayout = titlelayout;
        this.tvSelfCompany = tvSelfCompany;
        this.tvSelfIdentityNum = tvSelfIdentityNum;
        this.tvSelfName = tvSelfName;
        this.tvSelfPhone = tvSelfPhone;
        this.tvSelfService = tvSelfService;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    /**
     * Same as inflate(inflater, null, false): no LayoutParams come from a parent, and the caller
     * attaches getRoot itself.
     */
    @NonNull
    public static ActivitySettingMyselfBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return
                inflate(inflater, null, false);
    }
    @NonNull
    public static ActivitySettingMyselfBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps root as the layout's own RelativeLayout even when a parent is given.
        // Attaching the root by returning from inflate would instead hand bind the parent.
        View root = inflater.inflate(R.layout.activity_setting_myself, parent,
                false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ActivitySettingMyselfBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Every failed lookup breaks out of this block with id still holding that view's id. For
        // example, if only ll_content is missing, the ten lookups before it pass, and the throw
        // below names ll_content.
        missingId: {
                id = R.id.btn_logout;
                Button btnLogout = ViewBindings.findChildViewById(rootView, id);
                if (btnLogout == null) {
                    break missingId;
                }

                id = R.id.img_avator_arrow;
                ImageView imgAvatorArrow = ViewBindings.findChildViewById(rootView, id);
                if (imgAvatorArrow == null) {
                    break missingId;
                }

                id = R.id.img_self_avator;
                CircleImageView imgSelfAvator = ViewBindings.findChildViewById(rootView, id);
                if (imgSelfAvator == null) {
                    break missingId;
                }

                id = R.id.label_self_company;
                TextView labelSelfCompany = ViewBindings.findChildViewById(rootView, id);
                if (labelSelfCompany == null) {
                    break missingId;
                }

                id = R.id.label_self_identity_num;
                TextView labelSelfIdentityNum = ViewBindings.findChildViewById(rootView, id);
                if (labelSelfIdentityNum == null) {
                    break missingId;
                }

                id = R.id.label_self_name;
                TextView labelSelfName = ViewBindings.findChildViewById(rootView, id);
                if (labelSelfName == null) {
                    break missingId;
                }

                id = R.id.label_self_phone;
                TextView labelSelfPhone = ViewBindings.findChildViewById(rootView, id);
                if (labelSelfPhone == null) {
                    break missingId;
                }

                id = R.id.label_self_service;
                TextView labelSelfService = ViewBindings.findChildViewById(rootView, id);
                if (labelSelfService == null) {
                    break missingId;
                }

                id = R.id.layout_avator;
                RelativeLayout layoutAvator = ViewBindings.findChildViewById(rootView, id);
                if (layoutAvator == null) {
                    break missingId;
                }

                id = R.id.ll_content;
                LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
                if (llContent == null) {
                    break missingId;
                }

                id = R.id.rl_close_account;
                RelativeLayout rlCloseAccount = ViewBindings.findChildViewById(rootView, id);
                if (rlCloseAccount == null) {
                    break missingId;
                }

                id = R.id.rl_setting_password;
                RelativeLayout rlSettingPassword = ViewBindings.findChildViewById(rootView, id);
                if (rlSettingPassword == null) {
                    break missingId;
                }

                id = R.id.titlelayout;
                // Found as a plain View first, so a missing include is reported by the usual throw
                // before the nested bind is tried.
                View titlelayout = ViewBindings.findChildViewById(rootView, id);
                if (titlelayout == null) {
                    break missingId;
                }
                // Anything the nested bind throws leaves this method uncaught. The five tv_self_*
                // lookups after it then never run.
                CommonViewTitleBinding binding_titlelayout = CommonViewTitleBinding.bind(titlelayout);

                id = R.id.tv_self_company;
                TextView tvSelfCompany = ViewBindings.findChildViewById(rootView, id);
                if (tvSelfCompany == null) {
                    break missingId;
                }

                id = R.id.tv_self_identity_num;
                TextView tvSelfIdentityNum = ViewBindings.findChildViewById(rootView, id);
                if (tvSelfIdentityNum == null) {
                    break missingId;
                }

                id = R.id.tv_self_name;
                TextView tvSelfName = ViewBindings.findChildViewById(rootView, id);
                if (tvSelfName == null) {
                    break missingId;
                }

                id = R.id.tv_self_phone;
                TextView tvSelfPhone = ViewBindings.findChildViewById(rootView, id);
                if (tvSelfPhone == null) {
                    break missingId;
                }

                id = R.id.tv_self_service;
                TextView tvSelfService = ViewBindings.findChildViewById(rootView, id);
                if (tvSelfService == null) {
                    break missingId;
                }

                // Passes binding_titlelayout, not the View found under titlelayout, to match the
                // field type. The RelativeLayout cast runs only here, after all eighteen lookups
                // have passed.
                return new ActivitySettingMyselfBinding((RelativeLayout) rootView, btnLogout,
                        imgAvatorArrow, imgSelfAvator, labelSelfCompany, labelSelfIdentityNum,
                        labelSelfName, labelSelfPhone, labelSelfService, layoutAvator, llContent,
                        rlCloseAccount, rlSettingPassword, binding_titlelayout, tvSelfCompany,
                        tvSelfIdentityNum, tvSelfName, tvSelfPhone, tvSelfService);
        }
        // Turns the numeric id into its qualified resource name; for example, a missing
        // tv_self_phone gives a name ending in id/tv_self_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
