/*
 * Runs the phone-number registration screen, which has four text fields, a policy checkbox, a
 * get-code control with a 60-second countdown and a submit button. Every keystroke in any field
 * goes through the shared TextWatcher to updateSubmitState, which enables submit only when all
 * four fields hold non-blank text. Tapping get-code checks the phone number and requests a code
 * through HttpManager. On success it starts a java.util.Timer whose background ticks are posted to
 * countdownHandler, which rewrites the get-code label on the main thread. Submitting checks the
 * policy box, that the passwords match and their length before calling the register endpoint, and
 * a success dialog closes the screen.
 */
package com.obdenex.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.AppUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.setting.ui.activity.ProtocolsActivity;
import com.obdenex.user.biz.UserBiz;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;

import com.obdenex.task.net.AccountApi;
import com.obdenex.user.net.LoginApi;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * Description 注册页面
 */
public class PersonRegisterActivity extends BaseCyyActivity implements View.OnClickListener {
    /**
     * Message codes handled by countdownHandler: MSG_COUNTDOWN carries the seconds remaining in
     * arg1, and MSG_COUNTDOWN_END restores the get-code label and clickability.
     */
    public static final int MSG_COUNTDOWN = 0x4000; // 倒计时更新
    public static final int MSG_COUNTDOWN_END = 0x11000; // 倒计时结束

    private ImageView leftImage;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeView;
    private EditText newPasswordEdit;
    private ImageView newPasswordHint;
    private EditText confirmPasswordEdit;
    private ImageView confirmPasswordHint;
    private Button confirmButton;

    private ImageView policyCheck;
    private TextView serviceProtocolsView;
    private TextView privatePolicyView;

