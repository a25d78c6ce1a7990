/*
 * Shows the outcome of looking up a scanned storage battery for one request. start packs the
 * request ID and QR code into the launching Intent. onCreate binds the views and click handlers,
 * then loadExtras reads both values back and calls requestBatteryInfo, which queries the server
 * and passes the result to updateViews. batteryInfo is the shared state: null means no successful
 * result, and it decides both which panel is visible and whether confirming posts a
 * TaskRefreshEvent carrying the result as JSON before the screen closes.
 */
package com.obdenex.task.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdenex.task.net.AccountApi;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.task.entity.TaskStorageBatteryInfo;
import com.obdenex.utils.ToastUtils2;

import com.obdenex.common.base.TaskRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class TaskStorageBatteryScanResultActivity extends BaseCyyActivity {

    /**
     * start writes both extras under these keys and loadExtras reads them back; both values travel
     * as strings.
     */
    private final static String QRCODE_EXTRA = "BUNDLE_QRCODE";
    private final static String REQUEST_ID_EXTRA = "BUNDLE_REQUEST_ID";

    private String qrCode;
    private String requestId;
    /**
     * Stays null until a request succeeds and is set back to null when one fails, so updateViews
     * and onConfirmClick treat a failure and a missing result the same way.
     */
    private TaskStorageBatteryInfo batteryInfo;

    // 检测成功
    private ConstraintLayout layoutSuccess;
    private TextView batteryTypeView;
    private TextView inputReferenceView;
    private TextView voltageView;
    private TextView referenceElectricityView;
    private TextView determinationResultView;

    // 检测失败
    private LinearLayout layoutError;

    // 确定
    private Button confirmButton;

    /**
     * Must run after initViews, because the request it starts ends in updateViews, which writes to
     * the bound views.
     */
    private void loadExtras() {
        final Intent intent = getIntent();
        qrCode = intent.getStringExtra(QRCODE_EXTRA);
        requestId = intent.getStringExtra(REQUEST_ID_EXTRA);

        requestBatteryInfo();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * With a result, it is posted as JSON under type "type_storage_battery_info" together with the
     * request ID, which is the type the scanner screen closes on; without a result the button only
     * finishes this screen.
     */
    private void onConfirmClick(View view) {
        if (batteryInfo == null) {
            finish();
        } else {
            EventBus.getDefault().post(new TaskRefreshEvent("type_storage_battery_info", requestId, JsonManager.toString(batteryInfo)));
            finish();
        }
    }

    private void requestBatteryInfo() {
        // A null or non-numeric request ID makes parseLong throw, which leaves this at 0, just as
        // a literal "0" would. Any of these, or an empty QR code, returns before showing the
        // loading indicator, so no request is sent and both panels keep their layout defaults.
        long requestId = 0;
        try {
            requestId = Long.parseLong(this.requestId);
        } catch (Exception e) {
            //empty
        }
        if (requestId == 0 || TextUtils.isEmpty(qrCode)) {
            return;
        }
        // The anonymous callback needs an effectively final copy of the parsed ID.
        final long finalRequestId = requestId;
        showLoading("");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<TaskStorageBatteryInfo>>() {
            @Override
            public Call onRequest() {
                LogUtils.e("mQRcode","mQRcode:"+qrCode);
                return HttpManager.createService(AccountApi.class).getStorageBatteryInfo(finalRequestId, qrCode);
            }

            @Override
            public void onSuccess(BaseResponse2<TaskStorageBatteryInfo> response) {
                // If getData returns null, updateViews shows the error panel just as it does on a
                // failure.
                batteryInfo = response.getData();
                LogUtils.e("mTaskStorageBatteryInfo","mTaskStorageBatteryInfo:"+JsonManager.toString(batteryInfo));
                updateViews();
                hideLoading();
            }

            @Override
            public void onFailure(Exception e) {
                // Clearing the result means the confirm button will only close the screen; the
                // exception message is shown as a toast.
                batteryInfo = null;
                updateViews();
                hideLoading();
                ToastUtils2.show(e.getMessage());
            }
        });
    }

    /**
     * Switches between the success and error panels and relabels the button. After a failure the
     * label asks for a rescan, but clicking still just finishes, which returns to the scanner when
     * it launched this screen; the scanner's onResume then allows a new scan.
     */
    private void updateViews() {
        if (batteryInfo == null) {
            layoutSuccess.setVisibility(View.GONE);
            layoutError.setVisibility(View.VISIBLE);
            confirmButton.setText("重新扫码");
        } else {
            layoutSuccess.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            batteryTypeView.setText(batteryInfo.getBatteryType());
            inputReferenceView.setText(batteryInfo.getInputReferenceValue());
            voltageView.setText(batteryInfo.getBatteryVoltage());
            referenceElectricityView.setText(batteryInfo.getReferenceElectricity());
            determinationResultView.setText(batteryInfo.getDeterminationResult());
            confirmButton.setText("确定");
        }
    }

    /**
     * Launch helper used by the scanner screen. The request ID must parse as a nonzero long, or
     * requestBatteryInfo sends nothing.
     */
    public static void start(Context context, String requestId, String qrCode) {
        Intent intent = new Intent(context, TaskStorageBatteryScanResultActivity.class);
        intent.putExtra(QRCODE_EXTRA, qrCode);
        intent.putExtra(REQUEST_ID_EXTRA, requestId);
        context.startActivity(intent);
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(v -> onBackClick(v));

        confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    protected void initViews() {
        setTitle("检测结果");
        mLeftLayout = findViewById(R.id.iv_tools_left);

        layoutSuccess = findViewById(R.id.layout_success);
        batteryTypeView = findViewById(R.id.tv_battery_type);
        inputReferenceView = findViewById(R.id.tv_input_reference_value);
        voltageView = findViewById(R.id.tv_voltage);
        referenceElectricityView = findViewById(R.id.tv_reference_electricity);
        determinationResultView = findViewById(R.id.tv_result);

        layoutError = findViewById(R.id.layout_error);

        confirmButton = findViewById(R.id.btn_ok);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound first, then listeners are attached, and only then
        // does loadExtras start the request whose callbacks update those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_storage_battery_scan_result);
        initViews();
        initEvents();
        loadExtras();
    }
}
