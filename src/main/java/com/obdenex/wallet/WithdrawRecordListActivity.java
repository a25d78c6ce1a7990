/*
 * Lists withdrawal records in pages of 20 inside a pull-to-refresh container that switches between
 * loading, empty, error and content states. The records list is given to the adapter and filled in
 * place: a first-page response replaces its contents and later pages append to it. currentPage is
 * moved before each request, reset on refresh and incremented on load more, and is moved back when
 * the request fails. pageBeforeRefresh remembers where a refresh started, and load more stays
 * enabled only while the server's total exceeds the records held.
 */
package com.obdenex.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.obdenex.wallet.adapter.WithdrawRecordAdapter;
import com.obdenex.wallet.entity.WithdrawRecord;

import com.obdenex.wallet.net.BankApi;

import recycler.layout.RecyclerViewLayouts;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 提现记录页面
 *
 */

public class WithdrawRecordListActivity extends BaseCyyActivity {
    //Views
    private PullScrollView recordScrollView;
    private RecyclerView recordList;

    //Adapter
    private RecyclerViewAdapter recordAdapter;

    //Data
    private List<WithdrawRecord> records;
    /**
     * Page number of the first page; a response for this page replaces the list.
     */
    private final int firstPage = 1;
    /**
     * Page sent by the next request, changed before that request goes out.
     */
    private int currentPage = 1;
    /**
     * Page held when the latest refresh began, restored if that refresh fails.
     */
    private int pageBeforeRefresh = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdraw_record_list);
        initViews();
        initEvents();
        initAdapter();
    }

    @Override
    protected void initViews() {
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);
        recordScrollView = (PullScrollView) findViewById(R.id.plv_record);
        recordScrollView.setEmptyText(R.string.withdraw_record_empty);
        recordList = (RecyclerView) findViewById(R.id.rv_record);
        // 14dp side insets for the dividers, converted to pixels.
        int padding = ScreenUtils.dip2px(getContext(), 14);
        RecyclerViewLayouts.setLinearLayout(recordList, OrientationHelper.VERTICAL);
        recordList.addItemDecoration(new RecyclerViewLinearItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.common_divider))
                .thickness(1)
                .paddingStart(padding)
                .paddingEnd(padding)
                .create());
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this::onBackClick);
        recordScrollView.setOnRefreshListener(this::onRefresh);
        recordScrollView.setOnLoadMoreListener(this::onLoadMore);
    }

    private void initAdapter() {
        setTitle(R.string.wallet_withdraw_record);
        records = new ArrayList<WithdrawRecord>();
        // The adapter starts with the records list, and setData passes the list to it again after
        // each response.
        recordAdapter = new WithdrawRecordAdapter(getContext(), records, false);
        recordList.setAdapter(recordAdapter);
        // Shows the loading state until the first response arrives.
        recordScrollView.toLoading();
        requestRecords();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRefresh() {
        // Saves the current page, then restarts paging from the first page.
        pageBeforeRefresh = currentPage;
        currentPage = firstPage;
        requestRecords();
    }

    private void onLoadMore() {
        // Advancing first makes onRequest send the new page; a failure steps it back.
        currentPage++;
        requestRecords();
    }

    private void requestRecords() {
        HttpManager.request(getContext(), new BaseHttpCallback<BaseResponse2<PageResponse<WithdrawRecord>>>() {
            @Override
            public void onFailure(Exception e) {
                // The page never drops below the first page. A failed refresh restores the page held
                // before it.
                if (currentPage > firstPage) {
                    currentPage--;
                } else {
                    currentPage = pageBeforeRefresh;
                }
                recordScrollView.onRefreshComplete();
                // With nothing loaded the error state is shown; otherwise the loaded content stays
                // and the error message is toasted.
                if (records.isEmpty()) {
                    recordScrollView.toError();
                } else {
                    recordScrollView.toContent();
                    ToastUtils2.show(e.getMessage());
                }
            }

            @Override
            public Call onRequest() {
                BankApi bankApi = HttpManager.createService(BankApi.class);
                // Asks for the current page with 20 items per page; the leading 1 is passed
                // unchanged.
                return bankApi.getWithdrawRecords(1, currentPage, 20);
            }

            @Override
            public void onSuccess(BaseResponse2<PageResponse<WithdrawRecord>> baseResponse) {
                // Only a first-page response clears the list, so a refresh replaces the content
                // while later pages append to it.
                if (currentPage == firstPage) {
                    records.clear();
                }
                // A null response, null data or empty item list adds nothing, but the state
                // updates below still run.
                if (baseResponse != null && baseResponse.getData() != null && baseResponse.getData().getItems() != null && !baseResponse.getData().getItems().isEmpty()) {
                    records.addAll(baseResponse.getData().getItems());
                }
                recordAdapter.setData(records);
                recordScrollView.onRefreshComplete();
                if (records.isEmpty()) {
                    recordScrollView.toEmpty();
                } else {
                    // E.g. with a total of 45: after pages 1 and 2 there are 40 records, so load
                    // more stays on; page 3 brings the count to 45 and turns it off.
                    if (baseResponse != null && baseResponse.getData() != null
                            && baseResponse.getData().getTotalItemsCount() > records.size()) {
                        recordScrollView.setLoadMoreEnable(true);
                    } else {
                        recordScrollView.setLoadMoreEnable(false);
                    }
                    recordScrollView.toContent();
                }
            }
        });
    }
}
