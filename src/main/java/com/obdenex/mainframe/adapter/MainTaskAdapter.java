/*
 * Feeds a RecyclerView from one list of HistoryTaskDTO rows that mixes section headers, task cards
 * and a closing hint, chosen by each item's type field. getItemViewType maps type to a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder picks a bind
 * method by holder class. Task cards show accept time, upload progress or status, route and flags,
 * and report taps to one OnItemClickListener.
 */
package com.obdenex.mainframe.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.task.dto.HistoryTaskDTO;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;
import com.obdenex.task.ui.widget.TaskUrgentView;
import com.obdenex.utils.CommonUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HistoryTaskDTO> historyTasks;
    private Context context;
    /**
     * These are distinct view-type ids returned by getItemViewType; the values only need to differ
     * from one another.
     */
    private static final int TYPE_HEAD = 111;//待处理,更早标题标签
    private static final int TYPE_MAIN = 112;//主页面
    private static final int TYPE_NO_MORE = 113;//其他提示
    private OnItemClickListener listener;


    public MainTaskAdapter(Context context, List<HistoryTaskDTO> historyTasks) {
        this.context = context;
        this.historyTasks = historyTasks;
    }

    /**
     * A positive type gives a task card and -999 gives the closing hint; zero or any other
     * negative value gives a header, so type -2 yields TYPE_HEAD. A position past the end of the
     * list falls back to TYPE_MAIN.
     */
    @Override
    public int getItemViewType(int position) {

        if (historyTasks != null && historyTasks.size() > position) {
            int type = historyTasks.get(position).type;
            if (type > 0) {
                return TYPE_MAIN;
            } else if (type == -999) {//其他提示
                return TYPE_NO_MORE;
            } else {
                return TYPE_HEAD;
            }
        } else {
            return TYPE_MAIN;
        }
    }

    @Override
    public int getItemCount() {
        return historyTasks == null ? 0 : historyTasks.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than head or main inflates the hint layout; getItemViewType only
        // produces TYPE_NO_MORE here.
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mytask_header, parent, false);
            return new HeadHolder(view);
        } else if (viewType == TYPE_MAIN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mytask, parent, false);
            return new MainTaskHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_task_no_more, parent, false);
            return new NoMoreHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryTaskDTO task = historyTasks.get(position);
        if (holder instanceof HeadHolder) {
            bindHeadHolder((HeadHolder) holder, task);
        } else if (holder instanceof MainTaskHolder) {
            // Internal builds, as reported by UrlUtils.isInternalBuild, rethrow any exception from
            // binding a task card. Other builds pass it to CommonUtil.handleException with the tag
            // "clearDatabase", so the list keeps running.
            try {
                bindMainTaskHolder((MainTaskHolder) holder, task, position);
            } catch (Exception e) {
                if (UrlUtils.isInternalBuild()) {
                    throw e;
                } else {
                    CommonUtil.handleException(CyyApplication.getAppContext(), e, "clearDatabase");
                }
            }
        } else if (holder instanceof NoMoreHolder) {
            bindNoMoreHolder((NoMoreHolder) holder, task);
        }
    }


    private void bindHeadHolder(HeadHolder headHolder, HistoryTaskDTO task) {
        // Only types -1, -2 and -3 have titles; any other header type sets no text.
        switch (task.type) {
            case -1:
                headHolder.title.setText("待处理");
                break;
            case -2:
                headHolder.title.setText("本月");
                break;
            case -3:
                headHolder.title.setText("更早");
                break;
        }

    }

    private void bindMainTaskHolder(MainTaskHolder holder, HistoryTaskDTO task, int position) {
        if (task == null) {
            return;
        }

        holder.taskType.setText(task.serviceType);
        // acceptTime must follow "yyyy-MM-dd HH:mm". Chars 0-10 are the date compared with today
        // and chars 11 onward are the clock time. Chars 5-10 give the month-day shown on other
        // days. A null string, or one too short to hold the clock time, shows no time.
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String acceptTime = task.acceptTime;
        String currentTime = fmt.format(new Date());
        String time;
        if (acceptTime == null || acceptTime.length() < 11) {
            time = "";
        } else if (acceptTime.substring(0, 10).equals(currentTime.substring(0, 10))) {
            String todayTime = "今天" + acceptTime.substring(11);
            time = todayTime;
        } else {
            time = acceptTime.substring(5, 10);
        }
        holder.time.setText(time);

        String taskStatus = task.status;
        String protoStatus = task.requestResult;
        String status = CommonUtil.getTaskStatusText(taskStatus, protoStatus);

        // For ENABLED or KEY_POINT tasks the label is an upload percentage with three parts: up to
        // 60 from mProgress, up to 10 from videos and 30 once key points finish. With mProgress
        // 0.5, 3 of 4 videos sent, retryCount 3 and restKeyPointCount 1, it shows 30 + 7 + 0 = 37.
        if ("ENABLED".equals(taskStatus) || "KEY_POINT".equals(taskStatus)) {
            //计算关键点完成度
            float progress = task.mProgress;
            // zdsbCount is clamped at zero. zdsbCount / retryCount is integer division, so the
            // key-point term is 30 only when zdsbCount reaches retryCount and 0 below it.
            int zdsbCount = UrlUtils.retryCount - task.restKeyPointCount;
            zdsbCount = Math.max(zdsbCount, 0);
            // With no videos the video part counts as full at 10. Otherwise the uploaded fraction
            // times 10 is truncated, so 3 of 4 gives 7.
            int transRate = task.totalVideo == 0 ? 10 : (int) ((float) (task.totalVideo - task.restVideoCount) / task.totalVideo * 10);
            String prog = "已上传<font color=\"#ff6200\">" + ((int) (60 * progress) + transRate + 30 * (zdsbCount / UrlUtils.retryCount)) + "</font>%";
            // Html.fromHtml turns the font tag into styled text, so only the number is coloured.
            holder.status.setText(Html.fromHtml(prog));
        } else {
            if (task.isOfflineTask) {
                holder.status.setText("线下任务");
            } else {
                holder.status.setText(status);
            }
        }
        holder.carNumber.setText(task.carPlateNumber);
        // Any non-empty aggregateType shows the same icon; the type's value itself is not
        // displayed.
        if (TextUtils.isEmpty(task.aggregateType)) {
            holder.aggregateIcon.setVisibility(View.GONE);
        } else {
            holder.aggregateIcon.setVisibility(View.VISIBLE);
        }

        int urgeCount = task.urgeCount;
        if (urgeCount > 0) {
            holder.urgentView.setTimes(urgeCount);
            holder.urgentView.setVisibility(View.VISIBLE);
        } else {
            holder.urgentView.setVisibility(View.GONE);
        }
        if (task.isNeedGarage) {
            holder.suggestRepaired.setVisibility(View.VISIBLE);
        } else {
            holder.suggestRepaired.setVisibility(View.GONE);
        }

        holder.address.setText(task.address);
        // A non-empty repairName always goes in the destination view, and a non-empty destination
        // then moves to the repairName view. A destination on its own stays in the destination
        // view. With neither value, both views hide.
        if (TextUtils.isEmpty(task.destination)) {
            holder.repairName.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(task.repairName)) {
                holder.destination.setVisibility(View.VISIBLE);
                holder.destination.setText(task.repairName);
            } else {
                holder.destination.setVisibility(View.GONE);
            }
        } else {
            holder.destination.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(task.repairName)) {
                holder.repairName.setVisibility(View.VISIBLE);
                holder.destination.setText(task.repairName);
                holder.repairName.setText(task.destination);
            } else {
                holder.destination.setText(task.destination);
                holder.repairName.setVisibility(View.GONE);
            }
        }
        if (task.isPriceSpreadUnPaid) {
            holder.priceSpreadUnpaid.setVisibility(View.VISIBLE);
        } else {
            holder.priceSpreadUnpaid.setVisibility(View.GONE);
        }

        // The position passed is the one captured when this row was bound, not looked up at tap
        // time; taps do nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(task, position);
                }
            }
        });
    }

    /**
     * Hint rows take no data from their task, so nothing is bound.
     */
    private void bindNoMoreHolder(NoMoreHolder noMoreHolder, HistoryTaskDTO task) {
    }


    /**
     * Each holder finds its views once, at creation, so binding only sets values on the views it
     * already holds.
     */
    public class HeadHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public HeadHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    public class MainTaskHolder extends RecyclerView.ViewHolder {
        public TextView taskType;
        public TextView time;
        public TextView status;
        public TextView carNumber;
        public ImageView aggregateIcon;
        public TaskUrgentView urgentView;
        public SuggestRepairedTextView suggestRepaired;
        public TextView address;
        public TextView destination;
        public TextView repairName;
        public TextView priceSpreadUnpaid;


        public MainTaskHolder(@NonNull View itemView) {
            super(itemView);
            taskType = itemView.findViewById(R.id.tv_task_type);
            time = itemView.findViewById(R.id.tv_time);
            status = itemView.findViewById(R.id.tv_status);
            carNumber = itemView.findViewById(R.id.tv_car_number);
            aggregateIcon = itemView.findViewById(R.id.iv_aggregate);
            urgentView = itemView.findViewById(R.id.tv_task_urgent);
            suggestRepaired = itemView.findViewById(R.id.tv_suggest_repaired);
            address = itemView.findViewById(R.id.task_address);
            destination = itemView.findViewById(R.id.task_destination);
            repairName = itemView.findViewById(R.id.task_repair_name);
            priceSpreadUnpaid = itemView.findViewById(R.id.tv_price_spread_unpaid);

        }
    }

    public class NoMoreHolder extends RecyclerView.ViewHolder {
        public NoMoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(HistoryTaskDTO hallTaskDTO, int position);
    }
}
