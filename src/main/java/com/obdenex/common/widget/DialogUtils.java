/*
 * Builds and shows modal dialogs over a caller's Context, each from its own custom layout, and
 * hands button taps to an ActionDialogCallback before the dialog closes. Every method runs the
 * same sequence: inflate the layout without a parent, create an AlertDialog from a themed Builder,
 * make the window background transparent, set whether it can be cancelled, show it, clear the
 * input-method flag, then replace the window content with the inflated view. No state is shared
 * between calls; each call creates a new dialog and keeps it only through the listeners it
 * attaches. showProtocolDialog also turns two parts of its text into clickable spans that open
 * ProtocolsActivity, and the red-envelope dialog fills a RecyclerView from the list it is given.
 */
package com.obdenex.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.R;
import com.obdenex.common.http.eventtrack.EventTracker;
import com.obdenex.manager.PhoneCaller;
import com.obdenex.setting.ui.activity.ProtocolsActivity;
import com.obdenex.utils.DebouncedClickableSpan;
import com.obdenex.wallet.adapter.RedEnvelopesDialogAdapter;
import com.obdenex.wallet.entity.RedEnvelopesBean;

import java.util.List;

/**
 * description： dialog类
 */

public class DialogUtils {

    /**
     * 关闭结束行程
     *
     * @param context
     */
    public static void ChatCloseConfirmDialog(Context context, final ActionDialogCallback callback) {
        // MATCH_PARENT on both axes makes the inflated view fill the dialog window; these params
        // are passed to setContentView because inflating with a null root drops the root's own
        // layout_ attributes from the XML.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The Builder is given no title, message or buttons; it only carries the R.style.Dialog
        // theme into create().
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the view is detached until setContentView attaches it to
        // the dialog window after show().
        View addView = inflater.inflate(R.layout.dialog_chat_close_confirm, null); //加载自定义的布局文件
        TextView confirm = (TextView) addView.findViewById(R.id.tv_confirm);//确定
        TextView cancel = (TextView) addView.findViewById(R.id.tv_cancel);//取消

        // create() only builds the dialog; the alert layout is installed when the dialog is first
        // shown.
        final AlertDialog mAlertDialog = alertDialog.create();
        // A transparent window background leaves only the inflated layout's own drawing visible,
        // without the theme's default window background behind it.
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // With both flags false, neither the back key nor a touch outside closes the dialog, so
        // only the two buttons can close it and each one reaches the callback.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        // show() must come before the window's setContentView: the alert layout is installed on
        // first show and would replace any content set earlier.
        mAlertDialog.show();
        // AlertDialog may set FLAG_ALT_FOCUSABLE_IM when its own layout has no text input;
        // clearing it lets an editable view in the custom layout bring up the soft keyboard.
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Replaces the framework's alert layout with the custom view, so only the inflated layout
        // is shown.
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        // The callback runs before dismiss(), while the dialog is still showing; a null callback
        // throws here on tap, and if the callback throws, the dialog stays open.
        cancel.setOnClickListener(v -> {
            callback.onCancelClick();
            mAlertDialog.dismiss();
        });
        // Confirm follows the same order as cancel: notify the callback, then dismiss.
        confirm.setOnClickListener(v -> {
            callback.onConfirmClick();
            mAlertDialog.dismiss();
        });
    }

