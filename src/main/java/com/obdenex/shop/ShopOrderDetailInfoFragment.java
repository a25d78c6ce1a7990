/*
 * Displays a shop order's fields and the progress of its photo and signature workflows, and starts
 * the photo guide and signature screens. The host activity pushes data in two steps: setOrder
 * binds the text fields, then updateWorkflowStatus, which reads the order status, fills the photo
 * section and keeps the photo and signature workflows for the launch methods. Both screens start
 * through result launchers registered at construction; a RESULT_OK from either calls
 * reloadWorkflows on the host, which leads back into updateWorkflowStatus. A photo guide result
 * can set a one-shot flag that opens the signature screen automatically during that next update.
 */
package com.obdenex.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.ClipboardUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.manager.PhoneCaller;
import com.obdenex.shop.entity.ShopOrderAssetWorkflowBean;
import com.obdenex.shop.entity.ShopOrderBean;
import com.obdenex.shop.entity.ShopOrderStatus;
import com.obdenex.shop.entity.ShopOrderVerifyStatus;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ToastUtils2;

import java.util.List;

public class ShopOrderDetailInfoFragment extends BaseFragment {

    /**
     * Must be set through setOrder before updateWorkflowStatus or either launch method runs, as
     * they read it directly; the click handlers instead return early while it is null.
     */
    private ShopOrderBean order;

    private TextView orderNoText;

    private TextView serviceNameText;

    private TextView plateText;

    private TextView addressText;

    private TextView serviceTimeText;

    private TextView ownerNameText;

    private TextView phoneText;

    private TextView statusText;

    private TextView verifyStatusText;

    private TextView verifyTimeText;

    private ConstraintLayout verifyTimeLayout;

    private TextView copyOrderNoButton;

    private TextView copyPlateButton;

    private LinearLayout photoSection;

    private ConstraintLayout photoLayout;

    private ConstraintLayout signatureLayout;

    private TextView photoStatusText;

    private TextView signatureStatusText;

    /**
     * Set by updateWorkflowStatus and passed as JSON to the photo guide; a later list without
     * TASK_PHOTO leaves the previous value in place, and the same holds for the signature workflow
     * below.
     */
    private ShopOrderAssetWorkflowBean photoWorkflow;

    private ShopOrderAssetWorkflowBean signatureWorkflow;

    /**
     * One-shot flag from the photo guide's BUNDLE_NEXT extra; updateWorkflowStatus reads it and
     * clears it after its loop.
     */
    private boolean nextFlag = false;

    private void bindOrder() {
        if (order == null) {
            return;
        }
        orderNoText.setText(order.getOrderNo());
        serviceNameText.setText(order.getServiceName());
        plateText.setText(order.getReceiverPlate());
        addressText.setText(order.getReceiverAddress());
        serviceTimeText.setText(order.getServiceTime());
        ownerNameText.setText(order.getReceiverName());
        // The phone is shown masked, while the call handler dials the unmasked number from the
        // order.
        phoneText.setText(CommonUtil.maskPhone(order.getReceiverPhone()));
        statusText.setText(ShopOrderStatus.getName(getActivity(), order.getOrderStatus()));
        verifyStatusText.setText(ShopOrderVerifyStatus.getName(getActivity(), order.getVerifyStatus()));
        // The verify time row shows only for VERIFIED; any other status, including null, hides it.
        if ("VERIFIED".equals(order.getVerifyStatus())) {
            verifyTimeText.setText(order.getVerifyDt());
            verifyTimeLayout.setVisibility(View.VISIBLE);
        } else {
            verifyTimeLayout.setVisibility(View.GONE);
        }
    }

    private void onCopyOrderNoClick(View view) {
        if (order == null) {
            return;
        }
        // The toast appears only when the copy reports success.
        if (ClipboardUtils.copyText(getActivity(), order.getOrderNo())) {
            ToastUtils2.show(getString(R.string.copy_task_number_suc));
        }
    }

    private void onCopyPlateClick(View view) {
        if (order == null) {
            return;
        }
        if (ClipboardUtils.copyText(getActivity(), order.getReceiverPlate())) {
            ToastUtils2.show(getString(R.string.copy_car_number_suc));
        }
    }

    private void onCallPhoneClick(View view) {
        if (order == null) {
            return;
        }
        PhoneCaller.callPhoneWithPermission(getContext(), order.getReceiverPhone());
    }

    private void onPhotoGuideClick(View view) {
        launchPhotoGuide();
    }

    private void onSignatureClick(View view) {
        launchSignature();
    }

