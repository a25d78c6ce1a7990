/*
 * Runs a certification form: the user enters a name and ID number, picks ID card front and back
 * images and a headshot, an optional car model and tonnage, vehicle photos in a grid, and service
 * items from a two-level tag list, then submits everything as JSON. Every image pick takes one
 * path: a click sets pickTarget, requestStoragePermission shows a photo source popup,
 * onActivityResult hands the chosen file to the presenter for compress-and-upload, and
 * onImageUploaded stores the returned URL in the slot that pickTarget names. fillCertification
 * pre-fills the form and restores selections by matching against serviceCategories and carModels,
 * so those lists need to be set before it runs. submitCertification checks the fields in a fixed
 * order, rebuilds certificationInfo and posts it through HttpManager.
 */
package com.obdenex.task.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.task.net.AccountApi;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.setting.ui.widget.PhotoPopupWindow;
import com.obdenex.task.dto.InitializeConfigDTO;
import com.obdenex.task.dto.SaveCertificationDTO;
import com.obdenex.task.entity.RescueVehiclesBean;
import com.obdenex.task.presenter.CertificationFragmentPresenter;
import com.obdenex.task.ui.adapter.FlowTagAdapter;
import com.obdenex.task.ui.adapter.RescueVehiclesAdapter;
import com.obdenex.task.ui.adapter.SelectCarTypeAdapter;
import com.obdenex.utils.ImageFileUtils;
import com.obdenex.utils.PictureSelectorHelper;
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

public class CertificationFragment extends BaseFragment implements View.OnClickListener {

    public static final String TYPE_APPLIED = "TYPE_APPLIED";
    public static final String TYPE_REQUEST_APPLIED = "TYPE_REQUEST_APPLIED";

    private EditText nameInput;
    private EditText idNumberInput;
    private ImageView frontImage;
    private ImageView backImage;
    private ImageView headImage;
    private TextView carTypeText;
    private EditText tonnageInput;
    private TextView cancelView;
    private TextView confirmView;
    private TextView topTipText;

    TagFlowLayout serviceTagLayout;
    private TagFlowLayout childTagLayout; // 子内容
    private FlowTagAdapter serviceTagAdapter;
    FlowTagAdapter childTagAdapter;
    private PhotoPopupWindow photoOptionPopup; // 拍照选择
    private RecyclerView carItemsView;
    private RescueVehiclesAdapter rescueAdapter;
    private CertificationFragmentPresenter imageUploadPresenter;
    /**
     * onActivityResult handles a result only when its request code equals this value.
     */
    public final int requestCode = 25;

    private int pickTarget = 0; // 0-正面，1-反面，2-大头照 3-救援车 4-添加图标
    /**
     * Remote URLs of the three identity images; an empty string means the image is still missing,
     * and submitCertification stops on it.
     */
    private String frontPhotoUrl = "";
    private String backPhotoUrl = "";
    private String headPhotoUrl = "";
    /**
     * Uploaded vehicle photos followed by one trailing add tile (type 1); the add tile is dropped
     * once the list holds six photos.
     */
    private List<RescueVehiclesBean> rescueVehicles = new ArrayList<>();
    /**
     * URL of the vehicle photo the user tapped to replace; onImageUploaded matches it, swaps in
     * the new URL and then clears it.
     */
    private String pendingUrl = "";

    /**
     * Fragment-owned copies made by setServiceCategories; the tag adapters read and write isSelect
     * on these objects directly.
     */
    List<InitializeConfigDTO.ModelBean> serviceCategories = new ArrayList<>();
    private List<InitializeConfigDTO.ModelBean> carModels = new ArrayList<>();
    /**
     * Entity that the form is loaded from and written back into before being serialized and sent.
     */
    private SaveCertificationDTO.CertificationInfoBean certificationInfo = new SaveCertificationDTO.CertificationInfoBean();
    private String type;

    public CertificationFragment() {
    }

    public CertificationFragment(String type) {
        this.type = type;
    }

