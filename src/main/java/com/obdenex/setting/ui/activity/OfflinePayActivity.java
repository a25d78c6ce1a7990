/*
 * Shows the fees for one request's offline payment with a QR code for the chosen payment method,
 * and lets the user adjust the fees through a dialog. onCreate runs initViews, which binds views
 * and creates the dialog, and then initEvents, which wires listeners, reads the request id from
 * the intent and starts loadPayParam. The loaded OfflinePayParam held in payParam drives both
 * refreshFeeViews and showQrCode. Edits from the adjust dialog replace payParam and set
 * paramChanged, and returnResult hands the edited param back to the caller only in that case. Task
 * refresh events for the same request either close the screen once it is paid or reload the
 * parameters.
 */
package com.obdenex.setting.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.task.dto.OfflinePayParamDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.OfflinePayParam;
import com.obdenex.task.ui.widget.OfflinePayAdjustDialog;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.rx.RxUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.user.LoginSession;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

import app.biz.TaskBiz;

import com.obdenex.common.base.TaskRefreshEvent;

/**
 * 线下支付
 */
public class OfflinePayActivity extends BaseCyyActivity {


    private RadioGroup paymentWayGroup;
    private FrameLayout payCodeLayout;
    private ImageView payCodeImage;
    private TextView mileFeeText;
    private ConstraintLayout attachWheelLayout;
    private TextView attachWheelText;
    private View attachWheelDivider;
    private ConstraintLayout otherFeeLayout;
    private TextView otherFeeText;
    private View otherFeeDivider;
    private TextView totalText;
    private Button adjustFeeButton;

    /**
     * Set only when the adjust dialog delivers a new param; returnResult sets a result only while
     * this is true, so a caller gets no result when nothing was edited.
     */
    private boolean paramChanged;
    /**
     * Read from the intent extra "EXTRA_REQUEST_ID"; when it is empty, loadPayParam is never
     * started and the screen stays empty.
     */
    private String requestId;
    /**
     * Content of the QR code currently drawn; showQrCode compares against it to skip encoding the
     * same string again.
     */
    private String lastQrContent;


    /**
     * Null until the first response with data; every listener returns early while it is null.
     */
    private OfflinePayParam payParam;

    /**
     * Created once in initViews and reused for every adjust click, so the listener attached in
     * initEvents stays in place.
     */
    private OfflinePayAdjustDialog adjustDialog;

    /**
     * Read from the intent with 0 as default; passed to the dialog and used to decide whether the
     * attach-wheel row is shown.
     */
    private int serviceTypeId;


    //---------------------------------- 网络 ---------------------------------

    private TaskBiz payService;

