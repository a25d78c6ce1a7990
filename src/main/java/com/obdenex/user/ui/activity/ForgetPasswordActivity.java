/*
 * Drives a password-reset screen where the user enters a phone number, requests a verification
 * code, and types a new password twice before confirming. Both the code request and the reset
 * first go through checkPhoneAndProceed. It checks locally that the number is exactly 11 digits,
 * asks the server whether the phone exists, and then branches on a mode value to
 * sendVerificationCode or resetPassword. A TextWatcher on all four inputs keeps the confirm button
 * disabled while any field is blank. After a code is sent, a Timer posts one message per second to
 * a main-thread Handler, which relabels and locks the get-code view until the count reaches zero.
 */
package com.obdenex.user.ui.activity;

import android.annotation.SuppressLint;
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
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.user.biz.UserBiz;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.rx.RxUtil;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

import rx.functions.Action1;

import com.obdenex.user.net.LoginApi;

/**
 * Handles clicks from the back image, the get-code view, both visibility toggles and the confirm
 * button, all registered in initViews.
 */
public class ForgetPasswordActivity extends BaseCyyActivity implements View.OnClickListener {

    private TextView getCodeView;
    private EditText codeEdit;
    private EditText newPasswordEdit;
    private ImageView newPasswordHintView;
    private EditText confirmPasswordEdit;
    private ImageView confirmPasswordHintView;
    private Button confirmButton;
    private ImageView leftImageView;
    private EditText phoneEdit;

    /**
     * Used only for the Rx verification-code request; the phone check and the reset call go
     * through HttpManager directly.
     */
    private UserBiz userBiz = new UserBiz();

    /**
     * Passed to checkPhoneAndProceed: MODE_SEND_CODE routes its success to sendVerificationCode,
     * and any other value routes it to resetPassword.
     */
    private final int MODE_SEND_CODE = 0;
    private final int MODE_RESET_PASSWORD = 1;

    /**
     * 计时器
     */
    private Timer countdownTimer;
    /**
     * Also acts as a guard: startCountdown builds a new timer only while this is null, so a second
     * success cannot stack timers; stopCountdown and onDestroy clear it.
     */
    private TimerTask countdownTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        initViews();
        initEvents();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_img_left:
                finish();
                break;

            case R.id.tv_get_code:
                checkPhoneAndProceed(phoneEdit.getText().toString().trim(), MODE_SEND_CODE);
                break;

            case R.id.im_hint_new_password:

                // The revealed state is detected by exact equality with the bare visible-password
                // variation, which is what the else branch sets; the masked state includes
                // TYPE_CLASS_TEXT, so it never matches and the next tap reveals again.
                if(newPasswordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){

                    newPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    newPasswordHintView.setImageResource(R.drawable.icon_hint_password);
                }else {

                    newPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    newPasswordHintView.setImageResource(R.drawable.icon_visible_password);
                }

                // Setting the input type can move the cursor, so it is put back at the end of the
                // text.
                newPasswordEdit.setSelection(newPasswordEdit.getText().length());

                break;

            case R.id.im_hint_confirm_password:

                if(confirmPasswordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){

                    confirmPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    confirmPasswordHintView.setImageResource(R.drawable.icon_hint_password);
                }else {

                    confirmPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmPasswordHintView.setImageResource(R.drawable.icon_visible_password);
                }

                confirmPasswordEdit.setSelection(confirmPasswordEdit.getText().length());

                break;

            case R.id.btn_confirm:

