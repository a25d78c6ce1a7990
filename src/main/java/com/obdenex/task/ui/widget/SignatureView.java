/*
 * Signature block made of a type title and a grid of signature items backed by SignatureAdapter.
 * bindItems sets the title, column count, adapter data and click listener; a tap goes through
 * SignatureItemClickListener and StoragePermissionCallback back to startSignatureActivity, which
 * opens SignatureActivity with the task and position as extras.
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
import com.obdenex.task.ui.adapter.SignatureAdapter;
import com.obdenex.task.ui.activity.SignatureActivity;

import java.util.ArrayList;

/**
 * 签名组件
 */
public class SignatureView extends BaseNoticeView {

    private TextView typeNameView;
    private LineGridView gridView;
    /**
     * Package-visible so SignatureItemClickListener can read items by position.
     */
    SignatureAdapter adapter;

    public SignatureView(Context context, ViewGroup parent) {
        super(context);
        initViews(parent);
    }

    public SignatureView(Context context, ViewGroup parent, AttributeSet attrs) {
        super(context, attrs);
        initViews(parent);
    }

    @TargetApi(11)
    public SignatureView(Context context, ViewGroup parent, AttributeSet attrs, int defStyle) {
        super(context, parent, attrs, defStyle);
        initViews(parent);
    }

    @TargetApi(21)
    public SignatureView(Context context, ViewGroup parent, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, parent, attrs, defStyleAttr, defStyleRes);
        initViews(parent);
    }

    private void initViews(ViewGroup parent) {
        // The parent is used only to build layout params; the view is attached here with addView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_signature, parent, false);
        typeNameView = view.findViewById(R.id.type_name);
        gridView = view.findViewById(R.id.grid_flow);
        adapter = new SignatureAdapter(getContext());
        addView(view);
    }

    /**
     * The extras carry the task id, release position, type id and the tapped grid position as
     * command_pos. The transition animation is turned off only when the context is an Activity.
     */
    final void startSignatureActivity(String taskInfodtoId, int releasePos, int typeId, int commandPos) {
        Intent intent = new Intent(getContext(), SignatureActivity.class);
        intent.putExtra("extra_taskInfodto_id", taskInfodtoId);
        intent.putExtra("extra_release_pos", releasePos);
        intent.putExtra("extra_type_id", typeId);
        intent.putExtra("command_pos", commandPos);
        Context context = getContext();
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public void bindItems(String taskInfoDtoId, String typeName, int releasePos, int typeId, boolean required, final ArrayList<CommandDTO> items) {
        // -1 gives a plain title; any other value adds the required suffix. bindItemsDefault and
        // bindItemsWithFlag both pass -1, so only a direct bindItems call shows the suffix.
        if (releasePos == -1) {
            this.typeNameView.setText(typeName);
        } else {
            this.typeNameView.setText(typeName + "（必填）");
        }
        // A single item spans the whole width in one column; otherwise the grid keeps its own
        // column count.
        if (items.size() == 1) {
            setSingleColumn();
        }
        gridView.setTag(typeId);
        // required serves both as the listener's requirePic and as the adapter's sign-enabled
        // flag.
        gridView.setOnItemClickListener(new SignatureItemClickListener(this, required, taskInfoDtoId, releasePos, typeId));
        adapter.setItems(items);
        adapter.setSignEnabled(required);
        gridView.setAdapter(adapter);
    }

    @Override
    public void displayNoticeItem(int position) {
        // Changes only the adapter's selected position, not its items.
        adapter.setSelectedPosition(position);
    }

    public void bindItemsDefault(String taskInfoDtoId, String typeName, int typeId, ArrayList<CommandDTO> items) {
        bindItems(taskInfoDtoId, typeName, -1, typeId, false, items);
    }

    public void bindItemsWithFlag(String taskInfoDtoId, String typeName, int typeId, boolean required, ArrayList<CommandDTO> items) {
        bindItems(taskInfoDtoId, typeName, -1, typeId, required, items);
    }

    public void setSingleColumn() {
        gridView.setNumColumns(1);
    }

}
