/*
 * Runs a camera code scanner for a storage battery task and passes the first non-empty decoded
 * value to the result screen. initScanner builds a RemoteView with a square scan box centred on
 * the display, and onCreate adds that view to the content frame. Each lifecycle callback is then
 * forwarded to the view. resultShown lets only one result launch the result screen until the
 * activity resumes. The order ID from the launching Intent is handed on as the request ID, and the
 * screen closes when it receives a TaskRefreshEvent of type "type_storage_battery_info".
 */
package com.obdenex.task.ui.activity;

import android.Manifest;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.m7.imkfsdk.utils.statusbar.StatusBarUtils;

import com.obdenex.common.base.TaskRefreshEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskStorageBatteryScannerActivity extends BaseCyyActivity implements View.OnClickListener {

    private ImageView backButton;
    private ImageView torchButton;
    private TextView torchText;

    private String orderId;
    private RemoteView remoteView;
    private String[] requiredPermissions = new String[]{Manifest.permission.CAMERA};

    /**
     * Side of the square scan box in dp; initScanner converts it to pixels.
     */
    private int scanSize = 240;
    private boolean flashOn = false;
    /**
     * Set once a usable result has launched the result screen, so later callbacks are ignored;
     * cleared in onResume.
     */
    private boolean resultShown = false;

    private void initScanner() {
        // The box is centred on the full display metrics. For example, 240 dp at density 3.0 gives
        // 720 px, so on a 1080 x 2340 display it spans x 180 to 900 and y 810 to 1530.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        int scanWidth = (int) (scanSize * density);
        int scanHeight = (int) (scanSize * density);
        Rect rect = new Rect();
        rect.left = widthPixels / 2 - scanWidth / 2;
        rect.right = widthPixels / 2 + scanWidth / 2;
        rect.top = heightPixels / 2 - scanHeight / 2;
        rect.bottom = heightPixels / 2 + scanHeight / 2;

        remoteView = new RemoteView.Builder()
                .setContext(this)
                .setBoundingBox(rect)
                .setFormat(8191)
                .build();

        // Every callback goes through onScanResult, which does the filtering.
        remoteView.setOnResultCallback(hmsScans -> onScanResult(hmsScans));
    }

    private void onScanResult(HmsScan[] hmsScans) {
        // Only the first decoded code is used. Null or empty arrays, and codes with no original
        // value, return without setting the flag, so scanning carries on.
        if (resultShown || hmsScans == null || hmsScans.length <= 0) {
            return;
        }
        HmsScan hmsScan = hmsScans[0];
        if (hmsScan == null || TextUtils.isEmpty(hmsScan.getOriginalValue())) {
            return;
        }
        resultShown = true;
        LogUtils.e("StorageBattery", "qrcode:" + hmsScans[0].getOriginalValue());
        // The value is trimmed only at this point, after the emptiness check above.
        TaskStorageBatteryScanResultActivity.start(getContext(), orderId, hmsScans[0].getOriginalValue().trim());
    }

    /**
     * flashOn is flipped next to each switchLight call rather than read back from the scanner, so
     * it matches the light only while the light is changed through this handler.
     */
    private void onTorchClick(View view) {
        remoteView.switchLight();
        flashOn = !flashOn;
        updateTorchView();
    }

    /**
     * The label offers the opposite action: while flashOn is true, it shows the torch_off string
     * next to the torch_on icon.
     */
    private void updateTorchView() {
        if (flashOn) {
            torchText.setText(R.string.shop_order_scanner_torch_off);
            torchButton.setImageResource(R.drawable.ic_shop_order_scanner_torch_on);
        } else {
            torchText.setText(R.string.shop_order_scanner_torch_on);
            torchButton.setImageResource(R.drawable.ic_shop_order_scanner_torch_off);
        }
    }

    @Override
    public boolean isShowTips() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_storage_battery_scanner);
        StatusBarUtils.setTransparent(this);

        ViewGroup viewGroup = findViewById(R.id.content_frame);

        // 1. 初始化扫码控件
        initScanner();
        // initScanner has to create the view before it can be added, and it is added before its
        // own onCreate is forwarded.
        viewGroup.addView(remoteView);

        // 2. 前景初始化
        remoteView.onCreate(savedInstanceState);

        // 3. 界面初始化
        initViews();
        initEvents();

        // Passed on as the request ID. If the extra is missing it stays null, and the result
        // screen then sends no request.
        orderId = getIntent().getStringExtra("BUNDLE_ORDER_ID");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each forwarded lifecycle call is skipped while remoteView has not been created.
        if (null == remoteView) {
            return;
        }
        remoteView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null == remoteView) {
            return;
        }
        remoteView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, so coming back from the result screen lets a new scan launch it
        // again.
        resultShown = false;
        if (null == remoteView) {
            return;
        }
        remoteView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("FLASH_STATE", flashOn);
    }

    @Override
    protected void initEvents() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        backButton = findViewById(R.id.iv_back);

        torchButton = findViewById(R.id.iv_torch);
        torchButton.setOnClickListener(v -> onTorchClick(v));

        torchText = findViewById(R.id.tv_torch);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (null == remoteView) {
            return;
        }
        remoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null == remoteView) {
            return;
        }
        remoteView.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTaskEvent(TaskRefreshEvent event) {
        // Only the battery-info type is handled. Finishing here removes the scanner once the
        // result screen posts its confirmed result, so the user does not land back on the scanner.
        switch (event.type) {
            case "type_storage_battery_info":
                finish();
                break;
        }

    }
}
