/*
 * Shows the details of one task held in historyTask, fills the page's rows from it, and lets the
 * user copy the task and plate numbers, delete report entries and start offline payment. initViews
 * looks up every view, builds the report list and the price-spread list, and must run before
 * initListeners and initData, because both use the fields it assigns. initData rebinds everything
 * from historyTask, starts a network load of the task's reports, and then fills the fee,
 * offline-charge and price-spread sections. The reports list is shared with the report adapter and
 * is changed in place by the load and delete callbacks, which then notify that adapter. EventBus
 * events for the same task update the status text during uploads, or patch the offline charges and
 * rebind the page.
 */
package com.obdenex.setting.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.task.net.AccountApi;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.ClipboardUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.config.DictionaryConfig;
import com.obdenex.common.dialog.CyyAlertDialog;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.http.HttpConstants;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.setting.adapter.ReportShowAdapter;
import com.obdenex.setting.entity.TaskReportShowBean;
import com.obdenex.setting.event.UpLoadPicEvent;
import com.obdenex.setting.ui.activity.OfflinePayActivity;
import com.obdenex.task.dto.FeeItemDTO;
import com.obdenex.task.dto.HistoryTaskDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.TaskPriceSpreadDTO;
import com.obdenex.task.entity.OfflineCharges;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;
import com.obdenex.task.ui.widget.TaskAggregateImageView;
import com.obdenex.task.ui.widget.TaskUrgentView;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.entity.User;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.ToastUtils2;

import com.obdenex.user.dao.UserDao;

import app.user.LoginSession;

import java.util.ArrayList;
import java.util.List;

import com.obdenex.common.base.TaskRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recycler.layout.RecyclerViewLayouts;

import retrofit2.Call;

public class TaskInfoDetailCaseFragment extends BaseFragment implements View.OnClickListener {

    private TextView taskStatus, taskId, taskType, taskBrand, accidentTask;
    private ConstraintLayout frameNumberLayout;
    private TextView frameNumberText;
    private TaskAggregateImageView aggregateImage;
    private TaskUrgentView urgentView;
    private ConstraintLayout pickCarNameLayout;
    private TextView pickCarNameText;
    private ConstraintLayout pickCarCellphoneLayout;
    private TextView pickCarCellphoneText;
    private SuggestRepairedTextView repairedText;
    private TextView address, dateTime, approvedTime, approvedComment, comment;
    private RelativeLayout feeLayout;
    private TextView typeLabel;
    private LinearLayout feeDetailLayout;
    private TextView offlineChargesText;
    private TextView offlineChargesPaid;
    private TextView offlineChargesOption;
    private ConstraintLayout offlineChargesLayout;
    private TextView copyTaskCode, copyCarNumber;
    private ConstraintLayout cardNumberLayout;
    private ConstraintLayout weightLayout;
    private TextView weightText;
    private ConstraintLayout seatCountLayout;
    private TextView seatCountText;
    private ConstraintLayout carTypeLayout;
    private TextView carTypeText;

    private HistoryTaskDTO historyTask;
    private UserDTO userDto;
    /**
     * Passed to startActivityForResult when the offline payment screen is opened from onClick.
     */
    public final int requestCode = 101;

    private ConstraintLayout caseReasonLayout;
    private TextView caseReason;

    private RecyclerView priceSpreadRecycler;
    private RecyclerViewAdapter<TaskPriceSpreadDTO> priceSpreadAdapter;

    /**
     * Created lazily by showLoading and reused, so it is null until the first network request.
     */
    private CyyAlertDialog loadingDialog;

    private RecyclerView reportRecycler;
    /**
     * Filled in place by loadReports and trimmed by deleteReport, and the same list object is
     * handed to reportAdapter, so it is never reassigned.
     */
    private List<TaskReportShowBean> reports = new ArrayList<>();
    private ReportShowAdapter reportAdapter;
    private LinearLayout reportLayout;//报案信息

