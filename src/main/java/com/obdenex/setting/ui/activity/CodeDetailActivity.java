package com.obdenex.setting.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.databinding.ActivityPinganCodeBinding;
import com.obdenex.manager.StoragePaths;
import com.obdenex.utils.PictureUtils;
import com.obdenex.utils.QrCodeUtils;
import com.obdenex.utils.ToastUtils2;

import java.io.File;

/**
 * 二维码详情：把一个地址显示成二维码（"我的"页的产品商城码、平安救援码），可保存到相册。
 * The intent's action says which code it is, the "url" extra holds what the code encodes.
 */
public class CodeDetailActivity extends BaseCyyActivity {

    public static final String ACTION_SHOP = "ACTION_SHOP";
    public static final String ACTION_PINGAN = "ACTION_PINGAN";
    private static final String EXTRA_URL = "url";

    private ActivityPinganCodeBinding binding;

    public static void start(Activity activity, String action, String url) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtils2.show(activity.getString(R.string.code_detail_empty));
            return;
        }
        Intent intent = new Intent(activity, CodeDetailActivity.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPinganCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        mLeftLayout = findViewById(R.id.iv_tools_left);
        if (ACTION_SHOP.equals(getIntent().getAction())) {
            setTitle(R.string.code_detail_title_shop);
            binding.tvTips.setText(R.string.code_detail_tips_shop);
        } else {
            setTitle(R.string.code_detail_title_pingan);
            binding.tvTips.setText(R.string.code_detail_tips_pingan);
        }
        int size = getResources().getDimensionPixelSize(R.dimen.code_detail_qr_size);
        Bitmap qrBitmap = QrCodeUtils.createQrBitmap(getIntent().getStringExtra(EXTRA_URL), size, size);
        if (qrBitmap != null) {
            binding.imCode.setImageBitmap(qrBitmap);
        }
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> saveCode());
    }

    /**
     * Saves the code area (code and its tips) as a picture into the album.
     */
    private void saveCode() {
        Bitmap bitmap = PictureUtils.captureView(binding.rlSaveBitmap);
        if (bitmap == null) {
            ToastUtils2.show(getString(R.string.capture_guide_save_fail));
            return;
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(getExternalFilesDir("files"), fileName);
        boolean saved;
        try {
            PictureUtils.saveBitmapAsJpeg(this, bitmap, file);
            saved = StoragePaths.saveToGuideAlbum(this, file, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        file.delete();
        ToastUtils2.show(getString(saved ? R.string.capture_guide_save_suc : R.string.capture_guide_save_fail));
    }
}
