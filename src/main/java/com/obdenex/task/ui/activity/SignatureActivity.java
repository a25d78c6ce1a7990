/*
 * Hosts a landscape signature pad where the user draws, confirms or clears a signature.
 * SignaturePresenter2 handles saving, clears the stored picture path and supplies the task info
 * id. onCreate inflates the layout and binds the views in initViews. initEvents then wires the
 * listeners, creates the presenter and asks for storage access. When the XXPermissions request for
 * storage is granted, parseIntent is called on the launching intent, so that call depends on the
 * grant whenever requestAllFilesAccess returns false. The confirm button turns on when a stroke
 * starts and off again on clear.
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
import com.obdenex.task.presenter.SignaturePresenter2;
import com.obdenex.utils.StorageAccessUtils;
import com.obdenex.utils.ToastUtils2;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 签名界面
 */
public class SignatureActivity extends BaseCyyActivity implements View.OnClickListener, SignaturePad.OnSignedListener {

    private final String tag = "SignatureActivity";

    private SignaturePad signaturePad;

    private TextView rightText;
    private Button confirmButton;
    private ImageView dottedLine;

    private SignaturePresenter2 presenter;

    private void requestStoragePermission() {
        // A screen that is already finishing skips the request, so no permission dialog opens over
        // a closing activity.
        if (isFinishing()) {
            return;
        }
        // When requestAllFilesAccess returns true the method stops here. The legacy permission
        // request is skipped, and with it the parseIntent call in the grant callback.
        if (StorageAccessUtils.requestAllFilesAccess(this)) {
            return;
        }
        // Write and read external storage are requested together in a single XXPermissions call.
        List<String> permissionsList = new ArrayList<>();
        permissionsList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionsList.add("android.permission.READ_EXTERNAL_STORAGE");
        String[] allPermissions = new String[permissionsList.size()];
        permissionsList.toArray(allPermissions);
        XXPermissions.with(this).permission(allPermissions).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> allDenied, boolean never) {
                // On denial only a toast is shown, and the screen stays open.
                ToastUtils2.show(getString(R.string.signature_permission_error));
            }

            @Override
            public void onGranted(List<String> allGranted, boolean all) {
                // The all flag is not checked, so a partial grant reaches parseIntent as well.
                presenter.parseIntent(getIntent());
            }
        });
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        signaturePad.setOnSignedListener(this);
        presenter = new SignaturePresenter2(this, getIntent());
        // The request comes after the presenter is created, because the grant callback calls into
        // the presenter.
        requestStoragePermission();
    }

    @Override
    protected void initViews() {
        mLeftLayout = findViewById(R.id.iv_tools_left);
        rightText = findViewById(R.id.tv_right);
        rightText.setVisibility(View.VISIBLE);
        dottedLine = findViewById(R.id.dotted_line);
        dottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        signaturePad = findViewById(R.id.signature_pad);
        confirmButton = findViewById(R.id.sign_confirm);
    }

    /**
     * 只用来显示签名，不可编辑签名。单独处理
     */
    public void showSignature(Bitmap bitmap) {
        // A null bitmap is ignored and the pad stays editable.
        if (bitmap == null) {
            return;
        }
        signaturePad.setSignatureBitmap(bitmap);
        // The loaded signature is locked against drawing until the clear action enables the pad
        // again.
        signaturePad.setEnabled(false);
    }

    public void showMessage(String message) {
        hideLoading();
        showShortToast(message);
    }

    public void loadDataFail() {
        showShortToast("数据异常，请尝试重启APP");
        // A data load failure shows a toast and closes the screen.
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
                presenter.clearPicPath();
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
        // Landscape is requested again after a restore as well as on every resume.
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
        // Confirm is enabled only on the first stroke, so an empty pad cannot be submitted after a
        // clear.
        confirmButton.setEnabled(true);
    }

    @Override
    public void onUrgentlyCall(String mobile) {
        // Urgent calls go through the base class with the presenter's task info id.
        dealUrgentlyCall(presenter.getTaskInfoId(), mobile);
    }

}