    /**
     * Both adapters used here are created in initViews(), so initViews() must run first.
     */
    @Override
    protected void initListeners() {
        frontImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        headImage.setOnClickListener(this);
        carTypeText.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // The arrow on a category tag expands its child tags below the main row.
        serviceTagAdapter.setOnClickArrowListener((mDatas, position) -> {
            // 显示子节点
            showChildTags(mDatas, position);
        });
        // A tap toggles only categories without children; a category with children gets its
        // isSelect from child taps in showChildTags.
        serviceTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // 主干选择
                if (serviceCategories.get(position).children == null
                        || serviceCategories.get(position).children.isEmpty()) {
                    // 没有子节点则为直接选择
                    serviceCategories.get(position).isSelect = !serviceCategories.get(position).isSelect;
                    serviceTagLayout.getAdapter().notifyDataChanged(); // 刷新
                }
                return false;
            }
        });

        // The presenter does the compress-and-upload for files picked in onActivityResult.
        imageUploadPresenter = new CertificationFragmentPresenter(this);
        rescueAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // An existing photo (type 0) is replaced, so its URL is kept to find it again
                // later; any other item is the add tile, which appends a new photo.
                RescueVehiclesBean bean = (RescueVehiclesBean) adapter.getItem(position);
                if (bean.type == 0) {
                    // 上传需要
                    pickTarget = 3;
                    pendingUrl = bean.url;
                } else {
                    pickTarget = 4;
                }
                // 开启动态权限
                requestStoragePermission();
            }

        });
    }

    // 显示子分类
    private void showChildTags(List mDatas, final int position) {
        // A non-empty list opens the children of the tapped category; anything else hides the
        // child row.
        if (mDatas != null && !mDatas.isEmpty()) {
            // The adapter wraps the category's own children list, so toggling a child changes
            // serviceCategories itself, which is what submitCertification later reads.
            childTagAdapter = new FlowTagAdapter(getContext(), serviceCategories.get(position).children);
            childTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position1, FlowLayout parent) {
                    serviceCategories.get(position).children.get(position1).isSelect = !serviceCategories.get(position).children.get(position1).isSelect;
                    childTagAdapter.notifyDataChanged();
                    // The parent follows its children: selecting one child of three marks the
                    // parent, and deselecting the last selected child clears it.
                    serviceCategories.get(position).isSelect = childTagAdapter.hasAnySelected();
                    serviceTagLayout.getAdapter().notifyDataChanged(); // 刷新
                    return false;
                }
            });
            childTagLayout.setAdapter(childTagAdapter);
            childTagLayout.setVisibility(View.VISIBLE);
        } else {
            childTagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews(View view) {
        nameInput = view.findViewById(R.id.et_name);
        idNumberInput = view.findViewById(R.id.et_id_num);
        frontImage = view.findViewById(R.id.im_idcard_front);
        backImage = view.findViewById(R.id.im_idcard_back);
        headImage = view.findViewById(R.id.im_headshot);
        carTypeText = view.findViewById(R.id.tv_car_type);
        tonnageInput = view.findViewById(R.id.et_tonnage);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);
        topTipText = view.findViewById(R.id.tv_top_tip);
        serviceTagLayout = view.findViewById(R.id.id_flowlayout);
        serviceTagAdapter = new FlowTagAdapter(getContext(), serviceCategories);
        serviceTagLayout.setAdapter(serviceTagAdapter);
        childTagLayout = view.findViewById(R.id.id_service_type_children);

        // Each grid cell is a third of the screen width after 80dp of margins; for example 1080px
        // at density 3 gives (1080 - 240) / 3 = 280px.
        DisplayMetrics dm = new DisplayMetrics();
        getHostActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = (dm.widthPixels - PixelUtil.dp2px(80)) / 3;
        carItemsView = view.findViewById(R.id.rv_caritems);
        carItemsView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // This is the add tile; it must stay last because onImageUploaded inserts new photos just
        // before the final item.
        RescueVehiclesBean rescueBean = new RescueVehiclesBean();
        rescueBean.type = 1;
        //添加默认的添加图片的item
        rescueVehicles.add(rescueBean);
        rescueAdapter = new RescueVehiclesAdapter(rescueVehicles, width);
        carItemsView.setAdapter(rescueAdapter);
        photoOptionPopup = new PhotoPopupWindow(getContext());
        // The album option calls takePhoto, which opens the gallery, and the camera option calls
        // pickFromAlbum, which opens the camera.
        photoOptionPopup.setOnOptionClickListener(new PhotoPopupWindow.OnOptionClickListener() {

            @Override
            public void onAlbumClick() {
                takePhoto();
            }

            @Override
            public void onCameraClick() {
                pickFromAlbum();
            }
        });
    }

    /**
     * 申请读取内存权限
     */
    private void requestStoragePermission() {
        // Storage and camera permissions are requested together; the picker popup appears only
        // after they are granted.
        XXPermissions.with(this)
                .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> failedPermissions, boolean openManager) {
                        ToastUtils2.show(getString(R.string.capture_permission_error));
                    }

                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                        // When only some permissions are granted, no popup is shown; backImage is
                        // used only as the anchor view for the bottom-centered popup.
                        if (allGranted) {
                            photoOptionPopup.showAtLocation(backImage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                });
    }

    private void takePhoto() {
        PictureSelectorHelper.openGalleryFromFragment(this);

    }

    private void pickFromAlbum() {
        PictureSelectorHelper.openCameraFromFragment(this);
    }


    /**
     * certificationInfo is replaced before the null check, so after a null bean it stays null and
     * the form is left untouched.
     */
    public void fillCertification(SaveCertificationDTO.CertificationInfoBean bean) {
        certificationInfo = bean;
        if (bean == null) {
            ToastUtils2.show("加载信息失败，请重新进入！");
            return;
        }
        String auditStatus = bean.auditStatus;
        // PASS or no status hides the banner, NO_PASS shows the server remark in red, and UNAUDIT
        // shows a pending message in yellow; any other status leaves the banner as it was.
        if (TextUtils.isEmpty(auditStatus)) {
            topTipText.setVisibility(View.GONE);
        } else {
            if (auditStatus.equals("PASS")) {
                topTipText.setVisibility(View.GONE);
            } else if (auditStatus.equals("NO_PASS")) {
                topTipText.setVisibility(View.VISIBLE);
                topTipText.setText(bean.remark);
                topTipText.setTextColor(Color.parseColor("#EE3434"));
                topTipText.setBackgroundColor(Color.parseColor("#FFD5D5"));
            } else if (auditStatus.equals("UNAUDIT")) {
                topTipText.setVisibility(View.VISIBLE);
                topTipText.setText("已提交，运营将在24小时内完成审核~");
                topTipText.setTextColor(Color.parseColor("#BF9A19"));
                topTipText.setBackgroundColor(Color.parseColor("#FFFAC8"));
            }
        }
        // 等有数据再去初始化
        nameInput.setText(certificationInfo.name);
        // The ID number is trimmed for display; a missing value clears the field.
        if (!TextUtils.isEmpty(certificationInfo.identityNo)) {
            idNumberInput.setText(certificationInfo.identityNo.trim());
        } else {
            idNumberInput.setText("");
        }
        // With two or more card photos the first two fill front and back; with exactly one, only
        // the front is filled.
        if (certificationInfo.cardPhotos != null) {
            if (certificationInfo.cardPhotos.size() > 1) {
                frontPhotoUrl = certificationInfo.cardPhotos.get(0);
                backPhotoUrl = certificationInfo.cardPhotos.get(1);
                Glide.with(this).load(frontPhotoUrl).into(frontImage);
                Glide.with(this).load(backPhotoUrl).into(backImage);
            } else if (certificationInfo.cardPhotos.size() > 0) {
                frontPhotoUrl = certificationInfo.cardPhotos.get(0);
                Glide.with(this).load(frontPhotoUrl).into(frontImage);
            }
        }
        if (certificationInfo.recentPhotos != null
                && certificationInfo.recentPhotos.size() > 0) {
            headPhotoUrl = certificationInfo.recentPhotos.get(0);
            Glide.with(this).load(headPhotoUrl).into(headImage);
        }
        // Only the first car model whose key matches is marked, and other flags are not cleared;
        // with carModels still empty nothing is marked and the text stays blank.
        for (InitializeConfigDTO.ModelBean modelBean : carModels) {
            if (modelBean.key.equals(certificationInfo.carModel)) {
                modelBean.isSelect = true;
                carTypeText.setText(modelBean.name);
                break;
            }

        }
        tonnageInput.setText(certificationInfo.tonnage);
        // Saved photos replace the whole list, including the default add tile; these beans set
        // only url, and submitCertification later collects the beans whose type is 0.
        if (certificationInfo.servicePhotos != null && certificationInfo.servicePhotos.size() > 0) {
            rescueVehicles.clear();
            for (String url : certificationInfo.servicePhotos) {
                RescueVehiclesBean rescueBean = new RescueVehiclesBean();
                rescueBean.url = url;
                rescueVehicles.add(rescueBean);
            }
            //添加默认的添加图片的item
            if (rescueVehicles.size() < 6) {
                RescueVehiclesBean rescueBean = new RescueVehiclesBean();
                rescueBean.type = 1;
                rescueVehicles.add(rescueBean);
            }
            rescueAdapter.notifyDataSetChanged();
        }

        // Rebuilds the two-level selection from flat keys, mirroring how submitCertification
        // flattens it.
        if (certificationInfo.serviceItems != null && certificationInfo.serviceItems.size() > 0) {
            // 本人可承接救援项目
            for (InitializeConfigDTO.ModelBean modelBean : serviceCategories) {
                if (modelBean.children != null
                        && !modelBean.children.isEmpty()) {
                    // Matching child keys mark those children and the parent; when none match, the
                    // parent is still marked if its own key appears in the list.
                    int count = 0;
                    for (int i = 0; i < modelBean.children.size(); i++) {
                        for (String key : certificationInfo.serviceItems) {
                            if (key.equals(modelBean.children.get(i).key)) {
                                count++;
                                modelBean.children.get(i).isSelect = true;
                            }
                        }
                    }
                    if (count != 0) {
                        modelBean.isSelect = true;
                    } else {
                        for (String key : certificationInfo.serviceItems) {
                            if (key.equals(modelBean.key)) {
                                modelBean.isSelect = true;
                            }
                        }
                    }
                } else {
                    for (String key : certificationInfo.serviceItems) {
                        if (key.equals(modelBean.key)) {
                            modelBean.isSelect = true;
                        }
                    }
                }
            }
            serviceTagAdapter.notifyDataChanged();
        }
    }

    /**
     * Makes fresh copies with isSelect cleared, so selections made here never reach the caller's
     * objects; serviceTagAdapter must already exist from initViews.
     */
    public void setServiceCategories(List<InitializeConfigDTO.ModelBean> serviceCategories1) {
        this.serviceCategories.clear();
        for (InitializeConfigDTO.ModelBean c : serviceCategories1) {
            InitializeConfigDTO.ModelBean serviceCategory = new InitializeConfigDTO.ModelBean();
            serviceCategory.isSelect = false;
            serviceCategory.key = c.key;
            serviceCategory.name = c.name;
            if (c.children != null && !c.children.isEmpty()) {
                serviceCategory.children = new ArrayList<>();
                for (InitializeConfigDTO.ModelBean c1 : c.children) {
                    InitializeConfigDTO.ModelBean serviceChild = new InitializeConfigDTO.ModelBean();
                    serviceChild.isSelect = false;
                    serviceChild.key = c1.key;
                    serviceChild.name = c1.name;
                    serviceCategory.children.add(serviceChild);
                }

            }
            this.serviceCategories.add(serviceCategory);
        }
        serviceTagAdapter.notifyDataChanged();
    }

    /**
     * Only the list is copied; the model objects are shared with the caller, so isSelect changes
     * made here are visible through the caller's list as well.
     */
    public void setCarModels(List<InitializeConfigDTO.ModelBean> carModels) {
        this.carModels.clear();
        this.carModels.addAll(carModels);
    }

    public void showToast(String msg) {
        ToastUtils2.showWithDuration(msg, Toast.LENGTH_SHORT);
    }

    /**
     * The returned URL goes to the slot chosen by the last click, so pickTarget must not change
     * between opening the picker and the upload finishing.
     */
    public void onImageUploaded(String uploadImageUrl) {
        if (pickTarget == 0) {
            frontPhotoUrl = uploadImageUrl;
            Glide.with(this).load(frontPhotoUrl).into(frontImage);
        } else if (pickTarget == 1) {
            backPhotoUrl = uploadImageUrl;
            Glide.with(this).load(backPhotoUrl).into(backImage);
        } else if (pickTarget == 2) {
            headPhotoUrl = uploadImageUrl;
            Glide.with(this).load(headPhotoUrl).into(headImage);
        } else if (pickTarget == 3) {
            // Replaces the first photo whose URL matches pendingUrl; if none matches, the list is
            // unchanged and only the adapter is refreshed.
            for (RescueVehiclesBean bean : rescueVehicles) {
                if (TextUtils.isEmpty(bean.url)) {
                    continue;
                }
                if (pendingUrl.equals(bean.url)) {
                    bean.url = uploadImageUrl;
                    pendingUrl = "";
                    break;
                }
            }
            rescueAdapter.notifyDataSetChanged();
        } else if (pickTarget == 4) {
            // Inserting before the last index keeps the add tile at the end; for example five
            // photos plus the tile become seven items, and removing index 6 drops the tile,
            // leaving six photos.
            RescueVehiclesBean rescueBean = new RescueVehiclesBean();
            rescueBean.url = uploadImageUrl;
            //插在倒数第二的位置
            rescueVehicles.add(rescueVehicles.size() - 1, rescueBean);
            if (rescueVehicles.size() > 6) {
                rescueVehicles.remove(6);
            }
            rescueAdapter.notifyDataSetChanged();
        }
        ToastUtils2.showWithDuration("图片上传完毕", Toast.LENGTH_SHORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Only a successful result with this fragment's request code is used; the base class is
        // still called for every result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                if (data != null) {
                    List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
                    String imgPath = null;
                    if (localMedia != null && localMedia.size() > 0) {
                        imgPath = localMedia.get(0).getPath();
                    }
                    // A path that resolves to a file is replaced by its absolute path; otherwise
                    // the path reported by the picker is kept.
                    File file = UriUtils.uri2File(Uri.parse(imgPath));
                    if (file != null) imgPath = file.getAbsolutePath();
                    if (!TextUtils.isEmpty(imgPath)) {
                        // Non-image files stop here with a toast, so nothing is uploaded and
                        // pickTarget keeps its value.
                        if (ImageFileUtils.isImageFile(imgPath)) {
                            imageUploadPresenter.compressAndUpload(getContext(), new File(imgPath));
                        } else {
                            ToastUtils2.show("请选择图片类型文件");
                        }
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // 提交前检查项目完整性，并且构造实体
    private void submitCertification() {
        // 施救信息
        String name = nameInput.getText().toString().trim();
        // Checks run in this order and the first failure shows its toast and ends the method, so
        // later fields are not read; fields passed before that point are already written into
        // certificationInfo.
        if (TextUtils.isEmpty(name)) {
            ToastUtils2.show("请输入您的姓名");
            return;
        }
        certificationInfo.name = name;
        String identity = idNumberInput.getText().toString().trim();
        if (TextUtils.isEmpty(identity)) {
            ToastUtils2.show("请输入您的身份证号");
            return;
        }
        certificationInfo.identityNo = identity;

        if (TextUtils.isEmpty(frontPhotoUrl)) {
            ToastUtils2.show("请选择身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(backPhotoUrl)) {
            ToastUtils2.show("请选择身份证背面照");
            return;
        }
        // Lists are cleared and refilled rather than appended to, so repeated submits do not
        // duplicate entries.
        if (certificationInfo.cardPhotos == null) {
            certificationInfo.cardPhotos = new ArrayList<>();
        } else {
            certificationInfo.cardPhotos.clear();
        }
        certificationInfo.cardPhotos.add(frontPhotoUrl);
        certificationInfo.cardPhotos.add(backPhotoUrl);

        if (TextUtils.isEmpty(headPhotoUrl)) {
            ToastUtils2.show("请选择本人大头照");
            return;
        }
        if (certificationInfo.recentPhotos == null) {
            certificationInfo.recentPhotos = new ArrayList<>();
        } else {
            certificationInfo.recentPhotos.clear();
        }
        certificationInfo.recentPhotos.add(headPhotoUrl);
        // 非必填
        if (!TextUtils.isEmpty(carTypeText.getText().toString().trim())) {
            for (InitializeConfigDTO.ModelBean modelBean : carModels) {
                if (modelBean.isSelect) {
                    certificationInfo.carModel = modelBean.key;
                    break;
                }
            }
        }

        String tonnage = tonnageInput.getText().toString().trim();
        // An empty tonnage keeps whatever value certificationInfo already holds from the loaded
        // data.
        if (!TextUtils.isEmpty(tonnage)) {
            certificationInfo.tonnage = tonnage;
        }
        if (certificationInfo.servicePhotos == null) {
            certificationInfo.servicePhotos = new ArrayList<>();
        } else {
            certificationInfo.servicePhotos.clear();
        }
        // Only type 0 beans are real photos; the add tile is skipped.
        for (RescueVehiclesBean bean : rescueVehicles) {
            if (bean.type == 0) {
                // 添加
                certificationInfo.servicePhotos.add(bean.url);
            }
        }

        if (certificationInfo.serviceItems == null) {
            certificationInfo.serviceItems = new ArrayList<>();
        } else {
            certificationInfo.serviceItems.clear();
        }
        // A selected leaf category sends its own key; a selected parent sends the keys of its
        // selected children and adds its own key only when all of them are selected, e.g. two of
        // three gives two keys, three of three gives four.
        for (int i = 0; i < serviceCategories.size(); i++) {
            if (serviceCategories.get(i).isSelect) {
                if (serviceCategories.get(i).children == null
                        || serviceCategories.get(i).children.isEmpty()) {
                    certificationInfo.serviceItems.add(serviceCategories.get(i).key);
                } else {
                    int count = 0;
                    for (int j = 0; j < serviceCategories.get(i).children.size(); j++) {
                        if (serviceCategories.get(i).children.get(j).isSelect) {
                            certificationInfo.serviceItems.add(serviceCategories.get(i).children.get(j).key);
                            count++;
                        }
                    }
                    if (count == serviceCategories.get(i).children.size()) {
                        certificationInfo.serviceItems.add(serviceCategories.get(i).key);
                    }
                }
                // Records the index in the layout's selected list for each selected category.
                serviceTagLayout.getSelectedList().add(i);//保存下来
            }
        }
        // At least one service item is required; this check runs last, after all other fields have
        // been written.
        if (certificationInfo.serviceItems == null || certificationInfo.serviceItems.size() == 0) {
            ToastUtils2.show("请选择可承接项目");
            return;
        }
        // 提交接口
        Gson gson = new Gson();
        String json = gson.toJson(certificationInfo);

        // The whole entity is sent as a UTF-8 JSON body built from the Gson output.
        final RequestBody body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
        HttpManager.request(CertificationFragment.this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class)
                        .saveCertification(body);
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                //进入结果界面
                Intent it = new Intent(getContext(), EnterShopSubmitSuccessActivity.class);
                it.putExtra("title", "实名认证");
                startActivity(it);
                getHostActivity().finish();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // The three image slots set pickTarget before asking for permissions, because the result
        // is routed through that value.
        switch (view.getId()) {
            case R.id.im_idcard_front:
                pickTarget = 0;//选择证件正面
                requestStoragePermission();
                break;
            case R.id.im_idcard_back:
                pickTarget = 1;//选择证件反面
                requestStoragePermission();
                break;
            case R.id.im_headshot:
                pickTarget = 2;//选择人像大头照
                requestStoragePermission();
                break;
            case R.id.tv_car_type:
                //选择类型
                showCarTypeDialog();
                break;
            case R.id.tv_confirm:
                submitCertification();
                break;
            case R.id.tv_cancel:
                getHostActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Single-choice car model picker shown over carModels in a three-column grid; the caller's
     * list is not copied.
     */
    private void showCarTypeDialog() {
        final LinearLayout.LayoutParams dialogLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Dialog);
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View customView = mInflater.inflate(R.layout.dialog_select_car_type, null);
        ImageView closeView = customView.findViewById(R.id.im_close);
        RecyclerView carRecycler = customView.findViewById(R.id.rv_car);
        SelectCarTypeAdapter adapter = new SelectCarTypeAdapter(carModels);
        carRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        carRecycler.setAdapter(adapter);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // The custom view and full-size params are set after show, on the dialog's window.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(customView, dialogLayoutParam);

        closeView.setOnClickListener(view -> dismissDialog(dialog, view));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                InitializeConfigDTO.ModelBean bean = (InitializeConfigDTO.ModelBean) adapter.getItem(position);
                // Clears every flag and then marks the tapped key, so at most one model stays
                // selected unless several share that key.
                for (InitializeConfigDTO.ModelBean modelBean : carModels) {

                    modelBean.isSelect = false;
                    if (modelBean.key.equals(bean.key)) {
                        modelBean.isSelect = true;
                    }
                }
                carTypeText.setText(bean.name);
                dialog.dismiss();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The view argument is only part of the click callback's signature; the dialog is dismissed
     * whichever view was clicked.
     */
    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated here without a parent, and the super call's returned view is not
        // used.
        View rootView = inflater.inflate(R.layout.frag_certification, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated view is handed to the base class setup once the view exists, so the
        // findViewById calls in initViews find their targets.
        init(view);
    }


}
