/*
 * Scans QR and Code 128 barcodes through a ZXingScannerView that is added at runtime to the
 * content frame. The first decoded text goes back to the caller under the extra "package_no" with
 * result code SCAN_RESULT_CODE, and then the screen finishes. The camera is started in onResume
 * and stopped in onPause, so it runs only while the screen is in the foreground. Flash, autofocus,
 * formats and camera id live in fields that are also written into the saved-instance bundle.
 */
package com.obdenex.task.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerActivity extends BaseCyyActivity implements View.OnClickListener, ZXingScannerView.ResultHandler {
    /**
     * Passed to setResult as the result code. The value 1 equals RESULT_FIRST_USER, so callers
     * must compare against this constant and not RESULT_OK.
     */
    public static final int
            SCAN_RESULT_CODE = 1;
    private ZXingScannerView scannerView;
    private boolean
            flashOn = false,
            autoFocusOn = true;
    private ArrayList<Integer> formats = null;
    private int
            cameraId = -1;

    @Override
    public void handleResult(Result rawResult) {
        Intent result = new Intent();
        // Only the decoded text is returned, not the barcode format, and finishing right away
        // means one scan per launch.
        result.putExtra("package_no", rawResult.getText());
        setResult(SCAN_RESULT_CODE, result);
        finish();
    }

    public void startCamera() {
        // Errors as well as exceptions are caught, so a camera that cannot be opened shows a toast
        // instead of crashing. The toast text assumes that a missing camera permission is the
        // cause.
        try {
            scannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
            scannerView.startCamera(cameraId);  // 开启相机
            scannerView.setFlash(flashOn);
            scannerView.setAutoFocus(autoFocusOn);
        } catch (Exception | Error e) {
            showShortToast("没有打开相机权限");
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
        // setScanFormats runs after initViews has created the scanner view; if it ran earlier, the
        // null check would skip it.
        setScanFormats();
    }

    @Override
    protected void initViews() {
        setTitle("扫描快递单号");
        mLeftLayout = findViewById(R.id.iv_tools_left);
        mLeftText = findViewById(R.id.tv_left);
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        // 创建 ZXingScannerView 实例
        scannerView = new ZXingScannerView(this);
        // The scanner view is created in code, so the layout needs only an empty container with
        // this id.
        contentFrame.addView(scannerView);
    }

    /**
     * 设置扫码格式
     */
    public void setScanFormats() {
        // The formats are built in a local list and applied to the view directly; the field of the
        // same name is not touched.
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.CODE_128); // 添加 Code128 格式
        if (scannerView != null)
            scannerView.setFormats(formats);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_tools_left) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        initViews();
        initEvents();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the camera on pause frees it for other apps, and onResume restarts it.
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // The camera options are written into the saved state under these keys.
        state.putBoolean("FLASH_STATE", flashOn);
        state.putBoolean("AUTO_FOCUS_STATE", autoFocusOn);
        state.putIntegerArrayList("SELECTED_FORMATS", formats);
        state.putInt("CAMERA_ID", cameraId);
    }
}
