package com.obdenex.setting.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.databinding.ActivityAboutUsBinding;

/**
 * 关于我们（从"关于"进入）：平台介绍、地址和联系电话；点击电话号码拨号。
 */
public class AboutUsActivity extends BaseCyyActivity {

    private ActivityAboutUsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        binding.titleLayout.centerTitle.setText(R.string.about_us_title);
    }

    @Override
    protected void initEvents() {
        binding.titleLayout.leftTools.setOnClickListener(v -> finish());
        dialOnClick(binding.phone1Text);
        dialOnClick(binding.phone2Text);
        dialOnClick(binding.phone3Text);
    }

    private void dialOnClick(TextView phoneText) {
        phoneText.setOnClickListener(v -> {
            String phone = phoneText.getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
    }
}
