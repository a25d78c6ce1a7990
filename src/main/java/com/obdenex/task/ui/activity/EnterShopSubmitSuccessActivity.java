package com.obdenex.task.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.databinding.ActivityEnterShopSubmitSuccessBinding;

/**
 * Result screen after the shop application (入驻援者) or the certification (实名认证) was
 * submitted: it tells the user the submission waits for review. The "title" extra names what was
 * submitted.
 */
public class EnterShopSubmitSuccessActivity extends BaseCyyActivity implements View.OnClickListener {

    private ActivityEnterShopSubmitSuccessBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnterShopSubmitSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        mLeftLayout = findViewById(R.id.iv_tools_left);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tools_left:
            case R.id.tv_confirm:
                finish();
                break;
            default:
                break;
        }
    }
}
