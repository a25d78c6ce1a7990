/*
 * Bank picker: lists banks from BankApi.getBanks. Tapping a row returns that Bank to the caller
 * under the "BANK" extra with RESULT_OK and closes the screen. The response data is a JSON string,
 * which JsonManager parses into a List<Bank>; the result is copied into the banks list and passed
 * to the adapter with setData. Pull to refresh repeats the load. Missing or empty data shows the
 * empty state, and a failure shows the error page only when nothing is loaded yet.
 */
package com.obdenex.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.widget.PullListView;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.wallet.entity.Bank;
import com.google.gson.reflect.TypeToken;

import com.obdenex.wallet.net.BankApi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import recycler.layout.RecyclerViewLayouts;
import retrofit2.Call;

public class BankListActivity extends BaseCyyActivity {

  private PullListView pullListView;
  private RecyclerView recyclerView;

  private RecyclerViewAdapter adapter;

  private List<Bank> banks;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_bank_list);
    initViews();
    initEvents();
    initData();
  }

  @Override protected void initViews() {
    mLeftLayout = findViewById(R.id.iv_tools_left);

    pullListView = findViewById(R.id.plv_bank);
    // Text shown whenever toEmpty is called below.
    pullListView.setEmptyText("没有相关银行信息");
    // 不需要加载更多
    pullListView.setLoadMoreEnable(false);
    recyclerView = pullListView.getContentView();
    recyclerView.setBackgroundResource(R.drawable.ykfsdk_bg_round_white_10dp);
    // The cast requires the content view's parent to use FrameLayout layout params. The top margin
    // separates the rounded white card from the title area.
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
    lp.topMargin = ScreenUtils.dip2px(getContext(), 10f);
    RecyclerViewLayouts.setLinearLayout(recyclerView, RecyclerView.VERTICAL);
    int margin = ScreenUtils.dip2px(getContext(), 10f);
    // A 2px divider in the common divider colour, inset 10dp at both ends.
    RecyclerViewLinearItemDecoration decoration = new RecyclerViewLinearItemDecoration.Builder(getContext())
        .color(ContextCompat.getColor(getContext(), R.color.common_divider))
        .paddingStart(margin)
        .paddingEnd(margin)
        .thickness(2)
        .create();
    recyclerView.addItemDecoration(decoration);
  }

  @Override protected void initEvents() {
    mLeftLayout.setOnClickListener(this::onBackClick);
    pullListView.setOnRefreshListener(this::onRefresh);
  }

  private void initData() {
    setTitle(R.string.wallet_bank_card);
    setupAdapter();
    banks = new ArrayList<>();
    pullListView.toLoading();
    loadBanks();
  }

  private void setupAdapter() {
    adapter = new RecyclerViewAdapter(getContext(), banks, R.layout.item_bank_list, new RecyclerViewSingleTypeProcessor<Bank>() {
      @Override public void onBindViewHolder(RecyclerViewViewHolder holder, int position, Bank item) {
        TextView tvBankName = holder.getView(R.id.tv_bank_name);
        tvBankName.setText(item.getName());
        holder.itemView.setOnClickListener((View.OnClickListener)view -> onItemClick(item, view));
      }

      private void onItemClick(Bank item, View view) {
        Intent intent = new Intent();
        // The key and Serializable type must match what NewBankCardActivity reads in its
        // onActivityResult.
        intent.putExtra("BANK", item);
        setResult(RESULT_OK, intent);
        finish();
      }
    });
    recyclerView.setAdapter(adapter);
  }

  private void loadBanks() {
    HttpManager.request(this, new BaseHttpCallback<BaseResponse2<String>>() {
      @Override public Call onRequest() {
        return HttpManager.createService(BankApi.class).getBanks();
      }

      @Override public void onSuccess(BaseResponse2<String> result) {
        // Null or empty data goes straight to the empty state. banks is not cleared on this path,
        // so the rows from an earlier load stay in the adapter.
        if (result == null || result.getData() == null || TextUtils.isEmpty(result.getData())) {
          pullListView.onRefreshComplete();
          pullListView.toEmpty();
          return;
        }
        // The anonymous TypeToken subclass keeps the List<Bank> element type at runtime, so Gson
        // can build Bank objects.
        Type type = new TypeToken<List<Bank>>(){}.getType();
        List<Bank> list = JsonManager.getList(result.getData(), type);
        banks.clear();
        // A null or empty parse result leaves banks empty, which leads to the empty state below.
        if (list != null && !list.isEmpty()) {
          banks.addAll(list);
        }
        adapter.setData(banks);
        pullListView.onRefreshComplete();
        if (banks.isEmpty()) {
          pullListView.toEmpty();
        }
        else {
          pullListView.toContent();
        }
      }

      @Override public void onFailure(Exception exception) {
        // The error page replaces the list only when there is nothing to show. Otherwise the
        // previously loaded banks stay visible.
        if (banks.isEmpty()) {
          pullListView.toError();
        }
        else {
          pullListView.toContent();
        }
        pullListView.onRefreshComplete();
        ToastUtils2.show(exception.getMessage());
      }
    });
  }

  private void onRefresh() {
    loadBanks();
  }

  private void onBackClick(View view) {
    finish();
  }
}
