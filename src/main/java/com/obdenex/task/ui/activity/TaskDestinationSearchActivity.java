/*
 * Paged search over repair companies near the coordinates given by the caller, filtered by typed
 * text and a type tab. Text changes are debounced through a Handler, and the search key, tab
 * switches and pull-to-refresh all restart at page 1, while load-more advances pageIndex. Every
 * load appends into the shared companies list, or replaces it on page 1, which the adapter
 * displays. Tapping a row returns that company as JSON in the "data" extra with RESULT_OK.
 * onCreate must call initAdapter before initData, because the first load's callbacks use companies
 * and adapter.
 */
package com.obdenex.task.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.task.net.AccountApi;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.widget.ClearEditText;
import com.obdenex.common.widget.PullListView;
import com.obdenex.task.dto.TaskRepairCompanyDTO;
import com.obdenex.task.dto.TaskRepairType;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import recycler.layout.RecyclerViewLayouts;

import retrofit2.Call;

public class TaskDestinationSearchActivity extends BaseCyyActivity {

    private double latitude;

    private double longitude;

    private final String keyword = "";

    private ClearEditText searchEditText;
    /**
     * The handler is created during field initialisation and bound to the looper of the thread
     * that constructs the activity.
     */
    private Handler searchHandler = createSearchHandler();
    private TabLayout tabLayout;
    private PullListView listView;
    private RecyclerView recyclerView;
    private RecyclerViewAdapter<TaskRepairCompanyDTO> adapter;

    /**
     * 1-based page currently requested; it is shared by refresh, load-more, debounced search and
     * the failure rollback.
     */
    private int pageIndex = 1;
    private List<TaskRepairCompanyDTO> companies;

    @Override
    protected void initViews() {
        setTitle(R.string.trailer_change_destination_title);
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);

        searchEditText = (ClearEditText) findViewById(R.id.et_search);
        searchEditText.getEditText().setHint(R.string.trailer_change_destination_search_hint);

        initTabs();

        listView = (PullListView) findViewById(R.id.plv_data);
        listView.setEmptyText(R.string.trailer_change_destination_data_empty);
        recyclerView = listView.getContentView();
        RecyclerViewLayouts.setLinearLayout(recyclerView, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new RecyclerViewLinearItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.common_divider))
                .thickness(2)
                .create());
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this::onBackClick);
        listView.setOnRefreshListener(this::onRefreshPage);
        listView.setOnLoadMoreListener(this::onLoadMore);
        searchEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        searchEditText.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Debounce: each keystroke cancels the pending message and reschedules it, so
                // typing "abc" quickly sends a single search 500 ms after the last letter.
                searchHandler.removeMessages(1);
                searchHandler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEditText.getEditText().setOnEditorActionListener(this::onEditorAction);
    }

    private void onItemSelected(int position) {
        // 选中目的地，返回
        Intent intent = new Intent();
        // The position indexes the same companies list the adapter was given, so the chosen row
        // and the returned DTO match.
        intent.putExtra("data", JsonManager.toString(companies.get(position)));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onRefreshPage() {
        pageIndex = 1;
        loadCompanies();
    }

    private void onLoadMore() {
        // The page is advanced before the request is made; onFailure steps it back so the same
        // page is tried again.
        pageIndex++;
        loadCompanies();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key triggers an immediate load from page 1 and consumes the action; any other
        // action is left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 搜索
            pageIndex = 1;
            loadCompanies();
            return true;
        }
        return false;
    }

    private void initData() {
        latitude = getIntent().getDoubleExtra("LATITUDE", -1);
        longitude = getIntent().getDoubleExtra("LONGITUDE", -1);
        loadCompanies();
    }

    private void loadCompanies() {
        // The text and tab tag are captured when the call is made, so later edits do not change a
        // request already in flight; the "All" tab carries an empty tag.
        final String s = searchEditText.getText().toString();
        final String tag = (String) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag();
        showLoading("");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<List<TaskRepairCompanyDTO>>>() {
            @Override
            public void onFailure(Exception e) {
                  // Rollback example: if page 3 fails, pageIndex returns to 2 and the next
                  // load-more asks for 3 again.
                  if (pageIndex > 1){
                      pageIndex--;
                  }
                  // The error view is shown only when the first page failed with nothing listed;
                  // otherwise the rows already loaded stay visible.
                  if (pageIndex == 1 && companies.isEmpty()){
                      // 第一页,数据为空,重新刷新页面
                      listView.toError();
                  } else {
                      listView.toContent();
                  }
                  listView.onRefreshComplete();
                  hideLoading();
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).searchRepairCompanies(latitude, longitude, s, tag, pageIndex, 20);
            }

            @Override
            public void onSuccess(BaseResponse2<List<TaskRepairCompanyDTO>> response) {
                // Page 1 replaces earlier results, and later pages append to them.
                if (pageIndex == 1){
                    companies.clear();
                }
                if (response.getData() != null){
                    companies.addAll(response.getData());
                }
                adapter.setData(companies);
                if (companies.isEmpty()){
                    listView.toEmpty();
                } else {
                    listView.toContent();
                }
                listView.onRefreshComplete();
                hideLoading();
            }
        });
    }

    private void initTabs() {
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // An empty entry is inserted at the front so the first tab is "All", which means no type
        // filter.
        final List<String> titles = TaskRepairType.getList();
        titles.add(0, "");
        for (String s : titles){
            TabLayout.Tab tab = createTab(s);
            tabLayout.addTab(tab);
        }
        // Attaching the listener only after all tabs are added keeps the first tab's automatic
        // selection from reaching it, since listView is still unassigned at this point.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching type reloads the list through its refresh path.
                listView.onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private TabLayout.Tab createTab(String s) {
        TabLayout.Tab t = tabLayout.newTab();
        // An empty tag gets the generic "all" label; any other tag is labelled from
        // TaskRepairType.
        if ("".equals(s)){
            t.setText(R.string.all);
        } else {
            t.setText(TaskRepairType.getNameRes(s));
        }
        t.setTag(s);
        return t;
    }

    private void initAdapter() {
        // The list is created here and passed to the adapter; loads change it in place and then
        // hand it to the adapter again through setData.
        companies = new ArrayList<>();
        adapter = new RecyclerViewAdapter<>(getContext(), companies, R.layout.item_task_destincation_add_suggest_address, new RecyclerViewSingleTypeProcessor<TaskRepairCompanyDTO>() {
            @Override
            public void onBindViewHolder(RecyclerViewViewHolder holder, int position, TaskRepairCompanyDTO item) {
                String name = item.name;
                ((TextView) holder.getView(R.id.tv_content)).setText(name);
            }
        });
        adapter.setOnItemClickListener(this::onItemSelected);

        recyclerView.setAdapter(adapter);
    }

    private Handler createSearchHandler() {
        return new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // A fired debounce message restarts the search from page 1 with the current text.
                pageIndex = 1;
                loadCompanies();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_destination_search);
        initViews();
        initAdapter();
        initEvents();
        initData();
    }

    @Override
    public void onDestroy() {
        // Dropping the pending debounce message stops a search from starting after the activity is
        // destroyed.
        searchHandler.removeMessages(1);
        super.onDestroy();
    }
}
