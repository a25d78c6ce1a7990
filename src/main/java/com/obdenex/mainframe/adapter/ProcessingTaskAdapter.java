/*
 * Renders a RecyclerView list of rescue tasks grouped under header rows: each TaskInfoDTO with a
 * negative type becomes a section title, and every other entry becomes a task card.
 * onCreateViewHolder picks HeadHolder or MainHolder from getItemViewType, and each holder's
 * bindData fills its views and wires clicks back to the adapter's private handlers. From a card
 * the user can call the car owner, which also stores a local call record. The user can also start
 * a task after a confirmation dialog, cancel through a popup or the fall-empty flow, or open the
 * task screens through TaskNavigator. Beyond the list and context, the adapter keeps a refresh
 * throttle timestamp and an optional MapLocation for distance formatting.
 */
package com.obdenex.mainframe.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.PhoneCaller;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.LocationDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.OfflineUploadPhone;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.task.ui.activity.FallEmptySecondActivity;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;
import com.obdenex.task.ui.widget.TaskAggregateImageView;
import com.obdenex.task.ui.widget.TaskCancelPopWindow;
import com.obdenex.task.ui.widget.TaskUrgentView;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;

import app.user.LoginSession;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.db.OfflineUploadPhoneDao;
import app.db.TaskInfoDao;

