/*
 * Form for adding a bank card. It collects the holder name, the ID number (prefilled from the
 * logged-in user when present), a bank chosen in BankListActivity, and the card number. Commit
 * checks that all four are non-empty, then sends them to BankApi.addBankCard. On success a tips
 * dialog appears, and confirming it closes the screen. When the launch action is
 * "ACTION_WITH_DRAW" it finishes without setting a result; otherwise it sets RESULT_OK, which
 * BankCardListActivity uses to reload.
 */
package com.obdenex.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.wallet.entity.Bank;
import com.obdenex.wallet.entity.BankCard;

import app.user.LoginSession;
import com.obdenex.wallet.net.BankApi;

import retrofit2.Call;

public class NewBankCardActivity extends BaseCyyActivity {

  /**
   * Taken from the launching intent. It decides whether RESULT_OK is set when the screen closes.
   */
  private String action;

  /**
   * Request code for the bank picker.
   */
  private final int requestCodeBank = 1;

  private MyAlertDialog successDialog;

  private EditText nameEdit;
  private EditText idNumberEdit;
  private ConstraintLayout bankLayout;
  private TextView bankText;
  private EditText cardNumberEdit;

  private Button commitButton;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_new_bank_card);
    initViews();
    initEvents();
    initData();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    if (requestCodeBank == requestCode && RESULT_OK == resultCode) {
      // Only the bank's name is kept. The bankText contents are what get validated and submitted
      // as the bank name.
      Bank bank = (Bank) data.getSerializableExtra("BANK");
      if (bank != null) {
        bankText.setText(bank.getName());
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void initViews() {
    mLeftLayout = findViewById(R.id.iv_tools_left);
    nameEdit = findViewById(R.id.et_name);
    idNumberEdit = findViewById(R.id.et_identityNum);
    bankLayout = findViewById(R.id.cl_bank);
    bankText = findViewById(R.id.tv_bank);
    cardNumberEdit = findViewById(R.id.et_bank_card_num);
    commitButton = findViewById(R.id.btn_commit);
  }

  @Override protected void initEvents() {
    mLeftLayout.setOnClickListener(this::onBackClick);
    bankLayout.setOnClickListener(this::openBankList);
    commitButton.setOnClickListener(this::onCommitClick);
  }

  private void initData() {
    setTitle(R.string.wallet_bank_card_add);
    action = getIntent().getAction();
    UserDTO user = LoginSession.getInstance().getUser();
    if (user != null) {
      // The ID number is prefilled only when the user has one. The field stays editable.
      if (!TextUtils.isEmpty(user.identityNo)) {
        idNumberEdit.setText(user.identityNo);
      }
    }
  }

  private void openBankList(View view) {
    startActivityForResult(new Intent(getContext(), BankListActivity.class), requestCodeBank);
  }

  private void onCommitClick(View view) {
    if (validateInput()) {
      submitCard();
    }
  }

  private void submitCard() {
    HttpManager.request(this, new BaseHttpCallback<BaseResponse2<BankCard>>() {
      @Override public Call onRequest() {
        // Fields are read when the request is built, so the submitted values are those on screen
        // at commit time.
        String twName = nameEdit.getText().toString();
        String twNo = idNumberEdit.getText().toString();
        String twBankName = bankText.getText().toString();
        String twCode = cardNumberEdit.getText().toString();
        return HttpManager.createService(BankApi.class).addBankCard(twName, twNo, twBankName, twCode);
      }

      @Override public void onFailure(Exception exception) {
        ToastUtils2.show(exception.getMessage());
      }

      @Override public void onSuccess(BaseResponse2<BankCard> result) {
        showSuccessDialog();
      }
    });
  }

  private void showSuccessDialog() {
    // Built once and reused. The isShowing check keeps a repeated success from stacking a second
    // dialog.
    if (successDialog == null) {
      successDialog = new MyAlertDialog.Builder(getContext())
          .setTitle(R.string.dialog_title_tips)
          .setMessage("提交成功").setMsgGravity(Gravity.CENTER)
          .setPositiveButton(R.string.confirm, (dialog, which) -> onSuccessConfirmed(dialog, which))
          .create();
    }
    if (!successDialog.isShowing()) {
      successDialog.show();
    }
  }

  private void onSuccessConfirmed(DialogInterface dialog, int which) {
    successDialog.dismiss();
    // With the withdraw action the caller gets no result data. In every other case RESULT_OK is
    // set before finishing.
    if ("ACTION_WITH_DRAW".equals(action)) {
      finish();
    }
    else {
      setResult(RESULT_OK);
    }
    finish();
  }

  private boolean validateInput() {
    // Fields are checked in form order, and the first empty one shows its toast and stops the
    // submit. isEmpty tests length only, so whitespace-only input passes.
    if (TextUtils.isEmpty(nameEdit.getText().toString())) {
      ToastUtils2.show("请输入持卡人真实姓名");
      return false;
    }
    if (TextUtils.isEmpty(idNumberEdit.getText().toString())) {
      ToastUtils2.show("请输入持卡人身份证号码");
      return false;
    }
    if (TextUtils.isEmpty(bankText.getText().toString())) {
      ToastUtils2.show("请选择开户银行");
      return false;
    }
    if (TextUtils.isEmpty(cardNumberEdit.getText().toString())) {
      ToastUtils2.show("请输入银行卡号");
      return false;
    }
    return true;
  }

  private void onBackClick(View view) {
    finish();
  }
}
