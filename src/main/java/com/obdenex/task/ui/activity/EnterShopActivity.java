/*
 * Runs the sign-up form for becoming a listed service provider as a person or a company,
 * collecting a name, ID card or business-license photos, a province and city, a service
 * description and a short pitch, then posting them as JSON through AccountApi.submitShopApply.
 * initViews fetches the region tree and any existing shop record, and loadShopInfo feeds the
 * current record (shopInfo) and the pending application (doingShopInfo) into two tabs. currentTab
 * decides which bean the text watchers and the region picker write into, so it must be set before
 * fillShopInfo runs. A photo goes from an image tap (which sets uploadTarget) to the popup, the
 * permission request, the camera or gallery, onActivityResult and presenter.uploadImage. The
 * resulting URL arrives in onUploadSucceeded, which uses the same uploadTarget to pick the field
 * and view.
 */
package com.obdenex.task.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.setting.presenter.EnterShopPresenter;
import com.obdenex.setting.ui.widget.PhotoPopupWindow;
import com.obdenex.task.dto.RegionsViewDTO;
import com.obdenex.task.dto.ShopInfoDTO;
import com.obdenex.utils.PictureSelectorHelper;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.ImageFileUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.obdenex.task.net.AccountApi;

public class EnterShopActivity extends BaseCyyActivity implements View.OnClickListener {
    /**
     * These are UI-side values only: doSubmit sends "PERSON" or "COMPANY" to the server, and
     * fillShopInfo maps a server type of "PERSON" back to PERSONAL_TYPE and any other type,
     * including an empty one, to COMPANY_TYPE.
     */
    public static final String PERSONAL_TYPE = "PERSONAL";//个人
    public static final String COMPANY_TYPE = "COMPANY";//公司

    //入驻类型
    private TextView personalTabView;
    private TextView companyTabView;
    /**
     * Picks which branch doSubmit validates and which input block updateAccountTabs shows; it
     * starts as personal until loaded shop info says otherwise.
     */
    private String accountType = PERSONAL_TYPE;

    //入驻顶部Tab
    private ConstraintLayout finishTabLayout;
    private ConstraintLayout doingTabLayout;
    private TextView finishTabText;
    private TextView doingTabText;
    private View finishTabLine;
    private View doingTabLine;
    private LinearLayout tabLayout;
    /**
     * Besides the styling, this picks the bean that the text watchers and the region picker write
     * into, and whether fillShopInfo stores photos in the normal or the doing* path fields.
     */
    private int currentTab = 0;//当前选择的tab，默认是完成的tab;0：完成的tab；1：审核中的tab

    //个人
    private EditText nameEdit;
    private ImageView idCardFrontView;
    private ImageView idCardBackView;
    /**
     * Hold image addresses from onUploadSucceeded or from the loaded shop info's photos, not local
     * files; doSubmit refuses to send while the needed ones are empty.
     */
    private String idCardFrontPath = "";//身份证正面路径
    private String idCardBackPath = "";//身份证背面路径

    //公司
    private EditText companyNameEdit;
    private ImageView licenseView;
    private String licensePath = "";//营业执照

    //地区
    private OptionsPickerView regionPicker;
    private TextView localView;

    //业务
    private EditText serviceContentEdit;//业务
    private EditText introEdit;//说明

    //选择照片弹框
    private PhotoPopupWindow optionPopup;
    private LinearLayout personalLayout;
    private LinearLayout companyLayout;
    private TextView cancelButton;
    private TextView confirmButton;
    private LinearLayout bottomLayout;
    private TextView topTipView;

    //正在审核中的路径
    private String doingIdCardFrontPath = "";
    private String doingIdCardBackPath = "";
    private String doingLicensePath = "";

    private EnterShopPresenter presenter;
    /**
     * Set in onClick before the photo popup opens and read again in onUploadSucceeded once the
     * upload returns, so it must not change between picking an image and the upload finishing;
     * requestUploadPermission also uses it to choose the permission description.
     */
    private int uploadTarget = 0;//0表示身份证正面，1表示身份证反面，2表示营业执照
    /**
     * fillShopInfo fills this from the shown bean's id, and doSubmit adds it as "id" only when
     * non-empty, so a first application with no loaded record is sent without an id.
     */
    private String shopId = "";//门店id,修改场景使用

