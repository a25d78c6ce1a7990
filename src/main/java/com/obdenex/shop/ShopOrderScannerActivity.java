/*
 * Scans a QR or Code 128 barcode with the camera and sends its text, together with the order id
 * from the launching Intent, to the order verification request. onCreate builds the scanner view,
 * sets the formats and reads the order id. It then either starts the camera or asks for camera
 * permission; onRequestPermissionsResult and onResume can start it later, and cameraStarted stops
 * a second start while the camera runs. Each decoded result goes through handleResult to
 * verifyOrder. On success, verifyOrder posts a StateHolder on the default EventBus and closes the
 * screen; on failure, it shows a dialog whose confirm button also closes it.
 */
package com.obdenex.shop;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.PermissionUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.dialog.CyyAlertDialog;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.utils.ToastUtils2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.m7.imkfsdk.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import app.productorder.api.ProductOrderApi;
import app.status.StateHolder;

public class ShopOrderScannerActivity extends BaseCyyActivity implements View.OnClickListener,
        ZXingScannerView.ResultHandler {

    /**
     * Created on the first failed verification and reused afterwards, so failures that arrive
     * while it is showing never stack a second dialog.
     */
    private CyyAlertDialog alertDialog;
    private ImageView backButton;
    private ImageView torchButton;
    private TextView torchText;

    /**
     * Read from the "BUNDLE_ORDER_ID" extra, defaulting to -1 when the extra is absent;
     * verifyOrder sends no request while it is -1.
     */
    private long orderId;
    private String[] permissions = {Manifest.permission.CAMERA};
    private ZXingScannerView scannerView;
    /**
     * Re-applied by every startCamera, so a restart after onPause keeps the torch state the user
     * last chose.
     */
    private boolean flashOn = false;
    private boolean autoFocus = true;
    private ArrayList<Integer> formats = null;
    /**
     * Passed unchanged to scannerView.startCamera.
     */
    private int cameraId = -1;
    /**
     * True only between a startCamera that did not throw and the next onPause; onResume checks it
     * so the camera started in onCreate is not started again right after.
     */
    private boolean cameraStarted = false;

    /**
     * Without camera permission a tap only requests it and shows a toast, leaving flashOn
     * unchanged. With permission it flips flashOn, applies it to the scanner and refreshes the
     * label and icon; an exception from setFlash is rethrown unchecked.
     */
    private void toggleFlash(View view) {
        if (!PermissionUtils.isGrantedAllPermissions(this, permissions)) {
            PermissionUtils.requestPermissions(this, permissions, false);
            ToastUtils2.showToast("请打开相机权限");
            return;
        }
        flashOn = !flashOn;
        try {
            scannerView.setFlash(flashOn);
            updateTorchUi();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Used as the confirm listener of the failure dialog, so confirming it leaves the scanner
     * screen.
     */
    private void onConfirmClose(CyyAlertDialog dialog) {
        finish();
    }

    /**
     * HttpManager builds the request from onRequest, which calls
     * ProductOrderApi.verifyProductOrder with this activity's orderId and the scanned code, then
     * routes the outcome to onSuccess or onFailure.
     */
    private void verifyOrder(String requestCode) {
        if (orderId == -1) {
            return;
        }
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public void onFailure(Exception exception) {
                showScanFailedDialog();
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(ProductOrderApi.class).verifyProductOrder(orderId,
                        requestCode);
            }

            @Override
            public void onSuccess(BaseResponse2 baseResponse) {
                // Subscribers on the default EventBus receive this holder before the screen
                // finishes.
                StateHolder stateHolder = new StateHolder(2);
                EventBus.getDefault().post(stateHolder);
                ToastUtils2.showToast("验证成功");
                finish();
            }
        });
    }

    /**
     * Returns early while the dialog is already showing. Otherwise it builds the dialog once as
     * not cancelable, so only the confirm button dismisses it, and sets the title, text and
     * listener again before each show.
     */
    private void showScanFailedDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        if (alertDialog == null) {
            alertDialog = new CyyAlertDialog(this, 0);
            alertDialog.setCancelable(false);
        }
        alertDialog.setTitleText(getResString(R.string.tips));
        alertDialog.setContentText("扫码失败");
        alertDialog.setConfirmText(getString(R.string.confirm));
        alertDialog.setConfirmClickListener(this::onConfirmClose);
        alertDialog.show();
    }

    /**
     * The label names the action the next tap performs: with the torch on it shows the torch_off
     * string with the torch_on icon, and the reverse when the torch is off.
     */
    private void updateTorchUi() {
        if (flashOn) {
            torchText.setText(R.string.shop_order_scanner_torch_off);
            torchButton.setImageResource(R.drawable.ic_shop_order_scanner_torch_on);
        } else {
            torchText.setText(R.string.shop_order_scanner_torch_on);
            torchButton.setImageResource(R.drawable.ic_shop_order_scanner_torch_off);
        }
    }

    @Override
    public void handleResult(Result result) {
        // The decoded text is used as the verification code.
        String code = result.getText();
        verifyOrder(code);
    }

    @Override
    protected void initEvents() {
        backButton.setOnClickListener(this);
        // Runs after initViews, so scannerView already exists and receives the format list.
        configureFormats();
    }

    @Override
    protected void initViews() {
        backButton = findViewById(R.id.iv_back);
        torchButton = findViewById(R.id.iv_torch);
        torchText = findViewById(R.id.tv_torch);
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        scannerView = new ZXingScannerView(this);
        contentFrame.addView(scannerView);
        torchButton.setOnClickListener(view -> toggleFlash(view));
    }

    @Override
    public boolean isShowTips() {
        return false;
    }

    /**
     * Registers this activity as result handler and opens the camera, then applies the stored
     * flash and focus settings and syncs the torch UI. cameraStarted is set only if startCamera
     * returned without throwing. Any Exception or Error is printed and swallowed, leaving the flag
     * false so onResume can try again.
     */
    public void startCamera() {
        try {
            scannerView.setResultHandler(this);
            scannerView.startCamera(cameraId);
            cameraStarted = true;
            scannerView.setFlash(flashOn);
            scannerView.setAutoFocus(autoFocus);
            updateTorchUi();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_order_scanner);
        StatusBarUtils.setTransparent(this);
        // initViews must run before initEvents, which uses backButton and scannerView.
        initViews();
        initEvents();
        orderId = getIntent().getLongExtra("BUNDLE_ORDER_ID", -1);
        if (PermissionUtils.isGrantedAllPermissions(this, permissions)) {
            startCamera();
        } else {
            // When the user answers, onRequestPermissionsResult starts the camera if the
            // permission was granted.
            PermissionUtils.requestPermissions(this, permissions, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here and clearing the flag lets onResume reopen the camera when the screen
        // comes back.
        scannerView.stopCamera();
        cameraStarted = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!cameraStarted && PermissionUtils.isGrantedAllPermissions(this, permissions)) {
            startCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the field, not the callback array that the parameter of the same name shadows.
        if (PermissionUtils.isGrantedAllPermissions(getContext(), this.permissions)) {
            startCamera();
        } else {
            ToastUtils2.showToast("请打开相机权限");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("FLASH_STATE", flashOn);
        outState.putBoolean("AUTO_FOCUS_STATE", autoFocus);
        outState.putIntegerArrayList("SELECTED_FORMATS", formats);
        outState.putInt("CAMERA_ID", cameraId);
    }

    /**
     * Limits decoding to QR_CODE and CODE_128. It does nothing if scannerView has not been
     * created, so it has to follow initViews.
     */
    public void configureFormats() {
        List<BarcodeFormat> list = new ArrayList<>();
        list.add(BarcodeFormat.QR_CODE);
        list.add(BarcodeFormat.CODE_128);
        if (scannerView != null) {
            scannerView.setFormats(list);
        }
    }

}
