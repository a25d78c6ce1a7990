/*
 * Shows a full-screen popup listing five task statuses in a vertical RecyclerView, lets the user
 * tick one, and on Confirm hands the listener a list of status code strings. Tapping a row or its
 * check icon only sets mSelectedPosition, the pending choice. Confirm copies it into
 * mOldSelectedPosition, the committed choice, then builds the listener's value from that committed
 * position and dismisses. Each show() first restores the pending choice from the committed one, so
 * a tick left unconfirmed by Cancel or an outside tap is dropped.
 */
package com.obdenex.mainframe.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.style.RecyclerViewStyleHelper;
import com.obdenex.R;

import java.util.ArrayList;
import java.util.List;

public class MainTaskStatusSelector extends PopupWindow {

    /**
     * These are constant variables (final with constant initializers), which is what allows them
     * as case labels in getStatusName and getSelectedStatusValue.
     */
    private final int STATUS_ALL = 0;
    private final int STATUS_ACCEPTED = 1;
    private final int STATUS_PROCESSING = 2;
    private final int STATUS_COMPLETED = 3;
    private final int STATUS_CANCELED = 4;
    private Context mContext;
    private Space mSpaceTop;
    private RecyclerView mRvStatus;
    private List<Integer> mStatusList;
    private RecyclerViewAdapter mStatusAdapter;
    private Button mBtnCancel;
    private Button mBtnConfirm;
    private OnOptionClickListener mOnOptionClickListener;
    /**
     * Pending position starts at -1, while the committed position below takes the int default 0;
     * so the first show() sees -1 != 0 and ticks position 0, the "all" row.
     */
    private int mSelectedPosition = -1;
    private int mOldSelectedPosition;

    public MainTaskStatusSelector(Context context) {
        super();
        mContext = context;
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_main_task_status_selector, null);
        init(mView);
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // A transparent background together with outside touch lets the popup be dismissed by
        // touches outside its content.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(0);
        // The content fills the whole screen, so taps on its empty area dismiss the popup.
        mView.setOnClickListener(v -> dismiss());
    }

    private void init(View view) {
        mSpaceTop = (Space) view.findViewById(R.id.space_top);

        //状态部分
        mRvStatus = (RecyclerView) view.findViewById(R.id.rv_status);
        RecyclerViewStyleHelper.toLinearLayout(mRvStatus, RecyclerView.VERTICAL);

        // Insertion order fixes adapter position to status constant: position n holds the constant
        // of value n, and getSelectedStatusValue relies on this to look statuses up by position.
        mStatusList = new ArrayList<>();
        mStatusList.add(STATUS_ALL);
        mStatusList.add(STATUS_ACCEPTED);
        mStatusList.add(STATUS_PROCESSING);
        mStatusList.add(STATUS_COMPLETED);
        mStatusList.add(STATUS_CANCELED);
        initStatusAdapter();

        mBtnCancel = (Button) view.findViewById(R.id.btn_cancel);
        mBtnConfirm = (Button) view.findViewById(R.id.btn_confirm);

        mBtnCancel.setOnClickListener(v -> dismiss());

        mBtnConfirm.setOnClickListener(v -> {
            mOldSelectedPosition = mSelectedPosition;
            if (mOnOptionClickListener != null)
                mOnOptionClickListener.onConfirm(getSelectedStatusValue());
            dismiss();
        });
    }

    private void initStatusAdapter() {
        mStatusAdapter = new RecyclerViewAdapter<>(mContext, mStatusList, R.layout.item_dialog_task_status_selector, new RecyclerViewSingleTypeProcessor<Integer>() {
            @Override
            public void onBindViewHolder(RecyclerViewViewHolder recyclerViewViewHolder, int position, Integer status) {
                TextView mTvStatus = (TextView) recyclerViewViewHolder.getView(R.id.tv_status);
                ImageView mIvCheck = (ImageView) recyclerViewViewHolder.getView(R.id.iv_check);
                mTvStatus.setText(getStatusName(status));
                // The tick is derived from mSelectedPosition on every bind, so the full
                // notifyDataSetChanged below redraws all rows, clearing the old tick and drawing
                // the new one.
                mIvCheck.setSelected(mSelectedPosition == position);
                mIvCheck.setOnClickListener(v -> {
                    mSelectedPosition = position;
                    mStatusAdapter.notifyDataSetChanged();
                });
                recyclerViewViewHolder.itemView.setOnClickListener(v -> {
                    mSelectedPosition = position;
                    mStatusAdapter.notifyDataSetChanged();
                });
            }
        });
        mRvStatus.setAdapter(mStatusAdapter);
    }

    /**
     * Returns null for a null or unrecognised code.
     */
    private String getStatusName(Integer status) {
        if (status == null)
            return null;
        switch (status) {
            case STATUS_ALL:
                return mContext.getString(R.string.all);
            case STATUS_ACCEPTED:
                return mContext.getString(R.string.dialog_task_status_accepted);
            case STATUS_PROCESSING:
                return mContext.getString(R.string.dialog_task_status_processing);
            case STATUS_COMPLETED:
                return mContext.getString(R.string.dialog_task_status_completed);
            case STATUS_CANCELED:
                return mContext.getString(R.string.dialog_task_status_canceled);
            default:
                return null;
        }
    }

    /**
     * Maps the committed position to status strings. For example, position 2 holds
     * STATUS_PROCESSING and yields [PROCESSING, START_TRAILER, END_TRAILER]. STATUS_ALL matches no
     * case and yields an empty list, while null is returned when the committed position is -1 or
     * the list is empty.
     */
    public List<String> getSelectedStatusValue() {
        if(mOldSelectedPosition != -1 && mStatusList != null && !mStatusList.isEmpty()){
            List<String> value = new ArrayList<>();
            switch (mStatusList.get(mOldSelectedPosition)) {
                case STATUS_ACCEPTED:
                    value.add("ACCEPTED");
                    value.add("PEND_PROCESSING");
                    break;
                case STATUS_PROCESSING:
                    value.add("PROCESSING");
                    value.add("START_TRAILER");
                    value.add("END_TRAILER");
                    break;
                case STATUS_COMPLETED:
                    value.add("COMPLETED");
                    break;
                case STATUS_CANCELED:
                    value.add("CANCELED");
                    break;
            }
            return value;
        }
        return null;
    }

    /**
     * Sets both the pending and committed choice to position 0, the "all" row, and redraws only if
     * the adapter exists.
     */
    public void reset() {
        mOldSelectedPosition = 0;
        mSelectedPosition = 0;
        if (mStatusAdapter != null)
            mStatusAdapter.notifyDataSetChanged();
    }

    public void show(View targetDropView) {
        if (mSelectedPosition != mOldSelectedPosition) {
            mSelectedPosition = mOldSelectedPosition;
            mStatusAdapter.notifyDataSetChanged();
        }
        // The spacer height is the action bar height plus the anchor parent's measured height plus
        // 1 px. For example, 56 px plus 48 px gives a 105 px gap, so the list starts below the
        // anchor row even though the popup is placed at 0,0. This relies on the parent having been
        // measured already.
        int location_y = ((View) targetDropView.getParent()).getMeasuredHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSpaceTop.getLayoutParams();
        layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.actionbar_height) + location_y+1;
        mSpaceTop.setLayoutParams(layoutParams);
        showAtLocation(targetDropView, Gravity.NO_GRAVITY, 0, 0);
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.mOnOptionClickListener = listener;
    }

    public interface OnOptionClickListener {
        void onConfirm(List<String> status);
    }
}
