/*
 * Collects proof of an offline service-fee payment, a date, the payer's account name and an
 * uploaded image, and submits it with an amount fetched from the server and the logged-in user's
 * shop id. initEvents seeds the date with today and starts loadAmount. The image is picked from
 * camera or gallery through a popup once permissions are granted, comes back in onActivityResult,
 * and is uploaded by PayOfflinePresenter, which reports through onUploadSuccess or onUploadFail.
 * submit validates the three fields and posts them as JSON. Touches outside a focused EditText
 * hide the soft keyboard.
 */
package com.obdenex.setting.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.UriUtils;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.setting.entity.PayInfoBean;
import com.obdenex.setting.presenter.PayOfflinePresenter;
import com.obdenex.setting.ui.widget.PhotoPopupWindow;
import com.obdenex.task.dto.GoodsAmount;
import com.obdenex.utils.StorageAccessUtils;
import com.obdenex.utils.PictureSelectorHelper;
import com.obdenex.utils.DateUtils2;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.ImageFileUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import app.user.LoginSession;

import com.obdenex.task.net.AccountApi;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import retrofit2.Call;

public class PayOfflineActivity extends BaseCyyActivity implements View.OnClickListener {

    /**
     * Last date text shown; updateDate compares against it to skip resetting identical text.
     */
    private String dateString;
    /**
     * Date the picker opens on; set by updateDate(null) in initEvents, so it is non-null before
     * the date text can be tapped.
     */
    private Date selectedDate;
    private TextView dateText;
    private EditText payNameEdit;
    private ImageView credentialsImage;
    private TextView confirmButton;

    private TimePickerView datePicker;
    private PhotoPopupWindow photoPopupWindow;
    private PayOfflinePresenter uploadPresenter;

