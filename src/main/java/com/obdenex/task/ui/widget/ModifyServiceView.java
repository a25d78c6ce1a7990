/*
 * A LinearLayout widget that lets the user edit how a task's service is modified: drag
 * environment, attached wheel, whether a trailer is needed and its tonnage, and crane, forklift
 * and digger options. Every constructor calls initViews, which inflates the layout and wires every
 * listener once. setTaskInfo must then bind a task; it supplies taskInfo, taskStore, the popup and
 * the change listener that the handlers read, and it picks which rows are visible from the service
 * type id. Each edit writes into taskInfo.serviceModifyDTO and saves the whole task through
 * taskStore.updateTaskInfo(convertToRealmObject()); on an exception the handler puts back the
 * earlier value and label and reports the error.
 */
package com.obdenex.task.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.R;
import com.obdenex.task.dto.ServiceModifyDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskCarTonnage;
import com.obdenex.task.entity.TaskServiceType;
import com.obdenex.task.ui.adapter.ServiceEnvAdapter;
import com.obdenex.task.ui.adapter.ServiceWheelAdapter;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ServiceFlowUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import app.db.TaskInfoDao;
import app.callback.PausableTaskCallback;
import app.callback.ProgressListener2;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class ModifyServiceView extends LinearLayout {
    /**
     * Task being edited; null until setTaskInfo runs, and the environment and wheel listeners skip
     * all writes while it is null.
     */
    private TaskInfoDTO taskInfo = null;
    private ServiceEnvAdapter envAdapter;
    private ServiceWheelAdapter wheelAdapter;
    /**
     * Popup opened by the modify button; it is rebuilt on every setTaskInfo call for the bound
     * service type id.
     */
    private ServiceTypePopWindow presenter;
    private TextView serviceNameText;
    private SuggestRepairedTextView suggestRepairedText;
    private TextView modifyButton;
    private View wheelLayout;
    private View wheelLine;
    private View trailerLine;
    private View trailerMargin;
    private CheckBox trailerCheckBox;
    private ConstraintLayout trailerLayout;
    private ConstraintLayout craneLayout;
    private ConstraintLayout forkliftLayout;
    private TextView trailerWeightText;
    private TextView craneWeightText;
    private TextView forkliftWeightText;
    /**
     * The tonnage dialogs are created on the first tap of their row and reused afterwards, so
     * their initial selected value is set only at creation.
     */
    private TrailerWeightSelectorDialog trailerDialog;
    private TrailerWeightSelectorDialog craneDialog;
    private TrailerWeightSelectorDialog forkliftDialog;

    private TrailerWeightSelectorDialog diggerDialog;
    private ConstraintLayout diggerLayout;
    private TextView diggerWeightText;

    /**
     * Store used for every save; setTaskInfo creates a new instance on each call.
     */
    private TaskInfoDao taskStore;
    /**
     * Receives the trailer checkbox state after a successful save, and is also handed to the popup
     * as its callback.
     */
    private PausableTaskCallback changeListener;


    /**
     * Every constructor passes rootView on to initViews, where it serves only as the parent for
     * inflation.
     */
    public ModifyServiceView(Context context, @Nullable ViewGroup rootView) {
        super(context);
        initViews(rootView);
    }

    public ModifyServiceView(Context context, @Nullable ViewGroup rootView, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(rootView);
    }

    @TargetApi(11)
    public ModifyServiceView(Context context, @Nullable ViewGroup rootView, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(rootView);
    }

    @TargetApi(21)
    public ModifyServiceView(Context context, @Nullable ViewGroup rootView, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(rootView);
    }

    private void initViews(@Nullable ViewGroup rootView) {
        // attachToRoot is false, so rootView only supplies layout params; the inflated tree
        // becomes this view's child through addView at the end of initViews.
        final View root = LayoutInflater.from(getContext()).inflate(R.layout.view_modify_service, rootView, false);
        serviceNameText = root.findViewById(R.id.tv_service);
        suggestRepairedText = root.findViewById(R.id.tv_suggest_repaired);
        modifyButton = root.findViewById(R.id.btn_modify);
        wheelLine = root.findViewById(R.id.line_wheel);
        trailerLine = root.findViewById(R.id.line_cb);
        trailerMargin = root.findViewById(R.id.margin_cb);
        trailerCheckBox = root.findViewById(R.id.cb_trailer);
        trailerLayout = root.findViewById(R.id.layout_need_trailer);
        craneLayout = root.findViewById(R.id.layout_need_crane);
        forkliftLayout = root.findViewById(R.id.layout_need_forklift);
        diggerLayout = root.findViewById(R.id.layout_need_digger);
        trailerWeightText = root.findViewById(R.id.tv_trailer_weight);
        craneWeightText = root.findViewById(R.id.tv_crane_weight);
        forkliftWeightText = root.findViewById(R.id.tv_forklift_weight);
        diggerWeightText = root.findViewById(R.id.tv_digger_weight);

        final RecyclerView curEnvRecycler = root.findViewById(R.id.rcv_cur_env);
        // Flexbox wraps the environment chips onto new rows and pushes each row to the end edge.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.CENTER);
        layoutManager.setJustifyContent(JustifyContent.FLEX_END);
        curEnvRecycler.setLayoutManager(layoutManager);
        envAdapter = new ServiceEnvAdapter(curEnvRecycler);
        // Fixed list of environment codes; adapter positions index into it, and setTaskInfo
        // matches the stored dragEnvironment against these exact strings.
        List<String> envs = new ArrayList<>();
        envs.add("NORMAL");
        envs.add("UNDERGROUND");
        envs.add("HIGHRISE");
        envs.add("HIGHSPEED");
        envs.add("VIADUCT");
        envs.add("WADE");
        envAdapter.setData(envs);
        // The handler treats last as the newly chosen index and position as the one to restore
        // when the save fails.
        envAdapter.setOnItemSelectListener(new ProgressListener2() {
            @Override
            public void onProgress(int position, int last) {
                if (taskInfo != null) {
                    taskInfo.serviceModifyDTO.dragEnvironment = envAdapter.getItem(last);
                    try {
                        taskStore.updateTaskInfo(taskInfo.convertToRealmObject());
                    } catch (Exception e) {
                        // Save failed: the adapter goes back to the earlier selection and the
                        // error is logged and reported.
                        envAdapter.setSelectedPosition(position);
                        e.printStackTrace();
                        CommonUtil.reportException(getContext(), e, "envs onchange");
                    }
                }
            }
        });      // 当前环境
        curEnvRecycler.setAdapter(envAdapter);

        wheelLayout = root.findViewById(R.id.layout_wheel);
        final RecyclerView wheelRecycler = root.findViewById(R.id.rcv_wheel);
        layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_END);
        wheelRecycler.setLayoutManager(layoutManager);
        wheelAdapter = new ServiceWheelAdapter(wheelRecycler);
        // Wheel options come from TaskUtils.getStatusOptions; setTaskInfo later matches the stored
        // attachWheel against these items to restore the selection.
        List<String> wheels = TaskUtils.getStatusOptions();
        wheelAdapter.setData(wheels);
        wheelAdapter.setOnItemSelectListener(new ProgressListener2() {
            @Override
            public void onProgress(int position, int last) {
                if (taskInfo != null) {
                    // Same save-then-restore pattern as the environment list, applied to
                    // attachWheel.
                    taskInfo.serviceModifyDTO.attachWheel = wheelAdapter.getItem(last);
                    try {
                        taskStore.updateTaskInfo(taskInfo.convertToRealmObject());
                    } catch (Exception e) {
                        wheelAdapter.setSelectedPosition(position);
                        e.printStackTrace();
                        CommonUtil.reportException(getContext(), e, "wheel onchange");
                    }
                }
            }
        });   // 当前挂轮
        wheelRecycler.setAdapter(wheelAdapter);

        // The popup is anchored at the inflated root and given the current task; the tap does
        // nothing until setTaskInfo has built the presenter.
        modifyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.showFor(root, taskInfo);
                }
            }
        });

        trailerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Programmatic setChecked calls also reach this listener. For example,
                // applyTrailerDefault(true, true) on an unchecked box sets and saves the flag
                // here, and because the flag then equals defaultVal, that method skips its own
                // save.
                if (taskInfo.serviceModifyDTO.isNeedTrailer == isChecked) {
                    return;
                }
                // Unchecking clears both the tonnage value and the tonnage name, so a later save
                // stores no tonnage for a trailer that is not needed.
                taskInfo.serviceModifyDTO.isNeedTrailer = isChecked;
                if (!taskInfo.serviceModifyDTO.isNeedTrailer) {
                    taskInfo.serviceModifyDTO.trailerTonnageValue = null;
                    taskInfo.serviceModifyDTO.trailerTonnage = null;
                }
                // Refreshing before the save lets refreshTrailer put a default tonnage into the
                // DTO, so that default is stored by the update below.
                refreshTrailer();
                try {
                    taskStore.updateTaskInfo(taskInfo.convertToRealmObject());
                    // The change listener hears the new state only after the save succeeds.
                    if (changeListener != null) {
                        changeListener.onBusyChanged(isChecked);
                    }
                } catch (Exception e) {
                    // setChecked does not re-enter this listener while it runs, so the flag is put
                    // back here. The cleared tonnage is not restored.
                    taskInfo.serviceModifyDTO.isNeedTrailer = !isChecked;
                    trailerCheckBox.setChecked(!isChecked);
                    refreshTrailer();
                    e.printStackTrace();
                    CommonUtil.reportException(getContext(), e, "wheel onchange");
                    ToastUtils2.show("操作失败，请稍后重试或者联系技术人员");
                }
            }
        });

        // Tapping the trailer row opens the trailer tonnage dialog; the selection both sets the
        // tonnage and marks the trailer as needed.
        trailerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trailerDialog == null) {
                    trailerDialog = new TrailerWeightSelectorDialog();
                    trailerDialog.setTonnageType(TaskCarTonnage.TYPE_TRAILER);
                    trailerDialog.setSelectedValue(taskInfo.serviceModifyDTO.trailerTonnageValue + "");
                    trailerDialog.setOnOptionClickListener(new TrailerWeightSelectorDialog.OptionClickListener() {
                        @Override
                        public void onOptionSelected(String value) {
                            // The earlier tonnage and flag are captured first so that a failed
                            // save can restore the DTO, the dialog and the label together.
                            Integer lastTonnageValue = taskInfo.serviceModifyDTO.trailerTonnageValue;
                            boolean lastNeedTrailer = taskInfo.serviceModifyDTO.isNeedTrailer;
                            // The label is updated from the raw option string before the value is
                            // converted with transferTonnageValue and saved.
                            trailerWeightText.setText(TaskCarTonnage.getTrailerToneName(getContext(), value));
                            taskInfo.serviceModifyDTO.trailerTonnageValue = TaskCarTonnage.transferTonnageValue(value);
                            taskInfo.serviceModifyDTO.isNeedTrailer = true;

                            try {
                                taskStore.updateTaskInfo(taskInfo.convertToRealmObject());
                            } catch (Exception e) {
                                taskInfo.serviceModifyDTO.trailerTonnageValue = lastTonnageValue;
                                taskInfo.serviceModifyDTO.isNeedTrailer = lastNeedTrailer;
                                // On failure the dialog selection and label are rebuilt from the
                                // earlier integer value.
                                trailerDialog.setSelectedValue(lastTonnageValue + "");
                                trailerWeightText.setText(TaskCarTonnage.getTrailerToneName(getContext(), lastTonnageValue + ""));
                                e.printStackTrace();
                                CommonUtil.reportException(getContext(), e, "拖车吨位");
                                ToastUtils2.show("操作失败，请稍后重试或者联系技术人员");
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                // The context must be a FragmentActivity, because the dialog is shown through its
                // support fragment manager.
                trailerDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager());
            }
        });

        // The crane row follows the trailer pattern, but the need flag comes from the chosen
        // option instead of always becoming true.
        craneLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (craneDialog == null) {
                    craneDialog = new TrailerWeightSelectorDialog();
                    craneDialog.setTonnageType(TaskCarTonnage.TYPE_CRANE);
                    craneDialog.setSelectedValue(taskInfo.serviceModifyDTO.craneTonnageValue + "");
                    craneDialog.setOnOptionClickListener(new TrailerWeightSelectorDialog.OptionClickListener() {
                        @Override
                        public void onOptionSelected(String value) {
                            Integer lastTonnageValue = taskInfo.serviceModifyDTO.craneTonnageValue;
                            boolean lastNeedValue = taskInfo.serviceModifyDTO.isNeedCrane;
                            craneWeightText.setText(TaskCarTonnage.getCraneToneName(getContext(), value));
                            taskInfo.serviceModifyDTO.craneTonnageValue = TaskCarTonnage.transferTonnageValue(value);
                            // The option "-1" clears isNeedCrane and any other option sets it; the
                            // tonnage value is still converted and stored for either choice.
                            taskInfo.serviceModifyDTO.isNeedCrane = !"-1".equals(value);
                            try {
                                taskStore.updateTaskInfo(taskInfo.convertToRealmObject());
                            } catch (Exception e) {
                                taskInfo.serviceModifyDTO.craneTonnageValue = lastTonnageValue;
                                taskInfo.serviceModifyDTO.isNeedCrane = lastNeedValue;
                                craneDialog.setSelectedValue(lastTonnageValue + "");
                                craneWeightText.setText(TaskCarTonnage.getCraneToneName(getContext(), lastTonnageValue + ""));
                                e.printStackTrace();
                                CommonUtil.reportException(getContext(), e, "吊车吨位");
                                ToastUtils2.show("操作失败，请稍后重试或者联系技术人员");
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                craneDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager());
            }
        });

        // The forklift row follows the same pattern as the crane row, including the "-1" rule for
        // isNeedForklift.
        forkliftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forkliftDialog == null) {
                    forkliftDialog = new TrailerWeightSelectorDialog();
                    forkliftDialog.setTonnageType(TaskCarTonnage.TYPE_FORKLIFT);
                    forkliftDialog.setSelectedValue(taskInfo.serviceModifyDTO.forkliftTonnageValue + "");
                    forkliftDialog.setOnOptionClickListener(new TrailerWeightSelectorDialog.OptionClickListener() {
                        @Override
                        public void onOptionSelected(String value) {
                            Integer lastForkLiftToneValue = taskInfo.serviceModifyDTO.forkliftTonnageValue;
                            boolean lastNeedForkLift = taskInfo.serviceModifyDTO.isNeedForklift;
                            forkliftWeightText.setText(TaskCarTonnage.getForkLiftToneName(getContext(), value));
                            taskInfo.serviceModifyDTO.forkliftTonnageValue = TaskCarTonnage.transferTonnageValue(value);
                            // The option "-1" clears isNeedForklift and any other option sets it.
                            taskInfo.serviceModifyDTO.isNeedForklift = !"-1".equals(value);
                            try {
                                taskStore.updateTaskInfo(taskInfo.convertToRealmObject());
                            } catch (Exception e) {
                                taskInfo.serviceModifyDTO.forkliftTonnageValue = lastForkLiftToneValue;
                                taskInfo.serviceModifyDTO.isNeedForklift = lastNeedForkLift;
                                forkliftDialog.setSelectedValue(lastForkLiftToneValue + "");
                                forkliftWeightText.setText(TaskCarTonnage.getForkLiftToneName(getContext(), lastForkLiftToneValue + ""));
                                e.printStackTrace();
                                CommonUtil.reportException(getContext(), e, "叉车吨位");
                                ToastUtils2.show("操作失败，请稍后重试或者联系技术人员");
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                forkliftDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager());
            }
        });

        diggerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The digger dialog stores no tonnage: the chosen option string becomes a boolean
                // through TaskCarTonnage.isNeedDigger, and only that boolean is kept.
                if (diggerDialog == null) {
                    diggerDialog = new TrailerWeightSelectorDialog();
                    diggerDialog.setTonnageType(TaskCarTonnage.TYPE_DIGGER);
                    diggerDialog.setOnOptionClickListener(new TrailerWeightSelectorDialog.OptionClickListener() {
                        @Override
                        public void onOptionSelected(String value) {
                            boolean lastNeedForkLift = taskInfo.serviceModifyDTO.isNeedDigger;
                            diggerWeightText.setText(TaskCarTonnage.getDiggerOptionName(getContext(), value));
                            taskInfo.serviceModifyDTO.isNeedDigger = TaskCarTonnage.isNeedDigger(value);
                            try {
                                taskStore.updateTaskInfo(taskInfo.convertToRealmObject());
                            } catch (Exception e) {
                                // Because only a boolean was saved earlier, the failure path turns
                                // it back into an option string with getDiggerType, so the dialog
                                // and label match the restored flag.
                                String trueNoDigger = TaskCarTonnage.getDiggerType(lastNeedForkLift);
                                diggerDialog.setSelectedValue(trueNoDigger);
                                taskInfo.serviceModifyDTO.isNeedDigger = lastNeedForkLift;
                                diggerWeightText.setText(TaskCarTonnage.getDiggerOptionName(getContext(), trueNoDigger));
                                e.printStackTrace();
                                CommonUtil.reportException(getContext(), e, "吊车吨位");
                                ToastUtils2.show("操作失败，请稍后重试或者联系技术人员");
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                // This row casts the context to AppCompatActivity to reach the support fragment
                // manager.
                diggerDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager());
            }
        });
        addView(root);
    }

    /**
     * Binds a task to the widget: it makes a fresh store, ensures the DTO exists, restores both
     * list selections, builds the popup, shows the service name and the garage hint, and then lays
     * out the rows for the service type. Calling it again rebinds from scratch.
     */
    public void setTaskInfo(TaskInfoDTO data, PausableTaskCallback changeListener) {
        this.changeListener = changeListener;
        taskStore = new TaskInfoDao(getContext());
        // A task without modification data gets a new DTO carrying the service type id and a
        // trailer default from ServiceFlowUtils.needTrailer; it is not saved here, although
        // applyTrailerDefault may save it later.
        if (data.serviceModifyDTO == null) {
            ServiceModifyDTO mdfPojo = new ServiceModifyDTO();
            mdfPojo.id = data.serviceTypeDTO.id;
            mdfPojo.isNeedTrailer = ServiceFlowUtils.needTrailer(getContext(), data);
            data.serviceModifyDTO = mdfPojo;
        }
        this.taskInfo = data;
        // The selection is found by value; a stored environment that is not in the list leaves the
        // adapter selection unchanged.
        for (String e : envAdapter.getItems()) {
            if (e.equals(data.serviceModifyDTO.dragEnvironment)) {
                envAdapter.setSelectedPosition(envAdapter.getItems().indexOf(e));
                break;
            }
        }
        // The stored attachWheel is compared against each option as an int; if nothing matches,
        // the selection is left as it was.
        for (Integer e : wheelAdapter.getItems()) {
            if (e.intValue() == data.serviceModifyDTO.attachWheel) {
                wheelAdapter.setSelectedPosition(wheelAdapter.getItems().indexOf(e));
                break;
            }
        }

        presenter = new ServiceTypePopWindow(getContext(), data.serviceTypeDTO.id);
        presenter.setCallback(changeListener);

        // Only the text between the first "(" and the first ")" is shown; for example
        // "Rescue(Trailer)" is shown as "Trailer". A name without both brackets is shown whole.
        if (data.serviceTypeDTO.name.contains("(")&&data.serviceTypeDTO.name.contains(")")) {
            serviceNameText.setText(data.serviceTypeDTO.name.substring(data.serviceTypeDTO.name.indexOf("(") + 1, data.serviceTypeDTO.name.indexOf(")")));
        } else {
            serviceNameText.setText(data.serviceTypeDTO.name);
        }

        if (data.isNeedGarage) {
            suggestRepairedText.setVisibility(VISIBLE);
        } else {
            suggestRepairedText.setVisibility(GONE);
        }

        // Every optional row is hidden and the checkbox made clickable first, so a rebind to
        // another service type keeps none of the earlier layout.
        trailerCheckBox.setClickable(true);
        wheelLine.setVisibility(GONE);
        wheelLayout.setVisibility(GONE);
        trailerMargin.setVisibility(GONE);
        trailerCheckBox.setVisibility(GONE);
        trailerLayout.setVisibility(GONE);
        craneLayout.setVisibility(GONE);
        forkliftLayout.setVisibility(GONE);
        diggerLayout.setVisibility(GONE);

        // Service types without a case keep all optional rows hidden. A rescue trailer shows only
        // the wheel row.
        switch (data.serviceTypeDTO.id) {
            case TaskServiceType.TYPE_RESCUE_TRAILER:
                wheelLine.setVisibility(VISIBLE);
                wheelLayout.setVisibility(VISIBLE);
                break;
            // An accident trailer forces the trailer on and locks the checkbox.
            case TaskServiceType.TYPE_ACCIDENT_TRAILER:
                wheelLine.setVisibility(VISIBLE);
                wheelLayout.setVisibility(VISIBLE);
                trailerMargin.setVisibility(VISIBLE);
                trailerCheckBox.setVisibility(VISIBLE);
                applyTrailerDefault(true, true);
                refreshCrane();
                refreshForklift();
                refreshDigger();
                break;

            // These three types show the checkbox with its margin and start from the DTO's own
            // trailer flag.
            case TaskServiceType.TYPE_NORMAL_RESCUE:
            case TaskServiceType.TYPE_HOISTED_RESCUE:
            case TaskServiceType.TYPE_ACCIDENT_NORMAL_RESCUE:
                wheelLine.setVisibility(VISIBLE);
                wheelLayout.setVisibility(VISIBLE);
                trailerCheckBox.setVisibility(VISIBLE);
                trailerMargin.setVisibility(VISIBLE);
                applyTrailerDefault(data.serviceModifyDTO.isNeedTrailer, false);
                refreshCrane();
                refreshForklift();
                refreshDigger();
                break;
            // Same as the cases above, except that the checkbox margin stays hidden.
            case TaskServiceType.TYPE_ACCIDENT_HOISTED_RESCUE:
                wheelLine.setVisibility(VISIBLE);
                wheelLayout.setVisibility(VISIBLE);
                trailerCheckBox.setVisibility(VISIBLE);
                applyTrailerDefault(data.serviceModifyDTO.isNeedTrailer, false);
                refreshCrane();
                refreshForklift();
                refreshDigger();
                break;
        }
    }

    /**
     * Driven by the checkbox state, not the DTO flag. When the box is checked and the tonnage is
     * null or 0, the first option from getTrailerTonesOptions is parsed as the default; for
     * example, a first option of "10" gives 10, whose name becomes the label. If parsing fails,
     * the value is left as it was.
     */
    private void refreshTrailer() {
        if (trailerCheckBox.isChecked()) {
            if (taskInfo.serviceModifyDTO.trailerTonnageValue == null || taskInfo.serviceModifyDTO.trailerTonnageValue == 0) {
                try {
                    taskInfo.serviceModifyDTO.trailerTonnageValue = Integer.valueOf(TaskCarTonnage.getTrailerTonesOptions().get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            trailerWeightText.setText(TaskCarTonnage.getTrailerToneName(getContext(), taskInfo.serviceModifyDTO.trailerTonnageValue + ""));
            trailerLayout.setVisibility(VISIBLE);
        } else {
            trailerLayout.setVisibility(GONE);
        }
    }

    /**
     * Applies defaultVal only while the DTO flag is false; force checks and locks the box;
     * otherwise the box follows the flag, and any stored tonnage value turns it on. A setChecked
     * that changes the box runs the checkbox listener, which saves and notifies. Example: flag
     * false, defaultVal true, force false, so setChecked(true) saves through the listener, the
     * check that follows skips a second save, and the else branch changes nothing.
     */
    private void applyTrailerDefault(boolean defaultVal, boolean force) {
        // Without a DTO there is nothing to apply, so the box and rows keep their reset state.
        if (taskInfo.serviceModifyDTO == null) {
            return;
        }

        if (!taskInfo.serviceModifyDTO.isNeedTrailer) {
            trailerCheckBox.setChecked(defaultVal);
            if (taskInfo.serviceModifyDTO.isNeedTrailer != defaultVal) {
                taskInfo.serviceModifyDTO.isNeedTrailer = defaultVal;
                try {
                    taskStore.updateTaskInfo(taskInfo.convertToRealmObject());
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.reportException(getContext(), e, "default trailer checked");
                }
            }
        }
        // Locking happens after checking, so the user cannot clear a trailer that this service
        // type requires.
        if (force) {
            trailerCheckBox.setChecked(true);
            trailerCheckBox.setClickable(false);
            if (!taskInfo.serviceModifyDTO.isNeedTrailer) {
                taskInfo.serviceModifyDTO.isNeedTrailer = true;
                try {
                    taskStore.updateTaskInfo(taskInfo.convertToRealmObject());
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.reportException(getContext(), e, "default force trailer checked");
                }
            }
        } else {
            trailerCheckBox.setChecked(taskInfo.serviceModifyDTO.isNeedTrailer);
            // A stored tonnage value means a trailer was chosen earlier, so the box and flag are
            // turned on; this branch itself saves nothing.
            if(taskInfo.serviceModifyDTO.trailerTonnageValue!=null){
                trailerCheckBox.setChecked(true);
                taskInfo.serviceModifyDTO.isNeedTrailer=true;
            }

        }

        // The label is first taken from the stored tonnage name; refreshTrailer then rewrites it
        // from the tonnage value whenever the box is checked, and otherwise hides the row.
        trailerWeightText.setText(TaskCarTonnage.getTrailerToneName(getContext(), taskInfo.serviceModifyDTO.trailerTonnage));
        refreshTrailer();
    }

    /**
     * String concatenation turns a null craneTonnageValue into the text "null" before the name
     * lookup; the row is always shown.
     */
    private void refreshCrane() {
        craneWeightText.setText(TaskCarTonnage.getCraneToneName(getContext(), taskInfo.serviceModifyDTO.craneTonnageValue + ""));
        craneLayout.setVisibility(VISIBLE);
    }

    /**
     * Same as refreshCrane: the forklift value is passed as text to the lookup, and the row is
     * always shown.
     */
    private void refreshForklift() {
        forkliftWeightText.setText(TaskCarTonnage.getForkLiftToneName(getContext(), taskInfo.serviceModifyDTO.forkliftTonnageValue + ""));
        forkliftLayout.setVisibility(VISIBLE);
    }

    /**
     * The stored boolean is turned back into an option string with getDiggerType, then into the
     * label, matching how the digger dialog saves its choice.
     */
    private void refreshDigger() {
        diggerWeightText.setText(TaskCarTonnage.getDiggerOptionName(getContext(), TaskCarTonnage.getDiggerType(taskInfo.serviceModifyDTO.isNeedDigger)));
        diggerLayout.setVisibility(VISIBLE);
    }

}
