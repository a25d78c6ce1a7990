/*
 * Binds the views of the frag_task_info_detail_case layout, whose root is a NestedScrollView, to
 * typed final fields. Both inflate overloads lead into bind, which looks up 48 child views by
 * resource id in a fixed order and passes them by position to the private constructor. bind is
 * all-or-nothing: if any lookup returns null it stops at that id and throws a NullPointerException
 * naming it, so it never returns a partly filled binding. Once built, the binding only holds
 * references to views that live in the inflated tree returned by getRoot.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneto.expandrecyclerview.view.InnerRecyclerView;
import com.obdenex.R;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;
import com.obdenex.task.ui.widget.TaskAggregateImageView;
import com.obdenex.task.ui.widget.TaskUrgentView;

/**
 * View binding for the frag_task_info_detail_case layout.
 */
public final class FragTaskInfoDetailCaseBinding implements ViewBinding {
    /**
     * The inflated layout's root, kept private and exposed through getRoot. bind casts the view it
     * is given to NestedScrollView before storing it here, so that cast is the only check on this
     * field's type.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Bound from R.id.car_frame_number. Do not confuse it with carFrameNumberValue, bound from
     * R.id.tv_car_frame_number, or carFrameNumberLayout, bound from R.id.cl_car_frame_number.
     * caseReasonText, caseReasonValue and caseReasonLayout follow the same three-id pattern with
     * case_reason.
     */
    @NonNull
    public final TextView carFrameNumberText;

    @NonNull
    public final TextView caseReasonText;

    @NonNull
    public final ConstraintLayout carFrameNumberLayout;

    @NonNull
    public final ConstraintLayout caseReasonLayout;

    @NonNull
    public final ConstraintLayout offlineChargesLayout;

    @NonNull
    public final ConstraintLayout pickCarCellphoneLayout;

    @NonNull
    public final ConstraintLayout pickCarNameLayout;

    /**
     * Bound from R.id.iv_aggregate and typed TaskAggregateImageView. The generic lookup in bind is
     * cast to this type when it is assigned, so a view of another class at that id makes bind
     * throw ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final TaskAggregateImageView aggregateImage;

    @NonNull
    public final TextView labelComment;

    @NonNull
    public final RelativeLayout feeLayout;

    @NonNull
    public final LinearLayout feeDetailLayout;

    @NonNull
    public final LinearLayout reportLayout;

    /**
     * Bound from R.id.rv_price_spread as an InnerRecyclerView. reportList, from R.id.rv_report, is
     * a plain RecyclerView, so the two lists are typed differently and are not interchangeable.
     */
    @NonNull
    public final InnerRecyclerView priceSpreadList;

    @NonNull
    public final RecyclerView reportList;

    @NonNull
    public final ConstraintLayout taskCarSeatCountLayout;

    @NonNull
    public final ConstraintLayout taskCarTypeLayout;

    @NonNull
    public final ConstraintLayout taskCarWeightTonnageLayout;

    /**
     * Bound from R.id.task_cardnumber. The other task car layouts come from task_car_seat_count,
     * task_car_type and task_car_weight_tonnage, and their matching TextViews use the same ids
     * with a tv_ prefix.
     */
    @NonNull
    public final ConstraintLayout taskCardNumberLayout;

    @NonNull
    public final TextView taskAddressText;

    @NonNull
    public final TextView taskBrandText;

    @NonNull
    public final TextView taskDatetimeText;

    @NonNull
    public final TextView taskIdText;

    @NonNull
    public final TextView taskStatusText;

    @NonNull
    public final TextView taskTypeText;

    /**
     * Bound from R.id.textView1. textView11Text, textView5Text and textView9Text likewise come
     * from R.id.textView11, R.id.textView5 and R.id.textView9, so the field name is the only link
     * between each of these views and its id.
     */
    @NonNull
    public final TextView textView1Text;

    @NonNull
    public final TextView textView11Text;

