/*
 * Reuses HelpActivity's screen, sets the title bar to the task tips text after the parent's view
 * setup, and starts through an intent carrying the "HELP_URL" extra.
 */
package com.obdenex.setting.ui.activity.tips;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.obdenex.R;
import com.obdenex.setting.ui.activity.HelpActivity;

public class WebViewActivity extends HelpActivity {
    @Override
    protected void initViews() {
        super.initViews();
        TextView tvTitleCenter = findViewById(R.id.tv_title_center);
        tvTitleCenter.setText(R.string.task_tips);
    }

    public static void start(Context from, String helpUrl) {
        Intent intent = new Intent(from, WebViewActivity.class);
        intent.putExtra("HELP_URL", helpUrl);
        from.startActivity(intent);
    }

    /**
     * Any call to setTitle(String) is ignored, so the text set in initViews is not replaced
     * through it.
     */
    @Override
    public void setTitle(String title) {
    }
}