    /**
     * The three lists run in parallel by province index: cities.get(i) holds the cities of
     * regions.get(i), and districts.get(i).get(j) holds the districts of cities.get(i).get(j), so
     * picker indices can be used directly on them.
     */
    private List<RegionsViewDTO> regions = new ArrayList<>();
    private ArrayList<List<RegionsViewDTO>> cities = new ArrayList<>();
    private ArrayList<List<List<RegionsViewDTO>>> districts = new ArrayList<>();
    /**
     * Set either from loaded shop info or from the region picker, and sent as-is by doSubmit.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";

    /**
     * Both start as empty beans so the text watchers have somewhere to write before loadShopInfo
     * returns; a successful load replaces them.
     */
    private ShopInfoDTO.ShopInfoBean shopInfo = new ShopInfoDTO.ShopInfoBean();
    private ShopInfoDTO.ShopInfoBean doingShopInfo = new ShopInfoDTO.ShopInfoBean();
    /**
     * Holds the status last applied by fillShopInfo, which decides the top tip and whether the
     * submit bar is shown.
     */
    private String auditStatus = "";

    /**
     * 显示正在审核中的tab
     */
    private void showDoingTab() {
        // currentTab must change before fillShopInfo, because fillShopInfo chooses the doing* path
        // fields from it, and its setText calls fire the watchers that write into the bean of the
        // current tab.
        currentTab = 1;
        doingTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        doingTabLine.setVisibility(View.VISIBLE);
        finishTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        finishTabLine.setVisibility(View.GONE);
        fillShopInfo(doingShopInfo);
    }