    @NonNull
    public final TextView textView5Text;

    @NonNull
    public final TextView textView9Text;

    /**
     * Bound from the id R.id.tv_approved_commnet exactly as written. A search for approved_comment
     * will not find its lookup in bind.
     */
    @NonNull
    public final TextView approvedCommentText;

    @NonNull
    public final TextView approvedTimeText;

    @NonNull
    public final TextView carFrameNumberValue;

    @NonNull
    public final TextView caseReasonValue;

    @NonNull
    public final TextView copyCarNumberText;

    @NonNull
    public final TextView copyTaskCodeText;

    @NonNull
    public final TextView feeTitleText;

    /**
     * Bound from R.id.tv_is_accident_task; the field name drops the is_ part of the id.
     */
    @NonNull
    public final TextView accidentTaskText;

    @NonNull
    public final TextView offlineChargesText;

    @NonNull
    public final TextView offlineChargesOptionText;

    @NonNull
    public final TextView offlineChargesPaidText;

    @NonNull
    public final TextView pickCarCellphoneText;

    @NonNull
    public final TextView pickCarNameText;

    /**
     * Bound from R.id.tv_suggest_repaired and typed SuggestRepairedTextView. Like aggregateImage
     * and taskUrgentView, it needs the view at its id to be of this class, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final SuggestRepairedTextView suggestRepairedText;

    @NonNull
    public final TextView taskCarSeatCountText;

    @NonNull
    public final TextView taskCarTypeText;

    @NonNull
    public final TextView taskCarWeightTonnageText;

    @NonNull
    public final TextView taskCommentText;

    @NonNull
    public final TaskUrgentView taskUrgentView;

    @NonNull
    public final TextView typeLabelText;

    /**
     * Receives the root and the 48 child views by position, in exactly the order bind passes them.
     * Most parameters share the type TextView, so swapping two arguments or parameters still
     * compiles but silently binds fields to the wrong views. A new view must therefore go in the
     * same position in the field list, this signature, the assignments and the call in bind.
     */
    private FragTaskInfoDetailCaseBinding(@NonNull NestedScrollView rootView,
                                          @NonNull TextView carFrameNumberText,
                                          @NonNull TextView caseReasonText,
                                          @NonNull ConstraintLayout carFrameNumberLayout,
                                          @NonNull ConstraintLayout caseReasonLayout,
                                          @NonNull ConstraintLayout offlineChargesLayout,
                                          @NonNull ConstraintLayout pickCarCellphoneLayout,
                                          @NonNull ConstraintLayout pickCarNameLayout,
                                          @NonNull TaskAggregateImageView aggregateImage,
                                          @NonNull TextView labelComment,
                                          @NonNull RelativeLayout feeLayout,
                                          @NonNull LinearLayout feeDetailLayout,
                                          @NonNull LinearLayout reportLayout,
                                          @NonNull InnerRecyclerView priceSpreadList,
                                          @NonNull RecyclerView reportList,
                                          @NonNull ConstraintLayout taskCarSeatCountLayout,
                                          @NonNull ConstraintLayout taskCarTypeLayout,
                                          @NonNull ConstraintLayout taskCarWeightTonnageLayout,
                                          @NonNull ConstraintLayout taskCardNumberLayout,
                                          @NonNull TextView taskAddressText,
                                          @NonNull TextView taskBrandText,
                                          @NonNull TextView taskDatetimeText,
                                          @NonNull TextView taskIdText,
                                          @NonNull TextView taskStatusText,
                                          @NonNull TextView taskTypeText,
                                          @NonNull TextView textView1Text,
                                          @NonNull TextView textView11Text,
                                          @NonNull TextView textView5Text,
                                          @NonNull TextView textView9Text,
                                          @NonNull TextView approvedCommentText,
                                          @NonNull TextView approvedTimeText,
                                          @NonNull TextView carFrameNumberValue,
                                          @NonNull TextView caseReasonValue,
                                          @NonNull TextView copyCarNumberText,
                                          @NonNull TextView copyTaskCodeText,
                                          @NonNull TextView feeTitleText,
                                          @NonNull TextView accidentTaskText,
                                          @NonNull TextView offlineChargesText,
                                          @NonNull TextView offlineChargesOptionText,
                                          @NonNull TextView offlineChargesPaidText,
                                          @NonNull TextView pickCarCellphoneText,
                                          @NonNull TextView pickCarNameText,
                                          @NonNull SuggestRepairedTextView suggestRepairedText,
                                          @NonNull TextView taskCarSeatCountText,
                                          @NonNull TextView taskCarTypeText,
                                          @NonNull TextView taskCarWeightTonnageText,
                                          @NonNull TextView taskCommentText,
                                          @NonNull TaskUrgentView taskUrgentView,
                                          @NonNull TextView typeLabelText) {
        this.rootView = rootView;
        this.carFrameNumberText = carFrameNumberText;
        this.caseReasonText = caseReasonText;
        this.carFrameNumberLayout = carFrameNumberLayout;
        this.caseReasonLayout = caseReasonLayout;
        this.offlineChargesLayout = offlineChargesLayout;
        this.pickCarCellphoneLayout = pickCarCellphoneLayout;
        this.pickCarNameLayout = pickCarNameLayout;
        this.aggregateImage = aggregateImage;
        this.labelComment = labelComment;
        this.feeLayout = feeLayout;
        this.feeDetailLayout = feeDetailLayout;
        this.reportLayout = reportLayout;
        this.priceSpreadList = priceSpreadList;
        this.reportList = reportList;
        this.taskCarSeatCountLayout = taskCarSeatCountLayout;
        this.taskCarTypeLayout = taskCarTypeLayout;
        this.taskCarWeightTonnageLayout = taskCarWeightTonnageLayout;
        this.taskCardNumberLayout = taskCardNumberLayout;
        this.taskAddressText = taskAddressText;
        this.taskBrandText = taskBrandText;
        this.taskDatetimeText = taskDatetimeText;
        this.taskIdText = taskIdText;
        this.taskStatusText = taskStatusText;
        this.taskTypeText = taskTypeText;
        this.textView1Text = textView1Text;
        this.textView11Text = textView11Text;
        this.textView5Text = textView5Text;
        this.textView9Text = textView9Text;
        this.approvedCommentText = approvedCommentText;
        this.approvedTimeText = approvedTimeText;
        this.carFrameNumberValue = carFrameNumberValue;
        this.caseReasonValue = caseReasonValue;
        this.copyCarNumberText = copyCarNumberText;
        this.copyTaskCodeText = copyTaskCodeText;
        this.feeTitleText = feeTitleText;
        this.accidentTaskText = accidentTaskText;
        this.offlineChargesText = offlineChargesText;
        this.offlineChargesOptionText = offlineChargesOptionText;
        this.offlineChargesPaidText = offlineChargesPaidText;
        this.pickCarCellphoneText = pickCarCellphoneText;
        this.pickCarNameText = pickCarNameText;
        this.suggestRepairedText = suggestRepairedText;
        this.taskCarSeatCountText = taskCarSeatCountText;
        this.taskCarTypeText = taskCarTypeText;
        this.taskCarWeightTonnageText = taskCarWeightTonnageText;
        this.taskCommentText = taskCommentText;
        this.taskUrgentView = taskUrgentView;
        this.typeLabelText = typeLabelText;
    }

