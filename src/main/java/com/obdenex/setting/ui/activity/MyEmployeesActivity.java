/*
 * Shows the current account's employees in a vertical list and lets the user add one through a
 * dialog that asks for a phone number and a verification code. loadEmployees fetches the list
 * filtered by the search box text and refills the employees list that the adapter displays. It
 * runs on start, on a search key press and after a successful add. In the dialog, the get-code
 * button calls sendVerifyCode, whose success starts a Timer that posts once per second to the
 * main-thread handler, which counts the button label down and re-enables the button at zero. The
 * countdown fields and getCodeView are shared by the dialog callbacks, the timer thread and the
 * handler.
 */
package com.obdenex.setting.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.task.net.AccountApi;
import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.setting.adapter.EmployeesAdapter;
import com.obdenex.task.dto.EmployeesDTO;
import com.obdenex.user.biz.UserBiz;
import com.obdenex.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

public class MyEmployeesActivity extends BaseCyyActivity implements View.OnClickListener {

    /**
     * Message codes for the handler, which tells them apart by value: a countdown tick carrying
     * the seconds left in arg1, and a request to restore the get-code button.
     */
    public static final int COUNTDOWN_MSG = 0x4000;
    public static final int ENABLE_GET_CODE_MSG = 0x11000;
    private RecyclerView recyclerView;
    private EmployeesAdapter adapter;
    private EditText searchEdit;
    private TextView addEmployeesButton;
    /**
     * Backing list handed to the adapter by reference, so loadEmployees changes it in place and
     * then notifies the adapter instead of passing a new list.
     */
    private List<EmployeesDTO.DataItem> employees = new ArrayList<>();
    private UserBiz userBiz = new UserBiz();
    /**
     * Points at the get-code button of the most recently opened add dialog and is reassigned each
     * time showAddEmployeeDialog runs. The handler and sendVerifyCode update whatever view it
     * holds, so it stays null until the dialog has been opened once.
     */
    private TextView getCodeView;
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Seconds left before a code can be requested again. Each timer tick decrements it before
     * sending, so the first label shows 59, and stopCountdown puts it back to 60.
     */
    private int countdown = 60;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_employees);
        // initViews must run first because initEvents attaches listeners to the search box and add
        // button that initViews looks up; initViews also starts the first list load.
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {

        setTitle("我的员工");

        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);

        recyclerView = findViewById(R.id.rv_employees);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new EmployeesAdapter(this, employees);
        recyclerView.setAdapter(adapter);

        searchEdit = findViewById(R.id.et_search);
        addEmployeesButton = findViewById(R.id.tv_add_employees);

        loadEmployees();
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
        addEmployeesButton.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reloads when the keyboard's search action fires or an Enter key event arrives.
                // The event is null for some IME actions, hence the null check before reading its
                // key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    loadEmployees();
                    return true; // 返回true表示已处理
                }
                return false; // 返回false继续传递事件
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_employees:
                showAddEmployeeDialog(this);
                break;
            case R.id.iv_tools_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void showAddEmployeeDialog(Context context) {
        // Full-size parameters, applied when the custom view replaces the dialog content below.
        LinearLayout.LayoutParams  llParams = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View   view    = LayoutInflater.from(context).inflate(R.layout.dialog_add_employee, null);//提示框的布局
        TextView confirmation = view.findViewById(R.id.tv_confirm); //确认
        TextView cancel      = view.findViewById(R.id.tv_cancel); //取消
        EditText phone       = view.findViewById(R.id.et_phone); //手机
        EditText code        = view.findViewById(R.id.et_verification_code); //验证码
        getCodeView          = view.findViewById(R.id.tv_get_code);
        AlertDialog dialog  = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);//点击外部可取消
        dialog.setCancelable(true);// 是否按返回键取消
        dialog.show();
        // The custom view is set on the window only after show(), replacing the AlertDialog's own
        // layout. Clearing FLAG_ALT_FOCUSABLE_IM lets the EditTexts in that view bring up the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(view, llParams);
        cancel.setOnClickListener(v -> {
            dismissDialog(dialog, v);
        });
        confirmation.setOnClickListener(v -> {
            submitAddEmployee(phone, code, dialog, v);
        });
        getCodeView.setOnClickListener(v -> {
            onGetCodeClick(phone, v);
        });
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();//让弹窗消失
    }

    /**
     * Passes the trimmed phone text on; format checking and button state are handled in
     * sendVerifyCode.
     */
    private void onGetCodeClick(EditText phone, View v) {
        String phoneNumber = phone.getText().toString().trim();
        sendVerifyCode(phoneNumber);
    }

    /**
     * Both fields are trimmed and must be non-empty, with the phone checked first. Each failure
     * shows its own toast and keeps the dialog open. Once both pass, the add request starts and
     * the dialog closes at once without waiting for the server's answer, so errors surface only as
     * toasts.
     */
    private void submitAddEmployee(EditText phone, EditText code, AlertDialog dialog, View v) {
        String phoneNumber = phone.getText().toString().trim();
        String  verifyCode   = code.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils2.show("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils2.show("请输入验证码");
            return;
        }
        addEmployee(phoneNumber, verifyCode);
        dialog.dismiss();
    }

    private void startCountdown() {
        // The null check keeps repeated calls from starting a second timer while one is running;
        // stopCountdown clears the task so a later call can start again.
        if (countdownTask == null) {
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    // run() executes on the Timer's background thread, so it does not touch views;
                    // it sends the decremented value to the handler, which updates the button on
                    // the main thread.
                    Message message = new Message();
                    message.what = COUNTDOWN_MSG;
                    countdown--;
                    message.arg1 = countdown;
                    handler.sendMessage(message);
                }
            };
            countdownTimer = new Timer();
            // First tick after 100 ms, then one every 1000 ms. Starting from 60, the label reads
            // 59 after about 0.1 s and reaches 0 after about 59.1 s.
            countdownTimer.schedule(countdownTask, 100, 1000);
        }
    }

    /**
     * On success shows a toast and reloads the list so the new member appears; on failure shows
     * the exception's message and leaves the list as it was.
     */
    private void addEmployee(String phoneNumber, String verifyCode) {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {

            @Override
            public void onFailure(Exception e) {
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public Call onRequest() {
                AccountApi api = HttpManager.createService(AccountApi.class);
                return api.addMember(phoneNumber, verifyCode);
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                ToastUtils2.show("添加成功！");
                loadEmployees();
            }
        });
    }

    /**
     * Cancelling the Timer stops further ticks. Resetting the counter and posting the enable
     * message return the button to its idle label through the handler.
     */
    private void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask!=null) {
            countdownTask = null;
        }
        countdown = 60;
        handler.sendEmptyMessage(ENABLE_GET_CODE_MSG);
    }

    // 倒计时显示与获取验证码按钮恢复
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The handler is created with the activity on the main thread, so messages sent from the
        // timer thread are handled there. A tick shows a label such as 59秒后 and 重新获取 on two lines
        // and keeps the button unclickable. The tick carrying 0 calls stopCountdown, which posts
        // ENABLE_GET_CODE_MSG to restore the label from the string resource.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN_MSG:
                    getCodeView.setText(msg.arg1 + "秒后\n重新获取");
                    getCodeView.setClickable(false);
                    if (msg.arg1 == 0) {
                        stopCountdown();
                        getCodeView.setClickable(true);
                    }
                    break;
                case ENABLE_GET_CODE_MSG :
                    getCodeView.setClickable(true);
                    getCodeView.setText(getResources().getString(R.string.login_getcode));
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Shows a loader, then requests the list filtered by the trimmed search text. On success the
     * old items are cleared before the new ones are added, so a null response or null data leaves
     * an empty list on screen. On failure only the loader is hidden and the previous items stay.
     */
    private void loadEmployees() {
        showLoading("");
        HttpManager.request(this, new BaseHttpCallback<EmployeesDTO<List<EmployeesDTO.DataItem>>>() {
            @Override
            public void onSuccess(EmployeesDTO<List<EmployeesDTO.DataItem>>  response) {
                hideLoading();
                employees.clear();
                if (response != null) {
                    if (response.getData() != null) {
                        employees.addAll(response.getData());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
            }

            @Override
            public Call onRequest() {
                // The keyword is read when the request is built, so it reflects the box at the
                // moment of the search, and an empty string is sent when the box is blank.
                String keyword = searchEdit.getText().toString().trim();
                Map<String, String> params = new HashMap<>();
                params.put("keyword", keyword);
                AccountApi api = HttpManager.createService(AccountApi.class);
                return api.getEmployees(keyword);
            }
        });
    }

    /**
     * 判断手机号是否正确
     */
    private boolean isValidPhone(String phoneNumber) {
        // Accepts exactly 11 ASCII digits and nothing else. For example, 12345678901 passes, while
        // 1234567890 (ten digits) or 123 4567 8901 (inner spaces, which trimming does not remove)
        // fail. phoneNumber must not be null; callers pass trimmed EditText text.
        String pattern = "^[0-9]{11}$";
        return phoneNumber.matches(pattern);
    }

    /**
     * 判断点击位置是否在输入框之外
     */
    public boolean isTouchOutsideEdit(View view, MotionEvent event) {
        // Only a focused EditText can count as outside; a null or other view returns false, so the
        // keyboard is not hidden. Bounds are strict: with left 20 and width 100, a touch at x 20
        // or x 120 counts as outside, while x 50 counts as inside when y is in range.
        if (view != null && (view instanceof EditText)) {
            int[] viLocation = {0, 0};
            view.getLocationInWindow(viLocation);
            int left  = viLocation[0];
            int top   = viLocation[1];
            int botto = view.getHeight() + top;
            int right = view.getWidth() + left;
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < botto) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 点击事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN the keyboard is hidden if the touch missed the focused EditText, and
        // the event is then dispatched normally. Other actions go straight to the window and fall
        // back to onTouchEvent when no view consumed them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View  view      = getCurrentFocus();
            boolean outside = isTouchOutsideEdit(view, ev);
            if (outside) {// 点击空白自动隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // view is non-null here because isTouchOutsideEdit returns true only for an
                    // EditText.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public void sendVerifyCode(String phone) {
        // Rejects anything but 11 digits before any network call; the error path also resets the
        // button label and makes the button clickable.
        if (!isValidPhone(phone)) {
            showVerifyError("手机号码不正确");
            return;
        }
        // The button is disabled for the duration of the request so repeated taps do not send
        // several codes. Failure re-enables it, while success leaves it disabled and hands control
        // to the countdown.
        getCodeView.setClickable(false);
        showLoading("正在获取验证码...");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<Object>>() {
            @Override
            public void onSuccess(BaseResponse2<Object> response) {
                ToastUtils2.show("验证码发送成功，请注意查收!");
                hideLoading();
                startCountdown();
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                getCodeView.setClickable(true);
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public Call onRequest() {
                AccountApi api = HttpManager.createService(AccountApi.class);
                // Requests a code for the ADD_MEMBER purpose, passing null as the third argument.
                return api.getVerifyCode("ADD_MEMBER", phone, null);
            }
        });
    }

    /**
     * Shows the message and returns the get-code button to its idle text and clickable state; it
     * depends on getCodeView having been set by an opened dialog.
     */
    public void showVerifyError(String msg) {
        showShortToast(msg);
        getCodeView.setText("获取验证码");//按钮文字
        getCodeView.setClickable(true);
    }

    public void onVerifyCodeSent() {
        showShortToast("验证码发送成功，请注意查收!");
        startCountdown();
    }
}
