/*
 * Lists hall task orders page by page in a pull-to-refresh list, filtered by chosen service types
 * and a two-level region, with an image banner above it. initViews builds the views and starts an
 * early region load; initData then requests the first order page, the banners and the service
 * types. Every filter change resets pageNo to the first page before calling loadOrders. loadOrders
 * builds its query from pageNo, pageSize, selectedServiceIds, region1Id and region2Id, and its
 * callbacks let only the latest page request change the shared orders list, which the adapter
 * shows directly.
 */
package com.obdenex.mainframe;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.manager.ImageLoader;
import com.obdenex.common.widget.PullListView;
import com.obdenex.mainframe.adapter.HallOrderAdapter;
import com.obdenex.mainframe.ui.TaskServiceTypeSelector;
import com.obdenex.message.MessageActions;
import com.obdenex.setting.entity.PhotoBean;
import com.obdenex.setting.presenter.MainPresenter;
import com.obdenex.setting.ui.activity.MySelfActivity;
import com.obdenex.setting.ui.activity.ShowBigImageActivity;
import com.obdenex.task.dto.HallTaskListRequestDTO;
import com.obdenex.task.dto.HallTaskListResponseDTO;
import com.obdenex.task.dto.RegionsViewDTO;
import com.obdenex.task.dto.TaskListServiceTypeDTO;
import com.obdenex.task.entity.BannerInfoBean;
import com.obdenex.task.ui.activity.HallTaskDetailActivity;
import com.obdenex.utils.ToastUtils2;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import app.user.LoginSession;
import com.obdenex.task.net.AccountApi;
import recycler.layout.RecyclerViewLayouts;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class MainHallFragment extends BaseFragment implements View.OnClickListener {
    private MainPresenter presenter;
    private ImageView headerImage;
    private RelativeLayout projectTypeLayout;
    private TextView projectTypeText;
    private RelativeLayout areaLayout;
    private TextView areaText;
    private Banner banner;

    private PullListView orderListView;
    private RecyclerView orderRecyclerView;
    private HallOrderAdapter orderAdapter;

    private OptionsPickerView regionPicker;

    /**
     * Pages are counted from 1; pageNo returns to this value on refresh, on a new service-type
     * selection and on a region choice.
     */
    private final int firstPageNo = 1;
    /**
     * A returned page with at least this many items keeps load-more on; a shorter page means no
     * further page is expected.
     */
    private int pageSize = 10;
    private int pageNo = firstPageNo;
    /**
     * The adapter is built on this same list, so changes here appear after notifyDataSetChanged
     * without handing over a new list.
     */
    private List<HallTaskListResponseDTO.ItemBean> orders = new ArrayList<>();
    /**
     * Null until the filter reports a selection; it is passed unchanged to the order request.
     */
    private List<Integer> selectedServiceIds;
    private TaskServiceTypeSelector serviceTypeFilter;

    /**
     * regions, cityLists and districtLists are parallel: cityLists[i] holds the children of
     * regions[i], and districtLists[i][j] holds the children of cityLists[i][j]. Each region
     * load replaces their contents.
     */
    private List<RegionsViewDTO> regions = new ArrayList<>();
    private ArrayList<List<RegionsViewDTO>> cityLists = new ArrayList<>();
    private ArrayList<List<List<RegionsViewDTO>>> districtLists = new ArrayList<>();
    /**
     * An empty string means no filter on that level; a picker choice sets it, and a placeholder
     * entry with id -1 also maps to empty.
     */
    private String region1Id = "";
    private String region2Id = "";
    /**
     * True only while a click on the service-type row waits for the list, so the callbacks know to
     * hide the loading view and open the filter; a load started from initData leaves it false.
     */
    private boolean loadingServiceTypes;

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_main_hall, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads user info each time the fragment returns to the foreground.
        presenter.loadUserInfo();
    }

    @Override
    protected void initListeners() {
        // The cast means the host activity must be a MainActivity; the listeners below use views
        // found in initViews, so that has to run first.
        presenter = new MainPresenter((MainActivity) getActivity());
        headerImage.setOnClickListener(this);

        orderListView.setOnRefreshListener(this::reloadFirstPage);
        orderListView.setOnLoadMoreListener(this::loadMorePage);
        projectTypeLayout.setOnClickListener(this::onHeaderRefreshClick);
        areaLayout.setOnClickListener(this::onAreaClick);
        serviceTypeFilter.setOnOptionClickListener(this::onServiceTypesSelected);
        orderAdapter.setOnItemClickListener(this::onOrderItemClick);
        // Opens the full-screen image viewer at the first of the order's pictures; an order with
        // no pictures opens nothing.
        orderAdapter.setOnOrderClickListener(new HallOrderAdapter.OnOrderClickListener() {
            @Override
            public void onOrderClick(HallTaskListResponseDTO.ItemBean order) {
                List<HallTaskListResponseDTO.PicAsset> picUrlList = order.getAssets();
                Intent intent = new Intent(getContext(), ShowBigImageActivity.class);
                List<PhotoBean> photoBeans = new ArrayList<>();

                // Each picture gets its index as both id and command id; for example, three assets
                // give ids "0", "1" and "2", all tied to the order's request id.
                for (int i = 0; i < picUrlList.size(); i++) {
                    PhotoBean item = new PhotoBean();
                    item.setCommandId(i + "");
                    item.setCommandName("pic");
                    item.setCommandType("pic");
                    item.setId(i + "");
                    item.setLocalAdd(false);
                    item.setPicUrl(picUrlList.get(i).getPicUrl());
                    item.setRequestId(order.getRequestId());
                    photoBeans.add(item);
                }

                if (photoBeans.isEmpty()) {
                    return;
                }

                ArrayList<String> images = new ArrayList<>();
                for (PhotoBean bean : photoBeans) {
                    images.add(bean.getPicUrl());
                }

                intent.putExtra("position", 0);
                // The viewer receives the same pictures twice: once as a JSON list of PhotoBean
                // and once as a plain list of URLs.
                intent.putExtra("photoBeans", JsonManager.toString(photoBeans));
                intent.putStringArrayListExtra("images", images);
                intent.putExtra("orderCode", order.getRequestId());
                startActivity(intent);
            }

        });
    }

    /**
     * Old items are cleared only when page 1 arrives, so the list stays filled while the request
     * runs.
     */
    private void reloadFirstPage() {
        pageNo = firstPageNo;
        loadOrders();
    }

    /**
     * Advances before requesting; if the request fails, onFailure steps pageNo back so the next
     * load-more asks for the same page again.
     */
    private void loadMorePage() {
        pageNo++;
        loadOrders();
    }

    /**
     * Ends any running refresh animation, then opens the service-type filter below the banner.
     * When no categories are loaded yet, it shows a loading view and fetches them instead, and
     * loadServiceTypes opens the filter once they arrive.
     */
    private void onHeaderRefreshClick(View v) {
        orderListView.onRefreshComplete();
        if (serviceTypeFilter.hasCategories()) {
            serviceTypeFilter.showCompact(banner, true);
        } else {
            loadingServiceTypes = true;
            ((MainActivity) getActivity()).showLoading("");
            loadServiceTypes();
        }
    }

    /**
     * Region data normally comes from the load started in initViews; if none is there yet, a new
     * load opens the picker itself once it succeeds.
     */
    private void onAreaClick(View v) {
        if (regions == null || regions.size() == 0) {
            loadRegions(true);
        } else {
            showRegionPickerAtSelection();
        }
    }

    /**
     * A new selection starts over at page 1, so the response replaces the list instead of
     * appending to it.
     */
    private void onServiceTypesSelected(List<Integer> serviceIds) {
        selectedServiceIds = serviceIds;
        pageNo = firstPageNo;
        loadOrders();
    }

    /**
     * Opens the detail screen for the tapped order, keyed by its request id.
     */
    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        HallTaskListResponseDTO.ItemBean item = (HallTaskListResponseDTO.ItemBean) adapter.getItem(position);
        Intent intent = new Intent(getContext(), HallTaskDetailActivity.class);
        intent.putExtra("requestId", item.getRequestId());
        startActivity(intent);
    }

    /**
     * Opens the banner's link as a help page, after passing it through UrlUtils.withHttpsPrefix.
     */
    private void onBannerClick(Object data, int position) {
        BannerInfoBean infoBean = (BannerInfoBean) data;
        String resourceUrl = UrlUtils.withHttpsPrefix(infoBean.linkUrl);
        MessageActions.openHelpPage(getContext(), resourceUrl);
    }

    /**
     * returnData makes the picker pass its current wheel positions to the listener set in
     * showRegionPicker, which applies the region filter.
     */
    private void onPickerConfirm(View v) {
        regionPicker.returnData();
        regionPicker.dismiss();
    }

    /**
     * Resets the wheels to the first entries without delivering a selection, so the current filter
     * and label stay as they were.
     */
    private void onPickerCancel(View v) {
        regionPicker.setSelectOptions(0, 0);
        regionPicker.dismiss();
    }

    /**
     * The picker uses a custom layout, so its finish and cancel buttons are bound here by hand.
     */
    private void bindPickerButtons(View v) {
        TextView tvfinish = v.findViewById(R.id.tv_finish);
        tvfinish.setOnClickListener(this::onPickerConfirm);

        TextView tvcancel = v.findViewById(R.id.tv_cancel);
        tvcancel.setOnClickListener(this::onPickerCancel);
    }

    private void initBanner() {
        // One empty item makes the banner show the default drawable until loadBanners replaces the
        // data.
        List<BannerInfoBean> bannerImages = new ArrayList<>();
        bannerImages.add(new BannerInfoBean());

        // The adapter and click listener are set only once; later calls only reload the banner
        // data.
        if (banner.getAdapter() == null) {
            banner.setAdapter(new BannerImageAdapter<BannerInfoBean>(bannerImages) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerInfoBean data, int position, int size) {
                    ImageLoader.loadImageWithPlaceholder(getContext(), holder.imageView, data.pictureUrl, R.drawable.icon_hall_banner);
                }
            }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()))
                    .setOnBannerListener((data, position) -> onBannerClick(data, position));
        }

        loadBanners();
    }

    private void loadOrders() {
        if (getActivity() == null) {
            return;
        }

        // Captured so each callback can tell whether pageNo has moved on since this request was
        // sent. For example, a refresh during a page-3 load resets pageNo to 1, and the page-3
        // reply is then ignored.
        final int requestPage = pageNo;
        HttpManager.request(this, new BaseHttpCallback<HallTaskListResponseDTO>() {
            @Override
            public void onSuccess(HallTaskListResponseDTO response) {
                // A response for a page that is no longer current is dropped.
                if (requestPage != pageNo) {
                    return;
                }
                // A null response or item list leaves orders unchanged but still ends the refresh
                // state below.
                if (response != null && response.getItems() != null) {
                    // Page 1 replaces the list; later pages append to it.
                    if (requestPage == firstPageNo) {
                        orders.clear();
                    }
                    orders.addAll(response.getItems());
                }
                orderAdapter.notifyDataSetChanged();
                orderListView.onRefreshComplete();
                if (orders.isEmpty()) {
                    orderListView.toEmpty();
                } else {
                    if (response != null && response.getItems() != null) {
                        // With pageSize 10, a page of 10 items keeps load-more on, and a page of 7
                        // turns it off.
                        if (response.getItems().size() >= pageSize) {
                            orderListView.setLoadMoreEnable(true);
                        } else {
                            orderListView.setLoadMoreEnable(false);
                        }
                    }
                    orderListView.toContent();
                }
            }

            @Override
            public void onFailure(Exception error) {
                if (requestPage != pageNo) {
                    return;
                }
                // Undoes the increment made by loadMorePage so the failed page can be requested
                // again; page 1 stays at 1.
                if (pageNo > firstPageNo) {
                    pageNo--;
                }
                // With nothing to show, the list switches to its error state; otherwise the loaded
                // items stay and the error message appears as a toast.
                if (orders.isEmpty()) {
                    orderListView.toError();
                } else {
                    orderListView.toContent();
                    ToastUtils2.show(error.getMessage());
                }
                orderListView.onRefreshComplete();
            }

            @Override
            public Call onRequest() {
                HallTaskListRequestDTO dto = new HallTaskListRequestDTO();
                dto.setToken(LoginSession.getInstance().getToken());
                dto.setAppKey("YOUR_APP_KEY");
                dto.setSecretKey("YOUR_SECRET_KEY");
                dto.setPageSize(pageSize);
                dto.setPageNo(pageNo);
                dto.setServiceIds(selectedServiceIds);
                dto.setRegion1Id(region1Id);
                dto.setRegion2Id(region2Id);

                // The query uses the fields' values at the moment this method runs, not at the
                // moment loadOrders was called.
                return HttpManager.createService(AccountApi.class).getHallTaskList(pageNo, pageSize, selectedServiceIds, region1Id, region2Id);
            }
        });
    }

    private void loadBanners() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<List<BannerInfoBean>>>() {
            @Override
            public void onSuccess(BaseResponse2<List<BannerInfoBean>> response) {
                List<BannerInfoBean> banners = response.getData();
                if (response.getData() != null && !banners.isEmpty()) {
                    List<BannerInfoBean> resources = new ArrayList<>();
                    for (BannerInfoBean item : banners) {
                        // Only entries whose type and position both match these two codes are
                        // kept; if none match, the banner keeps its previous data.
                        if ("SUPPORTER_APP".equals(item.type)
                                && "SUPPORTER_HALL".equals(item.position)) {
                            resources.add(item);
                        }
                    }

                    if (!resources.isEmpty()) {
                        banner.setDatas(resources);
                    }
                }
            }

            @Override
            public void onFailure(Exception error) {

            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getBanners();
            }
        });
    }

    private void loadServiceTypes() {
        // Without a login no request is made, but a loading view left by a header click is still
        // closed.
        if (!LoginSession.getInstance().isLoggedIn()) {
            if (loadingServiceTypes) {
                ((MainActivity) getActivity()).hideLoading();
                loadingServiceTypes = false;
            }
            return;
        }

        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<List<TaskListServiceTypeDTO>>>() {
            @Override
            public void onSuccess(BaseResponse2<List<TaskListServiceTypeDTO>> response) {
                // The filter data is stored on every success; the filter opens only when a header
                // click is waiting for it.
                serviceTypeFilter.setData(response.getData());
                if (loadingServiceTypes) {
                    ((MainActivity) getActivity()).hideLoading();
                    refreshFilterView();
                    loadingServiceTypes = false;
                }
            }

            @Override
            public void onFailure(Exception error) {
                if (loadingServiceTypes) {
                    ((MainActivity) getActivity()).hideLoading();
                }
                loadingServiceTypes = false;
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getServiceTypes();
            }
        });
    }

    /**
     * Builds a new picker on each call, with its two wheels starting at the given positions and
     * filled from regions and cityLists.
     */
    private void showRegionPicker(int option1, int option2) {
        regionPicker = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String region1Name = "";
                if (regions.size() > 0) {
                    region1Name = regions.get(options1).getPickerViewText();
                }
                // A placeholder entry with id -1 clears that level of the filter by setting its id
                // to an empty string.
                if (regions.get(options1).id != -1L) {
                    region1Id = "" + regions.get(options1).id;
                } else {
                    region1Id = "";
                }
                String region2Name = cityLists.get(options1).get(options2).name;
                if (cityLists.get(options1).get(options2).id != -1L) {
                    region2Id = "" + cityLists.get(options1).get(options2).id;
                } else {
                    region2Id = "";
                }
                String tx;
                // The label shows only the first-level name when the second level is a "全部" entry
                // or repeats the first name. Otherwise both names run together; for example, names
                // A and B give AB.
                if (region1Name.equals(region2Name) || region2Name.equals("全部")) {
                    tx = region1Name;
                } else {
                    tx = region1Name + region2Name;
                }
                areaText.setText(tx);
                // A new region restarts the list at page 1.
                pageNo = firstPageNo;
                loadOrders();
            }
        }).setLayoutRes(R.layout.pickerview_address_layout, v -> bindPickerButtons(v)).isDialog(false)
                .setOutSideCancelable(true).setSelectOptions(option1, option2).build();
        regionPicker.setPicker(regions, cityLists);
        regionPicker.show();
    }

    /**
     * Turns the stored region ids back into wheel positions: the first-level index whose id
     * matches region1Id, and within it the child whose id matches region2Id. A level with no match
     * stays at 0, so with region1Id empty both wheels start at the first entry.
     */
    private void showRegionPickerAtSelection() {
        int region1Position = 0;
        int region2Position = 0;

        for (int i = 0; i < regions.size(); i++) {
            if (!TextUtils.isEmpty(region1Id) && (("" + regions.get(i).id).equals(region1Id))) {
                // childrens is the same list as cityLists[i], placeholder included, so index j
                // fits the second wheel.
                for (int j = 0; j < regions.get(i).childrens.size(); j++) {
                    if ((("" + regions.get(i).childrens.get(j).id).equals(region2Id))) {
                        region2Position = j;
                    }
                }
                region1Position = i;
            }
        }

        showRegionPicker(region1Position, region2Position);
    }

    private void refreshFilterView() {
        serviceTypeFilter.showCompact(banner, true);
    }

    /**
     * Fetches the region tree and rebuilds the three parallel lists; with showSelection the picker
     * opens at the current selection once the data is in place. A null data list leaves everything
     * unchanged.
     */
    public void loadRegions(boolean showSelection) {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<List<RegionsViewDTO>>>() {
            @Override
            public void onSuccess(BaseResponse2<List<RegionsViewDTO>> result) {
                if (result.getData() != null) {
                    // A synthetic "全部" entry with id -1 is put first in the response's own list.
                    // It has one "全部" child, which has one "全部" child of its own, so choosing it
                    // at any level means no region filter.
                    RegionsViewDTO parent1 = new RegionsViewDTO();
                    parent1.id = -1L;
                    parent1.name = "全部";

                    RegionsViewDTO parent2 = new RegionsViewDTO();
                    parent2.id = -1L;
                    parent2.name = "全部";

                    RegionsViewDTO parent3 = new RegionsViewDTO();
                    parent3.id = -1L;
                    parent3.name = "全部";

                    List<RegionsViewDTO> par = new ArrayList<>();
                    par.add(parent3);
                    parent2.childrens = par;

                    List<RegionsViewDTO> par2 = new ArrayList<>();
                    par2.add(parent2);
                    parent1.childrens = par2;
                    result.getData().add(0, parent1);
                } else {
                    return;
                }


                regions.clear();
                cityLists.clear();
                districtLists.clear();
                regions.addAll(result.getData());
                // Every region gets a list of children, and a "全部" child with id -1 is put first
                // unless the first child already has id -1; this keeps the synthetic top entry
                // from getting a second one.
                for (RegionsViewDTO item : regions) {
                    if (item.childrens == null) {
                        item.childrens = new ArrayList<>();
                    }
                    List<RegionsViewDTO> childrens = item.childrens;
                    if (childrens != null) { // 不为空
                        if (childrens.isEmpty() || item.childrens.get(0).id != -1L) {
                            RegionsViewDTO item_ = new RegionsViewDTO();
                            item_.id = -1L;
                            item_.name = "全部";

                            RegionsViewDTO parent3 = new RegionsViewDTO();
                            parent3.id = -1L;
                            parent3.name = "全部";

                            List<RegionsViewDTO> parent3_child = new ArrayList<>();
                            parent3_child.add(parent3);
                            item_.childrens = parent3_child;

                            item.childrens.add(0, item_);
                        }
                    }

                    // The same list object is stored, so cityLists[i] and regions[i].childrens
                    // stay identical.
                    cityLists.add(item.childrens);
                    List<List<RegionsViewDTO>> districtList = new ArrayList<>();
                    for (RegionsViewDTO cityItem : item.childrens) {
                        List<RegionsViewDTO> districts = cityItem.childrens;
                        // A city without children adds a null entry here, which is stored as it
                        // is.
                        districtList.add(districts);
                    }
                    districtLists.add(districtList);
                }
                if (showSelection) {
                    showRegionPickerAtSelection();
                }
            }

            @Override
            public void onFailure(Exception error) {

            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getRegions();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The header image opens the user's own page.
            case R.id.im_header:
                Intent intent = new Intent(getActivity(), MySelfActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews(View view) {
        headerImage = view.findViewById(R.id.im_header);
        projectTypeLayout = view.findViewById(R.id.rl_project_type);
        banner = view.findViewById(R.id.banner);
        projectTypeText = view.findViewById(R.id.tv_project_type);
        areaLayout = view.findViewById(R.id.rl_area);
        areaText = view.findViewById(R.id.tv_area);
        orderListView = view.findViewById(R.id.plv_order);
        // The empty state can still be pulled, so a refresh is possible when no orders are shown.
        orderListView.setEmptyCanPull(true);
        orderListView.setEmptyText("没有相关订单信息");
        orderListView.setLoadMoreEnable(true);
        orderRecyclerView = orderListView.getContentView();
        orderRecyclerView.setBackgroundResource(R.drawable.ykfsdk_bg_round_white_10dp);
        // The cast requires the content view's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) orderRecyclerView.getLayoutParams();
        params.topMargin = ScreenUtils.dip2px(getContext(), 15);
        RecyclerViewLayouts.setLinearLayout(orderRecyclerView, RecyclerView.VERTICAL);
        ScreenUtils.sp2px(getContext(), 15);
        orderAdapter = new HallOrderAdapter(orders);
        orderRecyclerView.setAdapter(orderAdapter);
        // The filter has to exist before initListeners registers its callback.
        serviceTypeFilter = new TaskServiceTypeSelector(getActivity());
        // Loads regions early without opening the picker, so the first area click usually finds
        // the data ready.
        loadRegions(false);
    }

    @Override
    protected void initData() {
        // The three requests start together, and none of them waits for another's result.
        loadOrders();
        initBanner();
        loadServiceTypes();
    }
}