public class ProcessingTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller must call the notify methods after changing it;
     * header rows live in the same list as task rows.
     */
    private List<TaskInfoDTO> taskList;
    private Context context;
    private MapLocation mapHelper;
    /**
     * Both constants are tags compared only inside this adapter; their values just need to differ
     * from each other.
     */
    private static final int VIEW_TYPE_HEADER = 111;// 标题头部
    private static final int VIEW_TYPE_ITEM = 112;// 任务列表
    /**
     * Epoch millis of the last refresh that onRefreshClick accepted; 0 means none yet, so the
     * first tap always goes through.
     */
    private long lastRefreshTime = 0;

    public ProcessingTaskAdapter(Context context, List<TaskInfoDTO> taskList) {
        this.taskList = taskList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return taskList == null ? 0 : taskList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The size check keeps an out-of-range position from throwing and falls back to the card
        // layout; -3, -2 or any other negative type selects the header layout.
        if (taskList != null && taskList.size() > position) {
            TaskInfoDTO taskInfo = taskList.get(position);
            if (taskInfo.type < 0) {
                return VIEW_TYPE_HEADER;
            }
        }
        return VIEW_TYPE_ITEM;
    }

    /**
     * 拨打电话
     *
     * @param taskInfoDTO
     */
    public void callCarOwner(TaskInfoDTO taskInfoDTO) {
        // The dial request comes first; the call record below is written as soon as this returns,
        // and the outcome of the call is not checked.
        PhoneCaller.callPhoneWithPermission(context, taskInfoDTO.carOwnerDTO.phoneNo);
        //通话后记录在离线表和任务表
        OfflineUploadPhone record = new OfflineUploadPhone();
        // The record holds the logged-in phone, the task's requestId, the action time and the
        // location record LocationManager2 keeps for that task, with isComplete starting false.
        record.setUserName(LoginSession.getInstance().getPhone());
        record.setTaskId(taskInfoDTO.requestId);
        record.setAction("PHONE");
        record.setActionTime(CommonUtil.currentTime());
        record.setIsComplete(false);
        record.setRecordLocation(LocationManager2.getInstance().getLocationRecord(taskInfoDTO.requestId));
        // A failure in either DAO write is only printed, so recordAction below still runs; if save
        // succeeds but updatePhoneState throws, the offline row exists without the task being
        // updated.
        try {
            new OfflineUploadPhoneDao(context).save(record);
            new TaskInfoDao(context).updatePhoneState(taskInfoDTO.requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonUtil.recordAction(context, "PHONE");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type came from this entry's type in getItemViewType, so header entries reach
        // HeadHolder and task entries MainHolder.
        final TaskInfoDTO taskInfoDTO = taskList.get(position);
        if (holder instanceof HeadHolder) {
            ((HeadHolder) holder).bindData(taskInfoDTO);
        } else if (holder instanceof MainHolder) {
            ((MainHolder) holder).bindData(taskInfoDTO);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header rows use item_receivedtask_header; every other view type, including an unexpected
        // one, gets the task card layout.
        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receivedtask_header, parent,
                    false);
            return new HeadHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.received_task_item, parent, false);
            return new MainHolder(view);
        }
    }

    public class HeadHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView refreshButton; // 刷新按钮

        public HeadHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            refreshButton = itemView.findViewById(R.id.iv_task_refresh);
        }

        public void bindData(TaskInfoDTO taskInfoDTO) {
            // -3 titles the pending-upload section and is the only header that shows the refresh
            // icon; -2 titles the executing section; any other negative type falls to the
            // waiting-orders title.
            switch (taskInfoDTO.type) {
                case -3:
                    titleText.setText("数据待上传订单");
                    refreshButton.setVisibility(View.VISIBLE);
                    break;
                case -2:
                    titleText.setText("正在执行的订单");
                    refreshButton.setVisibility(View.GONE);
                    break;
                default:
                    titleText.setText("等待中的订单");
                    refreshButton.setVisibility(View.GONE);
                    break;
            }
            // The listener is attached on every header, but only the -3 header's icon is visible
            // to be tapped.
            refreshButton.setOnClickListener((v) -> onRefreshClick(v));
        }
    }

    /**
     * Card holder; views are looked up once here and reused as RecyclerView recycles the row for
     * other tasks.
     */
    public class MainHolder extends RecyclerView.ViewHolder {
        public RelativeLayout detailLayout;
        public TextView taskTypeText;
        public TextView taskTimeText;
        public TextView priceSpreadUnpaidText;
        public TextView personText;
        public TextView idNumText;
        public TextView companyText;
        public TextView carText;
        public TaskAggregateImageView aggregateImage;
        public TaskUrgentView urgentView;// 催单
        public SuggestRepairedTextView suggestRepairedText;// 建议入厂
        public TextView addressText;
        public TextView destinationText;
        public TextView garageText;
        public TextView callButton;
        public TextView startButton;
        public Button cancelButton;
        public View dividerLine;// 分割线
        public TextView reportDistanceText;// 距离
        public TextView reportTimeText;// 报案时间
        public LinearLayout appointmentLayout;// 预约时间
        public TextView appointmentTimeText;// 预约时间

        public MainHolder(@NonNull View itemView) {
            super(itemView);
            detailLayout = itemView.findViewById(R.id.receive_task_detail);
            taskTypeText = itemView.findViewById(R.id.task_type);
            taskTimeText = itemView.findViewById(R.id.task_time);
            priceSpreadUnpaidText = itemView.findViewById(R.id.tv_price_spread_unpaid);
            personText = itemView.findViewById(R.id.task_person);
            idNumText = itemView.findViewById(R.id.task_id_num);
            companyText = itemView.findViewById(R.id.task_company);
            carText = itemView.findViewById(R.id.task_car);
            aggregateImage = itemView.findViewById(R.id.iv_aggregate);
            urgentView = itemView.findViewById(R.id.tv_task_urgent);
            suggestRepairedText = itemView.findViewById(R.id.tv_suggest_repaired);
            addressText = itemView.findViewById(R.id.task_address);
            destinationText = itemView.findViewById(R.id.task_destination);
            garageText = itemView.findViewById(R.id.task_garage);
            callButton = itemView.findViewById(R.id.task_call);
            // These defaults match the ones bindData restores at its start.
            callButton.setVisibility(View.VISIBLE);
            startButton = itemView.findViewById(R.id.task_start);
            startButton.setVisibility(View.GONE);
            cancelButton = itemView.findViewById(R.id.task_cancel);
            dividerLine = itemView.findViewById(R.id.line_2);
            reportDistanceText = itemView.findViewById(R.id.tv_report_distance);
            reportDistanceText.setVisibility(View.GONE);
            reportTimeText = itemView.findViewById(R.id.tv_report_time);
            reportTimeText.setVisibility(View.GONE);
            appointmentLayout = itemView.findViewById(R.id.ll_appointment);
            appointmentLayout.setVisibility(View.GONE);
            appointmentTimeText = itemView.findViewById(R.id.tv_appointment_time);
        }

        /**
         * Every visibility a later branch may change is reset or set explicitly, because a
         * recycled holder still carries the previous task's state; all steps run inside one try
         * block.
         */
        public void bindData(final TaskInfoDTO taskInfoDTO) {
            try {
                callButton.setVisibility(View.VISIBLE);
                startButton.setVisibility(View.GONE);
                reportDistanceText.setVisibility(View.GONE);
                reportTimeText.setVisibility(View.GONE);
                appointmentLayout.setVisibility(View.GONE);
                // Non-assist flow services show agency, car and the aggregate, urge and
                // garage-suggestion badges; assist flow services show the card holder's name and
                // identity number instead and never offer cancel.
                if (!ServiceFlowUtils.isAssistFlowService(context, taskInfoDTO.serviceTypeDTO.id)) {
                    personText.setVisibility(View.GONE);
                    idNumText.setVisibility(View.GONE);
                    companyText.setVisibility(View.VISIBLE);
                    carText.setVisibility(View.VISIBLE);
                    companyText.setText(taskInfoDTO.sourceAgency);
                    if (taskInfoDTO.carInfoDTO != null) {
                        String carName = taskInfoDTO.carInfoDTO.carBrand;
                        if (StringUtils2.isNotEmpty(taskInfoDTO.carInfoDTO.carBrand)) {
                            // The part after the first "--" is used as the brand, so "A--B" gives
                            // "B"; a brand with no separator is used whole.
                            if (taskInfoDTO.carInfoDTO.carBrand.split("--").length > 1) {
                                carName = taskInfoDTO.carInfoDTO.carBrand.split("--")[1];
                            }
                        }
                        // With the example above the line reads plate + "-" + "B" + carName; an
                        // empty brand shows only the plate.
                        carText.setText(taskInfoDTO.carInfoDTO.plateNumber + (TextUtils.isEmpty(carName) ?
                                "" : "-" + carName + taskInfoDTO.carInfoDTO.carName));
                    } else {
                        carText.setText("");
                    }
                    if (TextUtils.isEmpty(taskInfoDTO.aggregateType)) {
                        aggregateImage.setVisibility(View.GONE);
                    } else {
                        aggregateImage.setVisibility(View.VISIBLE);
                    }
                    // Any nonzero urge count shows the badge with that count.
                    if (taskInfoDTO.urgeCount != 0) {
                        urgentView.setTimes(taskInfoDTO.urgeCount);
                        urgentView.setVisibility(View.VISIBLE);
                    } else {
                        urgentView.setVisibility(View.GONE);
                    }
                    if (taskInfoDTO.isNeedGarage) {
                        suggestRepairedText.setVisibility(View.VISIBLE);
                    } else {
                        suggestRepairedText.setVisibility(View.GONE);
                    }
                    // 服务类型为31、32或任务类型为2时隐藏取消按钮
                    if (taskInfoDTO.serviceTypeDTO.id == TaskServiceType.TYPE_ONLINE_ANNUAL_INSPECTION ||
                            taskInfoDTO.serviceTypeDTO.id == TaskServiceType.TYPE_FREE_ONLINE_ANNUAL_INSPECTION ||
                            taskInfoDTO.type == 2) {
                        cancelButton.setVisibility(View.GONE);
                    } else {
                        cancelButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    personText.setVisibility(View.VISIBLE);
                    idNumText.setVisibility(View.VISIBLE);
                    companyText.setVisibility(View.GONE);
                    carText.setVisibility(View.GONE);
                    urgentView.setVisibility(View.GONE);
                    aggregateImage.setVisibility(View.GONE);
                    suggestRepairedText.setVisibility(View.GONE);
                    personText.setText(taskInfoDTO.cardDTO.regName);
                    idNumText.setText(taskInfoDTO.cardDTO.identityNumber);
                    cancelButton.setVisibility(View.GONE);
                }

                // Type 2 hides the call button; type 1 gets the filled orange call style; any
                // other type gets the outlined style and may swap to the start button below.
                if (taskInfoDTO.type == 2) {
                    callButton.setVisibility(View.GONE);
                } else if (taskInfoDTO.type == 1) {
                    callButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                            R.drawable.icon_call), null, null, null);
                    callButton.setTextColor(ContextCompat.getColor(context, R.color.common_color_white));
                    callButton.setBackgroundResource(R.drawable.ykfsdk_common_button_orange);
                    callButton.setVisibility(View.VISIBLE);
                } else {
                    // 未启动的任务，没有执行中的任务时以启动按钮代替通话按钮
                    callButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                            R.drawable.icon_call_oranage), null, null, null);
                    callButton.setTextColor(ContextCompat.getColor(context, R.color.orange));
                    callButton.setBackgroundResource(R.drawable.common_button_stroke_oranage);
                    callButton.setVisibility(View.VISIBLE);
                    // hasTaskInProgress calls CommonUtil.getAllTaskInfos on every bind of such a
                    // row; since the start button was hidden at the top of bindData, it stays
                    // shown only for rows that reach this line.
                    if (!hasTaskInProgress()) {// 没有在执行的任务
                        callButton.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                    }
                }
                // 等待上传不显示分割线
                if (taskInfoDTO.type == 2) {
                    dividerLine.setVisibility(View.GONE);
                } else {
                    dividerLine.setVisibility(View.VISIBLE);
                }
                // A name containing "(" shows only the text between the first "(" and the first
                // ")", so "Tow(Flatbed)" shows "Flatbed"; otherwise the full name is shown.
                String serviceType = "";
                if (taskInfoDTO.serviceTypeDTO.name.contains("(")) {
                    serviceType = taskInfoDTO.serviceTypeDTO.name.substring(taskInfoDTO.serviceTypeDTO.name.indexOf("(") + 1, taskInfoDTO.serviceTypeDTO.name.indexOf(")"));
                } else {
                    serviceType = taskInfoDTO.serviceTypeDTO.name;
                }
                taskTypeText.setText(serviceType);
                if (taskInfoDTO.type == 2) {
                    // Upload progress is a weighted sum out of 100: key points 30, images 60,
                    // audio/video 10. The key-point count is UrlUtils.retryCount minus
                    // restKeyPointCount, floored at 0.
                    int keyRetryCount = Math.max((UrlUtils.retryCount - taskInfoDTO.restKeyPointCount), 0);
                    // Image share scaled to 60 and truncated: 5 of 8 images gives 0.625 * 60 =
                    // 37.5, shown as 37.
                    int imgCount = (int) ((float) taskInfoDTO.countImg / (float) taskInfoDTO.totalImg * 60f);
                    int voiceOrVideoCount;
                    // With no videos expected, the audio/video share counts in full as 10.
                    if (taskInfoDTO.totalVideo == 0) {
                        voiceOrVideoCount = 10;
                    } else {
                        voiceOrVideoCount = (int) ((float) (taskInfoDTO.totalVideo - taskInfoDTO.restVideoCount) / Integer.valueOf(taskInfoDTO.totalVideo).floatValue() * 10f);
                    }
                    // Example: retryCount 3 and restKeyPointCount 1 give keyRetryCount 2 and 2/3 *
                    // 30 = 20; with 37 from images and 10 from video the label reads 67%.
                    int signerCount = (int) ((float) keyRetryCount / UrlUtils.retryCount * 30f);// 权重 关键点0.3 图片0.6 录音视频0.1
                    // 已上传 78%
                    SpannableString spanStr = new SpannableString("已上传" + (imgCount + voiceOrVideoCount + signerCount) + "%");
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.task_info_detail_feedback_red));
                    // 从第3个字符起到末尾显示红色
                    spanStr.setSpan(span, 3, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    taskTimeText.setVisibility(View.VISIBLE);
                    taskTimeText.setText(spanStr);
                    priceSpreadUnpaidText.setVisibility(View.GONE);
                } else {
                    // The appointment row was hidden at the top of bindData, so it appears only
                    // when appointmentTime has text.
                    if (StringUtils2.hasText(taskInfoDTO.appointmentTime)) {
                        appointmentLayout.setVisibility(View.VISIBLE);
                        appointmentTimeText.setText(formatAppointmentTime(context,
                                taskInfoDTO.appointmentTime));
                    }
                    taskTimeText.setVisibility(View.GONE);
                    if (taskInfoDTO.isPriceSpreadUnPaid) {
                        priceSpreadUnpaidText.setVisibility(View.VISIBLE);
                    } else {
                        priceSpreadUnpaidText.setVisibility(View.GONE);
                    }
                    reportDistanceText.setVisibility(View.VISIBLE);
                    // Report age is measured from createdDt, which must match yyyy-MM-dd HH:mm:ss
                    // or the label is hidden.
                    if (!TextUtils.isEmpty(taskInfoDTO.createdDt)) {
                        reportTimeText.setVisibility(View.VISIBLE);
                        // A parse failure hides the report time. The rest of this bind still runs,
                        // including the click listeners.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd " +
                                "HH:mm:ss");
                        try {
                            Date date = simpleDateFormat.parse(taskInfoDTO.createdDt);
                            long currentTimeMillis = CommonUtil.currentTimeMillis();
                            // Integer division truncates: 150 seconds gives 2; under a minute
                            // gives 0, raised to 1 below so a fresh report reads 1 minute rather
                            // than 0.
                            int minutes = (int) (((currentTimeMillis - date.getTime()) / 1000) / 60);
                            if (minutes == 0) minutes = 1;
                            reportTimeText.setText("报案超" + minutes + "分钟");
                        } catch (ParseException e) {
                            e.printStackTrace();
                            reportTimeText.setVisibility(View.GONE);
                        }
                    }
                    // calculateDistance is shown as given, already formatted; when empty, status 2
                    // shows "0km" and any other status shows the calculating placeholder.
                    if (!TextUtils.isEmpty(taskInfoDTO.calculateDistance)) {
                        reportDistanceText.setText("距离" + taskInfoDTO.calculateDistance);
                    } else {
                        if (taskInfoDTO.taskStatus == 2) {
                            reportDistanceText.setText(taskInfoDTO.taskStatus == 2 ? "0km" : "正在计算");
                        } else {
                            reportDistanceText.setText("正在计算");
                        }
                    }
                }
                // The agency's location takes precedence; otherwise the car's address is shown
                // with address2 appended directly, with no separator.
                if (taskInfoDTO.agencyDTO != null && taskInfoDTO.agencyDTO.agencyLocation != null) {
                    LocationDTO locationDTO = taskInfoDTO.agencyDTO.agencyLocation;
                    addressText.setText(locationDTO.address);
                } else {
                    addressText.setText(taskInfoDTO.carLocationDTO.address);
                    if (!StringUtils2.isEmpty(taskInfoDTO.carLocationDTO.address2)) {
                        addressText.append(taskInfoDTO.carLocationDTO.address2);
                    }
                }
                if (taskInfoDTO.carDestinationDTO != null) {
                    if (!StringUtils2.isEmpty(taskInfoDTO.carDestinationDTO.address)) {
                        destinationText.setVisibility(View.VISIBLE);
                        garageText.setVisibility(View.VISIBLE);
                        // With no repair shop name the destination address moves into the garage
                        // line and the destination line is hidden; with one, the shop name and the
                        // address each get their own line.
                        if (TextUtils.isEmpty(taskInfoDTO.repairName)) {
                            garageText.setText(taskInfoDTO.carDestinationDTO.address);
                            destinationText.setVisibility(View.GONE);
                        } else {
                            destinationText.setText(taskInfoDTO.carDestinationDTO.address);
                            garageText.setText(taskInfoDTO.repairName);
                        }
                    } else {
                        destinationText.setVisibility(View.GONE);
                        garageText.setVisibility(View.GONE);
                    }
                } else {
                    destinationText.setVisibility(View.GONE);
                    garageText.setVisibility(View.GONE);
                }

                // Listeners are replaced on every bind so each click acts on the task now bound,
                // not on the one the holder showed before.
                callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callCarOwner(taskInfoDTO);
                    }
                });
                startButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmStartTask(taskInfoDTO);
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Trailer and lite flow services get a 10-minute window from startTime:
                        // under 10 minutes opens the cancel popup, and later goes to
                        // handleCancelTask; other services always open the popup. The single |
                        // evaluates both flow checks before combining them.
                        if (ServiceFlowUtils.isTrailerFlowType(context, taskInfoDTO.serviceTypeDTO.id) |
                                ServiceFlowUtils.isLiteFlowType(context, taskInfoDTO.serviceTypeDTO.id)) {
                            long endTime = CommonUtil.currentTimeMillis();
                            // startTime is in milliseconds like CommonUtil.currentTimeMillis(); 9
                            // minutes 59 seconds truncates to 9 and still opens the popup.
                            int count = (int) (((endTime - taskInfoDTO.startTime) / 1000) / 60);
                            if (count < 10) {
                                TaskCancelPopWindow.show(context, taskInfoDTO).showAtLocation((View) itemView.findViewById(R.id.fl_parent), Gravity.BOTTOM, 0, 0);
                            } else {
                                handleCancelTask(taskInfoDTO);
                            }
                        } else {
                            TaskCancelPopWindow.show(context, taskInfoDTO).showAtLocation((View) itemView.findViewById(R.id.fl_parent), Gravity.BOTTOM, 0, 0);
                        }
                    }
                });
                // Tapping the card body goes through onTaskItemClick, which blocks type 2 rows.
                detailLayout.setOnClickListener((v) -> onTaskItemClick(taskInfoDTO, v));
            } catch (Exception e) {
                // Any exception is logged under this tag and swallowed, so one bad task leaves its
                // row partly bound, possibly with the previous task's listeners, instead of
                // breaking the list.
                e.printStackTrace();
                CommonUtil.logException(context, e, "receivedTaskAdpater--onbindView");
            }
        }
    }

    /**
     * 取消放空的　弹窗
     */
    private void handleCancelTask(final TaskInfoDTO taskInfoDTO) {
        // Status below 2, including negative values, goes to the fall-empty page; 3 or more only
        // shows a refusal; exactly 2 shows a refusal whose OK button opens the task through
        // performTaskAction.
        if (taskInfoDTO.taskStatus < 2) {
            openFallEmptyPage(context, taskInfoDTO);
        } else if (taskInfoDTO.taskStatus >= 3) {
            new MyAlertDialog.Builder(context).setMessage("你已到达现场，不可取消任务。").setPositiveButton("确定", null).create().show();
        } else {
            new MyAlertDialog.Builder(context).setMessage("你已到达现场，不可取消任务，请选择放空或救援失败").setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            performTaskAction(taskInfoDTO);
                            dialogInterface.dismiss();
                        }
                    }).create().show();
        }
    }

    /**
     * 构建放空指令并打开放空页面
     *
     * @param taskInfodto 任务实体
     */
    private void createFallEmptyTask(Context context, TaskInfoDTO taskInfodto) {
        // Builds a FALLEMPTY command holding one SHOOT step and appends it to the task's in-memory
        // flow before persisting; if conversion or saving fails, the appended command stays in
        // that list.
        CommandDTO commandDTO = new CommandDTO();
        commandDTO.type = "FALLEMPTY";
        commandDTO.name = "放空照";
        commandDTO.maxAssetCount = "3";
        commandDTO.id = 666;

        List<CommandDTO> commands = new ArrayList<>();
        CommandDTO command = new CommandDTO();
        // The step id is the current time in milliseconds.
        command.id = System.currentTimeMillis();
        command.type = "SHOOT";
        command.name = "放空现场拍照";
        command.thumbnailUrl = "/files/s/5/1.jpg";
        command.picUrl = "/files/s/5/1.jpg";
        command.failedRequired = false;
        command.sortId = 1;
        commands.add(command);
        commandDTO.commands = commands;
        taskInfodto.serviceTypeDTO.taskFlowDTO.commandDTOList.add(commandDTO);

        try {
            // The whole task, with the new command, is converted and written back through
            // TaskInfoDao before the page opens; the page receives only the requestId, the command
            // and its position.
            TaskInfo info = taskInfodto.convertToRealmObject();
            TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            taskInfoDao.updateTaskInfo(info);
            TaskUtils.writeTaskLog("构建放空数据成功:" + taskInfodto.requestId);
            CommandDTO photoCommandDTO = null;
            int commandPosition = 0;
            List<CommandDTO> commandDTOList = taskInfodto.serviceTypeDTO.taskFlowDTO.commandDTOList;
            if (commandDTOList.size() > 0) {
                // Same scan as openFallEmptyPage: the last enabled FALLEMPTY entry wins, so the
                // command just appended at the end is found unless it is disabled; with no match,
                // null and position 0 are sent.
                for (int i = 0; i < commandDTOList.size(); i++) {
                    CommandDTO dto = commandDTOList.get(i);
                    if ("FALLEMPTY".equals(dto.type) && !dto.disable) {
                        commandPosition = i;
                        photoCommandDTO = dto;
                    }
                }
            }
            Intent intent = new Intent(context, FallEmptySecondActivity.class);
            intent.putExtra("extra_taskInfodto_id", taskInfodto.requestId);
            intent.putExtra("COMMAND_PHOTO", photoCommandDTO);
            intent.putExtra("COMMAND_PHOTO_POSITION", commandPosition);
            context.startActivity(intent);
        } catch (Exception e) {
            // On failure the error toast carries the full stack trace and no page opens.
            e.printStackTrace();
            TaskUtils.writeTaskLog("构建放空数据失败：" + taskInfodto.requestId + "请稍后重试");
            CommonUtil.showErrorToast(context, ExceptionUtils.getStackTrace(e));
        }
    }

    /**
     * 将任务切换到执行状态
     *
     * @param item 任务条目
     */
    private void switchTaskToExecuting(TaskInfoDTO item) {
        // Header rows are ignored. The toast and the current-task preference are set before
        // navigation. Status 2 or higher opens the task flow; otherwise type is set to 1 on the
        // shared list entry, so the row binds in the type-1 style from then on, and the detail
        // page opens.
        if (item.type < 0) return;
        ToastUtils2.showToast("执行中订单切换成功");
        AppPreferences appPreferences = AppPreferences.getInstance(CyyApplication.getAppContext());
        appPreferences.setTaskCurrentDoing(item.requestId);
        if (item.taskStatus >= 2) {
            TaskNavigator.TaskNavigation.openTask(context, item);
        } else {
            item.type = 1;
            TaskNavigator.TaskNavigation.openTaskDetail(context, item);
        }
    }

    /**
     * 是否有还在执行的单子
     *
     * @return true 有 / false 没有
     */
    private boolean hasTaskInProgress() {
        // True as soon as any stored task has status 2 or higher; an empty store gives false.
        List<TaskInfo> allTaskInfos = CommonUtil.getAllTaskInfos();
        for (TaskInfo taskInfo : allTaskInfos) {
            if (taskInfo.getTaskStatus() >= 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * 确认开始任务
     *
     * @param item 任务实体
     */
    private void confirmStartTask(TaskInfoDTO item) {
        // Cancel does nothing; confirm switches this task to executing.
        DialogUtils.confirmExecuteTaskDialog(context, new DialogUtils.ActionDialogCallback() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                switchTaskToExecuting(item);
            }
        });
    }

    /**
     * Reformats yyyy-MM-dd HH:mm:ss into month, day, hour and minute for display; unparseable text
     * is returned unchanged.
     */
    private String formatAppointmentTime(Context context, String serverAppointTime) {
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat df2 = new SimpleDateFormat("MM月dd日 HH:mm");
            Date reportDate = df.parse(serverAppointTime);
            return df2.format(reportDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return serverAppointTime;
        }
    }

    /**
     * 计算距离
     *
     * @param longitude
     * @param latitude
     * @return
     */
    private String formatDistance(double longitude, double latitude) {
        // Without a MapLocation the result is "0"; otherwise the MapUtils result is divided by
        // 1000 and shown with two decimals, so 1234.5 gives "1.23".
        if (mapHelper == null) {
            return "0";
        }
        double distance = MapUtils.calculateDistance(longitude, latitude, mapHelper.getLatitude(), mapHelper.getLongitude());
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(distance / 1000d);
    }

    private void openFallEmptyPage(Context context, TaskInfoDTO taskInfoDTO) {
        //如果是放空操作，走特殊流程
        CommandDTO command = null;
        // Scans every command and keeps the last enabled FALLEMPTY one with its index; the task
        // flow must have a non-null command list.
        List<CommandDTO> commandDTOList = taskInfoDTO.serviceTypeDTO.taskFlowDTO.commandDTOList;
        int position = 0;
        boolean isContain = false;
        if (commandDTOList.size() > 0) {
            for (int i = 0; i < commandDTOList.size(); i++) {
                CommandDTO dto = commandDTOList.get(i);
                if ("FALLEMPTY".equals(dto.type) && !dto.disable) {
                    isContain = true;
                    position = i;
                    command = dto;
                }
            }
        }
        // An existing command opens the fall-empty page directly; otherwise createFallEmptyTask
        // adds one first.
        if (isContain) {
            Intent intent = new Intent(context, FallEmptySecondActivity.class);
            intent.putExtra("extra_taskInfodto_id", taskInfoDTO.requestId);
            intent.putExtra("COMMAND_PHOTO", command);
            intent.putExtra("COMMAND_PHOTO_POSITION", position);
            context.startActivity(intent);
        } else {
            createFallEmptyTask(context, taskInfoDTO);
        }
    }

    /**
     * 处理任务点击事件
     *
     * @param item     任务实体
     */
    private void performTaskAction(TaskInfoDTO item) {
        // Header rows are ignored; status 2 or higher opens the task flow and lower statuses open
        // the detail page, without touching type or the current-task preference, unlike
        // switchTaskToExecuting.
        if (item.type < 0) return;
        if (item.taskStatus >= 2) {
            TaskNavigator.TaskNavigation.openTask(context, item);
        } else {
            TaskNavigator.TaskNavigation.openTaskDetail(context, item);
        }
    }

    /**
     * 刷新点击处理
     *
     * @param view view
     */
    private void onRefreshClick(View view) {
        // 10秒内不重复刷新
        if (lastRefreshTime == 0 || System.currentTimeMillis() - lastRefreshTime > 10000) {
            // Taps within 10 seconds of the last accepted refresh are dropped; an accepted tap
            // calls onSocketOpened(false) on the shared ConnectionManager and restarts the window.
            ConnectionManager.getInstance().onSocketOpened(false);
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    /**
     * 点击任务条目处理
     *
     * @param item     任务实体
     */
    private void onTaskItemClick(TaskInfoDTO item, View view) {
        // Type 2 rows only show a wait toast and never navigate.
        if (item.type == 2) {
            ToastUtils2.showToast("请等待数据上传完成");
            return;
        }
        performTaskAction(item);
    }

    /**
     * Optional MapLocation supplying the current position for formatDistance; it may stay null.
     */
    public MapLocation getMapHelper() {
        return mapHelper;
    }

    public void setMapHelper(MapLocation mapHelper) {
        this.mapHelper = mapHelper;
    }
}