    //图片选择码
    public final int pickRequestCode = 0x19;
    /**
     * Empty until an upload succeeds; submit refuses to send while it is empty.
     */
    private String certUrl= "";
    /**
     * Empty until loadAmount succeeds; submit sends whatever is held, so it is empty if the fetch
     * has not finished or failed.
     */
    private String amount= "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_offline);
        initViews();
        initEvents();
    }

    /**
     * Returns without any prompt when StorageAccessUtils.needsAllFilesAccess is true. Otherwise
     * asks for storage write, storage read and camera; the photo popup opens only when all are
     * granted, a partial grant does nothing, and a denial shows a toast.
     */
    private void requestPermissionsAndPick() {
        if (StorageAccessUtils.needsAllFilesAccess(this)) {
            return;
        }
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                         @Override
                         public void onDenied(List<String> denied, boolean quick) {
                             ToastUtils2.show(getString(R.string.capture_permission_error));
                         }

                         @Override
                         public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                             if (allGranted) {
                                 // Anchored to the credentials image and placed at the bottom
                                 // centre of the window.
                                 photoPopupWindow.showAtLocation((View) findViewById(R.id.im_credentials),
                                         Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                             }
                         }

                     }
                );
    }

    /**
     * 跳转拍照页
     */
    private void openCamera() {
        PictureSelectorHelper.openCamera2(this);
    }

    /**
     * 跳转相册
     */
    private void openGallery() {
        PictureSelectorHelper.openGallery2(this);
    }

    /**
     * Picker callback; the view argument is unused and only the date is applied.
     */
    private void onDateSelected(Date date, View v) {
        updateDate(date);
    }


    /**
     * Checks date, then payer name, then uploaded image; the first missing one shows its toast and
     * nothing is sent.
     */
    private void submit(){
        String paidData = this.dateText.getText().toString().trim();
        if(TextUtils.isEmpty(paidData)){
            ToastUtils2.show("请选择支付时间");
            return;
        }
        String payName = this.payNameEdit.getText().toString().trim();
        if(TextUtils.isEmpty(payName)){
            ToastUtils2.show("请输入付款账户名");
            return;
        }

        if(TextUtils.isEmpty(certUrl)){
            ToastUtils2.show("请添加付款凭证");
            return;
        }

        PayInfoBean payInfoBean = new PayInfoBean();
        // The date text is yyyy-MM-dd from updateDate, so appending " 00:00:00" sends midnight of
        // the chosen day.
        payInfoBean.paidDt = paidData+" 00:00:00";
        payInfoBean.paidName = payName;
        payInfoBean.paidCertUrl = certUrl;
        payInfoBean.amount = amount;
        // The shop id comes from the agency of the logged-in user.
        payInfoBean.shopId = LoginSession.getInstance().getUser().agency.id;

        // The bean is serialized with Gson and sent as a UTF-8 JSON body.
        RequestBody requestBody =
                RequestBody.create(new Gson().toJson(payInfoBean),
                        MediaType.parse("application/json; charset=utf-8"));

        // Success toasts and closes the screen; failure shows the exception message and keeps the
        // form so it can be sent again.
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                AccountApi accountApi = HttpManager.createService(AccountApi.class);
                return accountApi.submitPayInfo(requestBody);
            }

            @Override
            public void onSuccess(BaseResponse2 result) {
                ToastUtils2.show("提交成功");
                finish();
            }

            @Override
            public void onFailure(Exception exception) {
                ToastUtils2.show(exception.getMessage());
            }
        });
    }

    /**
     * A null date means now. selectedDate is always updated, but the text is reset only when the
     * formatted day differs from the last one shown.
     */
    private void updateDate(Date date) {
        if (date == null) {
            date = DateUtils2.now();
        }
        selectedDate = date;
        String showText = DateUtils2.format(date, DateUtils2.getDateFormat("yyyy-MM-dd"));
        if (TextUtils.equals(showText, dateString)) {
            return;
        }
        dateString = showText;
        dateText.setText(showText);
    }

    /**
     * The picker is built once and reused. Its custom layout's done button pushes the chosen date
     * to onDateSelected through returnData before dismissing, while cancel only dismisses. The
     * type array shows year, month and day only.
     */
    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new TimePickerBuilder(this, (date, v) -> onDateSelected(date, v))
                    .setLayoutRes(R.layout.pickerview_default_layout, new com.bigkoo.pickerview.listener.CustomListener() {
                        @Override
                        public void customLayout(View view) {
                            final TextView doneButton = (TextView) view.findViewById(R.id.tv_finish);
                            final TextView cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
                            doneButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    datePicker.returnData();
                                    datePicker.dismiss();
                                }
                            });
                            cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    datePicker.dismiss();
                                }
                            });
                        }
                    })
                    .setLineSpacingMultiplier(2.5f)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTextColorCenter(Color.parseColor("#333333"))
                    .isDialog(false)
                    .setLabel("年", "月", "日", "", "", "")
                    .build();
        }

        // set current date
        final Calendar calendar = Calendar.getInstance();
        // Each opening starts from selectedDate, so the picker reflects the last applied choice.
        calendar.setTime(selectedDate);
        datePicker.setDate(calendar);

        // Avoids showing the picker again while it is already up.
        if (!datePicker.isShowing()) {
            datePicker.show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, hides the keyboard when the focused view is an EditText and the touch
        // falls outside it, then dispatches normally; later actions go to the window first and
        // then to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isOutsideEditText(view, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected void initEvents() {
        // The activity handles all four clicks itself; onClick routes them by view id.
        mLeftLayout.setOnClickListener(this);
        dateText.setOnClickListener(this);
        credentialsImage.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Created before any upload can start; it reports through onUploadSuccess and
        // onUploadFail.
        uploadPresenter = new PayOfflinePresenter(this);
        // Seeds today's date so the date text and selectedDate are set before the picker is used.
        updateDate(null);
        loadAmount();
    }

    @Override
    protected void initViews() {
        setTitle("服务费");
        mLeftLayout = findViewById(R.id.iv_tools_left);
        dateText = findViewById(R.id.tv_date);
        payNameEdit = findViewById(R.id.et_pay_name);
        credentialsImage= findViewById(R.id.im_credentials);
        confirmButton = findViewById(R.id.tv_confirm);
        photoPopupWindow = new PhotoPopupWindow(this);
        // The popup's two options route to the gallery or the camera.
        photoPopupWindow.setOnOptionClickListener(new PhotoPopupWindow.OnOptionClickListener() {
            @Override
            public void onAlbumClick() {
                openGallery();
            }

            @Override
            public void onCameraClick() {
                openCamera();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // 当资源选取关闭后,返回此方法
        if (resultCode == RESULT_OK) {
            // Only accepted results with pickRequestCode are handled, and only the first selected
            // item is used.
            if (requestCode == pickRequestCode) {
                if (data != null) {
                    List<LocalMedia> selectResult = PictureSelector.obtainSelectorList(data);
                    String path = null;
                    if (selectResult != null && selectResult.size() > 0) {
                        path = selectResult.get(0).getPath();
                    }
                    // The selected path is parsed as a URI and turned into a file where UriUtils
                    // can; otherwise the raw path is kept.
                    File file = path == null ? null : UriUtils.uri2File(Uri.parse(path));
                    if (file != null) {
                        path = file.getAbsolutePath();
                    }
                    if (!TextUtils.isEmpty(path)) {
                        // Only image files are uploaded; anything else shows a toast and leaves
                        // certUrl unchanged.
                        if (ImageFileUtils.isImage(path)) {
                            uploadPresenter.uploadImage(new File(path));
                        } else {
                            ToastUtils2.show("请选择图片类型文件");
                        }
                    }
                }
            }
        }
        // super runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                showDatePicker();
                break;
            case R.id.im_credentials:   //选择图片
                requestPermissionsAndPick();
                break;
            case R.id.tv_confirm:
                submit();
                break;
            case R.id.iv_tools_left:
                finish();
                break;
        }
    }

    /**
     * Fetches the payment amount; a failure is ignored and amount stays as it was.
     */
    public void loadAmount() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<GoodsAmount>>() {
            @Override
            public Call onRequest() {
                AccountApi accountApi = HttpManager.createService(AccountApi.class);
                return accountApi.getGoodsAmount();
            }

            @Override
            public void onSuccess(BaseResponse2<GoodsAmount> result) {
                if(result.getData()!=null) {
                    amount = result.getData().amount;
                }
            }

            @Override
            public void onFailure(Exception exception) {

            }
        });
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window rectangle;
     * comparisons are strict, so edges count as outside. E.g. a 600x100 field at left 40, top 200
     * spans y 200 to 300, so a touch at y 350 returns true.
     */
    public boolean isOutsideEditText(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if ((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom)) {
                // 点击事件落在EditText内
                return false;
            } else {
                // 点击事件在EditText外（这里默认使EditText失去焦点）
                return true;
            }
        }
        return false;
    }

    public void onUploadFail(String msg) {
        // The failure message is logged and shown; certUrl keeps its previous value.
        LogUtils.d(TAG, "upload fail:" + msg);
        showShortToast(msg);
    }

    public void onUploadSuccess(String url) {
        // Stores the URL that submit sends and shows the uploaded image in place of the
        // placeholder.
        this.certUrl =url;
        com.bumptech.glide.Glide.with(PayOfflineActivity.this).load(url).into(credentialsImage);
        showShortToast("图片上传完毕");
    }
}
