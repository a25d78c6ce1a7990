/*
 * Shows a withdrawal screen for one bank card. The card, balance, minimum and fee arrive as intent
 * extras, the amount field is filled with the full balance, and a hint line below it is recomputed
 * on every text change. The hint either flags an amount that is above the balance or below the
 * minimum, or offers a clickable span that refills the whole balance. Commit parses the field
 * again and either shows the hint text as a toast or sends the withdrawal through the bank
 * service. Success shows a dialog whose confirm button closes the screen.
 */
package com.obdenex.wallet;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.wallet.entity.BankCard;

import com.obdenex.wallet.net.BankApi;

import java.math.BigDecimal;

import retrofit2.Call;

/**
 * 提现金额页面
 *
 */

public class WithDrawActivity extends BaseCyyActivity {
    /**
     * Read from the "BANK_CARD" extra; its name and number are displayed, and its fields are sent
     * with the withdrawal.
     */
    private BankCard bankCard;
    /**
     * Upper bound for a valid amount; 0 when the extra is absent.
     */
    private double totalBalance;
    /**
     * Fallback minimum, used when the extra is missing or not positive.
     */
    private final double defaultMinAmount = 0.01;
    private double minAmount;
    /**
     * Fee text shown as given; the note is hidden when this is null, empty or exactly "0".
     */
    private String commissionAmount;
    //Views
    private TextView bankCardView;
    private EditText amountInput;
    private TextView hintView;
    private TextView commissionView;
    private Button commitButton;

