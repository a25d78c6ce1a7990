package com.obdenex.setting.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.databinding.ActivityCloseAccountBinding;
import com.obdenex.task.dto.CloseAccount;
import com.obdenex.task.net.AccountApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 注销账号：选择原因（可补充说明）后提交注销申请；已有申请时显示申请内容，可撤销。
 * Uses /agency/v1/closeAccount/detail, /apply and /cancel.
 */
public class CloseAccountActivity extends BaseCyyActivity {

    private ActivityCloseAccountBinding binding;
    /**
     * The pending application, or null when there is none.
     */
    private CloseAccount application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCloseAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initEvents();
        loadDetail();
    }

    @Override
    protected void initViews() {
        mLeftLayout = findViewById(R.id.iv_tools_left);
        setTitle(R.string.close_account_title);
        showApplication(null);
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(v -> finish());
        // A whole row toggles its reason.
        binding.rlBadUse.setOnClickListener(v -> toggle(binding.imBadUse));
        binding.rlNotDoing.setOnClickListener(v -> toggle(binding.imNotDoing));
        binding.rlUserOther.setOnClickListener(v -> toggle(binding.imUserOther));
        binding.rlOther.setOnClickListener(v -> toggle(binding.imOther));
        binding.tvClose.setOnClickListener(v -> {
            if (application != null) {
                cancelApplication();
            } else {
                confirmApply();
            }
        });
    }

    private void toggle(CheckBox checkBox) {
        if (checkBox.isEnabled()) {
            checkBox.setChecked(!checkBox.isChecked());
        }
    }

    /**
     * With an application the form shows what was applied for and cannot be edited; without one it
     * is empty and editable.
     */
    private void showApplication(CloseAccount application) {
        this.application = application;
        boolean editable = application == null;
        List<String> reasons = application == null || application.reasons == null
                ? new ArrayList<>() : application.reasons;
        bindReason(binding.imBadUse, R.string.close_account_reason_bad_use, reasons, editable);
        bindReason(binding.imNotDoing, R.string.close_account_reason_not_doing, reasons, editable);
        bindReason(binding.imUserOther, R.string.close_account_reason_user_other, reasons, editable);
        bindReason(binding.imOther, R.string.close_account_reason_other, reasons, editable);
        binding.etInputReason.setText(application == null ? "" : application.remark);
        binding.etInputReason.setEnabled(editable);
        binding.tvClose.setText(editable ? R.string.close_account_apply : R.string.close_account_cancel);
    }

    private void bindReason(CheckBox checkBox, int reasonId, List<String> reasons, boolean editable) {
        checkBox.setChecked(reasons.contains(getString(reasonId)));
        checkBox.setEnabled(editable);
    }

    private List<String> selectedReasons() {
        List<String> reasons = new ArrayList<>();
        if (binding.imBadUse.isChecked()) reasons.add(getString(R.string.close_account_reason_bad_use));
        if (binding.imNotDoing.isChecked()) reasons.add(getString(R.string.close_account_reason_not_doing));
        if (binding.imUserOther.isChecked()) reasons.add(getString(R.string.close_account_reason_user_other));
        if (binding.imOther.isChecked()) reasons.add(getString(R.string.close_account_reason_other));
        return reasons;
    }

    private void loadDetail() {
        showLoading("");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<CloseAccount>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getCloseDetail();
            }

            @Override
            public void onSuccess(BaseResponse2<CloseAccount> response) {
                hideLoading();
                CloseAccount detail = response.getData();
                showApplication(detail != null && detail.id > 0 ? detail : null);
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                showShortToast(e.getMessage());
            }
        });
    }

    private void confirmApply() {
        List<String> reasons = selectedReasons();
        if (reasons.isEmpty()) {
            showShortToast(R.string.close_account_no_reason);
            return;
        }
        String remark = binding.etInputReason.getText().toString().trim();
        DialogUtils.closeAccountDialog(this, new DialogUtils.ActionDialogCallback() {
            @Override
            public void onConfirmClick() {
                apply(reasons, remark);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    private void apply(List<String> reasons, String remark) {
        showLoading("");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).cancelAccount(reasons, TextUtils.isEmpty(remark) ? null : remark);
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                hideLoading();
                showShortToast(R.string.close_account_applied);
                loadDetail();
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                showShortToast(e.getMessage());
            }
        });
    }

    private void cancelApplication() {
        showLoading("");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<String>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).cancelApplyAccount();
            }

            @Override
            public void onSuccess(BaseResponse2<String> response) {
                hideLoading();
                showShortToast(R.string.close_account_cancelled);
                showApplication(null);
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                showShortToast(e.getMessage());
            }
        });
    }
}