                // Both values are trimmed before comparing, so "abc123 " equals "abc123"; the
                // 6-character minimum is checked on the trimmed confirm value, so "12345" is
                // rejected with a toast before any network call.
                if (confirmPasswordEdit.getText().toString().trim().equals(newPasswordEdit.getText().toString().trim())){

                    //判断密码长度
                    if (confirmPasswordEdit.getText().toString().trim().length() < 6) {
                        showShortToast("密码最少6位，请重新设置");
                    } else {
                        // A valid pair still goes through the phone-existence check; the reset
                        // request is sent only from that check's success callback.
                        checkPhoneAndProceed(phoneEdit.getText().toString().trim(), MODE_RESET_PASSWORD);
                    }

                }else {

                    showShortToast("两次密码输入不一致");
                }
                break;
        }
    }

    /**
     * 输入框监听器
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every keystroke in any of the four fields, so the button state always
            // reflects the current text.
            updateSubmitButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void showPasswordResetSuccess() {

        // Only the confirm action closes the activity; cancel leaves the user on this screen.
        DialogUtils.setPasswordSuccess(ForgetPasswordActivity.this, new DialogUtils.ActionDialogCallback() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {

                finish();
            }

        });

    }

    /**
     * 初始化事件监听
     */
    @Override
    protected void initEvents() {
        phoneEdit.addTextChangedListener(inputWatcher);
        codeEdit.addTextChangedListener(inputWatcher);
        newPasswordEdit.addTextChangedListener(inputWatcher);
        confirmPasswordEdit.addTextChangedListener(inputWatcher);
        //手机号码设置光标显示在最后
        phoneEdit.setSelection(phoneEdit.getText().toString().trim().length());
    }

    /**
     * 获取验证码计时
     */
    public static final int MSG_COUNTDOWN = 0x4000;
    /**
     * A MSG_COUNTDOWN message carries the remaining seconds in arg1; MSG_COUNTDOWN_FINISHED only
     * restores the default label.
     */
    public static final int MSG_COUNTDOWN_FINISHED = 0x11000; // 倒计时结束
    /**
     * Decremented on the timer thread before each message is sent, so the first tick shows 59;
     * stopCountdown resets it to 60 for the next send.
     */
    private int countdownSeconds = 60;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    // For example, arg1 59 shows "59秒后\n重新获取"; clickable is cleared on every tick
                    // so the view stays locked.
                    getCodeView.setText(msg.arg1 + "秒后\n重新获取");
                    getCodeView.setClickable(false);
                    // At zero, stopCountdown cancels the timer, resets the counter and queues
                    // MSG_COUNTDOWN_FINISHED, which then restores the label text.
                    if (msg.arg1 == 0) {
                        stopCountdown();
                        getCodeView.setClickable(true);
                    }
                    break;

                case MSG_COUNTDOWN_FINISHED: // 倒计时结束
                    getCodeView.setClickable(true);
                    getCodeView.setText(getResources().getString(R.string.login_getcode));
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        if (countdownTask == null) {
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, so it only posts a message and leaves
                    // all view changes to the handler.
                    Message message = new Message();
                    message.what = MSG_COUNTDOWN;
                    message.arg1 = --countdownSeconds;
                    handler.sendMessage(message);
                }
            };
            countdownTimer = new Timer();
            // The first tick fires 100 ms after start and then every 1000 ms; starting from 60,
            // the zero message arrives about 59.1 seconds later.
            countdownTimer.schedule(countdownTask, 100, 1000);
        }
    }

    /**
     * 更新提交按钮状态
     */
    private void updateSubmitButtonState() {

        // A field counts as blank if it is empty after trimming, so a phone field holding only "
        // " keeps the button disabled.
        boolean isPhoneInvalid = TextUtils.isEmpty(phoneEdit.getText().toString().trim());
        boolean isVerificationCodeInvalid = TextUtils.isEmpty(codeEdit.getText().toString().trim());
        boolean isNewPasswordInvalid = TextUtils.isEmpty(newPasswordEdit.getText().toString().trim());
        boolean isConfirmPasswordInvalid = TextUtils.isEmpty(confirmPasswordEdit.getText().toString().trim());

        if (isPhoneInvalid || isVerificationCodeInvalid || isNewPasswordInvalid || isConfirmPasswordInvalid) {

            confirmButton.setEnabled(false);
        } else {

            confirmButton.setEnabled(true);
        }
    }

    /**
     * 停止获取验证码倒计时
     */
    private void stopCountdown() {
        // The null checks let this run when no countdown is active; it always resets the counter
        // and queues the finished message.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (countdownTask != null) {
            countdownTask = null;
        }
        countdownSeconds = 60;
        handler.sendEmptyMessage(MSG_COUNTDOWN_FINISHED);
    }

    /**
     * 验证手机号码
     */
    private boolean isValidPhone(String phoneNumber) {
        // Only exactly 11 ASCII digits pass: "12345678901" matches, while "+12345678901" or "123
        // 4567 8901" do not.
        String regex = "^[0-9]{11}$";
        return phoneNumber.matches(regex);
    }

    /**
     * 显示消息
     */
    public void showToastMessage(String Msg) {
        showShortToast(Msg);
    }

    /**
     * 重置密码
     */
    public void resetPassword(String phoneNumber, String code, String password) {
        // Values are the trimmed phone, code and new password read in checkPhoneAndProceed's
        // success callback; the keys are the parameter names the reset endpoint receives.
        Map<String, String> params = new HashMap<>();
        params.put("callphone", phoneNumber);
        params.put("code", code);
        params.put("password", password);
        showLoading("");
        // HttpManager obtains the Retrofit Call from onRequest and reports to onSuccess or
        // onFailure; both paths hide the loading indicator shown just above.
        HttpManager.request(this,
                new BaseHttpCallback<BaseResponse2>() {
                    @Override
                    public void onFailure(Exception exception) {

                        exception.printStackTrace();
                        TaskUtils.writeTaskLog("找回密码失败");

                        hideLoading();
                        showToastMessage(exception.getMessage());
                    }

                    @Override
                    public Call onRequest() {

                        return HttpManager.createService(LoginApi.class).resetPassword(params);
                    }

                    @Override
                    public void onSuccess(BaseResponse2 response) {

                        // Success only opens the dialog; the activity closes when the user
                        // confirms it.
                        showPasswordResetSuccess();
                        hideLoading();
                    }
                });
    }


    /**
     * 初始化视图
     */
    @Override
    protected void initViews() {

        leftImageView = (ImageView) findViewById(R.id.iv_img_left);
        leftImageView.setOnClickListener(this);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_verification_code);
        getCodeView = (TextView) findViewById(R.id.tv_get_code);
        getCodeView.setOnClickListener(this);
        newPasswordEdit = (EditText) findViewById(R.id.et_new_password);
        // Both password fields start masked, with the class flag set, so the first tap on either
        // toggle reveals the text.
        newPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        newPasswordHintView = (ImageView) findViewById(R.id.im_hint_new_password);
        newPasswordHintView.setOnClickListener(this);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_password);
        confirmPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        confirmPasswordHintView = (ImageView) findViewById(R.id.im_hint_confirm_password);
        confirmPasswordHintView.setOnClickListener(this);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        // Stays disabled until updateSubmitButtonState sees all four fields filled.
        confirmButton.setEnabled(false);
    }

    /**
     * 分发触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press-down is checked: if the focused view is an EditText and the press lands
        // outside it, the keyboard is hidden, and normal dispatch then continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) ForgetPasswordActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isTouchOutsideEditText returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other actions go straight to the window and fall back to the activity's onTouchEvent
        // when no view consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns false when the focused view is null or not an EditText. The bounds test is strict,
     * so with left 0 and width 300, x 150 is inside while x 0 and x 300 count as outside.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        boolean result = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (!(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)) {
                // 点击位置在输入框区域之外
                result = true;
            }
        }
        return result;
    }

    /**
     * 检查手机号
     */
    public void checkPhoneAndProceed(final String phoneNumber, final int mode) {

        // Invalid input shows a toast and sends no request at all.
        if (!isValidPhone(phoneNumber)) {
            // 手机号码不正确
            showShortToast("手机号码不正确");
            return;
        }

        // Only the request succeeding decides whether to proceed; the response body is not
        // inspected here.
        HttpManager.request(this,
                new BaseHttpCallback<BaseResponse2>() {
                    @Override
                    public void onFailure(Exception exception) {

                        exception.printStackTrace();
                        TaskUtils.writeTaskLog("验证手机号是否存在失败");

                        hideLoading();
                        showToastMessage(exception.getMessage());
                    }

                    @Override
                    public Call onRequest() {

                        return HttpManager.createService(LoginApi.class).checkPhoneExists(phoneNumber);
                    }

                    @Override
                    public void onSuccess(BaseResponse2 response) {

                        hideLoading();

                        if (mode == MODE_SEND_CODE) {

                            // Reads and trims the phone field again at callback time instead of
                            // using the phoneNumber argument.
                            sendVerificationCode(phoneEdit.getText().toString().trim());
                        } else {

                            resetPassword(phoneEdit.getText().toString().trim(),
                                    codeEdit.getText().toString().trim(), newPasswordEdit.getText().toString().trim());
                        }
                    }
                });
    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode(String phoneNumber) {

        // Repeats the 11-digit check because this public method can also be called without going
        // through checkPhoneAndProceed.
        if (!isValidPhone(phoneNumber)) {

            // 手机号码不正确
            showSendCodeError("手机号码不正确");
            return;
        }

        // Locks the get-code view before the request so repeated taps cannot send again;
        // showSendCodeError unlocks it on failure, and on success the countdown keeps it locked.
        getCodeView.setClickable(false);

        showLoading("正在获取验证码...");
        // The subscription is registered through addSubscribe on the base activity.
        addSubscribe(userBiz.getVerificationCode(phoneNumber)
                .compose(RxUtil.<UserDTO>ioToMainTransformer())
                .subscribe(new Action1<UserDTO>() {
                    @Override
                    public void call(UserDTO userDTO) {
                        // 获取验证码成功
                        LogUtils.d(TAG, "获取验证码成功");
                        hideLoading();
                        onSendCodeSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        hideLoading();

                        // Errors are split three ways: a timeout uses the formatted timeout
                        // string, an ApiException shows its own message, and anything else uses
                        // the generic failure string, formatted with the action name.
                        if (throwable instanceof SocketTimeoutException) {

                            showSendCodeError(String.format(
                                    getString(R.string.common_load_timeout), "获取验证码"));

                        } else if (throwable instanceof ApiException) {

                            showSendCodeError(throwable.getMessage());
                        } else {

                            showSendCodeError(String.format(
                                    getString(R.string.common_load_fail), "获取验证码"));
                        }
                    }
                }));


    }

    /**
     * 显示发送验证码错误信息
     */
    public void showSendCodeError(String msg) {
        showShortToast(msg);
        // Restores the label and re-enables clicks so the user can retry at once.
        getCodeView.setText("获取验证码");
        getCodeView.setClickable(true);
    }

    /**
     * 发送验证码成功
     */
    public void onSendCodeSuccess() {
        showShortToast("验证码发送成功，请注意查收!");
        // Keeps the get-code view locked, with a live count, until the handler receives zero.
        startCountdown();
    }

    @Override
    public void onDestroy() {
        // Stops the timer and drops queued handler messages so no tick reaches the views after the
        // activity is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdownTask = null;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
