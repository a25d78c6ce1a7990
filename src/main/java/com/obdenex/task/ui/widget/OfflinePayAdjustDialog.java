/*
 * A dialog fragment for editing offline payment amounts held in an OfflinePayParam: rescue fee,
 * trailer miles, trailer fee, attach-wheel count and fee, and an optional other fee. Callers hand
 * the param in through setPayParam before showing the dialog. refreshViews copies the values into
 * the inputs when the view is built and again after state restore. Edits to the trailer,
 * attach-wheel or other fee recompute the rescue fee field as their sum. OK writes every field
 * back into the param, posts it through TaskBiz, and on a 200 reply adopts the server's copy and
 * notifies the listener.
 */
package com.obdenex.task.ui.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.biz.TaskBiz;
import app.user.LoginSession;

import com.obdenex.R;
import com.obdenex.common.dialog.CyyAlertDialog;
import com.obdenex.task.dto.OfflinePayParamDTO;
import com.obdenex.task.entity.OfflinePayParam;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.rx.RxUtil;

import java.math.BigDecimal;

import rx.Subscription;
import rx.functions.Action1;

public class OfflinePayAdjustDialog extends DialogFragment implements View.OnClickListener {
    private final String logTag = OfflinePayAdjustDialog.class.getSimpleName();
    private ImageView attachWheelArrow;
    private RelativeLayout attachWheelRow;
    private EditText attachWheelFeeEdit;
    private EditText trailerFeeEdit;
    private EditText trailerMilesEdit;
    private EditText otherFeeEdit;
    private EditText rescueFeeEdit;
    private Button cancelButton;
    private Button okButton;
    private TextView attachWheelText;
    private ConstraintLayout attachWheelContainer;
    private ConstraintLayout otherFeeLayout;

    private TaskBiz requestClient;
    private OnOfflinePayParamListener paramListener;
    private OfflinePayAttachWheelSelector attachWheelSelector;

    /**
     * When null, refreshViews does nothing and OK simply closes the dialog. After a successful
     * submit, this holds the param returned by the server.
     */
    private OfflinePayParam payParam;
    private CyyAlertDialog loadingDialog;
    /**
     * Only read by refreshViews, which uses it to decide whether the attach-wheel section is
     * hidden.
     */
    private int sourceType;
    /**
     * Kept so onDestroy can unsubscribe from a request still in flight. This stops its callbacks
     * from touching a destroyed fragment.
     */
    private Subscription submitSubscription;

    public OfflinePayAdjustDialog() {
    }

