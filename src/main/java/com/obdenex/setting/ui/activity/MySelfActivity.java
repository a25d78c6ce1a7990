/*
 * Profile screen that shows the signed-in user's details and offers avatar change, password
 * setting, account closing and logout. MySelfPresenter is created in initEvents and asked to load
 * the user, and public methods such as showUserInfo, onUploadSuccess and onUploadFail take the
 * user data and upload outcomes. An avatar change goes from the bottom popup through a permission
 * request to the presenter's camera or album step. onActivityResult then moves it on: capture
 * leads to crop, a picked image is saved from the returned intent, and crop leads to upload. A
 * GestureDetector with a BackSwipeListener sees each touch before the views, and its callback
 * finishes the page.
 */
package com.obdenex.setting.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.base.activity.BackSwipeListener;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.setting.presenter.ExitPresenter;
import com.obdenex.setting.presenter.MySelfPresenter;
import com.obdenex.setting.ui.widget.PhotoPopupWindow;
import com.obdenex.task.dto.ServiceTypeDTO;
import com.obdenex.user.dto.AgencyDTO;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.utils.StorageAccessUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class MySelfActivity extends BaseCyyActivity implements View.OnClickListener {
    private final String TAG = "MySelfActivity";

    // View
    private GestureDetector         gestureDetector;
    /**
     * Callback handed to BackSwipeListener; it calls goBack, which finishes the activity.
     */
    private BackSwipeListener.OnBackSwipeCallback backCallback;

    private TextView                nameTV;                 // name
    private TextView                phoneTV;                // phone
    private TextView                idNoTV;                 // identity tx
    private TextView                companyTV;              // company
    private TextView                serviceNameTV;          // service name
    private RelativeLayout          avatarLayout;           // avatar layout
    private ImageView               avatarIV;               // avatar
    private Button                  logoutBtn;              // logout btn
    private RelativeLayout          settingPasswordRl;      // 设置密码
    private RelativeLayout          closeAccountLayout;     // 注销用户

    // Other
    private PhotoPopupWindow        mPhotoPopupWindow;
    /**
     * Set in initEvents. The permission callback checks it for null, while onActivityResult and
     * onSweetCancel call it directly.
     */
    private MySelfPresenter         mMySelfPresenter;
    /**
     * Built on the first logout tap and reused afterwards.
     */
    private MyAlertDialog           mExitDialog;            // logout dialog

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_myself);
        // initViews runs before initEvents because initEvents attaches listeners to the views
        // initViews looks up and creates the presenter that loads the user.
        initViews();
        initEvents();

        // Both popup options go through requestPhotoPermission and differ only in the camera flag.
        mPhotoPopupWindow = new PhotoPopupWindow(this);
        mPhotoPopupWindow.setOnOptionClickListener(new PhotoPopupWindow.OnOptionClickListener() {
            @Override
            public void onCameraClick() {
                requestPhotoPermission(true);
            }

            @Override
            public void onAlbumClick() {
                requestPhotoPermission(false);
            }
        });
    }

    // 申请拍照或相册所需权限，通过后交给presenter处理
    private void requestPhotoPermission(boolean camera) {
        // Shows a rationale banner that matches the request while the system prompt is up; the
        // banner is removed on both grant and denial.
        addPermissionTipView(camera ? R.string.permission_camera_title : R.string.permission_storage_title,
                camera ? R.string.permission_camera_desc_2 : R.string.permission_storage_desc_2);
        // The camera path asks only for CAMERA; the album path asks for both external-storage
        // permissions.
        String[] requested = camera ? new String[]{"android.permission.CAMERA"}
                : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        XXPermissions.with(this).permission(requested).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                removePermissionTipView();
                ToastUtils2.show(getString(R.string.capture_permission_error));
            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                removePermissionTipView();
                // A partial grant (allGranted false) does nothing and shows no message; only a
                // full grant starts the photo or album step.
                if (allGranted && mMySelfPresenter != null) {
                    if (camera) {
                        mMySelfPresenter.takePhoto();
                    } else {
                        mMySelfPresenter.pickImage();
                    }
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
        // The presenter exists before loadUserInfo is called and before any tap can reach the
        // popup or the result handling.
        mMySelfPresenter = new MySelfPresenter(this);
        mMySelfPresenter.loadUserInfo();
        avatarLayout.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        backCallback = () -> goBack();
        // The detector is created last, so until this point dispatchTouchEvent skips gesture
        // handling through its null check.
        gestureDetector = new GestureDetector(this, new BackSwipeListener(backCallback));
    }

    @Override
    protected void initViews() {
        setTitle(R.string.myself_title);
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);
        nameTV = (TextView) findViewById(R.id.tv_self_name);
        phoneTV = (TextView) findViewById(R.id.tv_self_phone);
        idNoTV = (TextView) findViewById(R.id.tv_self_identity_num);
        companyTV = (TextView) findViewById(R.id.tv_self_company);
        serviceNameTV = (TextView) findViewById(R.id.tv_self_service);
        avatarLayout = (RelativeLayout) findViewById(R.id.layout_avator);
        avatarIV = (ImageView) findViewById(R.id.img_self_avator);
        logoutBtn = (Button)findViewById(R.id.btn_logout);
        settingPasswordRl = (RelativeLayout)findViewById(R.id.rl_setting_password);
        // The password and close-account rows get their listeners here rather than in initEvents;
        // both are routed to onClick.
        settingPasswordRl.setOnClickListener(this);
        closeAccountLayout = (RelativeLayout)findViewById(R.id.rl_close_account);
        closeAccountLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tools_left:
                finish();
                break;
            case R.id.layout_avator:
                showAvatorSelectPopWindow();
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            case R.id.rl_setting_password:
                // The phone is read from the label that showUserInfo fills. If the user has not
                // loaded or has no phone, the label is empty and a toast is shown instead of
                // opening the password page. The number is passed under the phonenum key.
                String phone = phoneTV.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    Intent intent = new Intent(this, SettingPasswordActivity.class);
                    intent.putExtra("phonenum", phone);
                    startActivity(intent);
                } else {
                    showShortToast("手机号获取失败！");
                }
                break;
            case R.id.rl_close_account:
                Intent intent = new Intent(this, CloseAccountActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and each request code goes to its own
        // presenter step.
        if (resultCode == RESULT_OK) {
            if (requestCode == MySelfPresenter.requestCaptureImage) {
                mMySelfPresenter.cropAvatar();
            } else if (requestCode == MySelfPresenter.requestPickImage) {
                mMySelfPresenter.saveAvatarFromIntent(data);
            } else if (requestCode == MySelfPresenter.requestCropImage) {
                mMySelfPresenter.uploadAvatar();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void goBack() {
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch goes to the detector before any view, and when the detector reports the event
        // as handled the views never see it. An exception inside the detector falls back to normal
        // dispatch, so the touch is still delivered.
        if (gestureDetector != null) {
            boolean result;
            try {
                result = gestureDetector.onTouchEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
                return super.dispatchTouchEvent(event);
            }
            if (result) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void showAvatorSelectPopWindow() {
        // Showing a popup window on a finishing activity can fail, so the tap is ignored then.
        if (isFinishing()) return;
        // When requestAllFilesAccess returns true the popup is not shown for this tap, and the
        // user has to tap the avatar again.
        if (StorageAccessUtils.requestAllFilesAccess(this)) {
            return;
        }
        // Anchored to the avatar row's window and placed at the bottom centre with no offset.
        mPhotoPopupWindow.showAtLocation((View) findViewById(R.id.layout_avator), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showLogoutDialog() {
        // setCancelable(false) means only the two buttons close the dialog, and the isShowing
        // check keeps quick repeated taps from showing it twice.
        if (mExitDialog == null) {
            mExitDialog = new MyAlertDialog.Builder(getContext())
                    .setTitle(R.string.tips)
                    .setMessage(R.string.logout_content)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> onLogoutConfirm(dialog, which))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> onLogoutCancel(dialog, which))
                    .create();
        }
        if (!mExitDialog.isShowing()) {
            mExitDialog.show();
        }
    }

    /**
     * The method is static, so it uses the application context for ExitPresenter. The dialog is
     * dismissed before the log entry is written and logout is called.
     */
    private static void onLogoutConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        ExitPresenter exitPresenter = new ExitPresenter(CyyApplication.getAppContext());
        TaskUtils.writeTaskLog("confirm logout");
        exitPresenter.logout();
    }

    private static void onLogoutCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Pending presenter requests are dropped when the page is destroyed.
        if (mMySelfPresenter != null) {
            mMySelfPresenter.unsubscribeAll();
        }
        super.onDestroy();
    }

    public void onUploadStarted() {

    }

    @Override
    public void onSweetCancel() {
        // Overrides the base activity's hook and drops every pending presenter request; it assumes
        // initEvents has already created the presenter.
        mMySelfPresenter.unsubscribeAll();
    }

    public void onErrorMessage(String msg) {
        showShortToast(msg);
    }

    /**
     * user and its serviceTypeDTOList must be non-null. Name, phone and ID are always set, while
     * company, services and avatar are set only when present, so a missing value leaves the
     * previous text or image.
     */
    public void showUserInfo(UserDTO user) {
        nameTV.setText(user.username);
        phoneTV.setText(user.regPhone);
        idNoTV.setText(user.identityNo);
        //公司信息可能为空
        AgencyDTO agency = user.agency;
        if (null != agency && !TextUtils.isEmpty(agency.name)) {
            try {
                // A line break follows each comma in the company name so multiple names stack; the
                // catch keeps the raw name if the replace throws.
                companyTV.setText(user.agency.name.replace(",", ",\n\r"));
            } catch (Exception e) {
                companyTV.setText(user.agency.name);
            }
        }
        List<ServiceTypeDTO> serviceNames = user.serviceTypeDTOList;
        StringBuilder sb = new StringBuilder();
        // Names are joined with 、 and the trailing separator is removed: [A, B] builds A、B、 and
        // shows A、B. An empty list leaves sb empty and the service label unchanged.
        for (ServiceTypeDTO serviceTypeDTO : serviceNames) {
            sb.append(serviceTypeDTO.name).append("、");
        }
        if (sb.length() > 0) {
            serviceNameTV.setText(sb.substring(0, sb.length() - 1));
        }
        if (!TextUtils.isEmpty(user.avatarUrl)) {
            ImageLoader.loadAvatar(getContext(), user.avatarUrl, avatarIV);
        }
    }

    public void onUploadFail(String msg) {
        LogUtils.d(TAG, "upload fail:" + msg);
        showShortToast(msg);
    }

    public void onUploadSuccess(String url) {
        LogUtils.d(TAG, "upload success：" + url);
        // The new URL is loaded straight into the avatar view without reloading the user info.
        ImageLoader.loadAvatar(getContext(), url, avatarIV);
        showShortToast(R.string.myself_header_upload_success);
    }
}
