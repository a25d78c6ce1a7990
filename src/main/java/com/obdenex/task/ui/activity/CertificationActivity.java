/*
 * Drives a real-name certification form: it first loads a service and vehicle configuration, then
 * the saved certification record, and fills the text fields, images, car model, photo grid and
 * two-level service tags from them. All image fields share one picker flow. A click sets
 * uploadTarget, a permission request opens the camera or gallery, and the chosen file goes to the
 * presenter for compression and upload. onUploadSuccess then routes the returned URL by
 * uploadTarget. submit validates fields in order, rebuilds certInfo's lists and posts it as JSON;
 * touches outside a focused EditText hide the soft keyboard.
 */
package com.obdenex.task.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.task.net.AccountApi;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.setting.ui.widget.PhotoPopupWindow;
import com.obdenex.task.dto.InitializeConfigDTO;
import com.obdenex.task.dto.SaveCertificationDTO;
import com.obdenex.task.entity.RescueVehiclesBean;
import com.obdenex.task.presenter.CertificationActivityPresenter;
import com.obdenex.task.ui.adapter.FlowTagAdapter;
import com.obdenex.task.ui.adapter.RescueVehiclesAdapter;
import com.obdenex.task.ui.adapter.SelectCarTypeAdapter;
import com.obdenex.utils.ImageFileUtils;
import com.obdenex.utils.PictureSelectorHelper;
import com.obdenex.utils.StorageAccessUtils;
import com.obdenex.utils.ToastUtils2;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.m7.imkfsdk.utils.PixelUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 实名认证
 */
public class CertificationActivity extends BaseCyyActivity implements View.OnClickListener {
    private EditText nameEdit;//姓名
    private EditText idNumEdit;//身份证号
    private ImageView idFrontImage;//身份证正面
    private ImageView idBackImage;//身份证反面
    private ImageView headImage;//本人大头照
    private TextView carTypeText;//我的组车
    private EditText tonnageEdit;//承载吨位
    private TextView cancelText;//取消
    private TextView confirmText;//确定
    private TextView tipText;//顶部提示
    /**
     * Package-private, like serviceItems and childTypeAdapter, because ChildTagClickListener reads
     * and refreshes it directly.
     */
    TagFlowLayout serviceTypeLayout;
    private TagFlowLayout childTypeLayout;
    private FlowTagAdapter serviceTypeAdapter;
    /**
     * Rebuilt by showServiceChildren for whichever parent's children are shown;
     * ChildTagClickListener calls hasAnySelected on it.
     */
    FlowTagAdapter childTypeAdapter;

    private RecyclerView photoRecycler;//我的车组可承接项目
    private RescueVehiclesAdapter photoAdapter;
    private CertificationActivityPresenter presenter;
    private PhotoPopupWindow optionPopup;
    /**
     * onActivityResult only handles results that come back with this request code.
     */
    public final int pickRequestCode = 25;
    /**
     * Set just before the picker menu opens and read in onUploadSuccess to decide which field gets
     * the uploaded URL, so another image click before an upload finishes changes where that URL
     * lands.
     */
    private int uploadTarget = 0;//0:身份证正面，1：身份证反面，2：头像，3：替换车组照片，4：新增车组照片
    private String cardFrontPath = "";//证件正面
    private String cardBackPath = "";//证件反面
    private String headPath = "";//头像
    /**
     * The last entry is a type-1 placeholder that acts as the add button while fewer than six
     * photos exist; real photos are treated as type 0.
     */
    private List<RescueVehiclesBean> photoList = new ArrayList<>();//车组可承接项目图片
    /**
     * Remembered when an existing photo is tapped, so onUploadSuccess can find and swap that
     * entry.
     */
    private String replacingUrl = "";//预更换的 照片路径
    List<InitializeConfigDTO.ModelBean> serviceItems = new ArrayList<>();//施救服务类型
    private List<InitializeConfigDTO.ModelBean> carModels = new ArrayList<>();//车型
    /**
     * Replaced by the server record in fillForm; submit writes the form back into this object and
     * sends it whole, so fields the form does not edit go back as received.
     */
    private SaveCertificationDTO.CertificationInfoBean certInfo = new SaveCertificationDTO.CertificationInfoBean();

