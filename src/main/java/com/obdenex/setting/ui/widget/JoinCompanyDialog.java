/*
 * Dialog for joining a company: the user enters the company's full name, the creator's phone
 * number and an SMS code. Tapping the code label checks the name, then sendVerifyCode checks the
 * phone and requests a code. On success a Timer ticks once a second and posts messages to handler,
 * which updates the label until the count reaches zero and resetCountdown restores it. Confirm
 * checks all three fields, sends the join request and closes the dialog at once, so the result
 * reaches the user through toasts and StatusChangeListener. Back press and outside touches do not
 * close the dialog; the cancel button does.
 */
package com.obdenex.setting.ui.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obdenex.task.net.AccountApi;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.databinding.DialogJoinCompanyBinding;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ToastUtils2;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

public class JoinCompanyDialog extends DialogFragment
{
    /**
     * Message codes for handler: a tick carrying the remaining seconds in arg1, and a request to
     * restore the label.
     */
    public static final int MSG_COUNTDOWN = 0x4000;
    public static final int MSG_RESET_CODE = 0x11000;

    /**
     * Callbacks for the code request and the join result; each is skipped when no listener is set.
     */
    public interface StatusChangeListener
    {
        void onCodeSending();

        void onCodeSent();

        void onCodeFailed();

        void onCompanyJoined(String name);
    }

    private StatusChangeListener statusListener;
    /**
     * Decremented on the Timer thread by each tick and set back to 60 by resetCountdown.
     */
    private int countdownSeconds = 60;
    private Timer countdownTimer;
    private TimerTask countdownTask;

    private DialogJoinCompanyBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DialogJoinCompanyBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        // Cancelling the task and the timer stops further ticks from posting to handler after the
        // dialog is destroyed.
        super.onDestroy();
        if (countdownTask != null)
        {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (countdownTimer != null)
        {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        initListener();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        // Cleared after restoration, so fields refilled from saved state start empty again.
        binding.companyInput.setText("");
        binding.phoneInput.setText("");
        binding.codeInput.setText("");
    }

    public void setOnStatusChangeListener(StatusChangeListener listener)
    {
        this.statusListener = listener;
    }

    public void show(FragmentManager fragmentManager)
    {
        super.show(fragmentManager, "JoinCompanyDialog");
    }

    public void sendVerifyCode(String phone, String companyName)
    {
        // An invalid number leaves the label clickable with its default text and sends nothing.
        if (!CommonUtil.isMobileNumber(phone))
        {
            ToastUtils2.show("手机号码不正确");
            binding.getCodeText.setText("获取验证码");
            binding.getCodeText.setClickable(true);
            return;
        }

        // The label is not clickable while the request is in flight, so repeated taps cannot send
        // several codes; both callbacks make it clickable again.
        binding.getCodeText.setClickable(false);
        if (statusListener != null)
        {
            statusListener.onCodeSending();
        }

        HttpManager.request(getContext(), new BaseHttpCallback<BaseResponse2<Object>>()
        {
            @Override
            public void onSuccess(BaseResponse2<Object> response)
            {
                ToastUtils2.show("验证码发送成功，请注意查收!");
                startCountdown();
                if (statusListener != null)
                {
                    statusListener.onCodeSent();
                }

                binding.getCodeText.setClickable(true);
            }

            @Override
            public void onFailure(Exception e)
            {
                if (statusListener != null)
                {
                    statusListener.onCodeFailed();
                }

                ToastUtils2.show(e.getMessage());
                binding.getCodeText.setClickable(true);
            }

            @Override
            public Call onRequest()
            {
                // The fixed type string "JOIN_SHOP" is sent with the phone number and company
                // name.
                return HttpManager.createService(AccountApi.class).sendVerifyCode("JOIN_SHOP", phone, companyName);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(@NonNull Message msg)
        {
            switch (msg.what)
            {
                case MSG_COUNTDOWN:
                    binding.getCodeText.setText(msg.arg1 + "秒后\n重新获取");
                    binding.getCodeText.setClickable(false);
                    // Starting from 60, ticks carry 59, 58 and so on down to 0. The zero tick
                    // first shows its own text, then resetCountdown stops the timer and queues
                    // MSG_RESET_CODE, which restores the default label.
                    if (msg.arg1 == 0)
                    {
                        resetCountdown();
                        binding.getCodeText.setClickable(true);
                    }

                    break;

                case MSG_RESET_CODE:
                    binding.getCodeText.setClickable(true);
                    binding.getCodeText.setText(getContext().getString(R.string.login_getcode));
                    break;
            }

            super.handleMessage(msg);
        }
    };

    private void initListener()
    {
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.getCodeText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String name = binding.companyInput.getText().toString().trim();
                if (TextUtils.isEmpty(name))
                {
                    ToastUtils2.show("请输入公司全称");
                    return;
                }
                String creatorPhoneNo = binding.phoneInput.getText().toString().trim();
                sendVerifyCode(creatorPhoneNo, name);
            }
        });

        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void resetCountdown()
    {
        if (countdownTimer != null)
        {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (countdownTask != null)
        {
            countdownTask = null;
        }

        countdownSeconds = 60;
        handler.sendEmptyMessage(MSG_RESET_CODE);
    }

    private void startCountdown()
    {
        // The guard keeps a second successful send during a countdown from starting another timer;
        // resetCountdown nulls the task so the next send can start a fresh one.
        if (countdownTask == null)
        {
            countdownTask = new TimerTask()
            {
                @Override
                public void run()
                {
                    Message message = new Message();
                    message.what = MSG_COUNTDOWN;
                    message.arg1 = --countdownSeconds;
                    handler.sendMessage(message);
                }
            };
            countdownTimer = new Timer();
            // The first tick comes after 100 ms and then one each second, so the count from 60
            // reaches 0 after about 59.1 seconds.
            countdownTimer.schedule(countdownTask, 100, 1000);
        }
    }

    private void joinCompany(String name, String creatorPhoneNo, String code)
    {
        HttpManager.request(getContext(), new BaseHttpCallback<BaseResponse2>()
        {
            @Override
            public void onSuccess(BaseResponse2 response)
            {
                ToastUtils2.show("加入成功！");
                if (statusListener != null)
                {
                    statusListener.onCompanyJoined(name);
                }
            }

            @Override
            public void onFailure(Exception e)
            {
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public Call onRequest()
            {
                return HttpManager.createService(AccountApi.class).joinCompany(name, creatorPhoneNo, code);
            }
        });
    }

    private void onCancelClick(View view)
    {
        dismiss();
    }

    private void onConfirmClick(View v)
    {
        String name = binding.companyInput.getText().toString().trim();
        String creatorPhoneNo = binding.phoneInput.getText().toString().trim();
        String code = binding.codeInput.getText().toString().trim();

        // Fields are checked in the order name, phone, code, and only the first empty one is
        // reported.
        if (TextUtils.isEmpty(name))
        {
            ToastUtils2.show("请输入公司全称");
            return;
        }

        if (TextUtils.isEmpty(creatorPhoneNo))
        {
            ToastUtils2.show("请输入公司创建人手机号");
            return;
        }

        if (TextUtils.isEmpty(code))
        {
            ToastUtils2.show("请输入验证码");
            return;
        }

        joinCompany(name, creatorPhoneNo, code);
        // The dialog closes without waiting for the join response.
        dismiss();
    }
}
