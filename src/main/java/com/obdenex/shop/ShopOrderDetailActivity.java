/*
 * Shows one shop order. An order id read from the launching intent drives a request for the order
 * detail. Its success hands the order to the info fragment, may add a product tab and then
 * requests the asset workflows. The workflow response updates the info and photo fragments, may
 * insert a photo tab, and picks which single action area is visible: the photo button, the client
 * signature button or the verify options. Verification takes either a code typed into the dialog
 * or a code returned by the scanner screen; success posts StateHolder(2), the same value
 * onShopEvent reloads the order on. Tabs lazily create the product and photo fragments in one
 * container and show only the selected one.
 */
package com.obdenex.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.productorder.api.ProductOrderApi;
import app.status.StateHolder;

import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.PermissionUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowBean;
import com.obdenex.shop.entity.ShopOrderBean;
import com.obdenex.shop.manager.ShopOrderAssetManager;
import com.obdenex.shop.widget.ShopOrderVerifyDialog;
import com.obdenex.utils.ToastUtils2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class ShopOrderDetailActivity extends BaseCyyActivity implements View.OnClickListener {

    /**
     * Request code for the scanner screen; onActivityResult matches it to read the scanned code
     * back.
     */
    private static final int REQUEST_SCANNER = 100;
    private final String TAG = "ShopOrderDetailActivity";

    private View divider;
    private TabLayout tabLayout;
    private ShopOrderDetailInfoFragment infoFragment;
    private ShopOrderDetailProductFragment productFragment;
    private ShopOrderDetailPhotoFragment photoFragment;
    private LinearLayout optionsLayout;
    private Button captchaButton;
    private Button scannerButton;
    private Button photoButton, clientSignButton;
    /**
     * Set from the intent extra; -1 means no id was passed, and loadOrder and loadWorkflows then
     * do nothing.
     */
    private long orderId;
    private ShopOrderVerifyDialog verifyDialog;
    /**
     * Null until the first order detail response; tab selection, the scanner button and
     * verification return early while it is null.
     */
    private ShopOrderBean order;
    /**
     * Null until the workflow response arrives; while null, isAssetDone treats every asset as not
     * done.
     */
    private List<ShopOrderAssetWorkflowBean> workflows;

    /**
     * Filled once in onCreate by initPermissions and checked as a whole: photo capture needs every
     * entry granted.
     */
    private String[] permissions;

    /**
     * A null activity is ignored. The id goes under BUNDLE_ORDER_ID, the key loadOrderFromIntent
     * reads back.
     */
    public static void start(Activity activity, long orderId) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ShopOrderDetailActivity.class);
        intent.putExtra("BUNDLE_ORDER_ID", orderId);
        activity.startActivity(intent);
    }

    private void loadOrderFromIntent() {
        // -1 is the default when the extra is absent, so a start without an id leaves the screen
        // with only the empty info tab and skips both the order request and the token fetch.
        orderId = getIntent().getLongExtra("BUNDLE_ORDER_ID", -1);
        if (orderId == -1) {
            return;
        }
        loadOrder();
        // Asks ShopOrderAssetManager for a token under the key ORDER_TASK, only once a real id is
        // present.
        ShopOrderAssetManager.INSTANCE.fetchQiniuToken(this, "ORDER_TASK");
    }

    private void initPermissions() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionList.add(Manifest.permission.CAMERA);
        // ACCESS_MEDIA_LOCATION exists only from API 29 (Q), so older devices are asked for the
        // five base permissions only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionList.add(Manifest.permission.ACCESS_MEDIA_LOCATION);
        }
        permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);
    }

    private void addInfoTab() {
        tabLayout = findViewById(R.id.tl_tabs);
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(R.string.shop_order_detail_info);
        // The tag holds the string resource id, which hasTab and the tab listener's switch use to
        // tell tabs apart regardless of their position.
        tab.setTag(R.string.shop_order_detail_info);
        tabLayout.addTab(tab);
    }

    /**
     * Linear scan comparing each tab's tag to the given string resource id; every tab added here
     * carries such a tag, so repeated order or workflow loads never add the product or photo tab
     * twice.
     */
    private boolean hasTab(int tag) {
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            if (tabLayout.getTabAt(i).getTag().equals(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any workflow of this type has required completed >= required total, e.g. 3 of 3,
     * or 0 of 0. With no workflow of the type the asset counts as not done. A null workflows
     * list counts as having none.
     */
    private boolean isAssetDone(String type) {
        if (workflows == null) {
            return false;
        }
        for (final ShopOrderAssetWorkflowBean o : workflows) {
            if (!type.equals(o.getType())) {
                continue;
            }
            if (o.getRequiredCompletedCount() >= o.getRequiredTotalCount()) {
                return true;
            }
        }
        return false;
    }

    private void onPhotoGuideClick(View view) {
        infoFragment.launchPhotoGuide();
    }

    private void onSignatureClick(View view) {
        infoFragment.launchSignature();
    }

    private void onVerifyClick(View view) {
        verifyDialog.show(getSupportFragmentManager());
    }

    private void onScannerClick(View view) {
        if (order == null) {
            return;
        }
        // Sends the id of the loaded order, not the intent field; the result comes back through
        // onActivityResult under REQUEST_SCANNER.
        Intent intent = new Intent(getContext(), ShopOrderScannerActivity.class);
        intent.putExtra("BUNDLE_ORDER_ID", order.getOrderId());
        startActivityForResult(intent, REQUEST_SCANNER);
    }

    private void onVerifyConfirm(String captcha) {
        verifyWithCode(captcha);
    }

    private void loadOrder() {
        if (orderId == -1) {
            return;
        }

        // On failure the exception message is toasted and nothing else changes, so workflows are
        // not requested.
        HttpManager.request(getContext(), new BaseHttpCallback<BaseResponse2<ShopOrderBean>>() {
            @Override
            public void onFailure(Exception exception) {
                ToastUtils2.show(exception.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(ProductOrderApi.class).getProductOrderDetail(orderId);
            }

            @Override
            public void onSuccess(BaseResponse2<ShopOrderBean> response) {
                // The info fragment gets the order before loadWorkflows runs, because its
                // updateWorkflowStatus reads the order status.
                order = response.getData();
                // 更新订单
                infoFragment.setOrder(order);
                // 如果有产品明细，则添加产品信息选项卡
                if (order.getProductDetails() != null && !order.getProductDetails().isEmpty() && !hasTab(R.string.shop_order_detail_product)) {
                    // Appended after the info tab; a photo tab added later is inserted at index 1,
                    // giving the order info, photo, product.
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(R.string.shop_order_detail_product);
                    tab.setTag(R.string.shop_order_detail_product);
                    tabLayout.addTab(tab);
                }
                // 更新产品信息
                if (productFragment != null) {
                    // Only refreshes a product fragment that already exists, i.e. after the
                    // product tab was selected once; a first selection binds it in the tab
                    // listener.
                    productFragment.bindProduct(order.getProductDetails().get(0));
                }
                // 加载工作流
                loadWorkflows();
            }
        });
    }

    private void loadWorkflows() {
        if (orderId == -1) {
            return;
        }
        // Failure is silent: workflows, tabs and buttons keep their previous state.
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<List<ShopOrderAssetWorkflowBean>>>() {
            @Override
            public void onFailure(Exception exception) {
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(ProductOrderApi.class).getAssetsWorkflow(orderId);
            }

            @Override
            public void onSuccess(BaseResponse2<List<ShopOrderAssetWorkflowBean>> response) {
                // Kept in the field so isAssetDone below and later photo tab selections see the
                // same list.
                workflows = response.getData();
                infoFragment.updateWorkflowStatus(workflows);
                // 更新照片界面
                if (photoFragment != null) {
                    photoFragment.bindWorkflows(orderId, workflows);
                }
                // 如果有工作流信息，则添加照片选项标签
                if (workflows != null && !workflows.isEmpty() && !hasTab(R.string.shop_order_detail_photo)) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(R.string.shop_order_detail_photo);
                    tab.setTag(R.string.shop_order_detail_photo);
                    // Index 1 puts the photo tab right after the info tab, ahead of any product
                    // tab added earlier.
                    tabLayout.addTab(tab, 1);
                }

                // 执行中且拍照未完成 -> 显示拍照按钮
                if (!isAssetDone("TASK_PHOTO") && "EXECUTING".equals(order.getOrderStatus())) {
                    // The branches are checked in order, so at most one action area shows.
                    // Example: status EXECUTING, TASK_PHOTO 2 of 3 and SIGNATURE 0 of 1 shows only
                    // the photo button; at 3 of 3 photos the next load shows only the signature
                    // button; once that is done, an order not VERIFIED and not CANCELED shows the
                    // verify options.
                    photoButton.setVisibility(View.VISIBLE);
                    clientSignButton.setVisibility(View.GONE);
                    optionsLayout.setVisibility(View.GONE);
                }
                // 执行中且签字未完成 -> 显示签字按钮
                else if (!isAssetDone("SIGNATURE") && "EXECUTING".equals(order.getOrderStatus())) {
                    photoButton.setVisibility(View.GONE);
                    clientSignButton.setVisibility(View.VISIBLE);
                    optionsLayout.setVisibility(View.GONE);
                }
                // 未验证且未取消 -> 显示验证操作
                else if (!"VERIFIED".equals(order.getVerifyStatus()) && !"CANCELED".equals(order.getOrderStatus())) {
                    photoButton.setVisibility(View.GONE);
                    clientSignButton.setVisibility(View.GONE);
                    optionsLayout.setVisibility(View.VISIBLE);
                    // 其他情况 -> 隐藏所有操作
                } else {
                    // Reached when no photo or signature step is pending for an executing order
                    // and the order is either verified or canceled.
                    photoButton.setVisibility(View.GONE);
                    clientSignButton.setVisibility(View.GONE);
                    optionsLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shared by the typed code from the verify dialog and the scanned code; the order must be
     * loaded because its id, not the intent field, is sent.
     */
    private void verifyWithCode(String code) {
        if (order == null) {
            return;
        }
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public void onFailure(Exception exception) {
                ToastUtils2.show(exception.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(ProductOrderApi.class).verifyProductOrder(order.getOrderId(), code);
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                // Hides the verify options at once, then posts StateHolder(2); onShopEvent reloads
                // the order on that same value whenever this activity is registered on the default
                // bus.
                optionsLayout.setVisibility(View.GONE);
                EventBus.getDefault().post(new StateHolder(2));
                ToastUtils2.show("验证成功");
            }
        });
    }

    /**
     * Hides every fragment created so far and shows the requested one inside the caller's
     * transaction, which the caller commits; a null target leaves the transaction untouched.
     */
    private void showFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        if (infoFragment != null) {
            transaction.hide(infoFragment);
        }
        if (productFragment != null) {
            transaction.hide(productFragment);
        }
        if (photoFragment != null) {
            transaction.hide(photoFragment);
        }
        transaction.show(fragment);
    }

    /**
     * With every permission in the array granted it opens the photo fragment's option popup;
     * otherwise it requests them under code 3, and onRequestPermissionsResult calls this method
     * again once all are granted.
     */
    public void capturePhotoWithPermission() {
        if (PermissionUtils.isGrantedAllPermissions(getContext(), permissions)) {
            if (photoFragment != null) {
                photoFragment.showOptionPopup();
            }
        } else {
            PermissionUtils.requestPermissions(getContext(), permissions, false, 3);
        }
    }

    /**
     * Public so the info fragment can refresh the workflows after its signature or photo guide
     * screen returns RESULT_OK.
     */
    public void reloadWorkflows() {
        loadWorkflows();
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selections made before the order has loaded switch no fragment.
                if (order == null) {
                    return;
                }
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The tag is the boxed string resource id set when the tab was added, so the
                // switch matches on those ids.
                switch ((int) tab.getTag()) {
                    case R.string.shop_order_detail_product:
                        // Product and photo fragments are created and added to the container on
                        // their first selection only; later selections reuse and rebind them.
                        if (productFragment == null) {
                            productFragment = new ShopOrderDetailProductFragment();
                            transaction.add(R.id.ll_container, productFragment);
                        }
                        if (order.getProductDetails() != null && !order.getProductDetails().isEmpty()) {
                            productFragment.bindProduct(order.getProductDetails().get(0));
                        }
                        showFragment(transaction, productFragment);
                        break;
                    case R.string.shop_order_detail_photo:
                        if (photoFragment == null) {
                            photoFragment = new ShopOrderDetailPhotoFragment();
                            transaction.add(R.id.ll_container, photoFragment);
                        }
                        // Rebinds on every selection with the current workflows field, which may
                        // still be null.
                        photoFragment.bindWorkflows(orderId, workflows);
                        showFragment(transaction, photoFragment);
                        break;
                    case R.string.shop_order_detail_info:
                        showFragment(transaction, infoFragment);
                        break;
                    default:
                        break;
                }
                // Committed even when no branch changed anything, as with an unknown tag.
                transaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        photoButton.setOnClickListener(this::onPhotoGuideClick);
        clientSignButton.setOnClickListener(this::onSignatureClick);
        captchaButton.setOnClickListener(this::onVerifyClick);
        scannerButton.setOnClickListener(this::onScannerClick);
        verifyDialog.setOnConfirmListener(this::onVerifyConfirm);
    }

    @Override
    protected void initViews() {
        setTitle(R.string.taskdetail_title);
        // The left toolbar area is found here and routed to onClick in initEvents, where it closes
        // the screen.
        mLeftLayout = findViewById(R.id.iv_tools_left);
        divider = findViewById(R.id.head_diver);
        divider.setVisibility(View.GONE);
        infoFragment = new ShopOrderDetailInfoFragment();
        // The info fragment is the only one created up front and is shown before any data arrives;
        // setOrder fills it later.
        getSupportFragmentManager().beginTransaction().add(R.id.ll_container, infoFragment).show(infoFragment).commit();
        optionsLayout = findViewById(R.id.ll_options);
        captchaButton = findViewById(R.id.btn_captcha);
        scannerButton = findViewById(R.id.btn_scanner);
        photoButton = findViewById(R.id.btn_photo);
        clientSignButton = findViewById(R.id.btn_client_sign);
        // Added before initEvents attaches the tab listener, so this first tab triggers no
        // fragment switch.
        addInfoTab();
        // Must exist before initEvents, which registers onVerifyConfirm on it.
        verifyDialog = new ShopOrderVerifyDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SCANNER) {
                // The scanner returns its code under BUNDLE_CODE; an empty or missing code is
                // dropped without a request.
                String scanner = data.getStringExtra("BUNDLE_CODE");
                if (TextUtils.isEmpty(scanner)) {
                    return;
                }
                verifyWithCode(scanner);
            }
            // With RESULT_OK, request code 1 makes an existing photo fragment retry its upload,
            // provided the order id is not 0.
            if (requestCode == 1) {
                if (photoFragment != null && orderId != 0) {
                    photoFragment.retryUpload();
                }
            }
        } else if (resultCode == 0x02) {
            if (photoFragment != null && orderId != 0) {
                List<Parcelable> files = data.getParcelableArrayListExtra("IMAGES");
                if (files != null && !files.isEmpty()) {
                    photoFragment.handleGalleryResult(data);
                }
            }
        }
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
        setContentView(R.layout.act_shop_order_detail);
        // initViews must run before initEvents, which attaches listeners to the views and dialog
        // it creates; the permission array is filled after the order load starts, before any user
        // action can read it.
        initViews();
        initEvents();
        // 从意图加载订单
        loadOrderFromIntent();
        // 初始化权限
        initPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 matches the request from capturePhotoWithPermission; the check uses the field
        // array, not the callback parameter of the same name.
        if (requestCode == 3) {
            if (PermissionUtils.isGrantedAllPermissions(getContext(), this.permissions)) {
                capturePhotoWithPermission();
            } else {
                ToastUtils2.show(getString(R.string.capture_location_permission_error));
            }
        }
    }

    @Subscribe
    public void onShopEvent(StateHolder state) {
        // Value 2 is what verifyWithCode posts after a successful verification; other values are
        // ignored.
        if (state.getValue() == 2) {
            loadOrder();
        }
    }

}