    @Override
    protected void initViews() {
        setTitle("实名认证");
        mLeftLayout = findViewById(R.id.iv_tools_left);
        nameEdit = findViewById(R.id.et_name);
        idNumEdit = findViewById(R.id.et_id_num);
        idFrontImage = findViewById(R.id.im_idcard_front);
        idBackImage = findViewById(R.id.im_idcard_back);
        headImage = findViewById(R.id.im_headshot);
        carTypeText = findViewById(R.id.tv_car_type);
        tonnageEdit = findViewById(R.id.et_tonnage);
        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);
        tipText = findViewById(R.id.tv_top_tip);
        serviceTypeLayout = findViewById(R.id.id_flowlayout);
        serviceTypeAdapter = new FlowTagAdapter(this, serviceItems);
        serviceTypeLayout.setAdapter(serviceTypeAdapter);
        childTypeLayout = findViewById(R.id.id_service_type_children);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Three grid columns share the width left after an 80 dp margin; e.g. a 1080 px screen
        // where dp2px(80) gives 240 yields (1080 - 240) / 3 = 280 px per cell.
        int itemWidth = (dm.widthPixels - PixelUtil.dp2px(80)) / 3;

        photoRecycler = findViewById(R.id.rv_caritems);
        photoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Seed the grid with the type-1 add placeholder so it is clickable before any photo
        // exists.
        RescueVehiclesBean vehiclesBean = new RescueVehiclesBean();
        vehiclesBean.type = 1;
        photoList.add(vehiclesBean);
        photoAdapter = new RescueVehiclesAdapter(photoList, itemWidth);
        photoRecycler.setAdapter(photoAdapter);

