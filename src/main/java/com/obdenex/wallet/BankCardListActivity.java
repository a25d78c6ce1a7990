/*
 * Lists the user's bank cards in a pull-to-refresh list and lets them add or delete cards.
 * initData builds the adapter over the cards list and loads it. Every load replaces the list
 * contents from BankApi.getBankCards: on start, on pull refresh, when the add screen returns
 * RESULT_OK, and after a successful delete. Rows whose card id is 0 use the add-entry layout. When
 * the server returns no cards, one default BankCard is appended so that entry still shows.
 * Deletion goes through a confirmation dialog, then BankApi.deleteBankCard, then a full reload.
 */
package com.obdenex.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewMultipleTypeProcessor;
import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.common.widget.PullListView;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.wallet.entity.BankCard;

import com.obdenex.wallet.net.BankApi;

import java.util.ArrayList;
import java.util.List;

import recycler.layout.RecyclerViewLayouts;
import retrofit2.Call;

public class BankCardListActivity extends BaseCyyActivity {

  private PullListView pullListView;
  private RecyclerView recyclerView;

  private RecyclerViewAdapter adapter;

  /**
   * The same list instance is given to the adapter and mutated in place by loadCards. The
   * view-type logic reads it by position.
   */
  private List<BankCard> cards;

  /**
   * Matched in onActivityResult to tell the add-card screen's result apart.
   */
  private final int addRequestCode = 1;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_bank_card_list);
    initViews();
    initEvents();
    initData();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Reloads only when the add screen reports success. A cancelled add leaves the list as it is.
    if (addRequestCode == requestCode && RESULT_OK == resultCode) {
      loadCards();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void initViews() {
    mLeftLayout = findViewById(R.id.iv_tools_left);

    pullListView = findViewById(R.id.plv_bankcard);
    // The whole card list arrives in one request, so paging is turned off.
    pullListView.setLoadMoreEnable(false);
    recyclerView = pullListView.getContentView();
    RecyclerViewLayouts.setLinearLayout(recyclerView, RecyclerView.VERTICAL);
    // Colour 0 is fully transparent, so this only adds 8dp gaps. firstLineVisible also puts a gap
    // above the first card.
    RecyclerViewLinearItemDecoration decoration = new RecyclerViewLinearItemDecoration.Builder(getContext())
        .thickness(ScreenUtils.dip2px(getContext(), 8f))
        .color(0)
        .firstLineVisible(true)
        .create();
    recyclerView.addItemDecoration(decoration);
  }

  @Override protected void initEvents() {
    mLeftLayout.setOnClickListener(this::onBackClick);
    pullListView.setOnRefreshListener(this::onRefresh);
  }

  private void initData() {
    setTitle(R.string.wallet_bank_card);
    cards = new ArrayList<>();
    // Called after cards is created, so the adapter wraps the live list.
    setupAdapter();
    pullListView.toLoading();
    loadCards();
  }

  private void setupAdapter() {
    // Layout order matches the view types returned below: index 0 is a card row and index 1 is the
    // add entry.
    adapter = new RecyclerViewAdapter(getContext(), cards, new int[] { R.layout.item_back_card_list, R.layout.item_bank_card_list_add},
        new RecyclerViewMultipleTypeProcessor<BankCard>() {

          @Override public int getItemViewType(int position) {
            BankCard card = cards.get(position);
            // id 为 0 的占位项显示为添加入口
            if (card.getId() == 0) {
              return 1;
            }
            return 0;
          }

          @Override public void onBindViewHolder(RecyclerViewViewHolder holder, int position, BankCard item) {
            // Only card rows have the name, number and delete views, so add-entry rows skip this
            // block.
            if (getItemViewType(position) == 0) {
              TextView tvBankName = holder.getView(R.id.tv_bank_name);
              TextView tvBankCardNumber1 = holder.getView(R.id.tv_bank_card_number1);
              TextView tvBankCardNumber2 = holder.getView(R.id.tv_bank_card_number2);
              ImageView ivDel = holder.getView(R.id.iv_del);
              tvBankName.setText(item.getBankName());
              // 银行卡号
              // 显示卡号前4位和后4位
              if (TextUtils.isEmpty(item.getBankAccountNo()) || item.getBankAccountNo().length() <= 4) {
                tvBankCardNumber1.setText(item.getBankAccountNo());
                tvBankCardNumber2.setText("");
              }
              else {
                // Only the first and last four characters are shown. "6222021234567890" gives
                // "6222" and "7890". A 5-character "12345" gives "1234" and "2345", which overlap.
                tvBankCardNumber1.setText(item.getBankAccountNo().substring(0, 4));
                tvBankCardNumber2.setText(item.getBankAccountNo().substring(item.getBankAccountNo().length() - 4));
              }
              // 删除银行卡
              ivDel.setOnClickListener((View.OnClickListener)view -> onDeleteClick(item, view));
            }
            // Every row gets a click listener, but onItemClick acts only for the add entry. The
            // position is captured when the row is bound.
            holder.itemView.setOnClickListener((View.OnClickListener)view -> onItemClick(position, view));
          }

          private void onItemClick(int position, View view) {
            if (getItemViewType(position) == 1) {
              // 添加银行卡
              openAddCard();
            }
          }

          private void onDeleteClick(BankCard item, View view) {
            confirmDelete(item);
          }
        });
    recyclerView.setAdapter(adapter);
  }

  private void loadCards() {
    HttpManager.request(getContext(), new BaseHttpCallback<BaseResponse2<List<BankCard>>>() {
      @Override public Call onRequest() {
        return HttpManager.createService(BankApi.class).getBankCards();
      }

      @Override public void onSuccess(BaseResponse2<List<BankCard>> result) {
        // Cleared first so a refresh replaces old rows instead of appending to them.
        cards.clear();
        if (result != null && result.getData() != null) {
          cards.addAll(result.getData());
        }
        if (cards.isEmpty()) {
          // 保留一个添加入口
          cards.add(new BankCard());
        }
        // Hands the refilled list to the adapter, then leaves the loading state and stops any
        // refresh spinner.
        adapter.setData(cards);
        pullListView.toContent();
        pullListView.onRefreshComplete();
      }

      @Override public void onFailure(Exception exception) {
        // After one successful load the list always holds at least the add entry. So the error
        // page appears only when the very first load fails, and later failures keep the old rows.
        pullListView.onRefreshComplete();
        ToastUtils2.show(exception.getMessage());
        if (cards.isEmpty()) {
          pullListView.toError();
        }
        else {
          pullListView.toContent();
        }
      }
    });
  }

  private void onRefresh() {
    loadCards();
  }

  private void openAddCard() {
    startActivityForResult(new Intent(getContext(), NewBankCardActivity.class), addRequestCode);
  }

  private void confirmDelete(BankCard card) {
    new MyAlertDialog.Builder(getContext())
        .setTitle("删除银行卡")
        .setMessage("是否确认删除当前银行卡？")
        .setMsgGravity(Gravity.CENTER)
        .setPositiveButton(R.string.confirm, (dialog, i) -> onDeleteConfirmed(card, dialog, i))
        .setNegativeButton(R.string.cancel, (dialog, i) -> onDeleteCanceled(dialog, i))
        .create()
        .show();
  }

  private void deleteBankCard(BankCard card) {
    // The loading overlay is removed on both success and failure.
    showLoading("");
    HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
      @Override public Call onRequest() {
        return HttpManager.createService(BankApi.class).deleteBankCard(card.getId());
      }

      @Override public void onSuccess(BaseResponse2 result) {
        hideLoading();
        // Reloads from the server rather than removing the row locally, which also reapplies the
        // add-entry rule.
        loadCards();
      }

      @Override public void onFailure(Exception exception) {
        hideLoading();
        ToastUtils2.show(exception.getMessage());
      }
    });
  }

  private void onDeleteConfirmed(BankCard item, DialogInterface dialog, int i) {
    // The dialog is dismissed before the request starts, so it cannot be confirmed twice while the
    // request runs.
    dialog.dismiss();
    deleteBankCard(item);
  }

  private static void onDeleteCanceled(DialogInterface dialog, int i) {
    dialog.dismiss();
  }

  private void onBackClick(View view) {
    finish();
  }
}