    /**
     * Fetches the payment parameters for requestId with the session token, on an IO thread with
     * callbacks on the main thread, and shows loading until either callback runs. The TaskBiz is
     * created lazily, so reloads triggered by task events reuse one instance.
     */
    private void loadPayParam() {
        if (this.payService == null) {
            this.payService = new TaskBiz();
        }
        showLoading("");
        this.payService.getOfflinePayParam(requestId, LoginSession.getInstance().getToken())
                .compose(RxUtil.ioToMainTransformer())
                .subscribe(new Action1<OfflinePayParamDTO>() {

                    @Override
                    public void call(OfflinePayParamDTO offlinePayParamDTO) {
                        // The response's data replaces payParam even when it is null;
                        // refreshFeeViews then returns at once and no QR code is drawn.
                        payParam = offlinePayParamDTO.data;
                        hideLoading();
                        refreshFeeViews();
                        if (payParam != null) {
                            // The code shown after loading follows the selected method, WeChat unless Alipay is selected.
                            if (paymentWayGroup.getCheckedRadioButtonId() == R.id.rb_pay_alipay) {
                                showQrCode(payParam.getAlipayQr());
                            } else {
                                showQrCode(payParam.getWxPubQr());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the error message is shown as a toast and nothing is cleared.
                        hideLoading();
                        showShortToast(throwable.getMessage());
                        OfflinePayParam param;
                        if (payParam == null) {
                            param = new OfflinePayParam();
                        } else {
                            param = payParam;
                        }
                        // Redraws from whatever payParam held before the failed call, so earlier
                        // values stay on screen; with nothing loaded yet it does nothing.
                        refreshFeeViews();
                    }
                });


    }


    /**
     * Stores payParam under "EXTRA_OFFLINE_PAY_PARAM" with RESULT_OK only after an edit; it does
     * not finish the activity, so each caller finishes afterwards.
     */
    private void returnResult() {
        if (paramChanged) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_OFFLINE_PAY_PARAM", payParam);
            setResult(RESULT_OK, intent);
        }
    }

    /**
     * 刷新界面
     */
    private void refreshFeeViews() {
        if (payParam == null) {
            return;
        }
        // A total offline fee of exactly 0.0 hides both the payment-method choice and the code
        // area; any other value shows them.
        if (payParam.getOffineFee() == 0.0) {
            paymentWayGroup.setVisibility(View.GONE);
            payCodeLayout.setVisibility(View.GONE);
        } else {
            paymentWayGroup.setVisibility(View.VISIBLE);
            payCodeLayout.setVisibility(View.VISIBLE);
        }
        // Produces the fee, two spaces, then the label and formatted miles in parentheses, e.g.
        // fee + "  (" + label + miles + ")".
        mileFeeText.setText(CommonUtil.formatMoney(getContext(), payParam.getOfflineMilesFee())
                + "  (" + getString(R.string.offline_pay_miles_info)
                + CommonUtil.formatMiles(getContext(), payParam.getOfflineMiles()) + ")");
        // The attach-wheel row and its divider are shown for every service type that
        // ServiceFlowUtils does not treat as a lite flow, with the wheel count followed by "个".
        if (!ServiceFlowUtils.isLiteFlowType(getContext(), serviceTypeId)) {
            attachWheelText.setText(CommonUtil.formatMoney(getContext(), payParam.getOfflineAttachWheelFee())
                    + "  ("
                    + payParam.getOfflineAttachWheel() + "个)");
            attachWheelLayout.setVisibility(View.VISIBLE);
            attachWheelDivider.setVisibility(View.VISIBLE);
        } else {
            attachWheelLayout.setVisibility(View.GONE);
            attachWheelDivider.setVisibility(View.GONE);
        }

        // The other-fee row appears only when enabled; the remark is appended as "  (原因：…)" only
        // when it is non-empty.
        if (payParam.isOfflineOtherFeeEnabled()) {
            String remarkDesc = "";
            if (!TextUtils.isEmpty(payParam.getRemark())) {
                remarkDesc = "  (原因：" + payParam.getRemark() + ")";
            }
            otherFeeText.setText(CommonUtil.formatMoney(getContext(), payParam.getOfflineOtherFee()) + remarkDesc);
            otherFeeLayout.setVisibility(View.VISIBLE);
            otherFeeDivider.setVisibility(View.VISIBLE);
        } else {
            otherFeeLayout.setVisibility(View.GONE);
            otherFeeDivider.setVisibility(View.GONE);
        }
        // Shows getOffineFee, the same value that controls whether the payment area is visible
        // above.
        totalText.setText(CommonUtil.formatMoney(getContext(), payParam.getOffineFee()));
    }

    /**
     * 显示支付二维码，内容未变时不重复生成
     */
    private void showQrCode(String qrCodeString) {
        // Empty content leaves the current image as it is.
        if (TextUtils.isEmpty(qrCodeString)) {
            return;
        }
        if (!TextUtils.isEmpty(lastQrContent) && lastQrContent.equals
                (qrCodeString)) {
            return;
        }
        // Recorded before encoding, so a later call with the same string returns early even when
        // this encode fails.
        lastQrContent = qrCodeString;

        // Side of 260dp in pixels, used for both width and height; the pixel index y * QR_WIDTH +
        // x relies on the two being equal.
        int QR_WIDTH = ScreenUtils.dip2px(getContext(), 260.0F);
        int QR_HEIGHT = QR_WIDTH;

        QRCodeWriter writer = new QRCodeWriter();
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Encodes with an empty hints map into a BitMatrix of the requested size.
            BitMatrix matrix = writer.encode(qrCodeString, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // Row-major ARGB pixels: each set module becomes opaque black and each clear one
            // opaque white; e.g. with a side of 780 px, module (x=10, y=2) lands at index 2 * 780
            // + 10 = 1570.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_WIDTH; y++) {
                for (int x = 0; x < QR_HEIGHT; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, QR_WIDTH, QR_HEIGHT,
                    Bitmap.Config.RGB_565);
            payCodeImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
            // lastQrContent already holds this string, so this call returns at the
            // unchanged-content check and the image stays as it was.
            showQrCode(qrCodeString);
        }
    }

    @Override
    protected void initEvents() {
        // The back arrow stores any edited result before finishing.
        mLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
                finish();
            }
        });

        // Switching method redraws the code for that method; changes made before the data arrive
        // are ignored, and loadPayParam picks the code by the checked button once loaded.
        paymentWayGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (payParam == null) {
                    return;
                }
                switch (checkedId) {
                    case R.id.rb_pay_wechat:
                        showQrCode(payParam.getWxPubQr());
                        break;
                    case R.id.rb_pay_alipay:
                        showQrCode(payParam.getAlipayQr());
                        break;
                }
            }
        });

        adjustFeeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payParam == null) {
                    return;
                }
                // The dialog gets the current param and service type each time, so it always opens
                // on the latest values.
                adjustDialog.setPayParam(serviceTypeId, payParam);
                adjustDialog.show(getSupportFragmentManager());
            }
        });

        // A null param is ignored; otherwise it becomes payParam, is flagged for returnResult, the
        // code is redrawn for the selected method and the fee rows are refreshed. Here WeChat is
        // shown only when it is checked and Alipay otherwise, while loadPayParam shows Alipay only
        // when it is checked.
        adjustDialog.setOnOptionListener(new OfflinePayAdjustDialog.OnOfflinePayParamListener() {
            @Override
            public void onPayParamChanged(OfflinePayParam param) {
                if (param != null) {
                    payParam = param;
                    paramChanged = true;
                    if (paymentWayGroup.getCheckedRadioButtonId() == R.id.rb_pay_wechat) {
                        showQrCode(payParam.getWxPubQr());
                    } else {
                        showQrCode(payParam.getAlipayQr());
                    }
                    refreshFeeViews();
                }
            }
        });


        // The extras are read after the listeners are attached and just before loadPayParam, which
        // needs requestId.
        requestId = getIntent().getStringExtra("EXTRA_REQUEST_ID");
        serviceTypeId = getIntent().getIntExtra("extra_service_type_id", 0);
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        loadPayParam();
    }


    @Override
    protected void initViews() {
        setTitle(R.string.offline_pay_pay);
        this.mLeftLayout = findViewById(R.id.iv_tools_left);

        this.paymentWayGroup = findViewById(R.id.rg_pay_way);
        this.payCodeLayout = findViewById(R.id.fl_pay_code);
        this.payCodeImage = findViewById(R.id.iv_offline_pay_code);
        this.mileFeeText = findViewById(R.id.tv_mile_fee);
        this.attachWheelLayout = findViewById(R.id.cl_attach_wheel);
        this.attachWheelText = findViewById(R.id.tv_attach_wheel);
        this.attachWheelDivider = findViewById(R.id.diver_attach_wheel);
        this.otherFeeLayout = findViewById(R.id.cl_other);
        this.otherFeeText = findViewById(R.id.tv_other);
        this.otherFeeDivider = findViewById(R.id.diver_other);
        this.totalText = findViewById(R.id.tv_total);
        this.adjustFeeButton = findViewById(R.id.btn_adjust_fee);

        this.adjustDialog = new OfflinePayAdjustDialog();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_offline_pay);
        // initViews must run first: initEvents dereferences the views and the dialog it creates.
        initViews();
        initEvents();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key also stores any edited result; super then handles the key as
            // usual.
            returnResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    //----------------------------------- 工单通知 ---------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTaskEvent(TaskRefreshEvent event) {
        String type = event.type;
        switch (type) {
            case "task_refresh":
            case "task_refresh_partly":
                // Ignores events before data has loaded and events for other requests, matching on
                // the loaded param's request id.
                if (payParam == null || !payParam.getRequestId().equals(event.requestId)) {
                    return;
                }
                TaskInfoDTO infoDTO = event.taskInfo;
                if (infoDTO == null || infoDTO.offlineCharges == null) {
                    return;
                }
                // Once paid the screen closes without calling returnResult; otherwise the fees are
                // fetched again.
                if (infoDTO.offlineCharges.isPaid) {
                    finish();
                } else {
                    loadPayParam();
                }
                break;
        }
    }
}
