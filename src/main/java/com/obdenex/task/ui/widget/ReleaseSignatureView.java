/*
 * A notice view that shows one signature item in a grid under a heading. showSignatureItems wraps
 * the given CommandDTO in a one-item list, picks the heading from releasePos, and attaches an
 * ItemClickHandler before filling the SignatureAdapter. A tap goes through ItemClickHandler and
 * PermissionCallback and ends in startSignatureActivity, which passes the task context as intent
 * extras.
 */
package com.obdenex.task.ui.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.common.widget.BaseNoticeView;
import com.obdenex.common.widget.LineGridView;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.ui.activity.ReleaseSignatureActivity;
import com.obdenex.task.ui.adapter.SignatureAdapter;

import java.util.ArrayList;

public class ReleaseSignatureView extends BaseNoticeView {
    /**
     * Package-visible so ItemClickHandler can fetch the tapped CommandDTO from it.
     */
    SignatureAdapter adapter;
    private TextView typeNameView;
    private LineGridView gridView;

    public ReleaseSignatureView(Context context, ViewGroup parent) {
        super(context);
        setupView(parent);
    }

    /**
     * The layout is inflated without attaching and then added as a child. The adapter created here
     * reaches the grid only in showSignatureItems.
     */
    private void setupView(ViewGroup parent) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_signature, parent, false);
        typeNameView = itemView.findViewById(R.id.type_name);
        gridView = itemView.findViewById(R.id.grid_flow);
        adapter = new SignatureAdapter(getContext());
        addView(itemView);
    }

    /**
     * overridePendingTransition(0, 0) turns off the screen transition. It is only possible when
     * the view's context is an Activity, which is why of the type check.
     */
    final void startSignatureActivity(String taskId, int releasePos, int typeId, int position) {
        Intent intent = new Intent(getContext(), ReleaseSignatureActivity.class);
        intent.putExtra("extra_taskInfodto_id", taskId);
        intent.putExtra("extra_release_pos", releasePos);
        intent.putExtra("extra_type_id", typeId);
        intent.putExtra("command_pos", position);
        Context context = getContext();
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public void showSignatureItems(String taskId, String mark, int releasePos,
            final int typeId, boolean requiredFlag, CommandDTO sign) {
        ArrayList<CommandDTO> forms = new ArrayList<>();
        forms.add(sign);
        // A releasePos of -1 selects the plain heading, and any other value selects the heading
        // with the required suffix. Both convenience wrappers pass -1.
        if (releasePos == -1) {
            typeNameView.setText("电子签名");
        } else {
            typeNameView.setText("电子签名（必填）");
        }
        // The list always holds exactly one item at this point, so the grid is always switched to
        // a single column.
        if (forms.size() == 1) {
            setSingleColumn();
        }
        gridView.setTag(typeId);
        // A new handler replaces any earlier one, capturing this call's task id, release position,
        // type id and required flag.
        gridView.setOnItemClickListener(new ItemClickHandler(this, requiredFlag, taskId, releasePos, typeId));
        adapter.setItems(forms);
        // The same required flag that drives the tap check also sets the adapter's sign-enabled
        // state.
        adapter.setSignEnabled(requiredFlag);
        gridView.setAdapter(adapter);
    }

    @Override
    public void displayNoticeItem(int pos) {
        // Only the adapter's highlighted position changes. The grid redraws it through the
        // adapter.
        adapter.setSelectedPosition(pos);
    }

    public void showSignatureItemsDefault(String taskId, String mark, final int typeId, CommandDTO sign) {
        // Passes -1 and false, so the item gets the plain heading and is not treated as required.
        showSignatureItems(taskId, mark, -1, typeId, false, sign);
    }

    public void showSignatureItemsFlagged(String taskId,
            String mark, final int typeId, boolean requiredFlag, CommandDTO sign) {
        showSignatureItems(taskId, mark, -1, typeId, requiredFlag, sign);
    }

    public void setSingleColumn() {
        gridView.setNumColumns(1);
    }

    public ReleaseSignatureView(Context context, ViewGroup parent, AttributeSet attrs) {
        super(context, attrs);
        setupView(parent);
    }

    @TargetApi(11)
    public ReleaseSignatureView(Context context, ViewGroup parent, AttributeSet attrs, int defStyleAttr) {
        super(context, parent, attrs, defStyleAttr);
        setupView(parent);
    }

    @TargetApi(21)
    public ReleaseSignatureView(Context context, ViewGroup parent, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, parent, attrs, defStyleAttr, defStyleRes);
        setupView(parent);
    }

}
