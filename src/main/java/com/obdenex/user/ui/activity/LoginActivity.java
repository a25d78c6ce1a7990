/*
 * Runs the login screen, which signs a user in with a phone number plus either an SMS code or a
 * password, chosen by loginType and switched in place by updateLoginTypeViews. Edits in any of the
 * three input fields feed updateLoginButtonState. A click on the enabled button proceeds only once
 * the policy checkbox (the selected state of choosePolicyView) is ticked, either by hand or by
 * confirming the protocol dialog. Requesting a code disables the code link and, on success, starts
 * a Timer whose ticks reach the UI through countdownHandler. Both login paths share one success
 * sequence that stores the token, starts background work and finishes the activity.
 */
package com.obdenex.user.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.c.a.e;
import b.c.a.l;

import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.account.api.LoginService;
import com.obdenex.account.db.UserDbHelper;
import com.obdenex.account.repository.VerificationCodeRepository;
import com.obdenex.account.session.SessionManager;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.common.manager.stack.ActivityStack;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.config.AppConfig;
import com.obdenex.core.StartupTask;
import com.obdenex.core.UserTracker;
import com.obdenex.http.callback.RequestCallback;
import com.obdenex.impush.register.PushRegistrar;
import com.obdenex.impush.websocket.WebSocketManager;
import com.obdenex.service.SyncTask;
import com.obdenex.service.UploadImagesService;
import com.obdenex.setting.ui.activity.ProtocolsActivity;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.utils.CommonUtils;
import com.obdenex.utils.DebugLog;
import com.obdenex.utils.ToastUtils;
import com.obdenex.utils.rx.SchedulerProvider;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

import rx.functions.Action1;

/**
 * 登录页
 */
public class LoginActivity extends BaseCyyActivity implements View.OnClickListener {
    /**
     * These are the two values this class assigns to loginType. A launching intent can pass either
     * one as the "loginType" int extra.
     */
    public static final int TYPE_CODE = 0;
    public static final int TYPE_PASSWORD = 1;

    private EditText phoneEdit;
    private RelativeLayout codeLayout;
    private EditText codeEdit;
    private TextView getCodeView;
    private TextView goPasswordLoginView;
    private RelativeLayout passwordLayout;
    private EditText passwordEdit;
    private ImageView hintPasswordView;
    private LinearLayout passwordLoginLayout;
    private TextView goCodeLoginView;
    private TextView forgetPasswordView;
    private Button loginButton;
    private TextView serviceProtocolsView;
    private TextView privatePolicyView;
    private TextView registerView;
    private ImageView choosePolicyView;

    /**
     * Used only to send the SMS code. Both login requests go through HttpManager instead.
     */
    private VerificationCodeRepository repository = new VerificationCodeRepository();

    /**
     * Current mode, read by updateLoginTypeViews, updateLoginButtonState and the login click. Each
     * switch must call both update methods, as the switch branches in onClick do.
     */
    private int loginType = TYPE_CODE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initEvents attaches the text watcher, and before the protocol
        // dialog, whose confirm callback ticks choosePolicyView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        initViews();
        initEvents();