        // Both menu options go through requestPickPermission: the album needs storage access, the
        // camera needs the camera permission.
        optionPopup = new PhotoPopupWindow(this);
        optionPopup.setOnOptionClickListener(new PhotoPopupWindow.OnOptionClickListener() {
            @Override
            public void onAlbumClick() {
                requestPickPermission(false);
            }

            @Override
            public void onCameraClick() {
                requestPickPermission(true);
            }
        });
    }

    /**
     * 填充表单
     */
    private void fillForm(SaveCertificationDTO.CertificationInfoBean data) {
        certInfo = data;
        if (null == data) {
            ToastUtils2.show("加载信息失败，请重新进入！");
            return;
        }
        // Only the three known audit states change the tip bar. An empty status or PASS hides it,
        // NO_PASS shows the server remark, UNAUDIT shows a fixed notice, and any other value
        // leaves the bar as it was.
        String tipcontent = data.auditStatus;
        if (TextUtils.isEmpty(tipcontent)) {
            tipText.setVisibility(View.GONE);
        } else {
            if (tipcontent.equals("PASS")) {
                tipText.setVisibility(View.GONE);
            } else if (tipcontent.equals("NO_PASS")) {
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(data.remark);
                tipText.setTextColor(Color.parseColor("#EE3434"));
                tipText.setBackgroundColor(Color.parseColor("#FFD5D5"));
            } else if (tipcontent.equals("UNAUDIT")) {
                tipText.setVisibility(View.VISIBLE);
                tipText.setText("已提交，运营将在24小时内完成审核~");
                tipText.setTextColor(Color.parseColor("#BF9A19"));
                tipText.setBackgroundColor(Color.parseColor("#FFFAC8"));
            }
        }
        nameEdit.setText(certInfo.name);
        if (!TextUtils.isEmpty(certInfo.identityNo)) {
            idNumEdit.setText(certInfo.identityNo.trim());
        } else {
            idNumEdit.setText("");
        }
        List<String> certPics = certInfo.cardPhotos;
        if (null != certPics) {
            // With two or more card photos the first two are front and back. With exactly one,
            // only the front is set and the back path stays empty, so submit asks for it.
            if (certPics.size() > 1) {
                cardFrontPath = certInfo.cardPhotos.get(0);
                cardBackPath = certInfo.cardPhotos.get(1);
                Glide.with(this).load(cardFrontPath).into(idFrontImage);
                Glide.with(this).load(cardBackPath).into(idBackImage);
            } else if (certInfo.cardPhotos.size() > 0) {
                cardFrontPath = certInfo.cardPhotos.get(0);
                Glide.with(this).load(cardFrontPath).into(idFrontImage);
            }
        }
        List<String> recentPhotos = certInfo.recentPhotos;
        if (null != recentPhotos && recentPhotos.size() > 0) {
            headPath = certInfo.recentPhotos.get(0);
            Glide.with(this).load(headPath).into(headImage);
        }
        // Relies on carModels already being filled by loadServiceConfig; the first model whose key
        // equals the saved carModel is marked and its name shown, and no match leaves the label
        // unchanged.
        for (InitializeConfigDTO.ModelBean bean : carModels) {
            if (bean.key.equals(certInfo.carModel)) {
                bean.isSelect = true;
                carTypeText.setText(bean.name);
                break;
            }
        }
        tonnageEdit.setText(certInfo.tonnage);
        // The grid is rebuilt only when saved photos exist. A trailing placeholder is added only
        // below six photos; e.g. 5 photos give 6 entries, while 6 photos fill the grid with no
        // placeholder.
        List<String> itemPhoto = certInfo.servicePhotos;
        if (null != itemPhoto && itemPhoto.size() > 0) {
            photoList.clear();

            for (String s : certInfo.servicePhotos) {
                RescueVehiclesBean bean = new RescueVehiclesBean();
                bean.url = s;
                photoList.add(bean);
            }
            if (photoList.size() < 6) {
                RescueVehiclesBean vehiclesBean = new RescueVehiclesBean();
                vehiclesBean.type = 1;
                photoList.add(vehiclesBean);
            }
            photoAdapter.notifyDataSetChanged();
        }
        List<String> itemlist = certInfo.serviceItems;
        if (null != itemlist && itemlist.size() > 0) {
            // A parent with children marks each child whose key is saved. The parent is marked if
            // any child matched, or failing that if its own key is saved; e.g. saved [A1] under
            // parent A with A1 and A2 marks A1 and A. Parents without children are marked only by
            // their own key.
            for (InitializeConfigDTO.ModelBean bean : serviceItems) {
                if (null != bean.children && !bean.children.isEmpty()) {
                    int chidseletNum = 0;
                    for (int j = 0; j < bean.children.size(); j++) {
                        for (String s : certInfo.serviceItems) {
                            if (s.equals(bean.children.get(j).key)) {
                                chidseletNum += 1;
                                bean.children.get(j).isSelect = true;
                            }
                        }
                    }
                    if (chidseletNum == 0) {
                        for (String s : certInfo.serviceItems) {
                            if (s.equals(bean.key)) {
                                bean.isSelect = true;
                            }
                        }
                    } else {
                        bean.isSelect = true;
                    }
                } else {
                    for (String s : certInfo.serviceItems) {
                        if (s.equals(bean.key)) {
                            bean.isSelect = true;
                        }
                    }
                }
            }
            serviceTypeAdapter.notifyDataChanged();
        }
    }

    /**
     * 显示第二层施救服务项目
     */
    private void showServiceChildren(List list, int position) {
        // The passed list only decides visibility, while the adapter reads
        // serviceItems.get(position).children. Each call installs a new adapter and a listener
        // bound to this position, so the child row follows the last tapped parent; a null or empty
        // list hides the row.
        if (null != list && !list.isEmpty()) {
            childTypeAdapter = new FlowTagAdapter(getContext(), serviceItems.get(position).children);
            childTypeLayout.setOnTagClickListener(new ChildTagClickListener(this, position));
            childTypeLayout.setAdapter(childTypeAdapter);
            childTypeLayout.setVisibility(View.VISIBLE);
        } else {
            childTypeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭对话框
     */
    private static void dismissDialog(AlertDialog dialog, View dialogv) {
        dialog.dismiss();
    }

    private void submit() {
        // Checks run in a fixed order and stop at the first failure with a toast: name, ID number,
        // front, back, headshot, then service items. Values checked earlier are already written
        // into certInfo when a later check fails.
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils2.show("请输入您的姓名");
            return;
        }
        certInfo.name = name;
        String idNum = idNumEdit.getText().toString().trim();
        if (TextUtils.isEmpty(idNum)) {
            ToastUtils2.show("请输入您的身份证号");
            return;
        }
        certInfo.identityNo = idNum;
        if (TextUtils.isEmpty(cardFrontPath)) {
            ToastUtils2.show("请选择身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(cardBackPath)) {
            ToastUtils2.show("请选择身份证背面照");
            return;
        }

        // Photo lists are cleared and refilled from the current paths, so repeated submits do not
        // append duplicates.
        if (null == certInfo.cardPhotos) {
            certInfo.cardPhotos = new ArrayList<>();
        } else {
            certInfo.cardPhotos.clear();
        }
        certInfo.cardPhotos.add(cardFrontPath);
        certInfo.cardPhotos.add(cardBackPath);
        if (TextUtils.isEmpty(headPath)) {
            ToastUtils2.show("请选择本人大头照");
            return;
        }
        if (null == certInfo.recentPhotos) {
            certInfo.recentPhotos = new ArrayList<>();
        } else {
            certInfo.recentPhotos.clear();
        }
        certInfo.recentPhotos.add(headPath);
        // Car model and tonnage are optional: when blank, certInfo keeps whatever value the loaded
        // record had.
        String carType = carTypeText.getText().toString().trim();
        if (!TextUtils.isEmpty(carType)) {
            for (InitializeConfigDTO.ModelBean bean : carModels) {
                if (bean.isSelect) {
                    certInfo.carModel = bean.key;
                    break;
                }
            }
        }
        String tonnage = tonnageEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(tonnage)) {
            certInfo.tonnage = tonnage;
        }
        if (null == certInfo.servicePhotos) {
            certInfo.servicePhotos = new ArrayList<>();
        } else {
            certInfo.servicePhotos.clear();
        }
        // Only type-0 entries are sent, which drops the add placeholder.
        for (RescueVehiclesBean bean : photoList) {
            if (bean.type == 0) {
                certInfo.servicePhotos.add(bean.url);
            }
        }
        if (null == certInfo.serviceItems) {
            certInfo.serviceItems = new ArrayList<>();
        } else {
            certInfo.serviceItems.clear();
        }
        // A parent with children contributes each selected child key, plus its own key only when
        // every child is selected; e.g. A with A1 and A2 both selected gives [A1, A2, A], only A1
        // gives [A1]. A parent without children contributes its own key.
        for (int i = 0; i < serviceItems.size(); i++) {
            if (serviceItems.get(i).isSelect) {
                if (null != serviceItems.get(i).children && !serviceItems.get(i).children.isEmpty()) {
                    //有子项目。判断子项目是否全部被选中
                    int num = 0;
                    for (int j = 0; j < serviceItems.get(i).children.size(); j++) {
                        if (serviceItems.get(i).children.get(j).isSelect) {
                            certInfo.serviceItems.add(serviceItems.get(i).children.get(j).key);
                            num += 1;
                        }
                    }
                    if (num == serviceItems.get(i).children.size()) {
                        certInfo.serviceItems.add(serviceItems.get(i).key);
                    }
                } else {
                    certInfo.serviceItems.add(serviceItems.get(i).key);
                }
                serviceTypeLayout.getSelectedList().add(i);
            }
        }
        if (null == certInfo.serviceItems || certInfo.serviceItems.size() == 0) {
            ToastUtils2.show("请选择可承接项目");
            return;
        }

        // The whole certInfo object is serialized with Gson and sent as a JSON body.
        final RequestBody body = RequestBody.create(new Gson().toJson(certInfo), MediaType.parse("application/json; charset=utf-8"));
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).saveCertification(body);

            }

            @Override
            public void onSuccess(BaseResponse2 data) {
                // Success passes a title extra to the confirmation screen and closes this form;
                // failure only shows the error message, so the user can retry.
                Intent intent = new Intent(CertificationActivity.this, EnterShopSubmitSuccessActivity.class);
                intent.putExtra("title", "实名认证");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(Exception error) {
                ToastUtils2.show(error.getMessage());
            }
        });
    }

    private void requestPickPermission(boolean isCamera) {
        // A tip view explaining the request is shown first and removed in both callbacks. The
        // camera path asks only for CAMERA, the album path for both external-storage permissions,
        // and the picker opens only when all requested permissions are granted.
        addPermissionTipView(isCamera ? R.string.permission_camera_title : R.string.permission_storage_title,
                isCamera ? R.string.permission_camera_desc_2 : R.string.permission_storage_desc_2);
        String[] permissions = isCamera ? new String[]{Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        XXPermissions.with(this).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean allGranted) {
                removePermissionTipView();
                ToastUtils2.show(getString(R.string.capture_permission_error));
            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                removePermissionTipView();
                if (allGranted) {
                    if (isCamera) openCamera();
                    else openAlbum();
                }
            }
        });
    }

    /**
     * 弹出车型选择窗口
     */
    private void showCarTypeDialog() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //实例化AlertDialog建造者
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_car_type, null);

        ImageView closeImg = dialogView.findViewById(R.id.im_close);
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_car);

        // The dialog grid shares carModels with the form, so the isSelect flags set here are what
        // submit reads.
        SelectCarTypeAdapter adapter = new SelectCarTypeAdapter(carModels);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        final AlertDialog dialog = builder.create();
        //背景透明
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        //点击屏幕弹窗消失
        dialog.setCanceledOnTouchOutside(true);
        //点击back键消失
        dialog.setCancelable(true);
        dialog.show();
        //允许弹窗内弹出软键盘
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //将自定义的布局，加入到对话框中(View)
        dialog.getWindow().setContentView(dialogView, lp);

        closeImg.setOnClickListener(v -> dismissDialog(dialog, v));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                InitializeConfigDTO.ModelBean model = (InitializeConfigDTO.ModelBean) adapter.getItem(position);
                // Single choice: every model is cleared and only the one with the clicked key is
                // marked, then the form label updates and the dialog closes.
                for (InitializeConfigDTO.ModelBean bean : carModels) {
                    bean.isSelect = false;
                    if (bean.key.equals(model.key)) {
                        bean.isSelect = true;
                    }
                }
                carTypeText.setText(model.name);
                dialog.dismiss();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /***
     * 打开证件等照片选取窗口
     */
    private void showImageSourceMenu() {
        // When the storage helper returns true, the menu is skipped on that tap.
        if (StorageAccessUtils.requestAllFilesAccess(this)) {
            return;
        }

        // The ID front image only supplies a window token; the popup sits at the bottom center of
        // the window whichever field was tapped.
        optionPopup.showAtLocation((View) findViewById(R.id.im_idcard_front), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void openAlbum() {
        PictureSelectorHelper.openGallery2(this);
    }

    private void openCamera() {
        PictureSelectorHelper.openCamera2(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first selected item is used. Its path becomes an absolute file path when the
        // URI resolves to a file. Non-image files are rejected with a toast; images go to the
        // presenter for compression and upload.
        if (resultCode == RESULT_OK && requestCode == pickRequestCode && null != data) {
            String picturePath = null;
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (null != selectList && selectList.size() > 0) {
                picturePath = selectList.get(0).getPath();
            }
            File file = UriUtils.uri2File(Uri.parse(picturePath));
            if (file != null)
                picturePath = file.getAbsolutePath();
            if (!TextUtils.isEmpty(picturePath)) {
                if (ImageFileUtils.isImageFile(picturePath)) {
                    presenter.compressAndUpload(this, new File(picturePath));
                } else {
                    ToastUtils2.show("请选择图片类型文件");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
        idFrontImage.setOnClickListener(this);
        idBackImage.setOnClickListener(this);
        headImage.setOnClickListener(this);
        carTypeText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        // The arrow on a parent tag opens its child row. The tag itself only toggles parents
        // without children, because parents with children take their state from
        // ChildTagClickListener.
        serviceTypeAdapter.setOnClickArrowListener((list, position) -> {
            showServiceChildren(list, position);
        });
        serviceTypeLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (null == serviceItems.get(position).children || serviceItems.get(position).children.isEmpty()) {
                    serviceItems.get(position).isSelect = !serviceItems.get(position).isSelect;
                    serviceTypeLayout.getAdapter().notifyDataChanged();
                }
                return false;
            }
        });
        // Created here, after the views exist, and used by onActivityResult to compress and upload
        // picked files.
        presenter = new CertificationActivityPresenter(this);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RescueVehiclesBean bean = (RescueVehiclesBean) adapter.getItem(position);
                // Tapping a real photo replaces it (mode 3, remembering its URL); tapping the
                // placeholder adds a new one (mode 4).
                if (bean.type == 0) {
                    uploadTarget = 3;
                    replacingUrl = bean.url;
                } else {
                    uploadTarget = 4;
                }
                showImageSourceMenu();
            }
        });
        // Starts the load chain: config first, then the saved record only on success, because
        // fillForm marks entries inside the config lists.
        loadServiceConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        // initViews must run before initEvents, which attaches listeners to the views and adapters
        // created there.
        initViews();
        initEvents();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow and cancel both close the form without saving.
            case R.id.iv_tools_left:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_car_type:
                showCarTypeDialog();
                break;
            case R.id.tv_confirm:
                submit();
                break;
            case R.id.im_idcard_back:
                uploadTarget = 1;
                showImageSourceMenu();
                break;
            case R.id.im_headshot:
                uploadTarget = 2;
                showImageSourceMenu();
                break;
            case R.id.im_idcard_front:
                uploadTarget = 0;
                showImageSourceMenu();
                break;
        }
    }

    /**
     * 加载认证信息
     */
    public void loadCertification() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<SaveCertificationDTO>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getCertification();

            }

            @Override
            public void onSuccess(BaseResponse2<SaveCertificationDTO> data) {
                // Nothing is filled unless certInfo exists; when certApplyInfo is also present, it
                // is shown in preference to certInfo.
                if (null != data.getData() && null != data.getData().certInfo) {

                    if (null != data.getData().certApplyInfo) {
                        fillForm(data.getData().certApplyInfo);
                    } else {
                        fillForm(data.getData().certInfo);
                    }
                }
            }

            @Override
            public void onFailure(Exception error) {
                // Unlike a config failure, a failed record load closes the form.
                ToastUtils2.show("加载信息失败，请重新进入！");
                finish();
            }
        });
    }

    /**
     * 加载初始化配置
     */
    public void loadServiceConfig() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<InitializeConfigDTO>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getInitializeConfig();

            }

            @Override
            public void onSuccess(BaseResponse2<InitializeConfigDTO> data) {
                // Both config lists are refilled in place, so adapters holding these list
                // references see the new data; then the saved record is requested.
                if (null != data.getData()) {
                    serviceItems.clear();
                    serviceItems.addAll(data.getData().serviceItems);
                    serviceTypeAdapter.notifyDataChanged();
                    carModels.clear();
                    carModels.addAll(data.getData().carModel);
                    loadCertification();
                }
            }

            @Override
            public void onFailure(Exception error) {
                ToastUtils2.show("加载信息失败，请重新进入！");
            }
        });
    }

    /**
     * 判断触摸点是否落在当前输入框之外
     */
    public boolean isTouchOutsideEditText(View view, MotionEvent event) {
        // Compares the touch point with the view's bounds in window coordinates. The comparisons
        // are strict, so a touch on an edge counts as outside; e.g. left 100 and width 200 give
        // right 300, and x = 300 returns true. A null or non-EditText view returns false.
        if (view != null && view instanceof EditText) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    public void onUploadSuccess(final String url) {
        if (uploadTarget == 0) {
            cardFrontPath = url;
            Glide.with(this).load(cardFrontPath).into(idFrontImage);
        } else if (uploadTarget == 1) {
            cardBackPath = url;
            Glide.with(this).load(cardBackPath).into(idBackImage);
        } else if (uploadTarget == 2) {
            headPath = url;
            Glide.with(this).load(headPath).into(headImage);
        } else if (uploadTarget == 3) {
            // Only the first entry whose URL matches replacingUrl is swapped, and the marker is
            // then cleared; no match leaves the grid as it was.
            for (RescueVehiclesBean bean : photoList) {
                if (!TextUtils.isEmpty(bean.url) && replacingUrl.equals(bean.url)) {
                    bean.url = url;
                    replacingUrl = "";
                    break;
                }
            }
            photoAdapter.notifyDataSetChanged();
        } else if (uploadTarget == 4) {
            RescueVehiclesBean bean = new RescueVehiclesBean();
            bean.url = url;
            // New photos go just before the trailing placeholder. Past six entries index 6 is
            // dropped; e.g. 5 photos plus placeholder become 7 entries, and removing index 6
            // removes the placeholder, leaving 6 photos.
            photoList.add(photoList.size() - 1, bean);
            if (photoList.size() > 6) {
                photoList.remove(6);
            }
            photoAdapter.notifyDataSetChanged();
        }
        showShortToast("图片上传完毕");
    }

    /**
     * Logs and shows the error; uploadTarget and the current images are left unchanged.
     */
    public void onUploadFailed(final String error) {
        LogUtils.d(TAG, "upload fail:" + error);
        showShortToast(error);
    }

    //    触摸事件分发
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            // On each press, a focused EditText that was not hit loses the soft keyboard, and the
            // event still goes through normal dispatch.
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

}