    // region 电子签名
    ActivityResultLauncher<Intent> signatureLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onSignatureResult);

    /**
     * The launcher is registered in a field initializer, so it exists before the fragment is
     * created, as registerForActivityResult requires; the cast ties this fragment to a
     * ShopOrderDetailActivity host.
     */
    private void onSignatureResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            ((ShopOrderDetailActivity) getActivity()).reloadWorkflows();
        }
    }
    // endregion

    // region 拍照向导
    ActivityResultLauncher<Intent> photoGuideLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onPhotoGuideResult);

    /**
     * BUNDLE_NEXT is read before reloading so the resulting updateWorkflowStatus call sees it; a
     * result without data keeps the flag's old value.
     */
    private void onPhotoGuideResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                nextFlag = result.getData().getBooleanExtra("BUNDLE_NEXT", false);
            }
            ((ShopOrderDetailActivity) getActivity()).reloadWorkflows();
        }
    }
    // endregion

    public void updateWorkflowStatus(List<ShopOrderAssetWorkflowBean> workflows) {
        // Hides the whole section when there are no workflows or the order is not EXECUTING; this
        // early return leaves nextFlag set for a later call.
        if (workflows == null || workflows.isEmpty() || !"EXECUTING".equals(order.getOrderStatus())) {
            photoSection.setVisibility(View.GONE);
            return;
        }
        photoSection.setVisibility(View.VISIBLE);
        // Both rows start hidden and each reappears only if a workflow of its type is in the list.
        photoLayout.setVisibility(View.GONE);
        signatureLayout.setVisibility(View.GONE);
        for (final ShopOrderAssetWorkflowBean workflow : workflows) {
            if ("TASK_PHOTO".equals(workflow.getType())) {
                photoWorkflow = workflow;
                photoLayout.setVisibility(View.VISIBLE);
                // The pending count uses the required counts. Example: required total 5 with 3
                // required done gives 2, shown as the missing count in the theme colour; at 5 of 5
                // it is 0 and the row shows completed total over required total instead.
                int countDown = workflow.getRequiredTotalCount() - workflow.getRequiredCompletedCount();
                if (countDown > 0) {
                    photoStatusText.setText("缺" + countDown + "张");
                    photoStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.ciara_theme));
                } else {
                    photoStatusText.setText(workflow.getCompletedTotalCount() + "/" + workflow.getRequiredTotalCount());
                    photoStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text1));
                }

            }
            if ("SIGNATURE".equals(workflow.getType())) {
                signatureWorkflow = workflow;
                signatureLayout.setVisibility(View.VISIBLE);
                // The signature row always shows completed total over required total, with no
                // missing-count form.
                signatureStatusText.setText(workflow.getCompletedTotalCount() + "/" + workflow.getRequiredTotalCount());
            }
        }
        // Opens the signature screen automatically only right after a photo guide returned
        // BUNDLE_NEXT true and the signature workflow's first command has no asset yet.
        if (nextFlag && signatureWorkflow != null && signatureWorkflow.getCommands() != null
                && !signatureWorkflow.getCommands().isEmpty() && signatureWorkflow.getCommands().get(0).getAsset() == null) {
            launchSignature();
        }
        // Cleared on every pass past the early return, so the automatic launch happens at most
        // once per photo guide result.
        nextFlag = false;
    }

    /**
     * Sends the stored signature workflow as JSON with the order id; the result arrives in
     * onSignatureResult.
     */
    public void launchSignature() {
        Intent intent = new Intent(getActivity(), ShopOrderSignatureActivity.class);
        intent.putExtra("BUNDLE_WORKFLOW", JsonManager.toString(signatureWorkflow));
        intent.putExtra("BUNDLE_ORDER_ID", order.getOrderId());
        signatureLauncher.launch(intent);
    }

    /**
     * The photo workflow goes as JSON under COMMAND; the result arrives in onPhotoGuideResult.
     */
    public void launchPhotoGuide() {
        Intent intent = new Intent(getActivity(), ShopOrderPhotoGuideActivity.class);
        intent.putExtra("BUNDLE_ORDER_ID", order.getOrderId());
        intent.putExtra("COMMAND", JsonManager.toString(photoWorkflow));
        photoGuideLauncher.launch(intent);
    }

    /**
     * Called by the host after each order load; binds the fields at once, so the views must
     * already be found.
     */
    public void setOrder(ShopOrderBean order) {
        this.order = order;
        bindOrder();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        copyOrderNoButton.setOnClickListener(this::onCopyOrderNoClick);
        copyPlateButton.setOnClickListener(this::onCopyPlateClick);
        phoneText.setOnClickListener(this::onCallPhoneClick);
        // Tapping a row does the same as the host's photo and signature buttons.
        photoLayout.setOnClickListener(this::onPhotoGuideClick);
        signatureLayout.setOnClickListener(this::onSignatureClick);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        orderNoText = view.findViewById(R.id.task_code);
        serviceNameText = view.findViewById(R.id.tasktype);
        plateText = view.findViewById(R.id.tv_car_number);
        addressText = view.findViewById(R.id.taskaddress);
        serviceTimeText = view.findViewById(R.id.taskdatetime);
        ownerNameText = view.findViewById(R.id.tv_car_owner);
        phoneText = view.findViewById(R.id.tv_pick_car_cellphone);
        statusText = view.findViewById(R.id.tv_statue);
        verifyStatusText = view.findViewById(R.id.tv_verify_status);
        verifyTimeText = view.findViewById(R.id.tv_verify_time);
        verifyTimeLayout = view.findViewById(R.id.layout_verify_time);
        copyOrderNoButton = view.findViewById(R.id.tv_copy_task_code);
        copyPlateButton = view.findViewById(R.id.tv_copy_car_number);
        photoSection = view.findViewById(R.id.ll_task_photo);
        photoLayout = view.findViewById(R.id.layout_take_photo);
        signatureLayout = view.findViewById(R.id.layout_client_signature);
        photoStatusText = view.findViewById(R.id.tv_photo_status);
        signatureStatusText = view.findViewById(R.id.tv_client_signature_status);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the base onCreateView result is not used, and only this view
        // is returned.
        View view = inflater.inflate(R.layout.frag_shop_detail_info, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the view to the base class's init; initListeners relies on the fields initViews
        // finds, so those views must be located first.
        init(view);
    }
}
