/*
 * Lets the user change their password. Three fields (old, new and repeated new) share one watcher,
 * which enables the confirm button only when all three hold non-blank text. On confirm, the new
 * and repeated entries must match and have at least six characters. The phone number and both
 * passwords are then posted through HttpManager, and on success a dialog offers to log the user
 * out. Touch dispatch hides the soft keyboard when a press lands outside the focused text field.
 */
package com.obdenex.setting.ui.activity;

import android.content.Context;
import android.os.Bundle;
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

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.setting.presenter.ExitPresenter;
import com.obdenex.utils.TaskUtils;

import com.obdenex.user.net.LoginApi;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述：修改密码
 */
public class SettingPasswordActivity extends BaseCyyActivity implements View.OnClickListener {

    private ImageView backImage;
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private ImageView newPasswordHint;
    private EditText confirmPasswordInput;
    private ImageView confirmPasswordHint;
    private Button confirmButton;
    /**
     * Filled from the "phonenum" intent extra in onCreate and sent unchanged as the "callphone"
     * request field; it becomes null when the extra is absent.
     */
    private String phoneNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_password);
        phoneNumber = this.getIntent().getStringExtra("phonenum");
        // initViews must run before initEvents, because initEvents attaches the watcher to
        // EditText fields that are only looked up in initViews.
        initViews();
        initEvents();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press starts the keyboard check, so moves and lifts inside a field never close
        // the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // v cannot be null when this passes, because isTouchOutsideEditText returns true only
            // for a focused EditText.
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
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
     * Runs on every text change in any of the three fields. Trimming means a field holding only
     * spaces, e.g. "   ", still counts as empty and keeps the button disabled.
     */
    private void updateConfirmButton() {
        if (TextUtils.isEmpty(oldPasswordInput.getText().toString().trim()) || TextUtils.isEmpty(newPasswordInput.getText().toString().trim()) || TextUtils.isEmpty(confirmPasswordInput.getText().toString().trim())) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    /**
     * Opened only after the server accepts the change. Cancel does nothing; confirm builds an
     * ExitPresenter on the application context, sets exit type 1 and calls logout.
     */
    private void showSuccessDialog() {
        DialogUtils.setPasswordSuccess(this, new DialogUtils.ActionDialogCallback() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                ExitPresenter presenter = new ExitPresenter(CyyApplication.getAppContext());
                presenter.setExitType(1);
                presenter.logout();
            }
        });
    }

    /**
     * A single instance attached to all three fields; it reacts in onTextChanged, and the other
     * two callbacks stay empty.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateConfirmButton();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 初始化数据交互
     */
    @Override
    protected void initEvents() {
        oldPasswordInput.addTextChangedListener(textWatcher);
        newPasswordInput.addTextChangedListener(textWatcher);
        confirmPasswordInput.addTextChangedListener(textWatcher);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        backImage = (ImageView) findViewById(R.id.iv_img_left);
        backImage.setOnClickListener(this);
        oldPasswordInput = (EditText) findViewById(R.id.et_old_password);
        newPasswordInput = (EditText) findViewById(R.id.et_new_password);
        // Starts the field masked with the combined flags. The toggle in onClick compares against
        // the visible-only type, so the masked value has to differ from it.
        newPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        newPasswordHint = (ImageView) findViewById(R.id.im_hint_new_password);
        newPasswordHint.setOnClickListener(this);
        confirmPasswordInput = (EditText) findViewById(R.id.et_confirm_password);
        confirmPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        confirmPasswordHint = (ImageView) findViewById(R.id.im_hint_confirm_password);
        confirmPasswordHint.setOnClickListener(this);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        // Stays disabled until the watcher sees text in all three fields, since nothing has been
        // typed yet.
        confirmButton.setEnabled(false);
    }

    /**
     * 判断是否点击的是EditText以外的区域
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Compares the event's x and y with the focused field's position in the window. Bounds are
        // strict, so with left 40 and width 200, touches at x 40 and x 240 both count as outside.
        // Returns false when there is no focus or the focused view is not an EditText, so the
        // keyboard stays.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_img_left:
                finish();
                break;
            case R.id.im_hint_new_password:
                // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD is the value the else branch sets for the
                // visible state. The masked state uses the combined flags, so this check tells the
                // two apart.
                if (newPasswordInput.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    //隐藏密码
                    newPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    newPasswordHint.setImageResource(R.drawable.icon_hint_password);
                } else {
                    newPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    newPasswordHint.setImageResource(R.drawable.icon_visible_password);
                }
                // Puts the cursor back after the last character once the input type has changed,
                // keeping it at the end of the typed text.
                newPasswordInput.setSelection(newPasswordInput.getText().length());
                break;
            // Same masked/visible toggle as above, applied to the repeated-password field and its
            // icon.
            case R.id.im_hint_confirm_password:
                if (confirmPasswordInput.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    //隐藏密码
                    confirmPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    confirmPasswordHint.setImageResource(R.drawable.icon_hint_password);
                } else {
                    confirmPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmPasswordHint.setImageResource(R.drawable.icon_visible_password);
                }
                confirmPasswordInput.setSelection(confirmPasswordInput.getText().length());
                break;
            case R.id.btn_confirm:
                // Both entries are trimmed before comparing, so "abc123 " and "abc123" match, and
                // the trimmed text is what gets sent.
                if (!confirmPasswordInput.getText().toString().trim().equals(newPasswordInput.getText().toString().trim())) {
                    showShortToast("两次密码输入不一致");
                    break;
                }
                // Checks the trimmed repeated entry, which equals the new one at this point, so
                // "abc12" (5 characters) is rejected. The old password only has to be non-blank,
                // which the disabled button already ensures.
                if (confirmPasswordInput.getText().toString().trim().length() < 6) {
                    showShortToast("密码最少6位，请重新设置");
                    return;
                }
                changePassword(phoneNumber, oldPasswordInput.getText().toString().trim(), newPasswordInput.getText().toString().trim());
                break;
        }
    }

    public void showErrorToast(String msg) {
        showShortToast(msg);
    }

    /**
     * Builds the form fields callphone, oldPwd and password and shows a loading indicator.
     * HttpManager then gets the LoginApi call from onRequest and reports back through onSuccess or
     * onFailure.
     */
    public void changePassword(String phone, String oldPwd, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("callphone", phone);
        params.put("oldPwd", oldPwd);
        params.put("password", pwd);
        showLoading("");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(LoginApi.class).changePassword(params);
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                // The success dialog is opened before the loading indicator is removed.
                showSuccessDialog();
                hideLoading();
            }

            @Override
            public void onFailure(Exception e) {
                // On failure, writes a task log entry, clears the loading indicator and shows the
                // exception's message as a toast.
                e.printStackTrace();
                TaskUtils.writeTaskLog("找回密码失败");
                hideLoading();
                showErrorToast(e.getMessage());
            }
        });
    }

}