    /**
     * The watchers are attached before refreshViews runs. As a result, each fee value it writes
     * fires updateRescueFee, and the rescue fee field ends up showing the computed sum rather than
     * the stored rescue fee.
     */
    private void init(View view) {
        rescueFeeEdit = view.findViewById(R.id.et_rescue_fee);
        trailerMilesEdit = view.findViewById(R.id.et_trailer_miles);
        trailerFeeEdit = view.findViewById(R.id.et_trailer_fee);
        attachWheelFeeEdit = view.findViewById(R.id.et_attach_wheel_fee);
        otherFeeEdit = view.findViewById(R.id.et_other_fee);
        otherFeeLayout = view.findViewById(R.id.cl_other);

        attachWheelRow = view.findViewById(R.id.rl_attach_wheel);
        attachWheelText = view.findViewById(R.id.tv_attach_wheel);
        attachWheelArrow = view.findViewById(R.id.iv_attach_wheel_arrow);
        attachWheelContainer = view.findViewById(R.id.cl_attach_wheel);

        cancelButton = view.findViewById(R.id.btn_cancel);
        okButton = view.findViewById(R.id.btn_ok);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        attachWheelRow.setOnClickListener(this);

        attachWheelSelector = new OfflinePayAttachWheelSelector();
        // Choosing an option copies its text into the count label. Every dismissal, including
        // after OK or Cancel, rotates the arrow back, undoing the turn made when the row was
        // tapped.
        attachWheelSelector.setOnOptionClickListener(new OfflinePayAttachWheelSelector.OnOptionClickListener() {
            @Override
            public void onOptionSelected(String s) {
                attachWheelText.setText(s);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {
                rotateArrow();
            }
        });


        trailerFeeEdit.addTextChangedListener(feeWatcher);
        attachWheelFeeEdit.addTextChangedListener(feeWatcher);
        otherFeeEdit.addTextChangedListener(feeWatcher);

        refreshViews();
    }

    /**
     * Any text that is not an integer yields 0. This includes the text refreshViews shows for a
     * zero count, so that value round-trips back to 0.
     */
    private int readAttachWheelCount() {
        String wheelText = attachWheelText.getText().toString();
        int wheelCount = 0;
        try {
            wheelCount = Integer.valueOf(wheelText);
        } catch (Exception e) {
        }
        return wheelCount;
    }

    /**
     * Empty or unparsable input counts as 0. For example, a cleared field makes Double.valueOf("")
     * throw, and the fee becomes 0.
     */
    private double parseFee(EditText editText) {
        double fee;
        try {
            String feeText = editText.getText().toString();
            fee = Double.valueOf(feeText);
        } catch (Exception e) {
            fee = 0;
        }
        return fee;
    }

    /**
     * Every field is read back at submit time, so the values sent are exactly what is on screen,
     * including the auto-computed rescue fee.
     */
    private void submit() {
        if (payParam == null) {
            dismiss();
            return;
        }

        // The loading dialog is dismissed in both the success and error callbacks, so it never
        // stays up after a reply.
        showLoading();
        double fee = parseFee(rescueFeeEdit);
        payParam.setOffineFee(fee);
        double miles = parseFee(trailerMilesEdit);
        payParam.setOfflineMiles(miles);
        double milesFee = parseFee(trailerFeeEdit);
        payParam.setOfflineMilesFee(milesFee);
        int attachWheel = readAttachWheelCount();
        payParam.setOfflineAttachWheel(attachWheel);
        double attachWheelFee = parseFee(attachWheelFeeEdit);
        payParam.setOfflineAttachWheelFee(attachWheelFee);
        // When the other fee is disabled, the param keeps whatever other-fee value it already had.
        if (payParam.isOfflineOtherFeeEnabled()) {
            double otherFee = parseFee(otherFeeEdit);
            payParam.setOfflineOtherFee(otherFee);
        }
        if (requestClient == null) {
            requestClient = new TaskBiz();
        }
        submitSubscription = requestClient.submitOfflinePay(payParam.getRequestId(),
                LoginSession.getInstance().getToken(), payParam)
                .compose(RxUtil.ioToMainTransformer())
                .subscribe(new Action1<OfflinePayParamDTO>() {
                    @Override
                    public void call(OfflinePayParamDTO offlinePayParamDTO) {
                        // Only code 200 replaces the param. Any other code shows the server's info
                        // text, and either way the dialog closes. A thrown error leaves the dialog
                        // open so the user can retry.
                        if (offlinePayParamDTO.code == 200) {
                            payParam = offlinePayParamDTO.data;
                            if (paramListener != null) {
                                paramListener.onPayParamChanged(payParam);
                            }
                        } else {
                            ToastUtils2.show(offlinePayParamDTO.info);
                        }

                        loadingDialog.dismiss();
                        dismiss();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils2.show(throwable.getMessage());
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Each call adds 180 degrees. A tap followed by a dismissal turns the arrow 0 to 180 to 360,
     * back to the same look.
     */
    private void rotateArrow() {
        attachWheelArrow.setRotation(attachWheelArrow.getRotation() + 180);
    }

    private void showLoading() {
        if (loadingDialog == null) {
            // Built once and reused on later submits. Making it non-cancellable keeps it up until
            // a callback dismisses it.
            loadingDialog = new CyyAlertDialog(getContext(), 5);
            loadingDialog.setCancelText(getString(R.string.sweet_dialog_cancel));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /**
     * Fires on every edit of the three watched fee fields. It never watches rescueFeeEdit, so
     * writing the total does not loop back.
     */
    private TextWatcher feeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            updateRescueFee();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    // Adds through BigDecimal to avoid binary floating-point rounding errors
    public static double addPrecise(double value1, double value2) {
        // Double.toString gives the shortest decimal text, so 0.1 + 0.2 sums exactly to 0.3
        // instead of 0.30000000000000004.
        BigDecimal decimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal decimal2 = new BigDecimal(Double.toString(value2));
        return decimal1.add(decimal2).doubleValue();
    }

    /**
     * The rescue fee is trailer fee plus attach-wheel fee, plus the other fee when enabled. For
     * example, 120.5 + 30 + 9.5 = 160.0, formatted by CommonUtil.formatDecimal. Trailer miles
     * never enter the total.
     */
    private void updateRescueFee() {
        double trailerFee = parseFee(trailerFeeEdit);
        double wheelFee = parseFee(attachWheelFeeEdit);
        double otherFee = parseFee(otherFeeEdit);
        double totalFee = addPrecise(trailerFee, wheelFee);
        // With no param, the other fee is left out even if its field holds text.
        if (payParam != null && payParam.isOfflineOtherFeeEnabled()) {
            totalFee = addPrecise(totalFee, otherFee);
        }
        String formatTotalFee = CommonUtil.formatDecimal(getContext(), totalFee);
        rescueFeeEdit.setText(formatTotalFee);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                submit();
                break;
            // The selector is preselected with the current count so its wheel opens on that value.
            // Its dismissal rotates the arrow back.
            case R.id.rl_attach_wheel:
                rotateArrow();
                attachWheelSelector.setSelectedValue(readAttachWheelCount());
                attachWheelSelector.show(getFragmentManager());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is turned off here, while the dialog exists but before it is shown.
        View view = inflater.inflate(R.layout.dialog_offline_pay_adjust, null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        this.setCancelable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (submitSubscription != null && !submitSubscription.isUnsubscribed()) {
            submitSubscription.unsubscribe();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after the framework restores saved field text. It then overwrites the restored
        // text with the param's values, whenever a param is set.
        refreshViews();
    }

    /**
     * Only stores the values. Views already built keep their old text until refreshViews is
     * called.
     */
    public void setPayParam(int sourceType, OfflinePayParam payParam) {
        this.sourceType = sourceType;
        this.payParam = payParam;
    }

    public void refreshViews() {
        if (payParam == null) {
            return;
        }
        String formatRescueFee = CommonUtil.formatDecimal(getContext(), payParam.getOffineFee());
        rescueFeeEdit.setText(formatRescueFee);
        String formatMIles = CommonUtil.formatDecimal(getContext(), payParam.getOfflineMiles());
        trailerMilesEdit.setText(formatMIles);
        String formatMilesFee = CommonUtil.formatDecimal(getContext(), payParam.getOfflineMilesFee());
        trailerFeeEdit.setText(formatMilesFee);
        // The lite flow hides only the count row. The attach-wheel fee field is still filled and
        // still counted in the rescue fee sum.
        boolean isLiteFlow = ServiceFlowUtils.isLiteFlowType(getContext(), sourceType);
        if (isLiteFlow) {
            attachWheelContainer.setVisibility(View.GONE);
        } else {
            String formatAttachWheel;
            // A zero count is shown as a word rather than "0". readAttachWheelCount parses that
            // word back to 0.
            if (payParam.getOfflineAttachWheel() == 0) {
                formatAttachWheel = "无";
            } else {
                formatAttachWheel = payParam.getOfflineAttachWheel() + "";
            }
            attachWheelText.setText(formatAttachWheel);
            attachWheelContainer.setVisibility(View.VISIBLE);
        }
        String formatAttachWheelFee = CommonUtil.formatDecimal(getContext(), payParam.getOfflineAttachWheelFee());
        attachWheelFeeEdit.setText(formatAttachWheelFee);
        if (payParam.isOfflineOtherFeeEnabled()) {
            String formatOtherFee = CommonUtil.formatDecimal(getContext(), payParam.getOfflineOtherFee());
            otherFeeEdit.setText(formatOtherFee);
            otherFeeLayout.setVisibility(View.VISIBLE);
        } else {
            otherFeeLayout.setVisibility(View.GONE);
        }
    }

    public interface OnOfflinePayParamListener {
        void onPayParamChanged(OfflinePayParam payParam);
    }

    public void setOnOptionListener(OnOfflinePayParamListener listener) {
        this.paramListener = listener;
    }

    /**
     * An already-added instance is dismissed first so the fragment is not added twice. It is then
     * shown under a fixed tag unless it is still visible.
     */
    public void show(FragmentManager manager) {
        if (isVisible() || isAdded()) {
            dismiss();
        }
        if (!isVisible()) {
            super.show(manager, "OfflinePayAdjustDialog");
        }
    }
}
