/*
 * Shows a paged list of wallet task record details in a pull-to-refresh view, fetching 20 items
 * per request from BankApi.getTaskDetails. onCreate binds the views, then the listeners, then
 * calls setupList, which creates the list and adapter and requests the first page. Refresh resets
 * pageIndex to the first page and load-more advances it; both then call requestPage. Its callback
 * merges the page into taskDetails, sets load-more from the server total, and rolls pageIndex back
 * on failure. Rows have no click action.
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
import com.obdenex.common.widget.PullScrollView;
import com.obdenex.utils.ToastUtils2;
import com.obdenex.wallet.adapter.WalletTaskDetailAdapter;
import com.obdenex.wallet.entity.WalletTaskDetailBean;

import com.obdenex.wallet.net.BankApi;
import recycler.layout.RecyclerViewLayouts;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 钱包任务记录明细
 */
public class WalletTaskDetailActivity extends BaseCyyActivity {

    private PullScrollView refreshView;
    private RecyclerView recyclerView;

    /**
     * One-based page that onRequest reads when the call is built, so callers change it before
     * calling requestPage.
     */
    private int pageIndex = 1;
    private final int firstPage = 1;
    /**
     * Saved by refreshList so a failed refresh returns paging to where it was; refreshing from
     * page 4 and failing goes back to page 4.
     */
    private int pageBeforeRefresh = 1;

    private RecyclerViewAdapter adapter;
    /**
     * Shared with the adapter, and cleared only when page one comes back with items.
     */
    private List<WalletTaskDetailBean> taskDetails;

    private void setupList() {
        setTitle(R.string.wallet_task_record_detail);
        taskDetails = new ArrayList<>();
        adapter = new WalletTaskDetailAdapter(getContext(), taskDetails);
        recyclerView.setAdapter(adapter);

        // The loading state covers the screen until the first callback switches it to content,
        // empty or error.
        refreshView.toLoading();
        requestPage();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void refreshList() {
        // Saving the page first lets onFailure undo the reset to page one.
        pageBeforeRefresh = pageIndex;
        pageIndex = firstPage;
        requestPage();
    }

    private void loadNextPage() {
        // The increment comes before the request because onRequest reads pageIndex; onFailure
        // steps it back if the request fails.
        ++pageIndex;
        requestPage();
    }

    private void requestPage() {
        HttpManager.request(getContext(), new BaseHttpCallback<BaseResponse2<PageResponse<WalletTaskDetailBean>>>() {
            @Override
            public void onFailure(Exception e) {
                // This undoes the load-more increment so the same page is retried. It never goes
                // below 1. A failed refresh restores the page held before it.
                if (pageIndex > 1) {
                    --pageIndex;
                } else {
                    pageIndex = pageBeforeRefresh;
                }
                refreshView.onRefreshComplete();
                // Only an empty list switches to the error view. Otherwise the rows stay visible
                // and a toast shows the message.
                if (taskDetails.isEmpty()) {
                    refreshView.toError();
                } else {
                    refreshView.toContent();
                    ToastUtils2.show(e.getMessage());
                }
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(BankApi.class).getTaskDetails(pageIndex, 20);
            }

            @Override
            public void onSuccess(BaseResponse2<PageResponse<WalletTaskDetailBean>> response) {
                // A missing or empty page adds nothing and leaves taskDetails as it was.
                if (response != null && response.getData() != null
                        && response.getData().getItems() != null && !response.getData().getItems().isEmpty()) {
                    // Page one replaces the rows, so a refresh does not append duplicates.
                    if (pageIndex == firstPage) {
                        taskDetails.clear();
                    }
                    taskDetails.addAll(response.getData().getItems());
                }
                adapter.setData(taskDetails);
                refreshView.onRefreshComplete();
                if (taskDetails.isEmpty()) {
                    refreshView.toEmpty();
                } else {
                    if (response != null && response.getData() != null
                            && response.getData().getTotalItemsCount() > taskDetails.size()) {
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
        // This is the text of the empty state, which onSuccess switches to when there are no rows.
        refreshView.setEmptyText(R.string.withdraw_task_empty);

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
        // The content view must be set before initViews finds its views. setupList comes last
        // because it uses the recycler and refresh views that initViews assigns.
        setContentView(R.layout.act_wallet_task_detail);

        initViews();
        initEvents();
        setupList();
    }
}