    /**
     * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scroll-view
     * methods on the root without casting it.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout
     * parameters until it is added to a container that supplies them.
     */
    @NonNull
    public static FragTaskInfoDetailCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, and binds it. The returned binding wraps
     * the newly inflated root, not parent, whichever way attachToParent is set. Passing true with
     * a null parent throws NullPointerException at parent.addView.
     */
    @NonNull
    public static FragTaskInfoDetailCaseBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The inflater is told not to attach, and parent is passed only so the root gets layout
        // parameters that suit that container. Attaching here would make inflate return parent
        // instead of the inflated view, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.frag_task_info_detail_case, parent, false);
        // Attaching by hand after inflation keeps the layout parameters created above. The result
        // matches attaching during inflation, while root still refers to the new view.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child id shows up here as bind's NullPointerException, even though the root
        // may already have been added to parent.
        return bind(root);
    }

    /**
     * Looks up each required child of rootView by id and builds the binding only if all 48 are
     * present. rootView must be this layout's root, because it is cast to NestedScrollView at the
     * end; a root of another class throws ClassCastException after every lookup has succeeded.
     */
    @NonNull
    public static FragTaskInfoDetailCaseBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, the code below still knows
        // which id was being looked up when the lookup failed.
        int id;
        // A labeled block rather than a loop: a failed lookup breaks out of it, skips the
        // constructor call and falls through to the throw, while full success returns from inside
        // it. The label and the String variable below can both be named missingId because Java
        // keeps labels in a separate namespace from variables.
        missingId:
        {
            // The lookups run in this fixed order and stop at the first null, so when several ids
            // are absent only the earliest one in the sequence is reported. For example, if both
            // case_reason and type_label are missing, the exception names case_reason.
            id = R.id.car_frame_number;
            // ViewBindings.findChildViewById searches the children of rootView rather than
            // rootView itself, so an id placed on the root would not be found here. The result is
            // cast to the local variable's type at this assignment.
            TextView carFrameNumberText = ViewBindings.findChildViewById(rootView, id);
            if (carFrameNumberText == null) {
                // Leaves id set to R.id.car_frame_number, which is the id the message after the
                // block reports.
                break missingId;
            }

            id = R.id.case_reason;
            TextView caseReasonText = ViewBindings.findChildViewById(rootView, id);
            if (caseReasonText == null) {
                break missingId;
            }

            id = R.id.cl_car_frame_number;
            ConstraintLayout carFrameNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (carFrameNumberLayout == null) {
                break missingId;
            }

            id = R.id.cl_case_reason;
            ConstraintLayout caseReasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (caseReasonLayout == null) {
                break missingId;
            }

            id = R.id.cl_offline_charges;
            ConstraintLayout offlineChargesLayout = ViewBindings.findChildViewById(rootView, id);
            if (offlineChargesLayout == null) {
                break missingId;
            }

            id = R.id.cl_pick_car_cellphone;
            ConstraintLayout pickCarCellphoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (pickCarCellphoneLayout == null) {
                break missingId;
            }

            id = R.id.cl_pick_car_name;
            ConstraintLayout pickCarNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (pickCarNameLayout == null) {
                break missingId;
            }

            id = R.id.iv_aggregate;
            TaskAggregateImageView aggregateImage = ViewBindings.findChildViewById(rootView, id);
            if (aggregateImage == null) {
                break missingId;
            }

            id = R.id.label_comment;
            TextView labelComment = ViewBindings.findChildViewById(rootView, id);
            if (labelComment == null) {
                break missingId;
            }

            id = R.id.layout_fee;
            RelativeLayout feeLayout = ViewBindings.findChildViewById(rootView, id);
            if (feeLayout == null) {
                break missingId;
            }

            id = R.id.layout_fee_detail;
            LinearLayout feeDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (feeDetailLayout == null) {
                break missingId;
            }

            id = R.id.ll_report;
            LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
            if (reportLayout == null) {
                break missingId;
            }

            id = R.id.rv_price_spread;
            InnerRecyclerView priceSpreadList = ViewBindings.findChildViewById(rootView, id);
            if (priceSpreadList == null) {
                break missingId;
            }

            id = R.id.rv_report;
            RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
            if (reportList == null) {
                break missingId;
            }

            id = R.id.task_car_seat_count;
            ConstraintLayout taskCarSeatCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskCarSeatCountLayout == null) {
                break missingId;
            }

            id = R.id.task_car_type;
            ConstraintLayout taskCarTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskCarTypeLayout == null) {
                break missingId;
            }

            id = R.id.task_car_weight_tonnage;
            ConstraintLayout taskCarWeightTonnageLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskCarWeightTonnageLayout == null) {
                break missingId;
            }

            id = R.id.task_cardnumber;
            ConstraintLayout taskCardNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskCardNumberLayout == null) {
                break missingId;
            }

            id = R.id.taskaddress;
            TextView taskAddressText = ViewBindings.findChildViewById(rootView, id);
            if (taskAddressText == null) {
                break missingId;
            }

            id = R.id.taskbrand;
            TextView taskBrandText = ViewBindings.findChildViewById(rootView, id);
            if (taskBrandText == null) {
                break missingId;
            }

            id = R.id.taskdatetime;
            TextView taskDatetimeText = ViewBindings.findChildViewById(rootView, id);
            if (taskDatetimeText == null) {
                break missingId;
            }

            id = R.id.taskid;
            TextView taskIdText = ViewBindings.findChildViewById(rootView, id);
            if (taskIdText == null) {
                break missingId;
            }

            id = R.id.taskstatus;
            TextView taskStatusText = ViewBindings.findChildViewById(rootView, id);
            if (taskStatusText == null) {
                break missingId;
            }

            id = R.id.tasktype;
            TextView taskTypeText = ViewBindings.findChildViewById(rootView, id);
            if (taskTypeText == null) {
                break missingId;
            }

            // The lookups, fields, constructor parameters and constructor call all follow the
            // ASCII order of the id names, which puts these ids in the order textView1,
            // textView11, textView5, textView9. A new view's position in each list therefore
            // follows from its id name.
            id = R.id.textView1;
            TextView textView1Text = ViewBindings.findChildViewById(rootView, id);
            if (textView1Text == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11Text = ViewBindings.findChildViewById(rootView, id);
            if (textView11Text == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5Text = ViewBindings.findChildViewById(rootView, id);
            if (textView5Text == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9Text = ViewBindings.findChildViewById(rootView, id);
            if (textView9Text == null) {
                break missingId;
            }

            id = R.id.tv_approved_commnet;
            TextView approvedCommentText = ViewBindings.findChildViewById(rootView, id);
            if (approvedCommentText == null) {
                break missingId;
            }

            id = R.id.tv_approved_time;
            TextView approvedTimeText = ViewBindings.findChildViewById(rootView, id);
            if (approvedTimeText == null) {
                break missingId;
            }

            id = R.id.tv_car_frame_number;
            TextView carFrameNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (carFrameNumberValue == null) {
                break missingId;
            }

            id = R.id.tv_case_reason;
            TextView caseReasonValue = ViewBindings.findChildViewById(rootView, id);
            if (caseReasonValue == null) {
                break missingId;
            }

            id = R.id.tv_copy_car_number;
            TextView copyCarNumberText = ViewBindings.findChildViewById(rootView, id);
            if (copyCarNumberText == null) {
                break missingId;
            }

            id = R.id.tv_copy_task_code;
            TextView copyTaskCodeText = ViewBindings.findChildViewById(rootView, id);
            if (copyTaskCodeText == null) {
                break missingId;
            }

            id = R.id.tv_fee_title;
            TextView feeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (feeTitleText == null) {
                break missingId;
            }

            id = R.id.tv_is_accident_task;
            TextView accidentTaskText = ViewBindings.findChildViewById(rootView, id);
            if (accidentTaskText == null) {
                break missingId;
            }

            id = R.id.tv_offline_charges;
            TextView offlineChargesText = ViewBindings.findChildViewById(rootView, id);
            if (offlineChargesText == null) {
                break missingId;
            }

            id = R.id.tv_offline_charges_option;
            TextView offlineChargesOptionText = ViewBindings.findChildViewById(rootView, id);
            if (offlineChargesOptionText == null) {
                break missingId;
            }

            id = R.id.tv_offline_charges_paid;
            TextView offlineChargesPaidText = ViewBindings.findChildViewById(rootView, id);
            if (offlineChargesPaidText == null) {
                break missingId;
            }

            id = R.id.tv_pick_car_cellphone;
            TextView pickCarCellphoneText = ViewBindings.findChildViewById(rootView, id);
            if (pickCarCellphoneText == null) {
                break missingId;
            }

            id = R.id.tv_pick_car_name;
            TextView pickCarNameText = ViewBindings.findChildViewById(rootView, id);
            if (pickCarNameText == null) {
                break missingId;
            }

            id = R.id.tv_suggest_repaired;
            SuggestRepairedTextView suggestRepairedText = ViewBindings.findChildViewById(rootView, id);
            if (suggestRepairedText == null) {
                break missingId;
            }

            id = R.id.tv_task_car_seat_count;
            TextView taskCarSeatCountText = ViewBindings.findChildViewById(rootView, id);
            if (taskCarSeatCountText == null) {
                break missingId;
            }

            id = R.id.tv_task_car_type;
            TextView taskCarTypeText = ViewBindings.findChildViewById(rootView, id);
            if (taskCarTypeText == null) {
                break missingId;
            }

            id = R.id.tv_task_car_weight_tonnage;
            TextView taskCarWeightTonnageText = ViewBindings.findChildViewById(rootView, id);
            if (taskCarWeightTonnageText == null) {
                break missingId;
            }

            id = R.id.tv_task_comment;
            TextView taskCommentText = ViewBindings.findChildViewById(rootView, id);
            if (taskCommentText == null) {
                break missingId;
            }

            id = R.id.tv_task_urgent;
            TaskUrgentView taskUrgentView = ViewBindings.findChildViewById(rootView, id);
            if (taskUrgentView == null) {
                break missingId;
            }

            id = R.id.type_label;
            TextView typeLabelText = ViewBindings.findChildViewById(rootView, id);
            if (typeLabelText == null) {
                break missingId;
            }

            // Reached only when none of the 48 lookups broke out. The arguments follow the
            // constructor's parameter order, which is the same as the lookup order.
            return new FragTaskInfoDetailCaseBinding((NestedScrollView) rootView, carFrameNumberText, caseReasonText,
                    carFrameNumberLayout, caseReasonLayout, offlineChargesLayout,
                    pickCarCellphoneLayout, pickCarNameLayout, aggregateImage,
                    labelComment, feeLayout, feeDetailLayout, reportLayout,
                    priceSpreadList, reportList, taskCarSeatCountLayout, taskCarTypeLayout,
                    taskCarWeightTonnageLayout, taskCardNumberLayout, taskAddressText, taskBrandText,
                    taskDatetimeText, taskIdText, taskStatusText, taskTypeText,
                    textView1Text, textView11Text, textView5Text, textView9Text,
                    approvedCommentText, approvedTimeText, carFrameNumberValue, caseReasonValue,
                    copyCarNumberText, copyTaskCodeText, feeTitleText, accidentTaskText,
                    offlineChargesText, offlineChargesOptionText, offlineChargesPaidText, pickCarCellphoneText,
                    pickCarNameText, suggestRepairedText, taskCarSeatCountText, taskCarTypeText,
                    taskCarWeightTonnageText, taskCommentText, taskUrgentView, typeLabelText);
        }
        // Runs only after a break, when id still holds the failed lookup's id. getResourceName
        // turns that id into its full package:type/entry name, so a missing case_reason yields a
        // message ending in :id/case_reason. getResourceName itself throws
        // Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so a caller gets a failure that names the absent
        // view rather than a binding whose fields would contradict their @NonNull annotations.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
