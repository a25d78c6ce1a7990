/*
 * Renders a horizontal step indicator into a LinearLayout supplied by the caller, using a list of
 * steps. refresh rebuilds every child: each step becomes a TextView with its icon above the label,
 * coloured and iconed as reached or not reached. A divider image sits between neighbouring steps.
 * All children have zero width and weight 1, so steps and dividers share the row equally. The
 * constructor draws level 1 right away, which marks the first step as reached.
 */
package com.obdenex.common.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.task.dto.ViProgressItem;

import java.util.ArrayList;

public class ViProgressView {

    private LinearLayout progress;
    private Context mContext;
    private ArrayList<ViProgressItem> mItems;

    public ViProgressView(Context context, LinearLayout progress, ArrayList<ViProgressItem> items) {
        mContext = context;
        mItems = items;
        this.progress = progress;
        refresh(1);
    }

    private View createDivider() {
        ImageView divider = new ImageView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        // Ten dp of padding on each side, converted to pixels, shrinks the divider drawable inside
        // its equal-width slot.
        divider.setPadding(ScreenUtils.dip2px(mContext, 10), ScreenUtils.dip2px(mContext, 10), ScreenUtils.dip2px(mContext, 10), ScreenUtils.dip2px(mContext, 10));
        divider.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_horizontal));
        divider.setLayoutParams(layoutParams);
        return divider;
    }

    private View createProgressItem(int drawableRid, String lable, boolean hasReach) {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        textView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, drawableRid), null, null);
        textView.setText(lable);
        // The float overload takes scaled pixels, so the label follows the user's font size
        // setting.
        textView.setTextSize(13f);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setLayoutParams(layoutParams);
        if (hasReach) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.vi_progress_text_normal));
        }
        return textView;
    }

    public void refresh(int level) {
        // With no steps, the method returns before removeAllViews, leaving any views from an
        // earlier call in place.
        if (mItems == null || mItems.size() <= 0) {
            return;
        }
        progress.removeAllViews();
        int size = mItems.size();
        for (int i = 0; i < size; i++) {
            ViProgressItem viProgressItem = mItems.get(i);
            // The first level steps count as reached. With 4 steps and level 2, steps 0 and 1 use
            // reachDrawable and the accent colour, steps 2 and 3 do not, and 3 dividers make 7
            // children. A level of 0 or less marks none as reached; a level of size or more marks
            // all.
            if (i < level) {
                progress.addView(createProgressItem(viProgressItem.reachDrawable, viProgressItem.name, true));
            } else {
                progress.addView(createProgressItem(viProgressItem.unReachDrawable, viProgressItem.name, false));
            }
            if (i < size - 1) {
                progress.addView(createDivider());
            }
        }
    }
}
