/*
 * Hosts a landscape signature pad where the user draws a signature, confirms it or clears it. A
 * SignaturePresenter, built from the launching intent, handles saving, clearing and the request
 * id. onCreate inflates the layout, then initViews binds the views before initEvents wires the
 * listeners and creates the presenter, so the presenter exists only after initEvents.
 * showSignature, showMessage and loadDataFail are public and are not called within this class. The
 * confirm button turns on when a stroke starts and off again on clear.
 */
package com.obdenex.task.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.task.presenter.SignaturePresenter;
import com.obdenex.utils.StorageAccessUtils;
import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * 签名界面
 */
public class ReleaseSignatureActivity extends BaseCyyActivity implements View.OnClickListener, SignaturePad.OnSignedListener {

    private final String tag = "SignatureActivity";

    private SignaturePad signaturePad;

    private TextView rightText;
    private Button confirmButton;
    private ImageView dottedLine;

    private SignaturePresenter presenter;

    /**
     * 只用来显示签名，不可编辑签名。单独处理
     */
    public void showSignature(Bitmap bitmap) {
        // A null bitmap leaves the pad unchanged and still editable.
        if (bitmap == null) {
            return;
        }
        signaturePad.setSignatureBitmap(bitmap);
        // Disabling the pad stops drawing over the displayed signature until the clear action
        // enables it again.
        signaturePad.setEnabled(false);
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        signaturePad.setOnSignedListener(this);
        // The presenter is created last, after every view and listener is in place, and takes its
        // data from the launching intent.
        presenter = new SignaturePresenter(this, getIntent());
    }

    @Override
    protected void initViews() {
        mLeftLayout = findViewById(R.id.iv_tools_left);
        rightText = findViewById(R.id.tv_right);
        rightText.setVisibility(View.VISIBLE);
        dottedLine = findViewById(R.id.dotted_line);
        dottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.signaturePad = findViewById(R.id.signature_pad);
        this.confirmButton = findViewById(R.id.sign_confirm);
        // The return value of the storage access request is ignored, so view setup goes on
        // whatever the outcome.
        StorageAccessUtils.requestAllFilesAccess(this);
    }

    public void showMessage(String message) {
        hideLoading();
        showShortToast(message);
    }

    public void loadDataFail() {
        showShortToast("数据异常，请尝试重启APP");
        finish();
    }

    @Override
    public void onClear() {
        LogUtils.d(tag, "sign------>clear");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tools_left:
                finish();
                break;
            case R.id.sign_confirm:
                //保存
                presenter.saveSignature(signaturePad.getSignatureBitmap());
                break;
            case R.id.tv_right:
                //清除
                confirmButton.setEnabled(false);
                signaturePad.setEnabled(true);
                signaturePad.clear();
                presenter.clearSignature();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signature_activity);
        initViews();
        initEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(tag, "onDestroy");
        // On destruction the requested orientation is set back to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Landscape is requested both after a restore and in onResume, so a recreated screen
        // returns to sensor landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void onResume() {
        super.onResume();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSigned() {
        LogUtils.d(tag, "sign------>onsign");
    }

    @Override
    public void onStartSigning() {
        LogUtils.d(tag, "sign------>start");
        // Confirm is enabled only once a stroke begins, so a pad left empty after a clear cannot
        // be submitted.
        confirmButton.setEnabled(true);
    }

    @Override
    public void onUrgentlyCall(String mobile) {
        // Urgent-call handling goes to the base class together with the presenter's request id.
        dealUrgentlyCall(presenter.getRequestId(), mobile);
    }

}
