/*
 * Login screen with two modes held in loginType: 0 logs in with phone plus SMS code, 1 with phone
 * plus password. The mode comes from an Intent extra and can be switched by two links. One
 * TextWatcher keeps the login button enabled only while both fields of the current mode are
 * non-empty, and a tap is still refused until the policy checkbox is selected. Requesting a code
 * runs an Rx call; on success a Timer posts a tick each second from its own thread to a
 * main-thread Handler that rewrites the button text. Both login methods post a network call and,
 * when a token comes back, open the main screen and then record the session, preferences,
 * database, push and upload state.
 */
package com.obdenex.user.activity;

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

import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.AppUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseLoginActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.manager.TaskNavigator;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.db.DatabaseCleaner;
import com.obdenex.db.RealmManager;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.manager.AppPreferences;
import com.obdenex.service.UploadImagesService;
import com.obdenex.service.UserNameFetchRunnable;
import com.obdenex.setting.ui.activity.ProtocolsActivity;
import com.obdenex.user.biz.UserBiz;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.ui.activity.ForgetPasswordActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.utils.rx.RxUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import app.push.JpushUtils;
import app.user.LoginSession;
import com.obdenex.user.dao.UserDao;
import com.obdenex.user.net.LoginApi;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import rx.functions.Action1;

public class LoginActivity extends BaseLoginActivity implements View.OnClickListener {
    /**
     * Handler message codes. COUNTDOWN_MESSAGE carries the remaining seconds in arg1, and
     * RESET_MESSAGE restores the get-code text and makes the button clickable again.
     */
    public static final int COUNTDOWN_MESSAGE = 0x4000;
    public static final int RESET_MESSAGE = 0x11000;

    private EditText phoneEdit;
    private RelativeLayout codeLayout;
    private EditText verificationCodeEdit;
    private TextView getCodeView;
    private TextView goPasswordLoginView;
    private RelativeLayout passwordLayout;
    private EditText passwordEdit;
    private ImageView hintPasswordView;
    private LinearLayout passwordContainer;
    private TextView goCodeLoginView;
    private TextView forgetPasswordView;
    private Button loginButton;
    private TextView serviceProtocolsView;
    private TextView privatePolicyView;
    private TextView registerView;
    private ImageView choosePolicyView;

    /**
     * Used only for the verification-code request; both logins go straight through HttpManager.
     */
    private UserBiz userRepository = new UserBiz();
    /**
     * countdownTask and countdownTimer are non-null only while a countdown runs. startCountdown
     * uses countdownTask as its guard, and resetCountdown and onDestroy clear both.
     */
    private TimerTask countdownTask;
    private Timer countdownTimer;

    /**
     * 0 means code login and 1 means password login; it is set from the Intent extra in initViews
     * and by the two mode-switch links in onClick.
     */
    private int loginType = 0;

    /**
     * Attached to the phone, code and password fields in initEvents. Only onTextChanged acts,
     * re-evaluating the login button after every edit in any of the three.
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
     * Decremented before each tick is posted, so the first message shows 59 and the sixtieth shows
     * 0, which triggers resetCountdown and sets it back to 60.
     */
    private int countdownSeconds = 60;

    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, the
     * main thread. That lets Timer-thread ticks reach the views through handleMessage.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Every tick disables the button. At 0, resetCountdown stops the timer and queues
                // RESET_MESSAGE, which replaces the 0-second text set here.
                case COUNTDOWN_MESSAGE:
                    getCodeView.setText(msg.arg1 + "秒后\n重新获取");
                    getCodeView.setClickable(false);
                    if (msg.arg1 == 0) {
                        resetCountdown();
                        getCodeView.setClickable(true);
                    }
                    break;
                case RESET_MESSAGE:
                    getCodeView.setClickable(true);
                    getCodeView.setText(getResources().getString(R.string.login_getcode));
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before initEvents, because the watcher is attached to fields that
        // initViews assigns with findViewById.
        setContentView(R.layout.activity_login_new);

        initViews();
        initEvents();
        showProtocolDialogIfNeeded();