    //Dialogs
    private MyAlertDialog successDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdraw);
        // Order matters: the watcher is attached in initEvents before initData sets the field
        // text, and that setText fires it, so hintView must already be found.
        initViews();
        initEvents();
        initData();
    }

    @Override
    protected void initViews() {
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);
        bankCardView = (TextView) findViewById(R.id.tv_bank_card);
        amountInput = (EditText) findViewById(R.id.et_amount);
        commissionView = (TextView) findViewById(R.id.tv_tips_commission);
        hintView = (TextView) findViewById(R.id.tv_tips);
        // LinkMovementMethod lets the clickable span in the hint receive taps; the transparent
        // highlight keeps the pressed link from being tinted.
        hintView.setMovementMethod(LinkMovementMethod.getInstance());
        hintView.setHighlightColor(Color.TRANSPARENT);
        commitButton = (Button) findViewById(R.id.btn_commit);
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this::onBackClick);
        amountInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps at most two decimals: for "12.345" the length 6 minus 1 minus the dot
                // index 2 gives 3, so it is cut to "12.34" and the caret moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        // setText fires this watcher again, now with the already trimmed text.
                        amountInput.setText(s);
                        amountInput.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the caret placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    amountInput.setText(s);
                    amountInput.setSelection(2);
                }

                // Blocks leading zeros before an integer part: "05" is reset to "0", while "0.5"
                // passes because its second character is the dot.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        amountInput.setText(s.subSequence(0, 1));
                        amountInput.setSelection(1);
                        // The early return skips the refreshAmountHint call at the end, so the
                        // hint is refreshed only once for the reset text.
                        refreshAmountHint();
                        return;
                    }
                }
                refreshAmountHint();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        commitButton.setOnClickListener(this::onCommitClick);
    }

    private void initData() {
        bankCard = (BankCard) getIntent().getSerializableExtra("BANK_CARD");
        totalBalance = getIntent().getDoubleExtra("WITHDRAW_TOTAL", 0);
        minAmount = getIntent().getDoubleExtra("WITHDRAW_MIN_AMOUNT", defaultMinAmount);
        commissionAmount = getIntent().getStringExtra("WITHDRAW_MIN_commissionamount");
        // Any non-positive minimum, including an explicit 0 in the extra, falls back to 0.01.
        if (minAmount <= 0.0) {
            minAmount = defaultMinAmount;
        }
        setTitle(R.string.wallet_withdraw);
        StringBuilder builder = new StringBuilder().append(bankCard.getBankName());
        String accountNo = bankCard.getBankAccountNo();
        // Shows only the last four characters, e.g. "123456789" becomes "6789"; empty numbers and
        // those of four characters or fewer are shown whole.
        if (!TextUtils.isEmpty(accountNo) && accountNo.length() > 4) {
            accountNo = bankCard.getBankAccountNo().substring(bankCard.getBankAccountNo().length() - 4);
        }
        builder.append("(").append(accountNo).append(")");
        bankCardView.setText(builder.toString());
        // Only an empty value or the exact string "0" hides the fee note; "0.00" would still show
        // it.
        if (TextUtils.isEmpty(commissionAmount) || commissionAmount.equals("0")) {
            commissionView.setVisibility(View.GONE);
        } else {
            commissionView.setVisibility(View.VISIBLE);
            StringBuilder b = new StringBuilder();
            b.append("注:").append("提现需支付第三方支付平台").append(commissionAmount).append("元的手续费");
            commissionView.setText(b.toString());
        }
        // Prefills the whole balance in plain notation (100.0 gives "100.0", never exponent form)
        // and disables the field, so its text changes only from code such as the withdraw-all
        // span.
        amountInput.setText(BigDecimal.valueOf(totalBalance).toPlainString());
        amountInput.setEnabled(false);
        refreshAmountHint();
    }

    /**
     * Text that does not parse, including an empty field, counts as 0 and gets the default
     * withdraw-all line. The over-balance check runs first: with balance 5 and minimum 10, an
     * amount of 8 gets the minimum hint and 12 gets the balance hint.
     */
    private void refreshAmountHint() {
        double amount;

        try {
            amount = Double.parseDouble(amountInput.getText().toString());
        } catch (Exception e) {
            amount = 0.0;
        }
        if (amount > totalBalance) {
            hintView.setText("提现金额大于钱包余额");
            hintView.setTextColor(ContextCompat.getColor(getContext(), R.color.task_info_detail_feedback_red));
        } else if (amount > 0.0 && amount < minAmount) {
            // Only strictly positive amounts below the minimum reach here, e.g. 0.005 against the
            // default 0.01.
            String text = "单次提现至少" + CommonUtil.formatAmount(getContext(), minAmount);
            hintView.setText(text);
            hintView.setTextColor(ContextCompat.getColor(getContext(), R.color.task_info_detail_feedback_red));
        } else {
            hintView.setText(createWithdrawAllSpan());
            hintView.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text3));
        }
    }

    /**
     * The clickable span covers the trailing action phrase, from its index to the end of the text,
     * and leaves the balance prefix as plain text.
     */
    private SpannableString createWithdrawAllSpan() {
        String prefixText = "钱包可提现余额" + CommonUtil.formatMoney(getContext(), totalBalance) + ", ";
        String text = prefixText + "全部提现";
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // stripTrailingZeros makes 100.0 show as "100" rather than "100.0"; the caret then
                // moves to the end and the keyboard closes.
                amountInput.setText(BigDecimal.valueOf(totalBalance).stripTrailingZeros().toPlainString());
                amountInput.setSelection(amountInput.getText().toString().length());
                hideKeyboard();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);    //去除超链接的下划线
                ds.setColor(ContextCompat.getColor(getContext(), R.color.common_link));
            }
        };
        spannableString.setSpan(clickableSpan, text.indexOf("全部提现"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * An unparseable field leaves amount at 0 and gets the enter-amount toast. Out-of-range
     * amounts toast the current hint text, which matches them because the watcher refreshes the
     * hint on every change.
     */
    private void submitAmount() {
        String text = amountInput.getText().toString();
        double amount = 0.0;
        try {
            amount = Double.parseDouble(text);
        } catch (Exception e) {
        }
        if (amount == 0) {
            ToastUtils2.show("请输入金额");
        } else if (amount < minAmount || amount > totalBalance) {
            ToastUtils2.show(hintView.getText().toString());
        } else {
            requestWithdraw(amount);
        }
    }

    private void requestWithdraw(final double amount) {
        // The loading shown here is hidden again in both onFailure and onSuccess.
        showLoading("");
        HttpManager.request(WithDrawActivity.this, new BaseHttpCallback<BaseResponse2>() {

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public Call onRequest() {
                BankApi bankApi = HttpManager.createService(BankApi.class);
                // The amount goes out as a double, together with the card's account, bank name and
                // account number.
                return bankApi.withdraw(amount, bankCard.getBankAccount(),
                        bankCard.getBankName(), bankCard.getBankAccountNo());
            }

            @Override
            public void onSuccess(BaseResponse2 baseResponse) {
                showSuccessDialog();
                hideLoading();
            }
        });
    }

    private void showSuccessDialog() {
        // Built on first success and then reused; the isShowing check keeps a repeated success
        // from showing it twice.
        if (successDialog == null) {
            successDialog = new MyAlertDialog.Builder(getContext())
                    .setTitle("提交成功")
                    .setMessage("您可在提现记录中查看提现进度")
                    .setPositiveButton("确定", this::onDialogConfirm).create();
        }
        if (!successDialog.isShowing()) {
            successDialog.show();
        }
    }

    /**
     * Confirming dismisses the dialog and closes the screen.
     */
    private void onDialogConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so the keyboard hides whichever view has focus; nothing
        // happens while that token is null.
        View v = getWindow().getDecorView();
        IBinder windowToken = v.getWindowToken();
        if (imm != null && imm.isActive() && windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCommitClick(View view) {
        submitAmount();
    }
}
