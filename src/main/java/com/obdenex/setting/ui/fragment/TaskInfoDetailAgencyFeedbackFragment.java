/*
 * Shows an agency's feedback on one task, and, once that feedback has been processed, the
 * processed values beside it, with each changed value drawn in red. The task id must be set
 * through setTaskId; onViewCreated then shows the loading state and calls loadFeedback. A result
 * without data, or with a requestId of 0, switches the pull-to-refresh container to its empty
 * state. Otherwise the record is stored in feedback and initData fills the texts and the photo
 * grid. Pull-to-refresh and becoming visible with nothing loaded both call loadFeedback again, and
 * onDestroyView ends any running request.
 */
package com.obdenex.setting.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.evneto.recyclerviewdecoration.RecyclerViewGridSpaceItemDecoration;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.common.widget.PullScrollView;
import com.obdenex.setting.dto.TaskFeedbackDTO;
import com.obdenex.setting.entity.TaskFeedbackBean;
import com.obdenex.setting.ui.activity.ShowBigImageActivity;
import com.obdenex.task.dto.TaskStatus;
import com.obdenex.task.entity.TaskRescueEnvironment;
import com.obdenex.utils.SharedPrefHelper;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.rx.RxUtil;

import app.biz.TaskBiz;
import app.user.LoginSession;
import recycler.layout.RecyclerViewLayouts;
import com.evneto.pulltorefresh.OnRefreshListener;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class TaskInfoDetailAgencyFeedbackFragment extends BaseFragment {
    private PullScrollView scrollView;
    private TextView handlerText;
    private TextView handleTimeText;
    private TextView environmentText;
    private TextView attachWheelText;
    private TextView processMilesText;
    private TextView trailerMilesText;
    private TextView reasonText;
    private RecyclerView photoRecyclerView;
    private RecyclerViewAdapter photoAdapter;
    private LinearLayout processResultLayout;
    private TextView processAuditText;
    private TextView processReasonText;
    private TextView processEnvironmentText;
    private TextView processAttachWheelText;
    private TextView processProcessMilesText;
    private TextView processTrailerMilesText;
    private TextView processHandleTimeText;

    /**
     * Stays null until a load returns data; while it is null, initData, refreshPhotos and
     * showBigImage do nothing.
     */
    private TaskFeedbackBean feedback;

    private TaskBiz feedbackRequest;

    /**
     * Kept so onDestroyView can end a request that is still running.
     */
    private Subscription feedbackSubscription;

    /**
     * Must be above 0, or loadFeedback returns without requesting anything.
     */
    private long taskId;

    /**
     * Returns the normal color when both values are empty, or both are non-empty and equal;
     * otherwise it returns red. Example: "12.5" and "12.5" give common_text1; "3" and "" give red;
     * "" and null are both empty, so they give common_text1.
     */
    private int getDiffColor(String origin, String cur) {
        if ((TextUtils.isEmpty(origin) && TextUtils.isEmpty(cur)) || (!TextUtils.isEmpty(origin) && !TextUtils.isEmpty(cur) && origin.equals(cur))) {
            return ContextCompat.getColor(getContext(), R.color.common_text1);
        } else {
            return ContextCompat.getColor(getContext(), R.color.task_info_detail_feedback_red);
        }
    }

    private void refreshPhotos() {
        if (feedback == null) return;
        // The adapter is built once around the first image list; later loads only swap its data.
        if (photoAdapter == null) {
            photoAdapter = new RecyclerViewAdapter<>(getContext(), feedback.getImages(),
                    R.layout.item_task_info_detail_photo, new RecyclerViewSingleTypeProcessor<String>() {
                @Override
                public void onBindViewHolder(RecyclerViewViewHolder holder, int position, String s) {
                    ImageView imageView = (ImageView) holder.getView(R.id.iv_photo);
                    // A path containing "http" is used as it is. Any other path is prefixed with
                    // the stored "qiniuDomain" value and "/", so "a/b.jpg" becomes that domain
                    // followed by "/a/b.jpg".
                    ImageLoader.loadAvatarWithLoading(getHostContext(), s.contains("http") ? s : SharedPrefHelper.getInstance(CyyApplication.getAppContext()).getString("qiniuDomain") + "/" + s, imageView);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showBigImage(position);
                        }
                    });
                }
            });
            photoRecyclerView.setAdapter(photoAdapter);
        } else {
            photoAdapter.setData(feedback.getImages());
        }
        // A null or empty list hides the grid entirely.
        if (feedback.getImages() != null && !feedback.getImages().isEmpty()) {
            photoRecyclerView.setVisibility(View.VISIBLE);
        } else {
            photoRecyclerView.setVisibility(View.GONE);
        }
    }

    private void loadFeedback() {
        if (taskId <= 0) return;

        // Created lazily and reused for every later refresh.
        if (feedbackRequest == null) feedbackRequest = new TaskBiz();
        feedbackSubscription = feedbackRequest.getTaskFeedback(taskId, LoginSession.getInstance().getToken())
                .compose(RxUtil.<TaskFeedbackDTO>ioToMainTransformer())
                .subscribe(new Action1<TaskFeedbackDTO>() {
                    @Override
                    public void call(TaskFeedbackDTO s) {
                        // A requestId of 0 is treated the same as no data at all.
                        if (s.getData() == null || s.getData().getRequestId() == 0) {
                            scrollView.toEmpty();
                        } else {
                            feedback = s.getData();
                            initData();
                            scrollView.toContent();
                        }
                        // Called on both outcomes so the pull-to-refresh indicator always stops.
                        scrollView.onRefreshComplete();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils2.show(throwable.getMessage());
                        scrollView.toError();
                        scrollView.onRefreshComplete();
                    }
                });
    }

    private void showBigImage(int position) {
        if (feedback != null && feedback.getImages() != null && !feedback.getImages().isEmpty()) {
            Intent intent = new Intent(getHostContext(), ShowBigImageActivity.class);
            intent.putExtra("position", position);
            // The cast requires the list to be an ArrayList at runtime; any other List type throws
            // ClassCastException here.
            intent.putStringArrayListExtra("images", (ArrayList<String>) feedback.getImages());
            startActivity(intent);
        }
    }

    @Override
    public void initListeners() {
        scrollView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFeedback();
            }
        });

    }

    @Override
    public void initViews(View view) {
        scrollView = (PullScrollView) view.findViewById(R.id.psv);
        // The feedback is a single record, so only pull-to-refresh is enabled, not load-more.
        scrollView.setLoadMoreEnable(false);
        scrollView.setEmptyText(R.string.order_feedback_empty);
        handlerText = (TextView) view.findViewById(R.id.tv_handler);
        handleTimeText = (TextView) view.findViewById(R.id.tv_handle_time);
        environmentText = (TextView) view.findViewById(R.id.tv_environment);
        attachWheelText = (TextView) view.findViewById(R.id.tv_attach_wheel);
        processMilesText = (TextView) view.findViewById(R.id.tv_process_miles);
        trailerMilesText = (TextView) view.findViewById(R.id.tv_trailer_miles);
        reasonText = (TextView) view.findViewById(R.id.tv_reason);
        photoRecyclerView = (RecyclerView) view.findViewById(R.id.rv_more_photo);
        // Photos are laid out in three columns with an 8dp margin.
        RecyclerViewLayouts.setGridLayout(photoRecyclerView, 3);
        photoRecyclerView.addItemDecoration(new RecyclerViewGridSpaceItemDecoration.Builder(getContext())
                .margin(ScreenUtils.dip2px(getContext(), 8))
                .create());
        processResultLayout = (LinearLayout) view.findViewById(R.id.ll_process_result);
        processAuditText = (TextView) view.findViewById(R.id.tv_process_audit);
        processReasonText = (TextView) view.findViewById(R.id.tv_process_reason);
        processEnvironmentText = (TextView) view.findViewById(R.id.tv_process_environment);
        processAttachWheelText = (TextView) view.findViewById(R.id.tv_process_attach_wheel);
        processProcessMilesText = (TextView) view.findViewById(R.id.tv_process_process_miles);
        processTrailerMilesText = (TextView) view.findViewById(R.id.tv_process_trailer_miles);
        processHandleTimeText = (TextView) view.findViewById(R.id.tv_process_handle_time);

    }

    @Override
    public void initData() {
        if (feedback == null) return;
        handlerText.setText(feedback.getOperatorName());
        handleTimeText.setText(feedback.getCreateDt());
        environmentText.setText(getString(R.string.order_feedback_environment) + TaskRescueEnvironment.getEnvironmentName(getContext(), feedback.getDragEnvironment()));
        attachWheelText.setText(getString(R.string.order_feedback_attach_wheel) + feedback.getAttachWheel());
        processMilesText.setText(getString(R.string.order_feedback_process_miles) + TaskUtils.formatDistanceWithUnit(getContext(), feedback.getProcessMiles()));
        trailerMilesText.setText(getString(R.string.order_feedback_trailer_miles) + TaskUtils.formatDistanceWithUnit(getContext(), feedback.getTrailerMiles()));
        reasonText.setText(feedback.getReason());
        // A non-empty processed date is the only sign that the feedback was processed; without
        // one, the whole processed section is hidden.
        if (!TextUtils.isEmpty(feedback.getProcessedDt())) {
            processAuditText.setText(TaskStatus.getJudgeStatusName(getContext(), feedback.getProcessedAuditStatus()));
            processReasonText.setText(feedback.getProcessedReason());
            processEnvironmentText.setText(getString(R.string.order_feedback_environment) + TaskRescueEnvironment.getEnvironmentName(getContext(), feedback.getProcessedDragEnvironment()));
            processAttachWheelText.setText(getString(R.string.order_feedback_attach_wheel) + feedback.getProcessedAttachWheel());
            processProcessMilesText.setText(getString(R.string.order_feedback_process_miles) + TaskUtils.formatDistanceWithUnit(getContext(), feedback.getProcessedProcessMiles()));
            processTrailerMilesText.setText(getString(R.string.order_feedback_trailer_miles) + TaskUtils.formatDistanceWithUnit(getContext(), feedback.getProcessedTrailerMiles()));
            processHandleTimeText.setText(feedback.getProcessedDt());
            // Each processed value is compared with its original so that reviewers can spot
            // changes by color.
            processEnvironmentText.setTextColor(getDiffColor(feedback.getDragEnvironment(), feedback.getProcessedDragEnvironment()));
            // Non-string values are turned into strings with + "" so that getDiffColor can compare
            // them as text.
            processAttachWheelText.setTextColor(getDiffColor(feedback.getAttachWheel() + "", feedback.getProcessedAttachWheel() + ""));
            processProcessMilesText.setTextColor(getDiffColor(feedback.getProcessMiles() + "", feedback.getProcessedProcessMiles() + ""));
            processTrailerMilesText.setTextColor(getDiffColor(feedback.getTrailerMiles() + "", feedback.getProcessedTrailerMiles() + ""));
            processResultLayout.setVisibility(View.VISIBLE);
        } else {
            processResultLayout.setVisibility(View.GONE);
        }
        // Photos are refreshed whether or not the feedback was processed.
        refreshPhotos();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_task_info_detail_agency_feedback, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Retries when the fragment is shown again after a load that left no feedback, for example
        // after an empty result or an error.
        if (!hidden && feedback == null) {
            scrollView.toLoading();
            loadFeedback();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views must be bound before the next lines, because both use scrollView.
        init(view);
        scrollView.toLoading();
        loadFeedback();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops the callbacks from touching views that are being torn down.
        if (feedbackSubscription != null && !feedbackSubscription.isUnsubscribed()) {
            feedbackSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Must be called before the view is created, because onViewCreated starts the first load with
     * this id.
     */
    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