    /**
     * 行程已结束
     *
     * @param context
     */
    public static void OrderIsFinishDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Same construction as ChatCloseConfirmDialog, but the layout has only a confirm button.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View addView = inflater.inflate(R.layout.dialog_order_finish, null); //加载自定义的布局文件
        TextView confirm = (TextView) addView.findViewById(R.id.tv_confirm);//确定

        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The dialog cannot be cancelled, so tapping confirm is the only way to close it;
        // onCancelClick is never called by this dialog.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        // The single exit path: the callback's confirm handler runs, then the dialog closes.
        confirm.setOnClickListener(v -> {
            callback.onConfirmClick();
            mAlertDialog.dismiss();
        });
    }

    /**
     * 空车放弃拍摄
     *
     * @param context
     */
    public static void backFallEmptyDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout has a content TextView whose text is set below, so the same layout could show
        // other wording.
        View addView = inflater.inflate(R.layout.dialog_back_fall_empty, null); //加载自定义的布局文件
        TextView content = (TextView) addView.findViewById(R.id.tv_content);//内容
        TextView cancel = (TextView) addView.findViewById(R.id.tv_cancel);//取消
        TextView confirm = (TextView) addView.findViewById(R.id.tv_confirm);//确定

        // Text set in code replaces whatever the layout defines for tv_content, and it is applied
        // before the dialog is shown.
        content.setText("是否确认取消拍照？");
        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        // Cancel and confirm both close the dialog after notifying the callback, so the caller
        // decides what each choice means.
        cancel.setOnClickListener(v -> {
            callback.onCancelClick();
            mAlertDialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            callback.onConfirmClick();
            mAlertDialog.dismiss();
        });
    }

    /**
     * 放弃拍摄好评照
     *
     * @param context
     */
    public static void backStarPraiseDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Same structure as backFallEmptyDialog with a different layout; only the message text
        // differs in code.
        View addView = inflater.inflate(R.layout.dialog_back_star_praise, null); //加载自定义的布局文件
        TextView content = (TextView) addView.findViewById(R.id.tv_content);//内容
        TextView cancel = (TextView) addView.findViewById(R.id.tv_cancel);//取消
        TextView confirm = (TextView) addView.findViewById(R.id.tv_confirm);//确定

        // Overrides the layout's content text before show(), so the first frame already shows this
        // message.
        content.setText("是否确认跳过拍摄好评照？");
        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        cancel.setOnClickListener(v -> {
            callback.onCancelClick();
            mAlertDialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            callback.onConfirmClick();
            mAlertDialog.dismiss();
        });
    }

    /**
     * @param context
     * @param callback
     */
    public static void closeAccountDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Same builder and theme as the other dialogs; this layout has only a confirm button.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View addView = inflater.inflate(R.layout.dialog_close_account, null); //加载自定义的布局文件
        TextView confirm = (TextView) addView.findViewById(R.id.tv_confirm);//确定

        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Unlike most dialogs here, back and outside touch close it; that path sets no cancel
        // listener, so the callback is not told, and onCancelClick is never called by this dialog.
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        // Only an explicit confirm tap reaches the callback.
        confirm.setOnClickListener(v -> {
            callback.onConfirmClick();
            mAlertDialog.dismiss();
        });
    }

    /**
     * 确认执行任务提示
     *
     * @param context
     */
    public static void confirmExecuteTaskDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View addView = inflater.inflate(R.layout.dialog_confirm_execute_task, null); //加载自定义的布局文件
        TextView confirm = (TextView) addView.findViewById(R.id.tv_confirm);//确定
        TextView cancel = (TextView) addView.findViewById(R.id.tv_cancel);//取消

        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Not cancellable, so every close goes through one of the two buttons and the callback
        // always hears the choice.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        cancel.setOnClickListener(v -> {
            callback.onCancelClick();
            mAlertDialog.dismiss();
        });
        // The analytics event is sent before the callback and before dismiss, so it is recorded on
        // every confirm tap, even if the callback then throws.
        confirm.setOnClickListener(v -> {
            // Records a fixed category and action pair; cancel sends no event.
            EventTracker.sendEvent("任务管理", "开始服务");
            callback.onConfirmClick();
            mAlertDialog.dismiss();
        });
    }

    /**
     * 删除快报提示
     *
     * @param context
     * @param callback
     */
    public static void deleteReportDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View addView = inflater.inflate(R.layout.dialog_delete_report, null); //加载自定义的布局文件
        TextView cancel = (TextView) addView.findViewById(R.id.tv_cancel);//取消
        TextView confirm = (TextView) addView.findViewById(R.id.tv_confirm);//确认

        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Not cancellable: the user must pick cancel or confirm, and the callback is always
        // notified.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        cancel.setOnClickListener(v -> {
            callback.onCancelClick();
            mAlertDialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            callback.onConfirmClick();
            mAlertDialog.dismiss();
        });
    }

    /**
     * 设置密码成功
     *
     * @param context
     */
    public static void setPasswordSuccess(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View addView = inflater.inflate(R.layout.dialog_set_password_success, null); //加载自定义的布局文件
        // Found as a Button rather than a TextView, so the layout's positiveButton must be a
        // Button or this cast throws ClassCastException.
        Button confirm = (Button) addView.findViewById(R.id.positiveButton);//确定

        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Not cancellable, so the single confirm button is the only way out.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        // An anonymous listener class that behaves like the lambdas elsewhere: callback first,
        // then dismiss.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirmClick();
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * 认证提示
     *
     * @param context
     */
    public static void showCertDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View addView = inflater.inflate(R.layout.dialog_cert_tip, null); //加载自定义的布局文件
        TextView confirm = (TextView) addView.findViewById(R.id.tv_confirm);//确定
        TextView cancel = (TextView) addView.findViewById(R.id.tv_cancel);//取消

        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Back and outside touch close this dialog without a callback, so a caller cannot rely on
        // onCancelClick being called every time it closes.
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        // Only an explicit tap on cancel reaches onCancelClick.
        cancel.setOnClickListener(v -> {
            callback.onCancelClick();
            mAlertDialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            callback.onConfirmClick();
            mAlertDialog.dismiss();
        });
    }

    /**
     * 入驻提示
     *
     * @param context
     */
    public static void showEnterPlatformDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View addView = inflater.inflate(R.layout.dialog_enter_platform, null); //加载自定义的布局文件
        TextView confirm = (TextView) addView.findViewById(R.id.tv_confirm);//确定
        TextView cancel = (TextView) addView.findViewById(R.id.tv_cancel);//取消

        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Cancellable like showCertDialog: closing by back or outside touch calls neither callback
        // method.
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        cancel.setOnClickListener(v -> {
            callback.onCancelClick();
            mAlertDialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            callback.onConfirmClick();
            mAlertDialog.dismiss();
        });
    }

    /**
     * 当前位置距离目的地太远
     *
     * @param context
     * @param destination
     */
    public static void showFarDestination(Context context, String destination, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The message is built in code so it can include the destination passed in.
        View addView = inflater.inflate(R.layout.dialog_far_destination, null); //加载自定义的布局文件
        TextView confirm = (TextView) addView.findViewById(R.id.tv_confirm);//确定
        TextView cancel = (TextView) addView.findViewById(R.id.tv_cancel);//取消
        TextView content = (TextView) addView.findViewById(R.id.tv_content);//内容

        // String concatenation turns a null destination into the text "null", and an empty one
        // into an empty pair of brackets.
        content.setText("距离预定目的地较远（" + destination + "），是否更换目的地信息？");

        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Not cancellable, so the user has to answer the question through one of the buttons.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        cancel.setOnClickListener(v -> {
            callback.onCancelClick();
            mAlertDialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            callback.onConfirmClick();
            mAlertDialog.dismiss();
        });
    }

    /**
     * The only method here that checks the callback for null, so it may be called without one;
     * both buttons still close the dialog.
     */
    public static void showProtocolDialog(Context context, ActionDialogCallback callback) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View addView = inflater.inflate(R.layout.dialog_user_protocol, null); //加载自定义的布局文件
        TextView cancel = (TextView) addView.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) addView.findViewById(R.id.tv_confirm);
        TextView tv_content = (TextView) addView.findViewById(R.id.tv_content);
        // The app name comes from resources and appears in two places in the text, so the span
        // offsets below are computed from the actual string lengths and never hard-coded.
        String appName = context.getString(R.string.app_name);
        // The leading four spaces are part of the prefix length and move every span start to the
        // right by four.
        String before = "    " + appName
                + "非常重视您的个人隐私保护，并严格按照";
        // The service-agreement link text; its span covers exactly this string, right after the
        // prefix.
        String serviceProtocol = "《" + appName + "服务协议》";
        // Begins with one space before the privacy title; the offsets below skip that space with "
        // ".length() and then cover exactly the six characters of the title.
        String privacyProtocol = " 《隐私协议》向您提供服务。请仔细阅读，以便了解我们对您个人信息的处理规则和权限申请目的。如果您不同意本隐私协议，很遗憾我们将无法为您提供服务，您可以点击“不同意并退出”放弃使用本应用。";
        // For an app name of length 4, the prefix is 4 + 4 + 18 = 26 characters and the service
        // link is 1 + 4 + 5 = 10, so the service span is [26, 36) and the privacy span is [37,
        // 43).
        String content = before + serviceProtocol + privacyProtocol;
        StringBuilder sbContent = new StringBuilder(content);
        SpannableString spanContent = new SpannableString(sbContent);
        // Gray covers the whole text, from 0 to its end; the link spans are laid over it and do
        // not change this color.
        spanContent.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, content.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Makes the service-agreement text clickable; EXCLUSIVE_EXCLUSIVE keeps the span from
        // growing if text is inserted at either edge.
        spanContent.setSpan(new DebouncedClickableSpan(context, new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                // Opens ProtocolsActivity without an action, unlike the privacy link below, which
                // sets one.
                Intent intent = new Intent(context, ProtocolsActivity.class);
                context.startActivity(intent);
            }
        }), before.length(), before.length() + serviceProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The privacy span starts one character after the service span to skip the space, and ends
        // after the length of the privacy title.
        spanContent.setSpan(new DebouncedClickableSpan(context, new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                Intent intent = new Intent(context, ProtocolsActivity.class);
                // The action string is the only thing that sets this launch apart from the
                // service-agreement launch above.
                intent.setAction("ACTION_PRIVATE_POLICY");
                context.startActivity(intent);
            }
        }), before.length() + serviceProtocol.length() + " ".length(),
                before.length() + serviceProtocol.length() + " ".length() + "《隐私协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A SpannableString is set so the color and click spans are kept in the TextView.
        tv_content.setText(spanContent);
        // Without LinkMovementMethod the TextView does not send touches to the clickable spans,
        // and neither link would respond.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        mAlertDialog.setCanceledOnTouchOutside(false);
        // Not cancellable, so the user must choose cancel or confirm before the dialog goes away.
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded so a null callback only dismisses the dialog, with no exception.
                if (callback != null) {
                    callback.onCancelClick();
                }
                mAlertDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as cancel; confirm with a null callback just closes the dialog.
                if (callback != null) {
                    callback.onConfirmClick();
                }
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * 接待提示
     *
     * @param context
     */
    public static void showReceptTipDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Same construction as the other two-button dialogs with its own layout.
        View addView = inflater.inflate(R.layout.dialog_recept_tip, null); //加载自定义的布局文件
        TextView confirm = (TextView) addView.findViewById(R.id.tv_confirm);//确定
        TextView cancel = (TextView) addView.findViewById(R.id.tv_cancel);//取消

        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Cancellable: back or outside touch closes it without calling either callback method.
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        cancel.setOnClickListener(v -> {
            callback.onCancelClick();
            mAlertDialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            callback.onConfirmClick();
            mAlertDialog.dismiss();
        });
    }

    /**
     * 注册成功
     *
     * @param context
     */
    public static void showRegisterSuccess(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A single-button layout; onCancelClick is never called from this dialog.
        View addView = inflater.inflate(R.layout.dialog_register_success, null); //加载自定义的布局文件
        TextView confirm = (TextView) addView.findViewById(R.id.tv_confirm);//确定

        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Back and outside touch close it silently; only the confirm tap calls onConfirmClick.
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        confirm.setOnClickListener(v -> {
            callback.onConfirmClick();
            mAlertDialog.dismiss();
        });
    }

    /**
     * 显示红包信息
     *
     * @param context
     * @param amountList
     */
    public static void showRedEnvelopesDialog(Context context, List<RedEnvelopesBean.AmountDetail> amountList) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        // This layout holds a RecyclerView for the amount rows and a Button to close it.
        View addView = inflater.inflate(R.layout.dialog_red_envelopes, null); //加载自定义的布局文件
        // The cast needs positiveButton to be a Button in this layout.
        Button confirm = (Button) addView.findViewById(R.id.positiveButton);//确定
        RecyclerView rvDetail = addView.findViewById(R.id.rv_detail);//内容

        // A vertical, non-reversed LinearLayoutManager must be set, or the RecyclerView lays out
        // no rows.
        rvDetail.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The list goes straight to the adapter; what an empty or null list shows depends on
        // RedEnvelopesDialogAdapter.
        rvDetail.setAdapter(new RedEnvelopesDialogAdapter(amountList));

        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // No callback exists for this dialog, so closing it by back, outside touch or the button
        // has the same effect.
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only closes the dialog; nothing is reported back to the caller.
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * 联系司机
     *
     * @param context
     * @param phone
     */
    public static void showUnbindCar(Context context, String phone) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View addView = inflater.inflate(R.layout.dialog_unbind_car, null); //加载自定义的布局文件
        // The layout has a tappable contact row and a close icon instead of text buttons.
        LinearLayout connect = (LinearLayout) addView.findViewById(R.id.ll_connect);
        ImageView close = addView.findViewById(R.id.im_close);

        final AlertDialog mAlertDialog = alertDialog.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Not cancellable: the close icon or the contact row must be used to leave it.
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(addView, linearParams);

        // Closing through the icon places no call.
        close.setOnClickListener((v) -> {
            mAlertDialog.dismiss();
        });
        connect.setOnClickListener((v) -> {
            // TextUtils.isEmpty covers both null and "", so the dialer opens only for a non-empty
            // phone value; the dialog closes either way.
            if (!TextUtils.isEmpty(phone)) {
                PhoneCaller.openDialer(context, phone);
            }
            mAlertDialog.dismiss();
        });
    }

    /**
     * The two hooks the dialogs call from button clicks on the UI thread, always before the dialog
     * closes; single-button dialogs only ever call onConfirmClick.
     */
    public interface ActionDialogCallback {

        /**
         * Called when the confirm button is tapped.
         */
        void onConfirmClick();

        /**
         * Called only from an explicit cancel button tap, never when a cancellable dialog is
         * closed by back or outside touch.
         */
        void onCancelClick();
    }
}