    /**
     * The timer and task are created together in startCountdown and cleared together in
     * stopCountdown and onDestroy; a non-null countdownTask is what marks a countdown as running.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    private UserBiz userBiz = new UserBiz();

    private final int defaultIndex = 0;
    private final int secondIndex = 1;
    /**
     * One watcher instance is shared by all four inputs, so any edit re-checks the whole form, not
     * only the field that changed.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void updateSubmitState() {
        // Trimmed text is tested, so a field holding only spaces counts as empty; for example
        // phone filled, code "  " and both passwords filled gives true and keeps the button
        // disabled.
        boolean isXianshi = TextUtils.isEmpty(phoneEdit.getText().toString().trim()) ||
                TextUtils.isEmpty(codeEdit.getText().toString().trim()) ||
                TextUtils.isEmpty(newPasswordEdit.getText().toString().trim()) ||
                TextUtils.isEmpty(confirmPasswordEdit.getText().toString().trim());

        if (isXianshi) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    // 关闭定时器
    private void stopCountdown() {
        // Cancelling the Timer stops further MSG_COUNTDOWN ticks from being queued, and
        // secondsLeft is reset so the next startCountdown again counts down from 60.
        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (null != countdownTask) {
            countdownTask = null;
        }
        secondsLeft = 60;
        countdownHandler.sendEmptyMessage(MSG_COUNTDOWN_END);
    }

    @Override
    protected void initViews() {
        leftImage = (ImageView) findViewById(R.id.iv_img_left);
        leftImage.setOnClickListener(this);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_verification_code);
        getCodeView = (TextView) findViewById(R.id.tv_get_code);
        getCodeView.setOnClickListener(this);

        newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
        // Fields start masked, with the text class plus the password variation; the eye icons
        // below compare against the bare visible-password variation to decide which way to toggle.
        newPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        newPasswordHint = (ImageView) findViewById(R.id.im_hint_new_password);
        newPasswordHint.setOnClickListener(this);

        confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_password);
        confirmPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        confirmPasswordHint = (ImageView) findViewById(R.id.im_hint_confirm_password);
        confirmPasswordHint.setOnClickListener(this);

        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        // Starts disabled because every field is empty; updateSubmitState takes over once text is
        // typed.
        confirmButton.setEnabled(false);

        policyCheck = (ImageView) findViewById(R.id.im_choose_policy);
        policyCheck.setOnClickListener(this);
        // The checkbox state lives in the ImageView's selected flag, which onClick toggles and the
        // confirm branch reads.
        policyCheck.setSelected(false);

        serviceProtocolsView = (TextView) findViewById(R.id.tv_service_protocols);
        serviceProtocolsView.setText(this.getString(R.string.login_service_protocols, this.getString(R.string.app_name)));
        serviceProtocolsView.setOnClickListener(this);
        privatePolicyView = (TextView) findViewById(R.id.tv_private_policy);
        privatePolicyView.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {
        phoneEdit.addTextChangedListener(textWatcher);
        codeEdit.addTextChangedListener(textWatcher);
        newPasswordEdit.addTextChangedListener(textWatcher);
        confirmPasswordEdit.addTextChangedListener(textWatcher);
        phoneEdit.setSelection(phoneEdit.getText().toString().trim().length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img_left:
                finish();
                break;
            case R.id.btn_confirm:
                // Checks run in the order policy, match, length, and each failure shows a toast
                // and returns before any request. The length test reads only the confirm field
                // because by then it equals the new password; for example "abc12" in both fields
                // matches but is 5 characters long and is rejected.
                if (!policyCheck.isSelected()) {
                    showShortToast("登录前请阅读并勾选同意以下条款");
                    return;
                }
                if (!confirmPasswordEdit.getText().toString().trim().equals(newPasswordEdit.getText().toString().trim())) {
                    showShortToast("两次密码输入不一致");
                    return;
                }
                if (confirmPasswordEdit.getText().toString().trim().length() < 6) {
                    showShortToast("密码最少6位，请重新设置");
                    return;
                }
                submitRegister(phoneEdit.getText().toString().trim(), codeEdit.getText().toString().trim(),
                        newPasswordEdit.getText().toString().trim());
                break;
            case R.id.tv_get_code:
                // requestVerifyCode checks the phone number itself and makes this control
                // unclickable while the request and countdown run.
                requestVerifyCode(phoneEdit.getText().toString().trim());
                break;
            case R.id.im_choose_policy:
                policyCheck.setSelected(!policyCheck.isSelected());
                break;
            case R.id.tv_service_protocols:
                Intent intent = new Intent(this, ProtocolsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_private_policy:
                intent = new Intent(this, ProtocolsActivity.class);
                // Both policy links open ProtocolsActivity; the private-policy link differs only
                // by this action string.
                intent.setAction("ACTION_PRIVATE_POLICY");
                startActivity(intent);
                break;
            // The equality test matches only the bare visible-password value set in the else
            // branch. The initial masked type (password variation plus text class) therefore falls
            // into the else, and the first tap reveals the text.
            case R.id.im_hint_new_password:
                // 密码可见与隐藏的显示
                if (newPasswordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    //当前可见，隐藏密码
                    newPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    newPasswordHint.setImageResource(R.drawable.icon_hint_password);
                } else {
                    //否则显示密码
                    newPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    newPasswordHint.setImageResource(R.drawable.icon_visible_password);
                }
                // The cursor is placed back at the end after the input type changes, so further
                // typing appends to the password.
                newPasswordEdit.setSelection(newPasswordEdit.getText().length());
                break;
            case R.id.im_hint_confirm_password:
                // 密码可见与隐藏的显示
                if (confirmPasswordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    //当前可见，隐藏密码
                    confirmPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    confirmPasswordHint.setImageResource(R.drawable.icon_hint_password);
                } else {
                    //否则显示密码
                    confirmPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmPasswordHint.setImageResource(R.drawable.icon_visible_password);
                }
                confirmPasswordEdit.setSelection(confirmPasswordEdit.getText().length());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findViewById calls need it. initViews
        // must run before initEvents, which attaches watchers to the fields that initViews
        // assigns.
        setContentView(R.layout.activity_person_register);

        initViews();
        initEvents();
    }

    public void requestVerifyCode(final String phone) {

        // isPhoneValid needs exactly eleven ASCII digits: "12345678901" passes, while ten digits
        // or a leading "+" fails.
        if (!isPhoneValid(phone)) {
            showCodeError("手机号码不正确");
            return;
        }

        // The control is made unclickable before the request so repeated taps cannot send several
        // code requests. onFailure restores it, and on success the countdown keeps it blocked
        // until it ends.
        getCodeView.setClickable(false);

        showLoading("正在获取验证码...");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<Object>>() {
            @Override
            public void onFailure(Exception e) {
                hideLoading();
                ToastUtils2.show(e.getMessage());
                getCodeView.setClickable(true);
            }

            @Override
            public void onSuccess(BaseResponse2<Object> response) {
                hideLoading();
                onCodeSent();
            }

            @Override
            public Call onRequest() {
                // The request is built in onRequest, so it uses the phone captured as a final
                // parameter, the same value checked above.
                return HttpManager.createService(AccountApi.class).getVerifyCode("REGISTER", phone);
            }
        });
    }

    private boolean isPhoneValid(String phone) {
        // The pattern is anchored at both ends, so surrounding spaces or a country prefix fail;
        // the caller trims the text first.
        return phone.matches("^[0-9]{11}$");
    }

    public void showCodeError(String msg) {
        showShortToast(msg);
        // Resets the label and clickability in case a countdown or an earlier request changed
        // them.
        getCodeView.setText("获取验证码");
        getCodeView.setClickable(true);
    }

    public void onCodeSent() {
        showShortToast("验证码发送成功，请注意查收!");
        startCountdown();
    }

    public boolean isTouchOutsideEditText(View etInfo, MotionEvent ev) {
        // Stays false when the focused view is null or not an EditText, so the keyboard is hidden
        // only for a focused text field.
        boolean isOutside = false; // 焦点不是edittext时不处理
        if (etInfo != null && (etInfo instanceof EditText)) {
            int[] location = {0, 0};
            etInfo.getLocationInWindow(location);
            // Bounds come from getLocationInWindow and are compared with the event's x and y. For
            // example, a field at (40, 200) sized 600 by 120 spans x 40 to 640 and y 200 to 320,
            // so a tap at (300, 250) is inside and one at (300, 400) is outside. The comparisons
            // are strict, so a touch exactly on an edge counts as outside.
            int left = location[0], top = location[1], right = left + etInfo.getWidth(), bottom = top + etInfo.getHeight();
            if (!(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom)) {
                isOutside = true;
            }
        }
        return isOutside;
    }

    // 注册请求到服务器
    public void submitRegister(final String phone, final String code, final String pwd) {
        showLoading("");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public void onFailure(Exception e) {
                // The failure is printed, written to the task log and shown as a toast carrying
                // the exception message.
                e.printStackTrace();
                TaskUtils.writeTaskLog("注册失败" + e.getMessage());
                hideLoading();
                showRegisterError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                // The dialog's confirm button finishes this activity; cancel does nothing and
                // leaves the screen open.
                showRegisterSuccessDialog();
                hideLoading();
            }

            @Override
            public Call onRequest() {
                // The password is sent twice, filling both the password and the confirmation
                // arguments, followed by the platform tag and the installed app's version name.
                return HttpManager.createService(LoginApi.class).register(phone, code, pwd, pwd,
                        "ANDROID", AppUtils.getVersionName(PersonRegisterActivity.this.getContext()));
            }
        });
    }

    /**
     * 注册成功
     */
    private void showRegisterSuccessDialog() {
        DialogUtils.showRegisterSuccess(this, new DialogUtils.ActionDialogCallback() {
            @Override
            public void onConfirmClick() {
                finish();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    public void showRegisterError(String msg) {
        showShortToast(msg);
    }

    /**
     * Shared by the timer thread, which decrements it on each tick, and by stopCountdown, which
     * resets it to 60.
     */
    private int secondsLeft = 60;

    private void startCountdown() {
        // Only one countdown runs at a time: if a task already exists, the call does nothing.
        if (null == countdownTask) {
            countdownTask = new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = MSG_COUNTDOWN;
                    secondsLeft--;
                    message.arg1 = secondsLeft;
                    countdownHandler.sendMessage(message);
                }
            };
            countdownTimer = new Timer();
            // The first tick fires after 100 ms and then every second. The first message carries
            // 59, so the label counts from 59 down to 0, about sixty seconds in all.
            countdownTimer.schedule(countdownTask, 100, 1 * 1000);
        }
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it, here
     * the thread building the activity. Timer ticks posted from the background thread are
     * therefore handled where the views may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    getCodeView.setText(msg.arg1 + "秒后\n重新获取");
                    getCodeView.setClickable(false);
                    // At zero, stopCountdown cancels the timer and posts MSG_COUNTDOWN_END, which
                    // then restores the default label text.
                    if (msg.arg1 == 0) {
                        stopCountdown();
                        getCodeView.setClickable(true);
                    }
                    break;
                case MSG_COUNTDOWN_END:
                    getCodeView.setClickable(true);
                    getCodeView.setText(getResources().getString(R.string.login_getcode));
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks whether to hide the keyboard before dispatching normally. Other
        // actions go to the window first and fall back to onTouchEvent when the window does not
        // consume them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        // Stopping the timer and clearing queued messages keeps later ticks from reaching the
        // handler and updating views after the activity is gone.
        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdownTask = null;
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
