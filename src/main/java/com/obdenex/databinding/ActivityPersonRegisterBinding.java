/*
 * Holds typed references to the views of the activity_person_register layout: a RelativeLayout
 * root and fourteen required child views. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up every child by id in a fixed order and creates the instance through
 * the private constructor. If any lookup comes back null, bind throws instead of returning, so a
 * binding it returns never has a null field.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdenex.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class ActivityPersonRegisterBinding implements
        ViewBinding {
    /**
     * The inflated layout root, kept private and reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each public field below holds the child whose id is its name in snake case, for example
     * etPhone for R.id.et_phone, and bind fills every one of them.
     */
    @NonNull
    public final com.obdenex.common.widget.NoDoubleClickButton btnConfirm;
    @NonNull
    public final android.widget.EditText etConfirmPassword;
    @NonNull
    public final android.widget.EditText etNewPassword;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etVerificationCode;
    @NonNull
    public final android.widget.ImageView imChoosePolicy;
    @NonNull
    public final android.widget.ImageView imHintConfirmPassword;
    @NonNull
    public final android.widget.ImageView imHintNewPassword;
    @NonNull
    public final android.widget.ImageView ivImgLeft;
    @NonNull
    public final android.widget.LinearLayout llGetCode;
    @NonNull
    public final com.obdenex.common.widget.NoDoubleClickTextView tvGetCode;
    @NonNull
    public final com.obdenex.common.widget.NoDoubleClickTextView tvPrivatePolicy;
    @NonNull
    public final com.obdenex.common.widget.NoDoubleClickTextView tvServiceProtocols;
    @NonNull
    public final View viewToolbar;
    /**
     * Private, so bind is the only way to get an instance, and every argument has already passed
     * its null check; parameters follow field order.
     */
    private ActivityPersonRegisterBinding(@NonNull RelativeLayout rootView,
                                          @NonNull com.obdenex.common.widget.NoDoubleClickButton btnConfirm,
                                          @NonNull EditText etConfirmPassword,
                                          @NonNull EditText etNewPassword,
                                          @NonNull EditText etPhone,
                                          @NonNull EditText etVerificationCode,
                                          @NonNull ImageView imChoosePolicy,
                                          @NonNull ImageView imHintConfirmPassword,
                                          @NonNull ImageView imHintNewPassword,
                                          @NonNull ImageView ivImgLeft,
                                          @NonNull LinearLayout llGetCode,
                                          @NonNull com.obdenex.common.widget.NoDoubleClickTextView tvGetCode,
                                          @NonNull com.obdenex.common.widget.NoDoubleClickTextView tvPrivatePolicy,
                                          @NonNull com.obdenex.common.widget.NoDoubleClickTextView tvServiceProtocols,
                                          @NonNull View viewToolbar) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etPhone = etPhone;
        this.etVerificationCode = etVerificationCode;
        this.imChoosePolicy = imChoosePolicy;
        this.imHintConfirmPassword = imHintConfirmPassword;
        this.imHintNewPassword = imHintNewPassword;
        this.ivImgLeft = ivImgLeft;
        this.llGetCode = llGetCode;
        this.tvGetCode = tvGetCode;
        this.tvPrivatePolicy = tvPrivatePolicy;
        this.tvServiceProtocols = tvServiceProtocols;
        this.viewToolbar = viewToolbar;
    }
    /**
     * Returns the root handed to bind, with the return type narrowed from View to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    /**
     * Same as inflate(inflater, null, false). With no parent, the inflater builds no LayoutParams
     * for the root, and the caller must attach the root itself.
     */
    @NonNull
    public static ActivityPersonRegisterBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return
                inflate(inflater,
                        null, false);
    }
    /**
     * parent is used only to build the root's LayoutParams. Attaching is done here with addView
     * rather than by the inflater, so bind always receives the layout's own root and not the
     * parent. If attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityPersonRegisterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_person_register, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Checks run in field order, so when several views are missing only the first one is reported;
     * for example, btn_confirm is reported before et_confirm_password. findChildViewById searches
     * beneath rootView, so rootView's own id never counts as a match.
     */
    @NonNull
    public static ActivityPersonRegisterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The labeled block lets each failed lookup jump straight to the throw without nesting. id
        // is set before each lookup, so the jump carries that view's id.
        missingId: {
                id = R.id.btn_confirm;
                com.obdenex.common.widget.NoDoubleClickButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
                if (btnConfirm == null) {
                    break missingId;
                }

                id = R.id.et_confirm_password;
                EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
                if (etConfirmPassword == null) {
                    break missingId;
                }

                id = R.id.et_new_password;
                EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
                if (etNewPassword == null) {
                    break missingId;
                }

                id = R.id.et_phone;
                EditText etPhone = ViewBindings.findChildViewById(rootView, id);
                if (etPhone == null) {
                    break missingId;
                }

                id = R.id.et_verification_code;
                EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
                if (etVerificationCode == null) {
                    break missingId;
                }

                id = R.id.im_choose_policy;
                ImageView imChoosePolicy = ViewBindings.findChildViewById(rootView, id);
                if (imChoosePolicy == null) {
                    break missingId;
                }

                id = R.id.im_hint_confirm_password;
                ImageView imHintConfirmPassword = ViewBindings.findChildViewById(rootView, id);
                if (imHintConfirmPassword == null) {
                    break missingId;
                }

                id = R.id.im_hint_new_password;
                ImageView imHintNewPassword = ViewBindings.findChildViewById(rootView, id);
                if (imHintNewPassword == null) {
                    break missingId;
                }

                id = R.id.iv_img_left;
                ImageView ivImgLeft = ViewBindings.findChildViewById(rootView, id);
                if (ivImgLeft == null) {
                    break missingId;
                }

                id = R.id.ll_get_code;
                LinearLayout llGetCode = ViewBindings.findChildViewById(rootView, id);
                if (llGetCode == null) {
                    break missingId;
                }

                id = R.id.tv_get_code;
                com.obdenex.common.widget.NoDoubleClickTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
                if (tvGetCode == null) {
                    break missingId;
                }

                id = R.id.tv_private_policy;
                com.obdenex.common.widget.NoDoubleClickTextView tvPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
                if (tvPrivatePolicy == null) {
                    break missingId;
                }

                id = R.id.tv_service_protocols;
                com.obdenex.common.widget.NoDoubleClickTextView tvServiceProtocols = ViewBindings.findChildViewById(rootView, id);
                if (tvServiceProtocols == null) {
                    break missingId;
                }

                id = R.id.view_toolbar;
                View viewToolbar = ViewBindings.findChildViewById(rootView, id);
                if (viewToolbar == null) {
                    break missingId;
                }

                // Reached only when all fourteen lookups succeed. The cast requires the root to be
                // a RelativeLayout; any other root type throws ClassCastException here, after
                // every id check has passed.
                return new ActivityPersonRegisterBinding((RelativeLayout) rootView, btnConfirm,
                        etConfirmPassword, etNewPassword, etPhone, etVerificationCode,
                        imChoosePolicy, imHintConfirmPassword, imHintNewPassword, ivImgLeft,
                        llGetCode, tvGetCode, tvPrivatePolicy, tvServiceProtocols, viewToolbar);
        }
        // getResourceName turns the numeric id into its qualified name. For example, a missing
        // et_phone gives a name ending in id/et_phone. The local variable missingId is separate
        // from the label of the same name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means callers of bind and inflate never
        // receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