        checkSoCompatibility();
    }

    @Override
    protected void initViews() {
        phoneEdit = findViewById(R.id.et_phone);
        codeLayout = findViewById(R.id.rl_vcode);
        verificationCodeEdit = findViewById(R.id.et_verification_code);
        getCodeView = findViewById(R.id.tv_get_code);
        getCodeView.setOnClickListener(this);

        goPasswordLoginView = findViewById(R.id.tv_go_password_login);
        goPasswordLoginView.setOnClickListener(this);
        passwordLayout = findViewById(R.id.rl_password);
        passwordEdit = findViewById(R.id.et_password);
        // Starts hidden. The im_hint_password branch in onClick toggles away from this value and
        // back to it.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        hintPasswordView = findViewById(R.id.im_hint_password);
        // 进行密码显示或隐藏
        hintPasswordView.setOnClickListener(this);
        passwordContainer = findViewById(R.id.ll_password);

        goCodeLoginView = findViewById(R.id.tv_go_code_login);
        goCodeLoginView.setOnClickListener(this);
        forgetPasswordView = findViewById(R.id.tv_forget_password);
        forgetPasswordView.setOnClickListener(this);
        loginButton = findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        // Stays disabled until the TextWatcher or a mode switch finds both fields of the current
        // mode filled.
        loginButton.setEnabled(false);
        serviceProtocolsView = findViewById(R.id.tv_service_protocols);
        serviceProtocolsView.setText(getString(R.string.login_service_protocols, getString(R.string.app_name)));
        serviceProtocolsView.setOnClickListener(this);

        privatePolicyView = findViewById(R.id.tv_private_policy);
        privatePolicyView.setOnClickListener(this);
        registerView = findViewById(R.id.tv_register);
        registerView.setOnClickListener(this);

        choosePolicyView = findViewById(R.id.im_choose_policy);
        choosePolicyView.setOnClickListener(this);
        // The policy starts unticked, so the first login tap only shows a toast until the user
        // ticks it.
        choosePolicyView.setSelected(false);


        // The mode comes from the launching Intent and defaults to 0, code login. The layout is
        // applied before any text can be entered.
        loginType = getIntent().getIntExtra("loginType", 0);
        updateLayoutByLoginType();

    }

    @Override
    protected void initEvents() {
        phoneEdit.addTextChangedListener(textWatcher);
        verificationCodeEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Mode 1 shows the password rows and hides the code row and the link to password login. Every
     * other value gets the code layout, including that link.
     */
    private void updateLayoutByLoginType() {
        if (loginType == 1) {
            passwordLayout.setVisibility(View.VISIBLE);
            passwordContainer.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            goPasswordLoginView.setVisibility(View.GONE);
        } else {
            passwordLayout.setVisibility(View.GONE);
            passwordContainer.setVisibility(View.GONE);
            codeLayout.setVisibility(View.VISIBLE);
            goPasswordLoginView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 获取验证码
            case R.id.tv_get_code:
                // The phone is checked in requestVerificationCode first. An invalid number never
                // reaches the network and leaves the button clickable.
                requestVerificationCode(phoneEdit.getText().toString().trim());
                break;
            // 通过验证码登录
            case R.id.tv_go_code_login:
                loginType = 0;
                updateLayoutByLoginType();
                // A mode switch fires no text event, so the button is rechecked here against the
                // fields that now count.
                updateLoginButtonState();
                break;
            // 通过密码登录
            case R.id.tv_go_password_login:
                loginType = 1;
                updateLayoutByLoginType();
                updateLoginButtonState();
                break;
            // 忘记密码
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            // 登录
            case R.id.btn_login:
                // The policy checkbox is checked only here, not in updateLoginButtonState. The
                // button can therefore be enabled while the tap is still refused.
                if (!choosePolicyView.isSelected()) {
                    showShortToast("登录前请阅读并勾选同意以下条款");
                    return;
                }
                if (loginType == 0) {
                    loginWithCode(phoneEdit.getText().toString().trim(), verificationCodeEdit.getText().toString().trim());
                } else {
                    loginWithPassword(phoneEdit.getText().toString().trim(), passwordEdit.getText().toString().trim());
                }
                break;
            // 注册
            case R.id.tv_register:
                startActivity(new Intent(this, PersonRegisterActivity.class));
                break;
            // 查看隐私政策
            case R.id.tv_private_policy:
                Intent privatePolicyIntent = new Intent(this, ProtocolsActivity.class);
                privatePolicyIntent.setAction("ACTION_PRIVATE_POLICY");
                startActivity(privatePolicyIntent);
                break;
            // 查看服务协议
            case R.id.tv_service_protocols:
                startActivity(new Intent(this, ProtocolsActivity.class));
                break;
            // 选择登录条款
            case R.id.im_choose_policy:
                // Each tap flips the selected state, which is the only record of whether the user
                // agreed.
                choosePolicyView.setSelected(!choosePolicyView.isSelected());
                break;
            case R.id.im_hint_password:
                // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD is the value set in initViews, so
                // the first tap shows the password and the next hides it.
                if (passwordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    hintPasswordView.setImageResource(R.drawable.icon_hint_password);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    hintPasswordView.setImageResource(R.drawable.icon_visible_password);
                }
                // Moves the cursor back to the end of the text after the input type change, so
                // further typing appends.
                passwordEdit.setSelection(passwordEdit.getText().length());
                break;
        }
    }

    /**
     * Shown on each launch until the user confirms. Cancelling leaves the preference unchanged, so
     * the dialog returns next time.
     */
    private void showProtocolDialogIfNeeded() {
        boolean needShow = AppPreferences.getInstance(getContext()).isFirstShowProtocol();
        if (!needShow) {
            return;
        }

        DialogUtils.showProtocolDialog(this, new DialogUtils.ActionDialogCallback() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                AppPreferences.getInstance(getContext()).setFirstShowProtocol(false);
            }
        });
    }

    /**
     * The countdownTask guard keeps a second code success from starting another timer. The first
     * tick fires after 100 ms, then one every 1000 ms, on the Timer's own thread.
     */
    private void startCountdown() {
        if (countdownTask == null) {
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = COUNTDOWN_MESSAGE;
                    message.arg1 = --countdownSeconds;
                    messageHandler.sendMessage(message);
                }
            };
            countdownTimer = new Timer();
            countdownTimer.schedule(countdownTask, 100, 1000);
        }
    }

    /**
     * The timer is cancelled before the handler is cleared, so no later tick can queue a message
     * after removeCallbacksAndMessages. The null argument removes every pending message and
     * callback.
     */
    @Override
    public void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdownTask = null;
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * A tip view is shown before asking for fine, coarse and background location in one request.
     * Both callbacks remove it, and a denial also shows a toast.
     */
    private void requestLocationPermission() {
        addPermissionTipView(R.string.permission_location_title, R.string.permission_location_desc);

        XXPermissions.with(this).permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION").
                request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils2.show(getString(R.string.location_permission_error));
                        removePermissionTipView();
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        removePermissionTipView();
                    }
                });
    }

    /**
     * 根据输入内容更新登录按钮的可用状态
     */
    private void updateLoginButtonState() {
        // Mode 0 needs phone and code; any other mode needs phone and password. Because of trim,
        // input made only of spaces counts as empty.
        if (loginType == 0) {
            if (TextUtils.isEmpty(phoneEdit.getText().toString().trim()) || TextUtils.isEmpty(verificationCodeEdit.getText().toString().trim())) {
                loginButton.setEnabled(false);
            } else {
                loginButton.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(phoneEdit.getText().toString().trim()) || TextUtils.isEmpty(passwordEdit.getText().toString().trim())) {
                loginButton.setEnabled(false);
            } else {
                loginButton.setEnabled(true);
            }
        }
    }

    /**
     * Called from the handler when the count reaches 0. It stops the timer, restores the counter
     * to 60 and posts RESET_MESSAGE, so the label returns to the get-code text.
     */
    private void resetCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask = null;
        }
        countdownSeconds = 60;
        messageHandler.sendEmptyMessage(RESET_MESSAGE);
    }

    private boolean isValidCode(String code) {
        // The code must be exactly six ASCII digits. For example, 123456 passes, while 12345,
        // 1234567 and 12a456 fail.
        String regex = "^[0-9]{6}$"; // 验证码是6位数字
        return code.matches(regex);
    }

    private boolean isValidPhone(String phone) {
        // The phone must be exactly eleven digits with no plus sign, spaces or dashes. A number
        // typed with a leading +86 is therefore rejected.
        String regex = "^[0-9]{11}$"; // 手机号是11位数字
        return phone.matches(regex);
    }

    /**
     * Only the phone format is validated. The password is sent trimmed, and the login button
     * already keeps it non-empty.
     */
    public void loginWithPassword(String phone, String password) {
        if (!isValidPhone(phone)) {
            showToast("手机号码不正确");
            return;
        }
        // Every exit below calls hideLoading, including the empty-token branch and onFailure, so
        // the dialog does not stay up.
        showLoading("登录中...");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(LoginApi.class).loginByPassword(phone, password, "ANDROID", AppUtils.getVersionName(getContext()));
            }

            @Override
            public void onSuccess(BaseResponse2 data) {
                // A reply without a token is treated as a failed login even though the request
                // itself succeeded.
                if (TextUtils.isEmpty(data.getToken())) {
                    hideLoading();
                    showToast(String.format(getString(R.string.common_load_fail), "登录"));
                    return;
                }


                UserDTO userDTO = new UserDTO();

                userDTO.token = data.getToken();
                hideLoading();
                // onLoginSuccess opens the main screen and finishes this activity before the
                // session, preferences, database, push and upload steps below. All of those still
                // run from this callback afterwards.
                onLoginSuccess();
                hideLoading();

                userDTO.regPhone = phone;
                // 设置登录成功的状态
                LoginSession.getInstance().setLoggedIn(true);
                LoginSession.getInstance().setPhone(phone);
                LoginSession.getInstance().setToken(userDTO.token);
                JpushUtils.initPush(getContext());
                // Stores the token and phone; the websocket host saved next comes from the same
                // response.
                AppPreferences.getInstance(getContext()).saveLoginInfo(userDTO.token, phone, false);
                AppPreferences.getInstance(getContext()).setWebsocketHost(data.getWebsocketHost());

                // Runs before DatabaseCleaner and UserDao, which follow it in this callback.
                RealmManager.initConfig(phone);


                new DatabaseCleaner().processOfflineTasks();

                CrashReport.setUserId(phone);

                // A failure saving the user is printed and skipped, so the remaining setup still
                // runs.
                try {
                    UserDao userDao = new UserDao(getContext());
                    userDao.update(userDTO.convertToRealmObject());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // run() is called directly, so its work happens on this callback's thread and not
                // on a new one.
                new UserNameFetchRunnable(getContext()).run();

                ConnectionManager.getInstance().syncOrders();

                CommonUtil.handleAction(getContext(), "action");

                startService(new Intent(getContext(), UploadImagesService.class));
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                TaskUtils.writeTaskLog("登录失败: userDTO is null");
                hideLoading();
                showToast(exception.getMessage());
            }
        });
    }

    public void showToast(String str) {
        showShortToast(str);
    }

    /**
     * Finishes this activity right after opening the main screen. Code after the call in the login
     * callbacks runs while the activity is finishing.
     */
    public void onLoginSuccess() {

        LocationManager2.initAmapApiKey(CyyApplication.getInstance());

        showShortToast("登录成功");

        TaskNavigator.MainLauncher.openMainActivity(this);

        finish();
    }


    /**
     * 判断touch之后的当前视图是否为EditText 而且touch的坐标是否在这个视图的范围内
     */

    public boolean isTouchOutsideEditText(View v, MotionEvent event) {

        // Returns true only when the focused view is an EditText and the touch lies outside its
        // window bounds. A null or non-EditText focus gives false.
        boolean result = false;
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds test is strict. For a field with left 100 and width 200, touches at x 100
            // or x 300 count as outside and hide the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件

                result = false;
            } else {

                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard; after that check it goes through the normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != mInputMethodManager) {
                    // When the check is true, v is non-null, because isTouchOutsideEditText
                    // returns false for a null view.
                    mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                }

            }

            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Same flow as loginWithPassword, but both formats are checked first, so a code of the wrong
     * length is rejected without a request.
     */
    public void loginWithCode(String phone, String code) {
        if (!isValidPhone(phone)) {
            showToast("手机号码不正确");
            return;
        }
        if (!isValidCode(code)) {
            showToast("验证码不正确");
            return;
        }
        showLoading("登录中...");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(LoginApi.class).loginByCode(phone, code, "ANDROID", AppUtils.getVersionName(getContext()));
            }

            @Override
            public void onSuccess(BaseResponse2 data) {
                if (TextUtils.isEmpty(data.getToken())) {
                    hideLoading();
                    showToast(String.format(getString(R.string.common_load_fail), "登录"));
                    return;
                }

                UserDTO userDTO = new UserDTO();

                userDTO.token = data.getToken();
                hideLoading();
                onLoginSuccess();
                hideLoading();

                userDTO.regPhone = phone;
                // 设置登录成功的状态
                LoginSession.getInstance().setLoggedIn(true);
                LoginSession.getInstance().setPhone(phone);
                LoginSession.getInstance().setToken(userDTO.token);
                JpushUtils.initPush(getContext());
                AppPreferences.getInstance(getContext()).saveLoginInfo(userDTO.token, phone, false);
                AppPreferences.getInstance(getContext()).setWebsocketHost(data.getWebsocketHost());

                RealmManager.initConfig(phone);

                new DatabaseCleaner().processOfflineTasks();

                CrashReport.setUserId(phone);

                try {
                    UserDao userDao = new UserDao(getContext());
                    userDao.update(userDTO.convertToRealmObject());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                new UserNameFetchRunnable(getContext()).run();

                ConnectionManager.getInstance().syncOrders();

                CommonUtil.handleAction(getContext(), "action");

                startService(new Intent(getContext(), UploadImagesService.class));
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                TaskUtils.writeTaskLog("登录失败: userDTO is null");
                hideLoading();
                showToast(exception.getMessage());
            }
        });
    }

    public void requestVerificationCode(String phone) {
        if (!isValidPhone(phone)) {
            onCodeRequestFailed("手机号码不正确");
            return;
        }
        // The button stays unclickable from here until onCodeRequestFailed or the countdown reset
        // re-enables it. This blocks a second request while one is running.
        getCodeView.setClickable(false);
        showLoading("正在获取验证码...");


        // The subscription is handed to addSubscribe. A success hides the loading dialog and
        // starts the countdown through onCodeSent; any error goes to the second action.
        addSubscribe(

                userRepository.getVerificationCode(phone)
                        .compose(RxUtil.<UserDTO>ioToMainTransformer())
                        .subscribe(new Action1<UserDTO>() {
                            @Override
                            public void call(UserDTO userDTO) {
                                LogUtils.d(TAG, "获取验证码成功");
                                hideLoading();

                                onCodeSent();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                hideLoading();
                                // Timeouts and other errors get generic formatted messages, while
                                // an ApiException shows the server's own message.
                                if (e instanceof SocketTimeoutException) {
                                    onCodeRequestFailed(String.format(getString(R.string.common_load_timeout), "获取验证码"));
                                } else if (e instanceof ApiException) {
                                    onCodeRequestFailed(e.getMessage());

                                } else {
                                    onCodeRequestFailed(String.format(getString(R.string.common_load_fail), "获取验证码"));

                                }

                            }
                        }));

    }

    /**
     * Restores the button text and clickability after any failure, including the local phone check
     * that sends no request.
     */
    public void onCodeRequestFailed(String msg) {
        showShortToast(msg);
        getCodeView.setText("获取验证码");
        getCodeView.setClickable(true);
    }

    /**
     * The countdown starts only after the server confirms. Until then the button stays
     * unclickable, as set in requestVerificationCode.
     */
    public void onCodeSent() {
        showShortToast("验证码发送成功，请注意查收!");
        startCountdown();
    }
}
