/*
 * Shows a full-screen popup with two ItemTimerSelector date pickers, for start and end, each
 * echoed in its own label. Confirm parses both yyyy-MM-dd strings and, if start is after end or
 * the span is over a year, shows a toast and keeps the popup open. Otherwise it passes both
 * strings to the listener and dismisses. setSelectDate preloads the pickers and labels, and show()
 * refreshes the pickers and pushes the content below the anchor with a top spacer.
 */
package com.obdenex.mainframe.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.obdenex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainTaskTimeSelector extends PopupWindow {
    private Context mContext;
    private Space mSpaceTop;

    private Button mBtnCancel;
    private Button mBtnConfirm;
    private ItemTimerSelector mSelectStart;
    private ItemTimerSelector mSelectEnd;
    private OnOptionClickListener mOnOptionClickListener;
    private TextView mTvSelectStart;
    private TextView mTvSelectEnd;

    public MainTaskTimeSelector(Context context) {
        super();
        mContext = context;
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_main_task_time_selector, null);
        init(mView);
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(0);
        // The content fills the screen, so a tap on its empty area acts as an outside tap and
        // dismisses the popup.
        mView.setOnClickListener(v -> dismiss());
    }

    private void init(View view) {
        mSpaceTop = (Space) view.findViewById(R.id.space_top);
        mBtnCancel = (Button) view.findViewById(R.id.btn_cancel);
        mBtnConfirm = (Button) view.findViewById(R.id.btn_confirm);

        //时间区间
        mTvSelectStart = (TextView) view.findViewById(R.id.tv_time_selector_start);
        mTvSelectEnd = (TextView) view.findViewById(R.id.tv_time_selector_end);

        mSelectStart = (ItemTimerSelector) view.findViewById(R.id.include_time_selector_start);
        mSelectEnd = (ItemTimerSelector) view.findViewById(R.id.include_time_selector_end);

        mBtnCancel.setOnClickListener(v -> dismiss());

        mBtnConfirm.setOnClickListener(v -> {
            String dateStartStr = mSelectStart.getSelectedDate();
            String dateEndStr = mSelectEnd.getSelectedDate();

            // Parsing gives midnight timestamps in the default time zone, and the checks below
            // compare those milliseconds.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            try {
                Date dateStart = simpleDateFormat.parse(dateStartStr);
                Date dateEnd = simpleDateFormat.parse(dateEndStr);
                // Equal dates pass; only a start strictly later than the end is rejected.
                if (dateStart.getTime() > dateEnd.getTime()) {
                    ToastUtils.showShort("开始时间需要大于结束时间.");
                    return;
                }
                // 8.64E07 is milliseconds per day, and dividing by 365 gives years. For example, a
                // 365-day span gives exactly 1.0 and passes, while 366 days gives about 1.0027 and
                // is rejected.
                double diffYears = (dateEnd.getTime() - dateStart.getTime()) / 8.64E07 / 365.0;
                Log.v("Test", " diffYears = " + diffYears);
                if(diffYears > 1 ){
                    ToastUtils.showShort("开始时间与结束时间,间隔不能大于1年");
                    return;
                }
            } catch (ParseException e) {

            }
            // If either string failed to parse, the checks above were cut short and the raw
            // strings still reach the listener here.
            if (mOnOptionClickListener != null)
                mOnOptionClickListener.onConfirm(dateStartStr, dateEndStr);
            dismiss();
        });

        // Each label reads the picker's getSelectedDate() rather than the callback argument and
        // formats it into a string resource.
        mSelectStart.setOnDateChangeListener(new ItemTimerSelector.OnDateChangeListener() {
            @Override
            public void onDateChanged(String date) {
                if (mTvSelectStart != null)
                    mTvSelectStart.setText(mContext.getString(R.string.time_selector_start, mSelectStart.getSelectedDate()));
            }
        });
        mSelectEnd.setOnDateChangeListener(new ItemTimerSelector.OnDateChangeListener() {
            @Override
            public void onDateChanged(String date) {
                if (mTvSelectEnd != null)
                    mTvSelectEnd.setText(mContext.getString(R.string.time_selector_end, mSelectEnd.getSelectedDate()));
            }
        });
    }

    public void show(View targetDropView) {
        mSelectStart.refreshAll();
        mSelectEnd.refreshAll();
        // The spacer height is the action bar height plus the anchor parent's measured height plus
        // 1 px, so content drawn from 0,0 starts below the anchor row.
        int location_y = ((View) targetDropView.getParent()).getMeasuredHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSpaceTop.getLayoutParams();
        layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.actionbar_height) + location_y+1;
        mSpaceTop.setLayoutParams(layoutParams);
        try {
            showAtLocation(targetDropView, Gravity.NO_GRAVITY, 0, 0);
        }catch (Exception e){

        }
    }

    /**
     * Labels are filled directly from the arguments, not read back from the pickers.
     */
    public void setSelectDate(String pageStartDt, String pageEndDt){
        mSelectEnd.setSelectDate(pageEndDt);
        mSelectStart.setSelectDate(pageStartDt);

        if (mTvSelectStart != null)
            mTvSelectStart.setText(mContext.getString(R.string.time_selector_start,pageStartDt) );
        if (mTvSelectEnd != null)
            mTvSelectEnd.setText(mContext.getString(R.string.time_selector_end,pageEndDt));
    }

    public void setOnOptionListener(OnOptionClickListener listener){
        this.mOnOptionClickListener = listener;
    }

    public interface OnOptionClickListener{
        void onConfirm(String startTime,String endTime);
    }

}
