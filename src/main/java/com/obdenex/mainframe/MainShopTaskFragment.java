/*
 * Shows shop product orders in a pull-to-refresh list, in one of two modes chosen by the action
 * string. In processing mode no order request is made: the fragment asks the connection manager to
 * sync, and fills the list from locally stored orders when a StateHolder event with value 1
 * arrives. Other modes page through the order API twenty items at a time, with page holding the
 * last requested page and orders collecting every loaded item. A search bar overlays the list, and
 * its keyword is sent with each request until the bar is closed, which clears the keyword and
 * reloads.
 */
package com.obdenex.mainframe;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.KeyboardUtils;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.widget.NoDoubleClickTextView;
import com.obdenex.common.widget.PullListView;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.PhoneCaller;
import com.obdenex.shop.ShopOrderDetailActivity;
import com.obdenex.shop.entity.ShopOrderBean;
import com.obdenex.shop.entity.ShopOrderStatus;
import com.obdenex.shop.entity.response.ShopOrderListResponse;
import com.obdenex.utils.ToastUtils2;
import app.productorder.api.ProductOrderApi;
import app.status.StateHolder;
import recycler.layout.RecyclerViewLayouts;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class MainShopTaskFragment extends BaseFragment {

    /**
     * Only PROCESSING_ACTION is compared against action here, so any other value, including
     * ALL_ACTION or null, runs the paged server list.
     */
    public static final String PROCESSING_ACTION = "ACTION_PROCESSING";
    public static final String ALL_ACTION = "ACTION_ALL";

    private RecyclerView recyclerView;
    private PullListView listView;
    private RecyclerViewAdapter<ShopOrderBean> adapter;
    private List<ShopOrderBean> orders;

    /**
     * 1-based number of the last requested page; loadMore raises it before requesting and
     * onFailure lowers it again, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Public and set by the one-argument constructor; with the no-argument constructor it stays
     * null, which selects the server-list mode.
     */
    public String action;

    // holding search
    private boolean searchVisible;
    private RelativeLayout searchLayout;
    private FrameLayout searchMask;
    private EditText searchEdit;
    private ImageView clearButton;
    private TextView cancelButton;
    /**
     * Keyword argument of every request, null when no search is active; it is read from the edit
     * text only when the search key is pressed, so typing alone does not change the query.
     */
    private String searchKeyword;

    public MainShopTaskFragment() {}

    public MainShopTaskFragment(String action) {
        this.action = action;
    }

    /**
     * Needs recyclerView, so it must run after initViews assigns it; the adapter is built over the
     * same orders list that the callbacks later mutate.
     */
    private void initAdapter() {
        orders = new ArrayList<>();
        adapter = new RecyclerViewAdapter<>(
                getContext(),
                orders,
                R.layout.item_main_shop_task,
                new RecyclerViewSingleTypeProcessor<ShopOrderBean>() {
                    @Override
                    public void onBindViewHolder(RecyclerViewViewHolder holder, int position, ShopOrderBean bean) {
                        TextView titleView = (TextView) holder.getView(R.id.tv_task_type);
                        TextView carNumberView = (TextView) holder.getView(R.id.tv_car_number);
                        TextView addressView = (TextView) holder.getView(R.id.task_address);
                        TextView timeView = (TextView) holder.getView(R.id.tv_time);
                        TextView statusView = (TextView) holder.getView(R.id.tv_status);
                        TextView appointmentTimeView = (TextView) holder.getView(R.id.tv_appointment_time);
                        NoDoubleClickTextView callView = (NoDoubleClickTextView) holder.getView(R.id.tv_call);

                        titleView.setText(bean.getServiceName());
                        carNumberView.setText(bean.getReceiverPlate());
                        addressView.setText(bean.getReceiverAddress());
                        timeView.setText(bean.getCreatedTime());
                        statusView.setText(ShopOrderStatus.getName(getContext(), bean.getOrderStatus()));
                        // Views are recycled, so both branches set the status colour and
                        // call-button visibility explicitly. An order that is not done shows the
                        // call button only when it has a receiver phone, and a done order never
                        // shows it.
                        if (!ShopOrderStatus.isDone(bean.getOrderStatus())) {
                            statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.ciara_theme));

                            if (TextUtils.isEmpty(bean.getReceiverPhone())) {
                                callView.setVisibility(View.GONE);
                            } else {
                                callView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text3));
                            callView.setVisibility(View.GONE);
                        }
                        appointmentTimeView.setText("预约:" + bean.getServiceTime());
                        // Replaced on every bind so the listener captures the bean now bound to
                        // this row.
                        callView.setOnClickListener(v -> callPhone(bean, v));
                    }

                    private void callPhone(ShopOrderBean bean, View view) {
                        PhoneCaller.callPhoneWithPermission(getContext(), bean.getReceiverPhone());
                    }
                });
        recyclerView.setAdapter(adapter);
        // The position indexes into orders, so orders must match what the adapter shows. Every
        // change to orders is followed by adapter.setData(orders).
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private boolean isProcessingAction() {
        return PROCESSING_ACTION.equals(action);
    }

    private void reload() {
        reloadData(false);
    }

    private void loadMore() {
        // Incremented before the request because requestOrders reads the page field; onFailure
        // undoes this for pages above 1.
        page++;
        requestOrders(false);
    }

    /**
     * Returning true consumes every touch on the mask, so taps never reach the list underneath,
     * and any touch closes the search.
     */
    private boolean onMaskTouch(View v, MotionEvent event) {
        hideSearchBar();
        return true;
    }

    private void onCancelClick(View v) {
        // Null makes setSearchVisible toggle the bar instead of setting a fixed state.
        setSearchVisible(null);
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyword is captured here, then reloadData restarts at page 1 with a loading
            // dialog so results for the old keyword are dropped.
            searchKeyword = searchEdit.getText().toString();
            ((MainActivity) getAttachedActivity()).setNavVisible(false);
            reloadData(true);
            return true;
        } else {
            return false;
        }
    }

    private void onClearClick(View v) {
        searchEdit.setText("");
        searchKeyword = null;
    }

    private void onItemClick(int position) {
        // Valid only while orders matches what the adapter shows.
        ShopOrderDetailActivity.start(getAttachedActivity(), orders.get(position).getOrderId());
    }

    private void reloadData(boolean showLoading) {
        // Page and list are reset before the request, so pull-to-refresh and a new search both
        // start from the first page.
        page = 1;
        orders.clear();
        requestOrders(showLoading);
    }

    private void requestOrders(boolean showLoading) {
        if (showLoading) {
            ((BaseCyyActivity) getAttachedActivity()).showLoading("");
        }

        HttpManager.request(getAttachedActivity(), new BaseHttpCallback<BaseResponse2<ShopOrderListResponse>>() {
            @Override
            public Call onRequest() {
                // Fixed page size of 20, so page 3 asks for items 41 to 60.
                return HttpManager.createService(ProductOrderApi.class).listProductOrders(page, 20, searchKeyword);
            }

            @Override
            public void onSuccess(BaseResponse2<ShopOrderListResponse> response) {
                // A response arriving after the view is gone is dropped, since the list and
                // adapter would no longer be shown.
                if (isViewDestroyed()) return;
                List<ShopOrderBean> data = response.getData().getItems();
                // Page 1 replaces the list; later pages append, so load-more keeps earlier
                // results.
                if (page == 1) {
                    orders.clear();
                }
                if (data != null && !data.isEmpty()) {
                    orders.addAll(data);
                }
                adapter.setData(orders);
                // Load-more follows whether the server reports a next page.
                listView.setLoadMoreEnable(response.getData().isHasNextPage());
                listView.onRefreshComplete();
                // Empty state is chosen from the whole accumulated list, not from this page alone.
                if (orders.isEmpty()) {
                    listView.toEmpty();
                } else {
                    listView.toContent();
                }
                ((BaseCyyActivity) getAttachedActivity()).hideLoading();
                // The mask is kept while the request runs and removed once results arrive, so the
                // user can then scroll them.
                if (searchVisible) {
                    searchMask.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Exception error) {
                // If a load-more moved page from 2 to 3 and fails, page returns to 2 and the
                // loaded items stay shown; a failed first page shows the error state.
                if (page > 1) {
                    page--;
                    listView.toContent();
                } else {
                    listView.toError();
                }
                ((BaseCyyActivity) getAttachedActivity()).hideLoading();
                if (searchVisible) {
                    searchMask.setVisibility(View.GONE);
                }
                ToastUtils2.show(error.getMessage());
            }
        });
    }

    private void setSearchVisible(Boolean enable) {
        // Null toggles the bar. An explicit value that matches the current state returns early,
        // which avoids a needless reload and repeated navigation calls.
        if (enable == null) {
            searchVisible = !searchVisible;
        } else {
            if (searchVisible == enable) return;
            searchVisible = enable;
        }
        if (searchVisible) {
            searchLayout.setVisibility(View.VISIBLE);
            searchMask.setVisibility(View.VISIBLE);
            searchEdit.requestFocus();
            KeyboardUtils.showKeyboard(searchEdit);
        } else {
            // Closing the bar clears the text and keyword, then reloads page 1 without a filter.
            searchLayout.setVisibility(View.GONE);
            searchMask.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboard(getAttachedActivity());
            searchEdit.setText("");
            searchKeyword = null;
            reloadData(false);
            ((MainActivity) getAttachedActivity()).setNavVisible(true);
            ((MainFullTaskListFragment) getParentFragment()).enableTabs();
        }
        ((MainActivity) getAttachedActivity()).setNavMaskVisible(searchVisible);
    }

    /**
     * When the bar is hidden, this ends any running refresh indicator and then opens the search;
     * when it is shown, it just closes it.
     */
    public void resetSearchOrRefresh() {
        if (!searchVisible) {
            listView.onRefreshComplete();
        }
        setSearchVisible(null);
    }

    public boolean isSearchVisible() {
        return searchVisible;
    }

    public void hideSearchBar() {
        setSearchVisible(false);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        listView.setOnRefreshListener(this::reload);
        listView.setOnLoadMoreListener(this::loadMore);
        searchMask.setOnTouchListener((v, event) -> onMaskTouch(v, event));
        cancelButton.setOnClickListener(this::onCancelClick);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        // The clear button is shown only while there is text, so clearing the field through
        // onClearClick also hides it.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clearButton.setOnClickListener(this::onClearClick);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        searchLayout = view.findViewById(R.id.rl_search);
        searchMask = view.findViewById(R.id.fl_search_mask);
        searchEdit = view.findViewById(R.id.et_search_keyword);
        clearButton = view.findViewById(R.id.iv_search_clear);
        cancelButton = view.findViewById(R.id.tv_search_cancel);

        listView = view.findViewById(R.id.plv_order);
        listView.setEmptyText("无相关商品订单");
        recyclerView = listView.getContentView();
        // The item decoration adds transparent 8dp gaps, including one above the first item.
        RecyclerViewLayouts.setLinearLayout(recyclerView, 1);
        recyclerView.addItemDecoration(
                new RecyclerViewLinearItemDecoration.Builder(getAttachedActivity())
                        .firstLineVisible(true)
                        .color(Color.TRANSPARENT)
                        .thickness(ScreenUtils.dip2px(getAttachedActivity(), 8))
                        .create());
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Processing mode turns off pull and load-more because its list comes from local storage
        // through events, not from paged requests.
        if (isProcessingAction()) {
            listView.setRefreshEnable(false);
            listView.setLoadMoreEnable(false);
            listView.toEmpty();
            ConnectionManager.getInstance().syncProductOrders();
        } else {
            listView.setEmptyCanPull(true);
            listView.setRefreshEnable(true);
            listView.setLoadMoreEnable(true);
            listView.toLoading();
            requestOrders(false);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a container, and the view returned by the base class is
        // not used.
        View fragment = inflater.inflate(R.layout.frag_main_shop_task, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so no events are delivered after the view
        // is destroyed.
        EventBus.getDefault()
            .unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Processing mode asks for a sync on every resume, and the event then rebuilds the list;
        // other modes reload page 1.
        if (isProcessingAction() && listView != null) {
            ConnectionManager.getInstance().syncProductOrders();
        } else {
            reloadData(false);
        }
    }

    @Subscribe
    public void onShopOrderEvent(StateHolder holder) {
        // Value 1 rebuilds the processing list and value 2 reloads the server list; each fragment
        // ignores the value meant for the other mode.
        switch (holder.getValue()) {
        case 1: {
            // rebuild the processing list from the locally stored orders
            if (!isProcessingAction()) break;
            orders.clear();
            List<ShopOrderBean> readOrders = AppPreferences.getInstance(getAttachedActivity()).getReadShopOrders();
            if (readOrders != null && !readOrders.isEmpty()) {
                for (int i = 0, N = readOrders.size(); i < N; i++) {
                    ShopOrderBean bean = readOrders.get(i);
                    // Only stored orders flagged as read by the service person are shown.
                    if (bean.isServicePersonRead()) {
                        orders.add(bean);
                    }
                }
            }
            adapter.setData(orders);
            if (orders.isEmpty()) {
                listView.toEmpty();
            } else {
                listView.toContent();
            }
            break;
        }
        case 2: {
            // reload shop orders
            if (isProcessingAction()) break;
            reloadData(false);
            break;
        }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        // Registered after init so the event handlers have the adapter and list view ready.
        EventBus.getDefault()
            .register(this);
    }
}
