/*
 * Wraps an AlertDialog whose whole body is the inflated dialog_whitelist layout, and exposes that
 * layout's title, message, left label and two button views. Each button setter sets the view text
 * and installs a click handler that forwards to a DialogInterface.OnClickListener with this dialog
 * and a fixed which code. WhiteListManager builds one of these per activity and rewrites its text
 * and handlers in place as the user moves between steps.
 */
package com.dradavel.ciara.whitelist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dradavel.ciara.R;

/**
 * 白名单弹窗
 *
 */
public class WhiteListDialog {

    /**
     * Created in the constructor and bound to the activity passed there, so the dialog can be
     * shown only while that activity is alive.
     */
    public final AlertDialog dialog;
    public final TextView title;
    public final TextView content;
    /**
     * WhiteListManager uses this label as a progress counter through setLeftText, such as "2/3".
     */
    public final TextView tvLeft;
    public final TextView negativeButton;
    public final TextView positiveButton;

    public WhiteListDialog(@NonNull Activity activity) {
        //不可点击外部和返回取消
        dialog = new AlertDialog.Builder(activity).setCancelable(false).create();
        View convertView = LayoutInflater.from(activity).inflate(R.layout.dialog_whitelist, null);
        // Zero spacing on all four sides lets the custom layout fill the dialog without the
        // default inset.
        dialog.setView(convertView, 0, 0, 0, 0);

        title = convertView.findViewById(R.id.title);
        content = convertView.findViewById(R.id.message);
        tvLeft = convertView.findViewById(R.id.tv_left);

        negativeButton = convertView.findViewById(R.id.negativeButton);
        positiveButton = convertView.findViewById(R.id.positiveButton);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The listener is stored and called only on a click, so a null listener fails then and not
     * here; calling this again replaces the earlier handler.
     */
    public void setCancelButton(String text, final DialogInterface.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The which value is -1 for this button, 0 for the left one and 1 for the positive
                // one; the manager's listeners ignore it.
                listener.onClick(dialog, -1);
            }
        });
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setLeftButton(String text, final DialogInterface.OnClickListener listener) {
        tvLeft.setText(text);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(dialog, 0);
            }
        });
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    /**
     * Each call replaces the previous click handler, which is how a step dialog takes over the
     * intro dialog's buttons.
     */
    public void setPositiveButton(String text, final DialogInterface.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(dialog, 1);
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