        showProtocolDialogIfNeeded();
    }

    @Override
    protected void initViews() {
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeLayout = (RelativeLayout) findViewById(R.id.rl_vcode);
        codeEdit = (EditText) findViewById(R.id.et_verification_code);
        getCodeView = (TextView) findViewById(R.id.tv_get_code);
        getCodeView.setOnClickListener(this);
        goPasswordLoginView = (TextView) findViewById(R.id.tv_go_password_login);
        goPasswordLoginView.setOnClickListener(this);
        passwordLayout = (RelativeLayout) findViewById(R.id.rl_password);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        hintPasswordView = (ImageView) findViewById(R.id.im_hint_password);
        hintPasswordView.setOnClickListener(this);
        passwordLoginLayout = (LinearLayout) findViewById(R.id.ll_password);
        goCodeLoginView = (TextView) findViewById(R.id.tv_go_code_login);
        goCodeLoginView.setOnClickListener(this);
        forgetPasswordView = (TextView) findViewById(R.id.tv_forget_password);
        forgetPasswordView.setOnClickListener(this);
        loginButton = (Button) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        // The button starts disabled. Only updateLoginButtonState enables it, once the fields
        // required by the current mode are non-empty.
        loginButton.setEnabled(false);
        serviceProtocolsView = (TextView) findViewById(R.id.tv_service_protocols);
        serviceProtocolsView.setOnClickListener(this);
        privatePolicyView = (TextView) findViewById(R.id.tv_private_policy);
        privatePolicyView.setOnClickListener(this);
        registerView = (TextView) findViewById(R.id.tv_register);
        registerView.setOnClickListener(this);
        choosePolicyView = (ImageView) findViewById(R.id.im_choose_policy);
        choosePolicyView.setOnClickListener(this);
        //是否同意协议和政策
        choosePolicyView.setSelected(false);
        // Falls back to code login when the extra is absent.
        loginType = getIntent().getIntExtra("loginType", TYPE_CODE);
        updateLoginTypeViews();

        requestLocationPermission();
    }

    private void requestLocationPermission() {
        // Asks for three location permissions while the views are built. The override a shows a
        // toast from a string resource and b does nothing, so login never waits on or depends on
        // the outcome.
        l.N(this)
                .o(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
                .q(new e() {
                    @Override
                    public void a(List<String> permissions, boolean never) {
                        //失败
                        ToastUtils.show(getString(R.string.location_permission_error));
                    }

                    @Override
                    public void b(List<String> permissions, boolean all) {
                        //成功
                    }
                });
    }

    /**
     * Password mode shows the password row and passwordLoginLayout and hides the code row and the
     * link to password mode. Code mode shows and hides the reverse set.
     */
    private void updateLoginTypeViews() {
        if (loginType == TYPE_PASSWORD) {
            passwordLayout.setVisibility(View.VISIBLE);
            passwordLoginLayout.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            goPasswordLoginView.setVisibility(View.GONE);
        } else {
            passwordLayout.setVisibility(View.GONE);
            passwordLoginLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.VISIBLE);
            goPasswordLoginView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvents() {
        // One shared watcher is attached to all three fields, so a change in any of them
        // recomputes the button state for the current mode.
        phoneEdit.addTextChangedListener(textWatcher);
        codeEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The agreement check comes before any validation. With the box unticked, even
                // malformed input only produces this toast.
                if (!choosePolicyView.isSelected()) {
                    showShortToast("登录前请阅读并勾选同意以下条款");
                    return;
                }

                // Values are trimmed before validation, so " 13800138000 " with surrounding spaces
                // still passes the eleven-digit check.
                if (loginType == TYPE_CODE) {
                    loginWithCode(
                            phoneEdit.getText().toString().trim(),
                            codeEdit.getText().toString().trim()
                    );
                } else {
                    loginWithPassword(
                            phoneEdit.getText().toString().trim(),
                            passwordEdit.getText().toString().trim()
                    );
                }

                break;
            case R.id.im_choose_policy:
                choosePolicyView.setSelected(!choosePolicyView.isSelected());
                break;
            case R.id.im_hint_password:
                // The input type is compared by exact value, and only the else branch ever sets
                // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD. The masked type set in initViews never matches
                // it, so the first tap always switches to the shown state.
                if (passwordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    hintPasswordView.setImageResource(R.drawable.icon_hint_password);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    hintPasswordView.setImageResource(R.drawable.icon_visible_password);
                }
                // Puts the cursor back at the end of the text after the input type change, so
                // typing continues where it left off.
                passwordEdit.setSelection(passwordEdit.getText().length());
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_get_code:
                // No countdown check is needed here, because getCodeView is made unclickable for
                // as long as a request or countdown is running.
                requestVerificationCode(phoneEdit.getText().toString().trim());
                break;
            case R.id.tv_go_code_login:
                // Re-evaluates the button because the newly shown field may be empty. For example,
                // with phone and code filled in code mode, switching to an empty password field
                // disables the button.
                loginType = TYPE_CODE;
                updateLoginTypeViews();
                updateLoginButtonState();
                break;
            case R.id.tv_go_password_login:
                loginType = TYPE_PASSWORD;
                updateLoginTypeViews();
                updateLoginButtonState();
                break;
            case R.id.tv_private_policy: {
                Intent intent = new Intent(this, ProtocolsActivity.class);
                intent.setAction("ACTION_PRIVATE_POLICY");
                startActivity(intent);
                break;
            }
            case R.id.tv_register: {
                Intent intent = new Intent(this, PersonRegisterActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_service_protocols: {
                Intent intent = new Intent(this, ProtocolsActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Only onTextChanged does work. Every keystroke in any watched field re-runs
     * updateLoginButtonState.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateLoginButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Checks only that the fields are non-empty after trimming. For example, a phone of
     * "13800138000" with a code of "  " leaves the button disabled. The number and code formats
     * are checked later, in the login methods.
     */
    private void updateLoginButtonState() {
        if (loginType == TYPE_CODE) {
            if (!TextUtils.isEmpty(phoneEdit.getText().toString().trim())
                    && !TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
                loginButton.setEnabled(true);
            } else {
                loginButton.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(phoneEdit.getText().toString().trim())
                    && !TextUtils.isEmpty(passwordEdit.getText().toString().trim())) {
                loginButton.setEnabled(true);
            } else {
                loginButton.setEnabled(false);
            }
        }
    }

    /**
     * 获取短信验证码
     * @param callPhone
     */
    public void requestVerificationCode(String callPhone) {
        // A bad number is reported through onCodeRequestFailed, which also resets the link label
        // and clickability before any request is made.
        if (!isValidPhone(callPhone)) {
            onCodeRequestFailed("手机号码不正确");
            return;
        }
        // Disabling the link before the request stops repeated taps from sending several codes. It
        // is re-enabled on failure or when the countdown finishes.
        getCodeView.setClickable(false);
        showLoading("正在获取验证码...");

        // The subscription is handed to addSubscribe. On error, a timeout shows the formatted
        // timeout string, an ApiException shows its own message, and anything else shows the
        // generic failure string. All three go through onCodeRequestFailed, so the link always
        // becomes usable again.
        addSubscribe(
                repository.sendVerificationCode(callPhone)
                        .t0(SchedulerProvider.applySchedulers())
                        .subscribe(new Action1<UserDTO>() {
                                @Override
                                public void call(UserDTO loginDTO) {
                                    LogUtils.d(TAG, "获取验证码成功");
                                    hideLoading();
                                    onCodeSent();
                                }
                            }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideLoading();
                            if (throwable instanceof SocketTimeoutException) {
                                //连接超时
                               onCodeRequestFailed(String.format(getString(R.string.common_load_timeout),
                                        "获取验证码")
                                );
                            } else if (throwable instanceof ApiException) {
                                onCodeRequestFailed(throwable.getMessage());
                            } else {
                                onCodeRequestFailed(String.format(getString(R.string.common_load_fail),
                                        "获取验证码")
                                );
                            }
                        }
                    })
        );
    }

    /**
     * Shared by the local phone check and every network failure. It restores the original label
     * and makes the link clickable.
     */
    public void onCodeRequestFailed(String error) {
        showShortToast(error);
        getCodeView.setText("获取验证码");
        getCodeView.setClickable(true);
    }

    /**
     * Success leaves the link unclickable and hands control to the countdown, which re-enables it
     * when it ends.
     */
    public void onCodeSent() {
        showShortToast("验证码发送成功，请注意查收!");
        startCountdown();
    }

    /**
     * String.matches must match the whole string, so the phone must be exactly eleven characters
     * 0-9. "1380013800" (ten digits) and "+8613800138000" both fail.
     */
    private boolean isValidPhone(String phone) {
        return phone.matches("^[0-9]{11}$");
    }

    /**
     * 验证码登录
     * @param regPhone
     * @param code
     */
    public void loginWithCode(final String regPhone, final String code) {
        // The phone and the six-digit code are both validated locally, so malformed input never
        // reaches the network.
        if (!isValidPhone(regPhone)) {
            showLoginError("手机号码不正确");
            return;
        }

        if (!isValidCode(code)) {
            showLoginError("验证码不正确");
            return;
        }

        showLoading("登录中...");

        // HttpManager.request takes a callback. onRequest builds the Retrofit Call, and onSuccess
        // or onFailure receives the outcome.
        HttpManager.request(this, new RequestCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(LoginService.class).loginByCode(regPhone, code);
            }

            @Override
            public void onSuccess(BaseResponse2 loginResponse) {
                // A response without a token counts as a failed login and shows the generic
                // failure message. Nothing is stored in that case.
                if (TextUtils.isEmpty(loginResponse.getToken())) {
                    hideLoading();
                    showLoginError(String.format(getString(R.string.common_load_fail), "登录"));
                } else {
                    UserDTO userDTO = new UserDTO();
                    userDTO.token = loginResponse.getToken();

                    hideLoading();
                    onLoginSuccess();
                    hideLoading();
                    userDTO.regPhone = regPhone;

                    // These steps run after onLoginSuccess has called finish(). finish() only
                    // schedules the activity to close, so the rest of this callback still executes
                    // and getContext() is still used.
                    SessionManager.getInstance().setLoggedIn(true);
                    SessionManager.getInstance().setPhone(regPhone);
                    SessionManager.getInstance().setToken(userDTO.token);

                    PushRegistrar.register(getContext());
                    AppConfig.getInstance(getContext()).saveLoginInfo(userDTO.token, regPhone, false);
                    UserTracker.recordLogin(regPhone);
                    new StartupTask().start();
                    CrashReport.setUserId(regPhone);

                    // 成功登录后存储user信息
                    try {
                        // The database save is wrapped in try/catch, so a failure there is only
                        // printed and the sync, socket and upload steps that follow still start.
                        UserDbHelper helper = new UserDbHelper(getContext());
                        helper.saveUser(userDTO.convertToRealmObject());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 启动同步任务
                    new SyncTask(getContext()).run();
                    //连接socket
                    WebSocketManager.getInstance().connect();
                    // Records the literal action "action" after the socket connect and before the
                    // upload service starts.
                    CommonUtils.recordAction(getContext(), "action");

                    //登录成功，启动上传任务
                    startService(new Intent(getContext(), UploadImagesService.class));
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Every failure, whatever its cause, hides the loading view and toasts the
                // exception message. The logged text is fixed.
                e.printStackTrace();
                DebugLog.log("登录失败: userDTO is null");
                hideLoading();
                showLoginError(e.getMessage());
            }
        });

    }

    private boolean isValidCode(String code) {
        // The code must be exactly six ASCII digits, so "12345" and "12345a" are rejected.
        return code.matches("^[0-9]{6}$");
    }

    /**
     * 密码登录方式
     * @param regPhone
     * @param password
     */
    public void loginWithPassword(final String regPhone, final String password) {
        // Only the phone is validated here. The password is guaranteed non-empty only because the
        // button stays disabled until it is.
        if (!isValidPhone(regPhone)) {
            showLoginError("手机号码不正确");
            return;
        }

        showLoading("登录中...");

        HttpManager.request(this, new RequestCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(LoginService.class).loginByPassword(regPhone, password);
            }

            @Override
            public void onSuccess(BaseResponse2 loginResponse) {
                // This success handler repeats loginWithCode's success sequence step for step. A
                // change to one path has to be made in the other as well.
                if (TextUtils.isEmpty(loginResponse.getToken())) {
                    hideLoading();
                    showLoginError(String.format(getString(R.string.common_load_fail), "登录"));
                } else {
                    UserDTO userDTO = new UserDTO();
                    userDTO.token = loginResponse.getToken();

                    hideLoading();
                    onLoginSuccess();
                    hideLoading();
                    userDTO.regPhone = regPhone;

                    SessionManager.getInstance().setLoggedIn(true);
                    SessionManager.getInstance().setPhone(regPhone);
                    SessionManager.getInstance().setToken(userDTO.token);

                    PushRegistrar.register(getContext());
                    AppConfig.getInstance(getContext()).saveLoginInfo(userDTO.token, regPhone, false);
                    UserTracker.recordLogin(regPhone);
                    new StartupTask().start();
                    CrashReport.setUserId(regPhone);

                    // 成功登录后存储user信息
                    try {
                        UserDbHelper helper = new UserDbHelper(getContext());
                        helper.saveUser(userDTO.convertToRealmObject());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 启动同步任务
                    new SyncTask(getContext()).run();
                    //连接socket
                    WebSocketManager.getInstance().connect();
                    CommonUtils.recordAction(getContext(), "action");

                    //登录成功，启动上传任务
                    startService(new Intent(getContext(), UploadImagesService.class));
                }
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                DebugLog.log("登录失败: userDTO is null");
                hideLoading();
                showLoginError(e.getMessage());
            }
        });

    }

    /**
     * Shows the success toast, passes this activity to ActivityStack.finishActivities, then
     * finishes it. Both login callbacks continue their setup after this method returns.
     */
    public void onLoginSuccess() {
        showShortToast("登录成功");

        ActivityStack.finishActivities(this);
        finish();
    }

    public void showLoginError(String error) {
        showShortToast(error);
    }

    /**
     * Message codes that countdownHandler switches on. They only need to differ from each other.
     */
    public static final int MSG_COUNTDOWN = 0x00004000;
    public static final int MSG_COUNTDOWN_FINISH = 0x00011000;

    /**
     * Both fields are non-null only while a countdown runs. startCountdown uses the null task as
     * its guard against starting a second timer.
     */
    private Timer countDownTimer;
    private TimerTask countDownTask;
    /**
     * Seconds remaining. The timer thread decrements it before each message, and stopCountdown
     * resets it to 60.
     */
    private int countdownSeconds = 60;

    /**
     * The first run fires after 100 ms, then every 1000 ms. With the counter at 60, the first tick
     * shows 59. About 59 seconds later a tick carries 0 and the handler stops the countdown.
     */
    private void startCountdown() {
        if (countDownTask == null) {
            countDownTask = new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = MSG_COUNTDOWN;
                    msg.arg1 = --countdownSeconds;
                    countdownHandler.sendMessage(msg);
                }
            };
            countDownTimer = new Timer();
            countDownTimer.schedule(countDownTask, 100, 1000);
        }
    }

    /**
     * Cancels the timer and clears the task so a later startCountdown can create a new one. It
     * then resets the counter and posts MSG_COUNTDOWN_FINISH, which restores the label from
     * R.string.login_getcode.
     */
    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (countDownTask != null) {
            countDownTask = null;
        }

        countdownSeconds = 60;
        countdownHandler.sendEmptyMessage(MSG_COUNTDOWN_FINISH);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer and removing queued messages stops any pending tick from touching
        // views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTask = null;
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there. The
     * Timer thread only posts messages and never touches views itself.
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    // Each tick shows the remaining seconds and keeps the link unclickable. The
                    // tick carrying 0 triggers stopCountdown.
                    getCodeView.setText(msg.arg1+"秒后\n重新获取");
                    getCodeView.setClickable(false);
                    if (msg.arg1 == 0) {
                        stopCountdown();
                        getCodeView.setClickable(true);
                    }

                    break;
                case MSG_COUNTDOWN_FINISH:
                    getCodeView.setClickable(true);
                    getCodeView.setText(getResources().getString(R.string.login_getcode));
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /*
    * 点击输入框以外区域时隐藏软键盘
    * */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN checks whether to hide the keyboard, and it then uses the normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            // The focus may be null or may not be an EditText. isTouchOutsideEditText returns
            // false in both cases, so v is only dereferenced when it is an EditText.
            View v = getCurrentFocus();
            //判断软键盘控制
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // For every other action this follows the window-first, then onTouchEvent order of the
        // default Activity dispatch.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Uses strict bounds, so a touch exactly on an edge counts as outside. For example, an
     * EditText at left 40, top 200, width 600 and height 120 contains only x in (40, 640) and y in
     * (200, 320). A touch at (700, 250) returns true.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {

        if (v != null && (v instanceof EditText)) {

            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 判断当前触摸点是否在输入框以外
            return !((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    private void showProtocolDialogIfNeeded() {
        // Controlled by an AppConfig flag. Confirming clears the flag and ticks the agreement box.
        // Cancelling leaves both unchanged, so the dialog appears again on the next onCreate and
        // login stays blocked until the box is ticked.
        if (!AppConfig.getInstance(getContext()).shouldShowProtocol()) {
            return;
        }
        DialogUtils.showProtocolDialog(this, new DialogUtils.ActionDialogCallback() {
            @Override
            public void onConfirmClick() {
                AppConfig.getInstance(getContext()).setShouldShowProtocol(false);
                // 勾选已读协议政策
                choosePolicyView.setSelected(true);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }
}
