/*
 * Shows a paged list of red-envelope records in a pull-to-refresh view, fetching 20 items per
 * request from BankApi.getRedEnvelopes. onCreate binds the views, then the listeners, then calls
 * setupList, which creates the list and adapter and asks for the first page. Refresh and load-more
 * only move pageIndex and then call requestPage. Its callback merges the page into envelopes,
 * decides whether load-more stays on, and on failure rolls pageIndex back. Tapping a row parses
 * that record's amount-detail JSON into a list and shows it in a dialog.
 */
package com.obdenex.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.PageResponse;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.common.widget.PullScrollView;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.wallet.adapter.RedEnvelopesDetailAdapter;
import com.obdenex.wallet.entity.RedEnvelopesBean;
import com.google.gson.Gson;

import com.obdenex.wallet.net.BankApi;
import recycler.layout.RecyclerViewLayouts;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RedEnvelopesDetailActivity extends BaseCyyActivity {

    private PullScrollView refreshView;
    private RecyclerView recyclerView;

    /**
     * One-based page that the next request asks for. onRequest reads it when the call is built, so
     * it must be set before requestPage runs.
     */
    private int pageIndex = 1;
    private final int firstPage = 1;
    /**
     * Page held when the last refresh began, kept so a failed refresh can go back to it. For
     * example, refreshing from page 3 saves 3 here, and a failure restores 3.
     */
    private int pageBeforeRefresh = 1;

    private RecyclerViewAdapter adapter;
    /**
     * Shared by the adapter and the callbacks. It is cleared only when page one arrives with
     * items, so later pages append to it.
     */
    private List<RedEnvelopesBean> envelopes;

    private void setupList() {
        setTitle(R.string.wallet_red_pocket_record_detail);
        envelopes = new ArrayList<>();
        adapter = new RedEnvelopesDetailAdapter(getContext(), envelopes);
        recyclerView.setAdapter(adapter);

        // The loading state is shown before the first request, so the screen is not blank while it
        // runs.
        refreshView.toLoading();
        requestPage();

        // index is the adapter position, used to pick a record from envelopes.
        adapter.setOnItemClickListener(this::showAmountDetail);
    }

    private void showAmountDetail(int index) {
        // Guards against taps that arrive before any data has loaded.
        if (envelopes == null || envelopes.isEmpty()) {
            return;
        }
        final String amountDetail = envelopes.get(index).getAmountDetail();
        // The amount detail is stored as a JSON string. The TypeToken subclass keeps the List
        // element type, so Gson builds AmountDetail objects.
        final List<RedEnvelopesBean.AmountDetail> details = new Gson()
                .fromJson(amountDetail, new AmountDetailTypeToken().getType());
        DialogUtils.showRedEnvelopesDialog(this, details);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void refreshList() {
        // Remembers where paging was, so onFailure can restore it if the page-one request fails.
        pageBeforeRefresh = pageIndex;
        pageIndex = firstPage;
        requestPage();
    }

    private void loadNextPage() {
        // The increment comes first because onRequest reads pageIndex; onFailure steps it back if
        // the request fails.
        ++pageIndex;
        requestPage();
    }

    private void requestPage() {
        HttpManager.request(getContext(), new BaseHttpCallback<BaseResponse2<PageResponse<RedEnvelopesBean>>>() {
            @Override
            public void onFailure(Exception e) {
                // This undoes the loadNextPage increment, so the next load-more asks for the same
                // page again. The index never drops below 1. A failed refresh restores the page held
                // before it.
                if (pageIndex > 1) {
                    --pageIndex;
                } else {
                    pageIndex = pageBeforeRefresh;
                }
                // The refresh indicator is stopped before the view state changes.
                refreshView.onRefreshComplete();
                // With nothing to show, the error view replaces the list. With rows already shown,
                // they stay and only a toast reports the error.
                if (envelopes.isEmpty()) {
                    refreshView.toError();
                } else {
                    refreshView.toContent();
                    ToastUtils2.show(e.getMessage());
                }
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(BankApi.class).getRedEnvelopes(pageIndex, 20);
            }

            @Override
            public void onSuccess(BaseResponse2<PageResponse<RedEnvelopesBean>> response) {
                // A missing or empty page leaves envelopes as it was, including on page one.
                if (response != null && response.getData() != null
                        && response.getData().getItems() != null && !response.getData().getItems().isEmpty()) {
                    // Page one replaces the list, so a refresh does not duplicate rows.
                    if (pageIndex == firstPage) {
                        envelopes.clear();
                    }
                    envelopes.addAll(response.getData().getItems());
                }
                adapter.setData(envelopes);
                refreshView.onRefreshComplete();
                if (envelopes.isEmpty()) {
                    refreshView.toEmpty();
                } else {
                    if (response != null && response.getData() != null
                            && response.getData().getTotalItemsCount() > envelopes.size()) {
                        refreshView.setLoadMoreEnable(true);
                    } else {
                        refreshView.setLoadMoreEnable(false);
                    }
                    refreshView.toContent();
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this::onBackClick);

        refreshView.setOnRefreshListener(this::refreshList);
        refreshView.setOnLoadMoreListener(this::loadNextPage);
    }

    @Override
    protected void initViews() {
        mLeftLayout = findViewById(R.id.iv_tools_left);
        refreshView = findViewById(R.id.plv_record);
        refreshView.setEmptyText(R.string.withdraw_red_envelopes_empty);

        recyclerView = findViewById(R.id.rv_record);
        RecyclerViewLayouts.setLinearLayout(recyclerView, RecyclerView.VERTICAL);
        int paddingLeft = ScreenUtils.dip2px(getContext(), 14);
        recyclerView.addItemDecoration(new RecyclerViewLinearItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.common_divider))
                .thickness(1)
                .paddingStart(paddingLeft)
                .paddingEnd(paddingLeft)
                .create());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews looks up its views. initViews must run
        // before initEvents and setupList, which use those fields.
        setContentView(R.layout.act_redevelopes_detail);

        initViews();
        initEvents();
        setupList();
    }
}
