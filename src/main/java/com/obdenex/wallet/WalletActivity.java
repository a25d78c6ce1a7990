/*
 * Wallet home screen: it shows the balance, a menu of wallet sections, the latest withdrawal
 * records, a withdraw entry and a contact button. onCreate binds the views, wires the listeners,
 * and then calls initData, which builds the option list and adapters and fires the wallet-info and
 * withdraw-record requests. onResume fires the same two requests again, so the screen refreshes
 * when the user comes back to it. The withdraw button first loads bank cards. With none it prompts
 * the user to bind one; otherwise it opens the withdraw screen with the first card and the amounts
 * saved from the last wallet-info response. Each request runs through HttpManager with a callback
 * whose onRequest builds the BankApi call.
 */
package com.obdenex.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.PageResponse;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.wallet.adapter.WithdrawRecordAdapter;
import com.obdenex.wallet.entity.BankCard;
import com.obdenex.wallet.entity.WalletInfo;
import com.obdenex.wallet.entity.WithdrawRecord;

import app.user.LoginSession;
import com.obdenex.wallet.net.BankApi;
import recycler.layout.RecyclerViewLayouts;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class WalletActivity extends BaseCyyActivity implements View.OnClickListener {

    private ImageView backButton;
    /**
     * 账户总额
     */
    private TextView balanceText;
    /**
     * 提现
     */
    private LinearLayout withdrawButton;
    /**
     * 联系我们
     */
    private LinearLayout connectButton;

    /**
     * Built the first time it is needed and reused for every later prompt.
     */
    private MyAlertDialog bindCardDialog;

    private RecyclerView optionList;
    private RecyclerViewAdapter optionAdapter;
    /**
     * String resource IDs that serve both as the row labels and as the keys onOptionClick switches
     * on. The list order is the on-screen order.
     */
    private List<Integer> optionIds;

    private RecyclerView withdrawRecordList;
    private RecyclerViewAdapter withdrawRecordAdapter;
    /**
     * Filled by loadWithdrawRecords and shared with withdrawRecordAdapter.
     */
    private List<WithdrawRecord> withdrawRecords;

    /**
     * These three fields hold the last wallet-info response. They stay at 0, 0 and null until a
     * response arrives, and openWithdraw forwards them as they are.
     */
    private double totalAmount;
    private double minAmount; //提现最低金额
    private String commissionAmount; //佣金提现最低金额

    private final String logTag = "WalletActivity";

    /**
     * position is the row index. The task row is added only for shop creators, so index 2 opens
     * task details for a creator and the withdrawal record for other users.
     */
    private void onOptionClick(int position) {
        if (optionIds == null || optionIds.isEmpty()) {
            return;
        }
        // Switching on the resource ID rather than the position keeps each row tied to its screen,
        // whatever rows are present.
        switch (optionIds.get(position)) {
            case R.string.wallet_bank_card: {
                Intent bankIntent = new Intent(getContext(), BankCardListActivity.class);
                startActivity(bankIntent);
                break;
            }
            case R.string.wallet_red_pocket_record_detail: {
                Intent redEnvelopesIntent = new Intent(getContext(), RedEnvelopesDetailActivity.class);
                startActivity(redEnvelopesIntent);
                break;
            }
            case R.string.wallet_task_record_detail: {
                Intent taskIntent = new Intent(getContext(), WalletTaskDetailActivity.class);
                startActivity(taskIntent);
                break;
            }
            case R.string.wallet_withdraw_record: {
                Intent withdrawIntent = new Intent(getContext(), WithdrawRecordListActivity.class);
                startActivity(withdrawIntent);
                break;
            }
            default:
                break;
        }
    }

    private void onGoBindCardClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(getContext(), NewBankCardActivity.class);
        // The new-card screen is started with this action string so it can tell this launch apart
        // from others.
        intent.setAction("ACTION_WITH_DRAW");
        startActivity(intent);
    }

    private static void onLaterBindClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void loadBankCards() {
        // A loading indicator covers the bank-card request, and both callbacks hide it.
        showLoading("");
        HttpManager.request(getContext(), new BaseHttpCallback<BaseResponse2<List<BankCard>>>() {
            @Override
            public void onFailure(Exception e) {
                hideLoading();
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(BankApi.class).getBankCards();
            }

            @Override
            public void onSuccess(BaseResponse2<List<BankCard>> response) {
                hideLoading();
                // A missing response, a missing list or an empty list all lead to the bind prompt
                // instead of the withdraw screen.
                if (response == null || response.getData() == null || response.getData().isEmpty()) {
                    showBindCardDialog();
                } else {
                    // Only the first card returned is used for the withdrawal.
                    openWithdraw(response.getData().get(0));
                }
            }
        });
    }

    private void loadWalletInfo() {
        HttpManager.request(getContext(), new BaseHttpCallback<BaseResponse2<WalletInfo>>() {
            @Override
            public void onFailure(Exception e) {
                // A failure is only logged, and the balance keeps its earlier text.
                LogUtils.i(logTag, "error:" + e.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(BankApi.class).getWalletInfo();
            }

            @Override
            public void onSuccess(BaseResponse2<WalletInfo> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                totalAmount = response.getData().getTotalAmount();
                minAmount = response.getData().getMinAmount();
                commissionAmount = response.getData().getCommissionAmount();
                // The balance label is formatted from the total. The two minimums are only saved
                // for the withdraw screen.
                balanceText.setText(CommonUtil.formatAmount(getContext(), Double.valueOf(totalAmount)));
            }
        });
    }

    private void loadWithdrawRecords() {
        HttpManager.request(getContext(), new BaseHttpCallback<BaseResponse2<PageResponse<WithdrawRecord>>>() {
            @Override
            public void onFailure(Exception e) {
                LogUtils.i(logTag, "error:" + e.getMessage());
            }

            @Override
            public Call onRequest() {
                // Always asks for the first page of 20 records, so this screen shows only the
                // latest ones.
                return HttpManager.createService(BankApi.class).getWithdrawRecords(0, 1, 20);
            }

            @Override
            public void onSuccess(BaseResponse2<PageResponse<WithdrawRecord>> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                PageResponse<WithdrawRecord> pager = response.getData();
                // The list is replaced only when the page has items; an empty page keeps what was
                // already shown.
                if (pager.getItems() != null && !pager.getItems().isEmpty()) {
                    withdrawRecords.clear();
                    withdrawRecords.addAll(pager.getItems());
                    withdrawRecordAdapter.setData(withdrawRecords);
                }
            }
        });
    }

    /**
     * 弹出绑定银行卡对话框
     */
    private void showBindCardDialog() {
        // Built once, with a positive button that goes to the bind-card screen and a negative one
        // that only dismisses the dialog.
        if (bindCardDialog == null) {
            bindCardDialog = new MyAlertDialog.Builder(getContext())
                    .setTitle(R.string.tips)
                    .setMessage("请绑定银行卡")
                    .setPositiveButton("去绑卡", this::onGoBindCardClick)
                    .setNegativeButton("下次再绑", WalletActivity::onLaterBindClick)
                    .create();
        }
        // Repeated withdraw taps while the prompt is open do not stack a second copy.
        if (!bindCardDialog.isShowing()) {
            bindCardDialog.show();
        }
    }

    private void openWithdraw(BankCard card) {
        Intent intent = new Intent(getContext(), WithDrawActivity.class);
        intent.putExtra("BANK_CARD", card);
        // The extra keys must match the ones WithDrawActivity reads. The amounts come from the
        // fields set by loadWalletInfo.
        intent.putExtra("WITHDRAW_TOTAL", totalAmount);
        intent.putExtra("WITHDRAW_MIN_AMOUNT", minAmount);
        intent.putExtra("WITHDRAW_MIN_commissionamount", commissionAmount);
        startActivity(intent);
    }

    private void onWithdrawClick() {
        loadBankCards();
    }

    private void dialPhone() {
        try {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:4000000000");
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("手机中没有拨号app.");
        }
    }

    private void initData() {
        // The signed-in user decides whether the task record row is shown. With no user, the row
        // is left out.
        UserDTO user = LoginSession.getInstance().getUser();

        optionIds = new ArrayList<>();
        optionIds.add(R.string.wallet_bank_card);
        optionIds.add(R.string.wallet_red_pocket_record_detail);
        if (user != null && user.isShopCreator) {
            optionIds.add(R.string.wallet_task_record_detail);
        }
        optionIds.add(R.string.wallet_withdraw_record);
        // The records list must exist before setupWithdrawAdapter hands it to the adapter and
        // before loadWithdrawRecords fills it.
        withdrawRecords = new ArrayList<>();
        setupOptionAdapter();
        setupWithdrawAdapter();
        // Both requests start only after the adapters exist, because their callbacks write to the
        // views and adapters.
        loadWalletInfo();
        loadWithdrawRecords();
    }

    private void setupOptionAdapter() {
        optionAdapter = new RecyclerViewAdapter<>(getContext(), optionIds, R.layout.item_wallet_options,
                new com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor<Integer>() {
                    @Override
                    public void onBindViewHolder(RecyclerViewViewHolder recyclerViewViewHolder, int i, Integer optionName) {
                        final TextView nameView = (TextView) recyclerViewViewHolder.getView(R.id.tv_option_name);
                        // optionName is a string resource ID, so the int overload of setText looks
                        // up the text.
                        nameView.setText(optionName.intValue());
                    }
                });
        optionList.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener(this::onOptionClick);
    }

    private void setupWithdrawAdapter() {
        withdrawRecordAdapter = new WithdrawRecordAdapter(getContext(), withdrawRecords, true);
        withdrawRecordList.setAdapter(withdrawRecordAdapter);
    }

    @Override
    protected void initEvents() {
        backButton.setOnClickListener(this);
        balanceText.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        // Debouncing drops quick repeat taps, so the dialer is not opened several times.
        ClickUtils.applySingleDebouncing(connectButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialPhone();
            }
        });
    }

    @Override
    protected void initViews() {
        backButton = findViewById(R.id.iv_img_left);
        balanceText = findViewById(R.id.tv_balance);
        withdrawButton = findViewById(R.id.ll_withdraw);
        connectButton = findViewById(R.id.ll_connect);

        optionList = findViewById(R.id.rv_option);
        RecyclerViewLayouts.setLinearLayout(optionList, RecyclerView.VERTICAL);
        // The same 14 dp inset, converted to pixels, is used for the dividers of both lists.
        int paddingStart = ScreenUtils.dip2px(getContext(), 14);
        optionList.addItemDecoration(new RecyclerViewLinearItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.common_divider))
                .paddingStart(paddingStart)
                .paddingEnd(paddingStart)
                .thickness(1)
                .create());

        withdrawRecordList = findViewById(R.id.rv_withdraw_record);
        RecyclerViewLayouts.setLinearLayout(withdrawRecordList, RecyclerView.VERTICAL);
        withdrawRecordList.addItemDecoration(new RecyclerViewLinearItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.common_divider))
                .paddingStart(paddingStart).paddingEnd(paddingStart)
                .firstLineVisible(true)
                .thickness(1)
                .create());
    }

    @Override
    public void onClick(View view) {
        // Only back and withdraw are handled here; any other view routed to this method falls to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.iv_img_left:
                finish();
                break;
            case R.id.ll_withdraw:
                onWithdrawClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wallet);

        // Order matters: initViews assigns the view fields that initEvents and initData use.
        initViews();
        initEvents();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // balanceText is set only by initViews, so the two requests run here only once the views
        // have been bound.
        if (balanceText != null) {
            loadWalletInfo();
            loadWithdrawRecords();
        }
    }
}