    /**
     * 显示完成的tab
     */
    private void showFinishTab() {
        // Same order as showDoingTab: the tab index first, then the fill, so photos and watcher
        // writes land in the finished-tab fields.
        currentTab = 0;
        finishTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        finishTabLine.setVisibility(View.VISIBLE);
        doingTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        doingTabLine.setVisibility(View.GONE);
        fillShopInfo(shopInfo);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();      //拿到焦点view（即当前页面中焦点所在的view）
            if (isTouchOutsideEditText(v, event)) {//点击事件发生在 EditText外，且焦点存在
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);//隐藏软键盘
                }
            }
            // The down event is still passed on, so the touched view receives it even when the
            // keyboard was just hidden.
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run before initEvents, because initEvents attaches listeners to the views
        // that initViews looks up and creates the presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_shop);
        initViews();
        initEvents();
    }

    @Override
    protected void initEvents() {
        // mLeftLayout is an inherited field that initViews assigns from iv_tools_left before this
        // runs.
        mLeftLayout.setOnClickListener(this);
        personalTabView.setOnClickListener(this);
        companyTabView.setOnClickListener(this);
        localView.setOnClickListener(this);
        licenseView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        idCardFrontView.setOnClickListener(this);
        idCardBackView.setOnClickListener(this);
        // The presenter only exists from here on; photo uploads in onActivityResult depend on it.
        presenter = new EnterShopPresenter(this);

        // Mirrors every edit into the bean of the current tab, so switching tabs shows each tab's
        // own text; this also fires when fillShopInfo calls setText, writing the loaded value back
        // into the same bean.
        serviceContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (currentTab == 0) {
                    shopInfo.serviceContent = serviceContentEdit.getText().toString();
                } else {
                    doingShopInfo.serviceContent = serviceContentEdit.getText().toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same mirroring as above for the description field, into the bean's comment.
        introEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (currentTab == 0) {
                    shopInfo.comment = introEdit.getText().toString();
                } else {
                    doingShopInfo.comment = introEdit.getText().toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initViews() {
        setTitle("入驻援者");
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);
        topTipView = (TextView) findViewById(R.id.tv_top_tip);

        personalTabView = (TextView) findViewById(R.id.tv_personal);
        companyTabView = (TextView) findViewById(R.id.tv_company);

        nameEdit = (EditText) findViewById(R.id.et_name);
        idCardFrontView = (ImageView) findViewById(R.id.im_idcard_front);
        idCardBackView = (ImageView) findViewById(R.id.im_idcard_back);
        idCardBackView = (ImageView) findViewById(R.id.im_idcard_back);

        localView = (TextView) findViewById(R.id.tv_local);

        serviceContentEdit = (EditText) findViewById(R.id.et_project_type);
        introEdit = (EditText) findViewById(R.id.et_des);

        companyNameEdit = (EditText) findViewById(R.id.et_company);
        licenseView = (ImageView) findViewById(R.id.im_upload_company);

        companyLayout = (LinearLayout) findViewById(R.id.ll_company);
        personalLayout = (LinearLayout) findViewById(R.id.ll_personal);

        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        tabLayout = (LinearLayout) findViewById(R.id.ll_tab);

        finishTabLayout = (ConstraintLayout) findViewById(R.id.cl_finish);
        finishTabLayout.setOnClickListener(this);
        finishTabLine = findViewById(R.id.line_finish);
        finishTabText = (TextView) findViewById(R.id.tv_finish);

        doingTabLayout = (ConstraintLayout) findViewById(R.id.cl_doing);
        doingTabLayout.setOnClickListener(this);
        doingTabText = (TextView) findViewById(R.id.tv_doing);
        doingTabLine = findViewById(R.id.line_doing);

        // Both popup options go through requestUploadPermission, and the flag chooses camera or
        // gallery.
        optionPopup = new PhotoPopupWindow(this);
        optionPopup.setOnOptionClickListener(new PhotoPopupWindow.OnOptionClickListener() {
            @Override
            public void onCameraClick() {
                requestUploadPermission(true);
            }

            @Override
            public void onAlbumClick() {
                requestUploadPermission(false);
            }
        });

        // Prefetches the region tree without opening the picker; tapping the region field fetches
        // it again and then shows the picker.
        loadRegions(false);
        // Fills the form if the account already has a shop record or a pending application.
        loadShopInfo();
    }

    @Override
    public void onClick(View v) {
        // The three image views set uploadTarget (0 front, 1 back, 2 license) before showing the
        // popup, which is what later routes the uploaded URL.
        switch (v.getId()) {
            case R.id.iv_tools_left:
                finish();
                break;
            case R.id.tv_local:
                // The loading dialog shown here is hidden in both loadRegions callbacks, which
                // also call hideLoading for the startup fetch that never showed it.
                showLoading("加载中...");
                loadRegions(true);
                break;
            case R.id.im_upload_company:
                uploadTarget = 2;
                showPhotoPopup();
                break;
            case R.id.tv_company:
                accountType = COMPANY_TYPE;
                updateAccountTabs();
                break;
            case R.id.tv_personal:
                accountType = PERSONAL_TYPE;
                updateAccountTabs();
                break;
            case R.id.tv_confirm:
                doSubmit();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.im_idcard_back:
                uploadTarget = 1;
                showPhotoPopup();
                break;
            case R.id.im_idcard_front:
                uploadTarget = 0;
                showPhotoPopup();
                break;
            case R.id.cl_finish:
                showFinishTab();
                break;
            case R.id.cl_doing:
                showDoingTab();
                break;
        }
    }

    /**
     * onActivityResult only acts on results that carry this request code.
     */
    public final int pickRequestCode = 25;

    private void openAlbum() {
        PictureSelectorHelper.openGallery2(this);
    }

    private void openCamera() {
        PictureSelectorHelper.openCamera2(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Takes the first selected item, turns its path into an absolute file path when UriUtils
        // can resolve it, checks that it is an image file and hands it to the presenter; super is
        // always called afterwards.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickRequestCode && null != data) {
                List<LocalMedia> mSelected = PictureSelector.obtainSelectorList(data);
                String selectedPath = null;
                if (null != mSelected && mSelected.size() > 0) { // 图片选择结果回调
                    // Only the first selected item is used, even if several are returned.
                    selectedPath = mSelected.get(0).getPath();
                }
                // If uri2File returns null, selectedPath keeps the path reported by the picker.
                final File file = UriUtils.uri2File(Uri.parse(selectedPath));
                if (file != null) {
                    selectedPath = file.getAbsolutePath();
                }
                // An empty path uploads nothing and shows no message.
                if (!TextUtils.isEmpty(selectedPath)) {
                    if (ImageFileUtils.isImageFile(selectedPath)){
                        presenter.uploadImage(new File(selectedPath));
                    }else {
                        ToastUtils2.show("请选择图片类型文件");
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Routes the returned URL by uploadTarget: 0 goes to the ID card front, 1 to the back, 2 to
     * the license. It always writes the finished-tab path fields, which are the ones doSubmit
     * sends, and shows the image in the matching view.
     */
    public void onUploadSucceeded(String imgUrl) {
        if (uploadTarget == 0) {
            idCardFrontPath = imgUrl;
            Glide.with(this).load(idCardFrontPath).into(idCardFrontView); //图片网络加载框架
        } else if (uploadTarget == 1) {
            idCardBackPath = imgUrl;
            Glide.with(this).load(idCardBackPath).into(idCardBackView); //图片网络加载框架
        } else if (uploadTarget == 2) {
            licensePath = imgUrl;
            Glide.with(this).load(licensePath).into(licenseView); //图片网络加载框架
        }
        showShortToast("图片上传完毕");
    }

    public void onUploadFailed(String message) {
        // A failed upload only logs and shows the message; the previous path and image stay as
        // they were.
        LogUtils.d(TAG, "upload fail:" + message);
        showShortToast(message);
    }

    /**
     * 判断点击事件是否发生在 EditText之外
     *
     * @param v     EditText对象
     * @param event motionEvent事件
     * @return true:点击事件发生在editText区间外，false：点击事件发生在editText区间内或焦点不是EditText
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Compares the touch point with the EditText's bounds in window coordinates, and the
        // limits are exclusive. Example: a field at left 40, top 200, width 300 and height 80
        // spans x 40–340 and y 200–280; a touch at (100, 250) returns false, while one at (100,
        // 300) or exactly at x 40 returns true. A null or non-EditText focus returns false, so the
        // keyboard is left alone.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 请求上传权限
     */
    private void requestUploadPermission(final boolean isCLickCamera) {
        // Shows an explanation before the system dialog: the title depends on camera versus
        // storage, and the description on whether the target is the license (2) or an ID card (0
        // or 1). Both permission callbacks remove it again.
        addPermissionTipView(
                isCLickCamera ?
                        R.string.permission_camera_title :
                        R.string.permission_storage_title,
                uploadTarget == 2 ?
                        (isCLickCamera ?
                                R.string.permission_camera_desc_company :
                                R.string.permission_storage_desc_company) :
                        (isCLickCamera ?
                                R.string.permission_camera_desc_2 : R.string.permission_storage_desc_2)
        );
        String[] permissions;
        // The camera needs only CAMERA, while the gallery path asks for both storage permissions.
        permissions = isCLickCamera ?
                new String[]{Manifest.permission.CAMERA} :
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        XXPermissions.with(this) //打开权限申请
                .permission(permissions) //申请相机或存储权限
                .request(new OnPermissionCallback() { //设置监听器
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        removePermissionTipView();
                        ToastUtils2.show(getString(R.string.capture_permission_error));
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        removePermissionTipView();
                        // The camera or gallery opens only when every requested permission is
                        // granted; a partial grant just removes the tip.
                        if (all) {
                            if (isCLickCamera) {
                                openCamera();
                            } else {
                                openAlbum();
                            }
                        }
                    }
                });
    }

    /**
     * 显示照片的弹框
     */
    private void showPhotoPopup() {
        // Showing a popup needs a live window, so nothing happens while the activity is finishing
        // or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (optionPopup == null) {
            return;
        }
        // The anchor view only supplies the window; the gravity places the popup at the bottom
        // centre of the screen.
        optionPopup.showAtLocation((View) findViewById(R.id.tv_personal), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 加载城市区域
     */
    public void loadRegions(boolean needShowPicker) {
        // Fetches the whole province, city and district tree in one call, rebuilds the parallel
        // lists and, when asked, opens the picker afterwards.
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<List<RegionsViewDTO>>>() {
            @Override
            public Call onRequest() {
                AccountApi api = HttpManager.createService(AccountApi.class);
                return api.getRegions();
            }

            @Override
            public void onSuccess(BaseResponse2<List<RegionsViewDTO>> response) {
                hideLoading();
                // Clearing first keeps repeated fetches (one per tap on the region field) from
                // duplicating entries.
                regions.clear();
                cities.clear();
                districts.clear();
                // A region without cities is left out, so regions and cities keep the same index.
                for (RegionsViewDTO dto : response.getData()) {
                    // Example: a province P with cities A and B gives regions [P], cities [[A, B]]
                    // and districts [[A.childrens, B.childrens]], while a province with no cities
                    // adds nothing to any list.
                    if (dto.childrens != null && dto.childrens.size() > 0) {
                        regions.add(dto);
                        cities.add(dto.childrens);
                        List<List<RegionsViewDTO>> areas = new ArrayList<>();
                        for (RegionsViewDTO viewDTO : dto.childrens) {
                            areas.add(viewDTO.childrens);
                        }
                        districts.add(areas);
                    }
                }
                if (needShowPicker) {
                    showRegionPicker();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // On failure the previous lists stay in place and no picker opens.
                hideLoading();
            }
        });
    }

    /**
     * 加载门店信息
     */
    public void loadShopInfo() {
        // The response carries the current record in shopInfo and a pending application in
        // shopApplyInfo; the finished tab is filled first because currentTab starts at 0.
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<ShopInfoDTO>>() {
            @Override
            public Call onRequest() {
                AccountApi api = HttpManager.createService(AccountApi.class);
                return api.getShopInfo();
            }

            @Override
            public void onSuccess(BaseResponse2<ShopInfoDTO> response) {
                if (response != null && response.getData() != null && response.getData().shopInfo != null) {
                    shopInfo = response.getData().shopInfo;
                    doingShopInfo = response.getData().shopApplyInfo;//审核中的门店信息
                    // The tab bar appears only when both a current record and a pending
                    // application exist.
                    if (shopInfo != null && doingShopInfo != null) {
                        tabLayout.setVisibility(View.VISIBLE);
                    } else {
                        tabLayout.setVisibility(View.GONE);
                    }
                    fillShopInfo(shopInfo);
                } else {
                    //没有门店信息
                    tabLayout.setVisibility(View.GONE);
                    topTipView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * 将门店信息显示到界面上
     */
    private void fillShopInfo(ShopInfoDTO.ShopInfoBean shopInfo) {
        // Status handling: empty or "PASS" hides the tip and shows the submit bar; "NO_PASS" shows
        // the bean's remark as a red tip and keeps the bar; "UNAUDIT" shows a fixed pending notice
        // and hides the bar. Any other value leaves the tip and bar as they were.
        shopId = shopInfo.id + "";
        auditStatus = shopInfo.auditStatus;
        if (TextUtils.isEmpty(auditStatus)) {
            topTipView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else if (auditStatus.equals("PASS")) {
            topTipView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else if (auditStatus.equals("NO_PASS")) {
            topTipView.setVisibility(View.VISIBLE);
            topTipView.setText(shopInfo.remark);
            topTipView.setTextColor(Color.parseColor("#EE3434"));
            topTipView.setBackgroundColor(Color.parseColor("#FFD5D5"));
            bottomLayout.setVisibility(View.VISIBLE);
        } else if (auditStatus.equals("UNAUDIT")) {
            topTipView.setVisibility(View.VISIBLE);
            topTipView.setText("已提交，运营将在24小时内完成审核~");
            topTipView.setTextColor(Color.parseColor("#BF9A19"));
            topTipView.setBackgroundColor(Color.parseColor("#FFFAC8"));
            bottomLayout.setVisibility(View.GONE);
        }

        // Only "PERSON" selects the personal layout; every other type value goes to the company
        // branch.
        if (!TextUtils.isEmpty(shopInfo.type) && shopInfo.type.equals("PERSON")) {
            accountType = PERSONAL_TYPE;
            nameEdit.setText(shopInfo.name);
            List<String> photos = shopInfo.photos;
            // With two or more photos the first two are treated as the front and back; with one
            // photo only the front is set; any further photos are ignored.
            if (photos != null && photos.size() > 1) {
                if (currentTab == 0) {
                    idCardFrontPath = photos.get(0);
                    idCardBackPath = photos.get(1);
                    Glide.with(this).load(idCardFrontPath).into(idCardFrontView);
                    Glide.with(this).load(idCardBackPath).into(idCardBackView);
                } else {
                    doingIdCardFrontPath = photos.get(0);
                    doingIdCardBackPath = photos.get(1);
                    Glide.with(this).load(doingIdCardFrontPath).into(idCardFrontView);
                    Glide.with(this).load(doingIdCardBackPath).into(idCardBackView);
                }
            } else if (photos != null && photos.size() > 0) {
                if (currentTab == 0) {
                    idCardFrontPath = photos.get(0);
                    Glide.with(this).load(idCardFrontPath).into(idCardFrontView);
                } else {
                    doingIdCardFrontPath = photos.get(0);
                    Glide.with(this).load(doingIdCardFrontPath).into(idCardFrontView);
                }
            }
        } else {
            accountType = COMPANY_TYPE;
            companyNameEdit.setText(shopInfo.name);
            List<String> companyPhotos = shopInfo.photos;
            if (companyPhotos != null && companyPhotos.size() > 0) {
                if (currentTab == 0) {
                    licensePath = companyPhotos.get(0);
                    Glide.with(this).load(licensePath).into(licenseView);
                } else {
                    doingLicensePath = companyPhotos.get(0);
                    Glide.with(this).load(doingLicensePath).into(licenseView);
                }
            }
        }
        // Switches the visible input block to match the type just taken from the bean.
        updateAccountTabs();

        // The label and ids change only when both province and city are present. The city name is
        // appended only when it differs from the province name: province "A" with city "B" shows
        // "AB", while "A" with "A" shows "A".
        if (shopInfo.city != null && shopInfo.province != null) {
            provinceId = shopInfo.province.id + "";
            cityId = shopInfo.city.id + "";
            String location = "";
            location += !TextUtils.isEmpty(shopInfo.province.name) ? shopInfo.province.name : "";
            location += !TextUtils.isEmpty(shopInfo.city.name) && !location.equals(shopInfo.city.name) ? shopInfo.city.name : "";
            localView.setText(location);
        }

        // setText fires the watcher, which writes this value back into the bean of currentTab, the
        // same bean being filled here.
        serviceContentEdit.setText(shopInfo.serviceContent);
        // The description is replaced only when the bean has one, so an empty comment leaves the
        // field's current text.
        if (!TextUtils.isEmpty(shopInfo.comment)) {
            introEdit.setText(shopInfo.comment);
        }
    }

    /**
     * 切换入驻类型tab
     */
    private void updateAccountTabs() {
        // Swaps the highlight between the two type buttons and shows the matching input block; a
        // value other than the two constants changes nothing.
        if (accountType.equals(PERSONAL_TYPE)) {
            personalTabView.setTextColor(Color.parseColor("#EC8A4C"));
            companyTabView.setTextColor(Color.parseColor("#666666"));

            personalTabView.setBackground(getResources().getDrawable(R.drawable.bg_ec8a4c_radius));
            companyTabView.setBackground(getResources().getDrawable(R.drawable.bg_border_bbbbbb_radius));

            companyLayout.setVisibility(View.GONE);
            personalLayout.setVisibility(View.VISIBLE);
        } else if (accountType.equals(COMPANY_TYPE)) {
            companyTabView.setTextColor(Color.parseColor("#EC8A4C"));
            personalTabView.setTextColor(Color.parseColor("#666666"));

            personalTabView.setBackground(getResources().getDrawable(R.drawable.bg_border_bbbbbb_radius));
            companyTabView.setBackground(getResources().getDrawable(R.drawable.bg_ec8a4c_radius));

            companyLayout.setVisibility(View.VISIBLE);
            personalLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 选择地区弹框
     */
    private void showRegionPicker() {
        // A new picker is built on each call. options1 indexes regions and options2 indexes that
        // province's cities; the choice updates the ids, the bean of the current tab and the
        // label.
        regionPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String province = "";
                String city = "";
                if (regions.size() > 0) {
                    province = regions.get(options1).getPickerViewText();
                }
                provinceId = regions.get(options1).id + "";
                city = cities.get(options1).get(options2).name;
                cityId = cities.get(options1).get(options2).id + "";
                // Writing into the bean of the current tab keeps each tab's chosen region when
                // switching between them.
                ShopInfoDTO.ShopInfoBean target = currentTab == 0 ? shopInfo : doingShopInfo;
                target.province = new ShopInfoDTO.LocalBean();
                target.province.id = regions.get(options1).id;
                target.province.name = regions.get(options1).name;
                target.city = new ShopInfoDTO.LocalBean();
                target.city.id = cities.get(options1).get(options2).id;
                target.city.name = cities.get(options1).get(options2).name;
                // Same rule as in fillShopInfo: the city is left out when its name equals the
                // province name.
                String tx = province + (province.equals(city) ? "" : city);
                localView.setText(tx);
            }
        }).setLayoutRes(R.layout.pickerview_address_layout, v -> initPickerView(v)).isDialog(false).build();
        // Only regions and cities are passed, so the picker has two columns and districts is not
        // used by it.
        regionPicker.setPicker(regions, cities);
        regionPicker.show();
    }

    private void initPickerView(View v) {

        // These ids are looked up in the picker's own layout, not in the activity.
        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        tvCancel.setText("取消");

        tvSubmit.setOnClickListener(view -> onPickerConfirm(view));
        tvCancel.setOnClickListener(view -> onPickerCancel(view));
    }

    private void onPickerConfirm(View v) {
        // returnData hands the current wheel positions to the listener given in showRegionPicker,
        // which must happen before dismiss.
        regionPicker.returnData();
        regionPicker.dismiss();
    }

    private void onPickerCancel(View v) {
        regionPicker.dismiss();
    }

    /**
     * 提交入驻
     */
    private void doSubmit() {
        // Checks the fields in a fixed order and stops at the first missing one with a toast.
        // Otherwise it builds a map that Gson turns into the JSON body, e.g.
        // {"type":"PERSON","name":"abc","photos":[front,back],"provinceId":"1","cityId":"2","serviceContent":…,"comment":…}.
        final Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();
        List<String> photos = new ArrayList<>();
        if (accountType.equals(PERSONAL_TYPE)) {//个人
            params.put("type", "PERSON");
            String name = nameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils2.show("请输入您的姓名");
                return;
            }
            params.put("name", name);
            if (TextUtils.isEmpty(idCardFrontPath)) {
                ToastUtils2.show("请选择身份证正面照");
                return;
            }
            if (TextUtils.isEmpty(idCardBackPath)) {
                ToastUtils2.show("请选择身份证背面照");
                return;
            }
            photos.add(idCardFrontPath);
            photos.add(idCardBackPath);
        } else {//公司
            params.put("type", "COMPANY");
            String companyName = companyNameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(companyName)) {
                ToastUtils2.show("请输入您的企业全称");
                return;
            }
            params.put("name", companyName);
            if (TextUtils.isEmpty(licensePath)) {
                ToastUtils2.show("请选择营业执照");
                return;
            }
            photos.add(licensePath);
        }
        // A personal application sends two photo addresses (front, then back), and a company
        // application sends one.
        params.put("photos", photos);

        // The region check looks at the label text, not the ids, so a label filled from loaded
        // shop info is enough.
        String pickerView = localView.getText().toString().trim();
        if (TextUtils.isEmpty(pickerView)) {
            ToastUtils2.show("请选择地区");
            return;
        }
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);

        String serviceContent = serviceContentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(serviceContent)) {
            ToastUtils2.show("请输入业务，如搭电、拖车等");
            return;
        }
        params.put("serviceContent", serviceContent);

        String des = introEdit.getText().toString().trim();
        if (TextUtils.isEmpty(des)) {
            ToastUtils2.show("请简短说明优势");
            return;
        }
        params.put("comment", des);
        // The id is added only when a record was loaded, which lets the same call serve both new
        // and changed applications.
        if (!TextUtils.isEmpty(shopId)) {
            params.put("id", shopId);
        }

        RequestBody submitRequest = RequestBody.create(gson.toJson(params), MediaType.parse("application/json; charset=utf-8"));
        HttpManager.request(EnterShopActivity.this, new BaseHttpCallback<BaseResponse2>() {

            @Override
            public void onFailure(Exception e) {
                // On failure the form stays open with the error message shown.
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public Call onRequest() {
                AccountApi api = HttpManager.createService(AccountApi.class);
                return api.submitShopApply(submitRequest);
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                // On success the success screen opens and this activity finishes, so going back
                // does not return to the submitted form.
                Intent intent = new Intent(EnterShopActivity.this, EnterShopSubmitSuccessActivity.class);
                intent.putExtra("title", "入驻援者");
                EnterShopActivity.this.startActivity(intent);
                EnterShopActivity.this.finish();
            }
        });
    }

}