    /**
     * The null check covers a callback that arrives before showLoading has ever created the
     * dialog.
     */
    private void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog is built once and made non-cancelable, so the user cannot dismiss it while a
     * request is running. The isShowing check stops a second show call when the report load and a
     * delete overlap.
     */
    private void showLoading() {
        if (null == loadingDialog) {
            loadingDialog = new CyyAlertDialog(getHostContext(), 5);
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    // Loads the logged-in user once and caches it
    private UserDTO getUser() {
        // When no stored user matches the session phone, or the lookup throws, userDto stays null,
        // so the next call tries the lookup again instead of caching the miss.
        try {
            if (userDto == null) {
                User user = new UserDao(getHostContext()).findUser(LoginSession.getInstance().getPhone());
                if (user != null) {
                    userDto = new UserDTO();
                    userDto.copyRealmObjectToDTO(user);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userDto;
    }

    /**
     * Adds one name/value row to feeDetailLayout. The row is inflated without a parent, so its
     * root layout attributes are dropped and the container's default layout params apply when it
     * is added.
     */
    private void addFeeItem(String name, String value) {
        View view = LayoutInflater.from(getHostContext()).inflate(R.layout.item_historytask_fee, null);
        TextView feeName = view.findViewById(R.id.fee_name);
        TextView feeValue = view.findViewById(R.id.fee_value);
        feeName.setText(name);
        feeValue.setText(value);
        feeDetailLayout.addView(view);
    }

    /**
     * Unlike setHistoryTask, this rebinds the views at once and starts a new report request, so it
     * may only be called after initViews has run.
     */
    public void updateTask(HistoryTaskDTO task) {
        this.historyTask = task;
        initData();
    }

    @Override
    protected void initListeners() {
        offlineChargesOption.setOnClickListener(this);
        copyTaskCode.setOnClickListener(this);
        copyCarNumber.setOnClickListener(this);
        // A delete tap on a report row first asks for confirmation and only then calls the server.
        reportAdapter.setOnItemDeleteListener(new ReportShowAdapter.OnItemDeleteListener() {
            @Override
            public void onDelete(int id) {
                confirmDelete(id);
            }
        });
    }

    private void confirmDelete(int reportId) {
        // Cancelling the dialog does nothing, and the report stays in the list.
        DialogUtils.deleteReportDialog(getContext(), new DialogUtils.ActionDialogCallback() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                deleteReport(reportId);
            }
        });
    }

    /**
     * Sends the id as a string. The local list is only changed when the server returns the success
     * code, so a rejected delete leaves the row visible and shows no message. The loading dialog
     * is dismissed on every path.
     */
    private void deleteReport(int id) {
        showLoading();
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public void onFailure(Exception e) {
                dismissLoading();
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public Call onRequest() {
                AccountApi api = HttpManager.createService(AccountApi.class);
                return api.deleteReport("" + id);
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                if (response.getCode() == HttpConstants.REQUEST_SUCCESS) {
                    // The loop stops right after the removal, because going on with the for-each
                    // after changing the list would throw ConcurrentModificationException.
                    for (TaskReportShowBean report : reports) {
                        if (report.getId() == id) {
                            reports.remove(report);
                            break;
                        }
                    }
                    reportAdapter.notifyDataSetChanged();
                }

                dismissLoading();
            }
        });

    }

    @Override
    protected void initViews(View view) {
        taskStatus = view.findViewById(R.id.taskstatus);
        taskId = view.findViewById(R.id.taskid);
        taskType = view.findViewById(R.id.tasktype);
        accidentTask = view.findViewById(R.id.tv_is_accident_task);
        taskBrand = view.findViewById(R.id.taskbrand);
        frameNumberLayout = view.findViewById(R.id.cl_car_frame_number);
        frameNumberText = view.findViewById(R.id.tv_car_frame_number);
        aggregateImage = view.findViewById(R.id.iv_aggregate);
        urgentView = view.findViewById(R.id.tv_task_urgent);
        repairedText = view.findViewById(R.id.tv_suggest_repaired);
        address = view.findViewById(R.id.taskaddress);
        caseReasonLayout = view.findViewById(R.id.cl_case_reason);
        caseReason = view.findViewById(R.id.tv_case_reason);
        dateTime = view.findViewById(R.id.taskdatetime);
        comment = view.findViewById(R.id.tv_task_comment);
        approvedTime = view.findViewById(R.id.tv_approved_time);
        approvedComment = view.findViewById(R.id.tv_approved_commnet);
        feeLayout = view.findViewById(R.id.layout_fee);
        typeLabel = view.findViewById(R.id.type_label);
        feeDetailLayout = view.findViewById(R.id.layout_fee_detail);
        cardNumberLayout = view.findViewById(R.id.task_cardnumber);
        offlineChargesText = view.findViewById(R.id.tv_offline_charges);
        offlineChargesPaid = view.findViewById(R.id.tv_offline_charges_paid);
        offlineChargesOption = view.findViewById(R.id.tv_offline_charges_option);
        offlineChargesLayout = view.findViewById(R.id.cl_offline_charges);
        copyTaskCode = view.findViewById(R.id.tv_copy_task_code);
        copyCarNumber = view.findViewById(R.id.tv_copy_car_number);
        weightLayout = view.findViewById(R.id.task_car_weight_tonnage);
        seatCountLayout = view.findViewById(R.id.task_car_seat_count);
        carTypeLayout = view.findViewById(R.id.task_car_type);
        weightText = view.findViewById(R.id.tv_task_car_weight_tonnage);
        seatCountText = view.findViewById(R.id.tv_task_car_seat_count);
        carTypeText = view.findViewById(R.id.tv_task_car_type);
        pickCarNameLayout = view.findViewById(R.id.cl_pick_car_name);
        pickCarNameText = view.findViewById(R.id.tv_pick_car_name);
        pickCarCellphoneLayout = view.findViewById(R.id.cl_pick_car_cellphone);
        pickCarCellphoneText = view.findViewById(R.id.tv_pick_car_cellphone);

        reportLayout = view.findViewById(R.id.ll_report);
        // Hidden until loadReports receives at least one report.
        reportLayout.setVisibility(View.GONE);
        reportRecycler = view.findViewById(R.id.rv_report);
        reportRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets the fragment's own reports list, which later changes in place, so
        // notifyDataSetChanged is enough to refresh it.
        reportAdapter = new ReportShowAdapter(reports);
        reportRecycler.setAdapter(reportAdapter);

        initPriceSpread(view);
    }

    @Override
    protected void initData() {
        // With no task assigned yet there is nothing to bind, and no report request is made.
        if (historyTask == null) {
            return;
        }

        // Started first so the request runs while the rest of the views are filled. It also shows
        // the loading dialog.
        loadReports();

        // For these two service types the card number row is hidden, and for any other type it
        // is shown.
        if(historyTask.serviceType.equals("重疾援助")||historyTask.serviceType.equals("意外救援"))
        {
            cardNumberLayout.setVisibility(View.GONE);
        } else {
            cardNumberLayout.setVisibility(View.VISIBLE);
        }
        // Only the last character of the status name is checked. A trailing percent sign marks an
        // upload in progress, and then the text is rebuilt from mProgress. For example, 0.456
        // becomes (int) 45.6 = 45, shown with the upload prefix as 45%.
        String statesName = CommonUtil.getTaskStatusName(historyTask.status, historyTask.requestResult);
        String num = statesName.substring(statesName.length() - 1);
        if ("%".equals(num)) {
            int progress = (int) (100 * historyTask.mProgress);
            taskStatus.setText("已上传" + progress + "%");
        } else {
            if (statesName.contains("待处理")){
                taskStatus.setText(statesName);
            }else {
                taskStatus.setText(statesName);
            }
        }

        taskId.setText("" + historyTask.reqNo);
        taskType.setText("" + historyTask.serviceType);
        // The accident marker depends on salvationType, not on the serviceType text used for the
        // card number row.
        if (ServiceFlowUtils.isAccidentRescue(historyTask.salvationType)) {
            accidentTask.setVisibility(View.VISIBLE);
        } else {
            accidentTask.setVisibility(View.GONE);
        }
        comment.setText(historyTask.comment);
        taskBrand.setText(historyTask.carPlateNumber);

        // The literal text "null" is treated as missing, the same as an empty value, so neither
        // shows a row.
        if (!TextUtils.isEmpty(historyTask.pickCarName) && !historyTask.pickCarName.equals("null")) {
            pickCarNameLayout.setVisibility(View.VISIBLE);
            pickCarNameText.setText(historyTask.pickCarName);
        } else {
            pickCarNameLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(historyTask.pickCarCellphone) && !historyTask.pickCarCellphone.equals("null")) {
            pickCarCellphoneLayout.setVisibility(View.VISIBLE);
            pickCarCellphoneText.setText(historyTask.pickCarCellphone);
        } else {
            pickCarCellphoneLayout.setVisibility(View.GONE);
        }

        // Each optional row below follows the same pattern: an empty value hides the whole row,
        // and a present value is set and shown.
        if (TextUtils.isEmpty(historyTask.carframeNumber)) {
            frameNumberLayout.setVisibility(View.GONE);
        } else {
            frameNumberText.setText(historyTask.carframeNumber);
            frameNumberLayout.setVisibility(View.VISIBLE);
        }

        // The weight and seat values get a unit suffix appended, so "1.5" is shown as 1.5 followed
        // by the ton unit.
        if (historyTask.car == null) {
            //car 为null时 隐藏
            weightLayout.setVisibility(View.GONE);
            seatCountLayout.setVisibility(View.GONE);
            carTypeLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(historyTask.car.curbQuality)) {
                weightLayout.setVisibility(View.GONE);
            } else {
                //吨位
                weightText.setText(historyTask.car.curbQuality + "吨");
                weightLayout.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(historyTask.car.ratedPassenger)) {
                //客载人数
                seatCountLayout.setVisibility(View.GONE);
            } else {
                seatCountText.setText(historyTask.car.ratedPassenger + "座");
                seatCountLayout.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(historyTask.car.carType)) {
                //车型
                carTypeLayout.setVisibility(View.GONE);
            } else {
                carTypeText.setText(historyTask.car.carType);
                carTypeLayout.setVisibility(View.VISIBLE);
            }
        }

        // Only the presence of aggregateType matters here. Its value is not shown.
        if (TextUtils.isEmpty(historyTask.aggregateType)) {
            aggregateImage.setVisibility(View.GONE);
        } else {
            aggregateImage.setVisibility(View.VISIBLE);
        }

        //催单次数
        int urgeCount = historyTask.urgeCount;
        // A count of zero hides the badge. Any other value, such as 3, is passed to setTimes and
        // the badge is shown.
        if (urgeCount == 0) {
            urgentView.setVisibility(View.GONE);
        } else {
            urgentView.setTimes(urgeCount);
            urgentView.setVisibility(View.VISIBLE);
        }

        if (historyTask.isNeedGarage) {
            repairedText.setVisibility(View.VISIBLE);
        } else {
            repairedText.setVisibility(View.GONE);
        }
        address.setText("" + historyTask.address);
        dateTime.setText("" + historyTask.acceptTime);
//其他原因的填写
        if (TextUtils.isEmpty(historyTask.reason)) {
            caseReasonLayout.setVisibility(View.GONE);
        } else {
            caseReasonLayout.setVisibility(View.VISIBLE);
            caseReason.setText(historyTask.reason);
        }
        // Both approval fields fall back to "--" when empty, so the rows keep their place instead
        // of disappearing.
        approvedTime.setText(TextUtils.isEmpty(historyTask.approvedDt) ? "--" : historyTask.approvedDt);
        approvedComment.setText(!TextUtils.isEmpty(historyTask.approvedComment) ? historyTask.approvedComment : "--");

        // These three run last because each reads historyTask directly and assumes it is set.
        refreshFees();
        bindOfflineCharges();
        bindPriceSpreads();
    }

    /**
     * Sets up the price-spread list once with an empty adapter. bindPriceSpreads supplies the data
     * later.
     */
    private void initPriceSpread(View view) {
        priceSpreadRecycler = view.findViewById(R.id.rv_price_spread);

        //设置 item 间分割线
        int dividerPadding = ScreenUtils.dip2px(getContext(), 8);
        priceSpreadRecycler.addItemDecoration(new RecyclerViewLinearItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.common_divider))
                .thickness(ScreenUtils.dip2px(getContext(), 1))
                .paddingStart(dividerPadding)
                .paddingEnd(dividerPadding)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

        RecyclerViewLayouts.setLinearLayout(priceSpreadRecycler, LinearLayoutManager.VERTICAL);
        priceSpreadAdapter = new RecyclerViewAdapter<>(getContext(), new ArrayList<>(),
                R.layout.item_taskinfo_detail_case_price_spread,
                new RecyclerViewSingleTypeProcessor<TaskPriceSpreadDTO>() {
                    @Override
                    public void onBindViewHolder(RecyclerViewViewHolder viewHolder, int position, TaskPriceSpreadDTO item) {

                        TextView tvPriceSpreadValue, tvPriceSpreadPayStatus, tvPriceSpreadReason, tvPriceSpreadPayTime;
                        tvPriceSpreadValue = viewHolder.getView(R.id.tv_price_spread_value);
                        tvPriceSpreadPayStatus = viewHolder.getView(R.id.tv_price_spread_pay_status);
                        tvPriceSpreadReason = viewHolder.getView(R.id.tv_price_spread_reason);
                        tvPriceSpreadPayTime = viewHolder.getView(R.id.tv_price_spread_pay_time);

                        tvPriceSpreadValue.setText(CommonUtil.formatAmount(getContext(), item.getTotalAmount()));
                        // Both branches set the text color, because view holders are recycled and
                        // a reused row would otherwise keep the color of the item it showed
                        // before.
                        if (item.isPaid()) {
                            tvPriceSpreadPayStatus.setText("已支付");
                            tvPriceSpreadPayStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text1));
                        } else {
                            tvPriceSpreadPayStatus.setText("待支付");
                            tvPriceSpreadPayStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.ciara_theme));
                        }
                        tvPriceSpreadReason.setText(item.getReason());
                        tvPriceSpreadPayTime.setText(item.getTimePaid());
                    }
                });
        priceSpreadRecycler.setAdapter(priceSpreadAdapter);
    }

    private void refreshFees() {
        // With no payment way the fee section keeps its current visibility. CASH and SIGNBILL set
        // the label text and show the label, and any other value hides the label.
        if (StringUtils2.isNotEmpty(historyTask.paymentWay)) {
            feeLayout.setVisibility(View.VISIBLE);

            switch (historyTask.paymentWay) {
                case "CASH":
                    typeLabel.setText("收现客户");
                    typeLabel.setVisibility(View.VISIBLE);
                    break;
                case "SIGNBILL":
                    typeLabel.setText("签单客户");
                    typeLabel.setVisibility(View.VISIBLE);
                    break;
                default:
                    typeLabel.setVisibility(View.GONE);
                    break;
            }
        }

        // The old rows are cleared first so that repeated initData calls do not stack duplicate
        // fee rows.
        feeDetailLayout.removeAllViews();
        List<FeeItemDTO> fee = historyTask.fee;
        if (fee != null) {
            for (FeeItemDTO feeItem : fee) {
                // Only keys found in the FEE_NAMES dictionary produce a row, and "remark" is
                // skipped even when it is present there. The value is put into the fee_unit_label
                // format string, and the dictionary entry becomes the row name.
                if (DictionaryConfig.FEE_NAMES.containsKey(feeItem.key)) {
                    if (feeItem.key.equals("remark")) {
                        continue;
                    }
                    addFeeItem(DictionaryConfig.FEE_NAMES.get(feeItem.key), String.format(getHostContext().getString(R.string.fee_unit_label), feeItem.value));
                }
            }
        }
    }

    private void bindOfflineCharges() {
        if (historyTask == null) return;

        // A task without offline charges hides the whole section. Otherwise the paid marker and
        // the payment entry are shown one at a time, depending on isPaid.
        if (historyTask.offlineCharges != null) {
            offlineChargesLayout.setVisibility(View.VISIBLE);
            if (historyTask.offlineCharges.isPaid) {
                offlineChargesPaid.setVisibility(View.VISIBLE);
                offlineChargesOption.setVisibility(View.GONE);
            } else {
                offlineChargesPaid.setVisibility(View.GONE);
                offlineChargesOption.setVisibility(View.VISIBLE);
            }
            offlineChargesText.setText(CommonUtil.formatAmount(getContext(), historyTask.offlineCharges.totalAmount));

            // 如果是线下来单，隐藏线下费用收取入口；
            if (historyTask.isOfflineTask) {
                offlineChargesOption.setVisibility(View.GONE);
            }
        } else {
            offlineChargesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a task is assigned are ignored.
        if (historyTask == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_copy_task_code:
                // The toast appears only when the clipboard helper reports that the copy worked.
                if (ClipboardUtils.copyText(getHostContext(), historyTask.reqNo)) {
                    ToastUtils2.show(getString(R.string.copy_task_number_suc));
                }
                break;
            case R.id.tv_copy_car_number:
                if (ClipboardUtils.copyText(getHostContext(), historyTask.carPlateNumber)) {
                    ToastUtils2.show(getString(R.string.copy_car_number_suc));
                }
                break;
            case R.id.tv_offline_charges_option:
                // The task id is sent as a string extra, and the service id is sent as it is. The
                // result comes back under requestCode.
                Intent intent = new Intent(getContext(), OfflinePayActivity.class);
                intent.putExtra("EXTRA_REQUEST_ID", "" + historyTask.id);
                intent.putExtra("extra_service_type_id", historyTask.serviceId);
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws when an object registers twice, so the registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops events from reaching a destroyed fragment whose views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpLoadPicEvent event) {
        // The event's task id arrives as a string and is parsed to a long before it is compared
        // with historyTask.id. Events without a task id are ignored.
        if (event.getTaskId() != null &&
                historyTask.id == Long.parseLong(event.getTaskId())) {
            // State 1 shows the raw percentage, so a progress of 0.8 is shown as "80%". Any other
            // state restores the normal status name without the upload prefix that initData uses.
            if (event.getState() == 1) {
                int progress = (int) (100 * event.getProgress());
                taskStatus.setText(progress + "%");
            } else {
                taskStatus.setText(CommonUtil.getTaskStatusName(historyTask.status, historyTask.requestResult));
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent. The super call still runs, but its returned view
        // is discarded and this one is returned.
        View view = inflater.inflate(R.layout.frag_task_info_detail_case, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init(view);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTaskEvent(TaskRefreshEvent event) {
        switch (event.type) {
            // Only "task_refresh_partly" events for this task are handled, matched by comparing
            // taskId with the id as a string. When paid and charges already exist, only the flag
            // on the existing charges object is set and its other fields are kept. Otherwise the
            // whole charges object is replaced. Either way all views are rebound and reports reload.
            case "task_refresh_partly":
                // The numeric id is turned into a string so it can be compared with the event's
                // requestId.
                if (event.requestId.equals("" + historyTask.id)) {
                    TaskInfoDTO task = event.taskInfo;
                    // A missing task or missing offline charges leaves the page unchanged, and no
                    // rebind happens.
                    if (null != task) {
                        OfflineCharges offlineCharges = task.offlineCharges;
                        if (null != offlineCharges) {
                            if (offlineCharges.isPaid && null != historyTask.offlineCharges) {
                                historyTask.offlineCharges.isPaid = true;
                                initData();
                            } else {
                                historyTask.offlineCharges = offlineCharges;
                                initData();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only stores the task. The views stay as they are until initData runs, whereas updateTask
     * rebinds at once.
     */
    public void setHistoryTask(HistoryTaskDTO historyTask) {
        this.historyTask = historyTask;
    }

    public void bindPriceSpreads() {
        // A null or empty list hides the recycler. The adapter keeps any earlier data, but it is
        // not visible.
        if (historyTask.priceSpreads == null || historyTask.priceSpreads.isEmpty()) {
            priceSpreadRecycler.setVisibility(View.GONE);
        } else {
            priceSpreadRecycler.setVisibility(View.VISIBLE);
            priceSpreadAdapter.setData(historyTask.priceSpreads);
        }
    }

    /**
     * The request reads historyTask.id when the call is built, so it fetches reports for whichever
     * task is assigned at that moment.
     */
    private void loadReports() {
        showLoading();
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<List<TaskReportShowBean>>>() {
            @Override
            public void onFailure(Exception e) {
                dismissLoading();
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public Call onRequest() {
                AccountApi api = HttpManager.createService(AccountApi.class);
                return api.getTaskReports("" + historyTask.id);
            }

            @Override
            public void onSuccess(BaseResponse2<List<TaskReportShowBean>> response) {
                // A null response or null data dismisses the dialog and keeps the current list and
                // its visibility.
                if (response == null || response.getData() == null) {
                    dismissLoading();
                    return;
                }
                List<TaskReportShowBean> list = response.getData();
                // The list is cleared and refilled rather than replaced, because reportAdapter
                // holds this same list object.
                reports.clear();
                reports.addAll(list);

                // The report section is shown only when the server returned at least one entry,
                // and an empty result hides it again.
                if (null != reports && reports.size() > 0) {
                    reportLayout.setVisibility(View.VISIBLE);
                } else {
                    reportLayout.setVisibility(View.GONE);
                }
                reportAdapter.notifyDataSetChanged();
                dismissLoading();
            }
        });
    }
}
