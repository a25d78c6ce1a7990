/*
 * Runs a form screen that builds a new destination company from a name, a type, a
 * province/city/district choice and a detail address with coordinates, and returns it to the
 * caller as JSON. onCreate wires the views, dialogs, POI search and suggestion list, then requests
 * the city list; when it arrives, the current region is preselected and the detail address is
 * filled from the recorded location. Edits to the detail address clear the coordinates and
 * schedule a debounced POI search through the handler. Picking a suggestion restores coordinates
 * and moves the marker. The suppressTextWatch flag ties every programmatic setText to the watcher,
 * and confirming validates the form before finishing with RESULT_OK.
 */
package com.obdenex.task.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdenex.task.net.AccountApi;

import app.session.TaskManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter;
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor;
import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.map.AddressUpdateGate;
import com.obdenex.common.map.DecodeGeoManager;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.widget.ClearEditText;
import com.obdenex.common.widget.DownArrowTextView;
import com.obdenex.common.widget.PullListView;
import com.obdenex.task.dto.CityInfoBean;
import com.obdenex.task.dto.TaskRepairCompanyDTO;
import com.obdenex.task.dto.TaskRepairType;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.ui.widget.TaskRepairCitySelectorDialog;
import com.obdenex.task.ui.widget.TaskRepairTypeSelector;
import com.obdenex.utils.LatLngPair;
import com.obdenex.utils.GpsUtils2;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;

import recycler.layout.RecyclerViewLayouts;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TaskDestinationAddActivity extends BaseCyyActivity {

    private ClearEditText companyNameEditText;

    private DownArrowTextView repairTypeView;

    private ClearEditText detailAddressEditText;

    private DownArrowTextView provinceView;

    private DownArrowTextView cityView;

    private DownArrowTextView districtView;

    private Button confirmButton;

    private PullListView suggestListView;

    private RecyclerView suggestRecyclerView;

    private PoiSearchV2 poiSearch;

    private PoiSearchV2.OnPoiSearchListener poiSearchListener;

    private RecyclerViewAdapter<PoiItemV2> suggestAdapter;

    private List<PoiItemV2> poiItems;

    /**
     * Key passed to LocationManager2.getLocationRecord when the form is prefilled from the current
     * location.
     */
    private String requestId;

    /**
     * Accumulates the result: region ids come from the city dialog, the type from the type
     * selector, and the name, coordinates and address are written by validateForm.
     */
    private TaskRepairCompanyDTO companyDto;

    private TaskRepairCitySelectorDialog cityDialog;

    private TaskRepairTypeSelector repairTypeSelector;

    /**
     * A pair of 0.0, 0.0 means the detail address has no located point; validateForm rejects it,
     * and every edit or new search resets both values to it.
     */
    private double latitude, longitude;
    /**
     * Set just before a programmatic setText so the watcher keeps the coordinates that were filled
     * in with it; the next change clears it.
     */
    private boolean suppressTextWatch; // lat/lng 回填前抑制 TextWatcher 清零
    private MapView mapView;
    private Marker companyMarker;
    private AMap aMap;

    private GeocodeSearch geocodeSearch;
    private GeocodeSearch.OnGeocodeSearchListener geocodeListener;

    /**
     * Renders the inflated label layout, with the company name, into a bitmap for a map marker at
     * the DTO's coordinates and attaches the DTO as the marker object; a null DTO yields null and
     * adds nothing.
     */
    private Marker createCompanyMarker(TaskRepairCompanyDTO companyDto) {
        if (companyDto != null) {
            LatLng latLng = new LatLng(companyDto.latitude, companyDto.longitude);
            View view = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.view_map_task_destination_change_repair_company_selected, null);

            TextView nameTv = view.findViewById(R.id.tv_name);
            nameTv.setText(companyDto.name);

            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
            Marker companyMarker = MapUtils.addMarker(aMap, descriptor, latLng.latitude, latLng.longitude);
            companyMarker.setObject(companyDto);
            return companyMarker;
        }
        return null;
    }

    /**
     * Removes any previous marker first, so at most one company marker is on the map, then centres
     * the camera on the new point.
     */
    private void showCompanyMarker(TaskRepairCompanyDTO companyDto) {
        if (companyMarker != null) {
            companyMarker.remove();
        }
        companyMarker = createCompanyMarker(companyDto);
        MapUtils.animateCameraTo(aMap, companyDto.latitude, companyDto.longitude);
    }


    /**
     * Requires initViews to have run, because every listener here is set on views and dialogs
     * created there; the listeners read companyDto only when the user acts, after initIntentData
     * has created it.
     */
    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this::onBackClicked);

        provinceView.setOnClickListener(this::onProvinceClicked);
        cityView.setOnClickListener(this::onCityClicked);
        districtView.setOnClickListener(this::onDistrictClicked);

        repairTypeView.setOnClickListener(this::onRepairTypeClicked);

        detailAddressEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Removing message 1 on every change debounces the search: typing at 0, 200 and 400 ms
            // leaves one search at 900 ms. A programmatic fill, flagged by suppressTextWatch,
            // cancels any pending search and keeps the coordinates set with it.
            @Override
            public void afterTextChanged(Editable s) {
                handler.removeMessages(1);
                if (suppressTextWatch) {
                    suppressTextWatch = false;
                    return;
                }
                // Clearing the field neither resets the coordinates nor searches; callers that
                // empty the text must reset latitude and longitude themselves.
                if (s.toString().isEmpty()) return;
                latitude = 0.0;
                longitude = 0.0;
                handler.sendEmptyMessageDelayed(1, 500);
            }
        });

        // The search IME action triggers an immediate search through onEditorAction instead of
        // waiting for the debounce.
        detailAddressEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        detailAddressEditText.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        detailAddressEditText.getEditText().setOnEditorActionListener(this::onEditorAction);

        cityDialog.setOnOptionClickListener(new TaskRepairCitySelectorDialog.CitySelectListener() {
            @Override
            public void onSelected(CityInfoBean province, CityInfoBean city, CityInfoBean district) {
                // A region change makes the old detail address invalid. setText("") alone would
                // not reset the coordinates, because the watcher returns early on empty text, so
                // they are zeroed here explicitly.
                if (province.getId() != companyDto.provinceId ||
                        city.getId() != companyDto.cityId ||
                        district.getId() != companyDto.districtId) {
                    detailAddressEditText.setText("");
                    latitude = 0.0;
                    longitude = 0.0;
                }

                provinceView.setText(province.getName());
                cityView.setText(city.getName());
                districtView.setText(district.getName());

                // The ids are stored after the comparison above so the next selection is compared
                // against this one.
                companyDto.provinceId = province.getId();
                companyDto.cityId = city.getId();
                companyDto.districtId = district.getId();
            }

            @Override
            public void onDismiss() {
                provinceView.setOpen(false);
                cityView.setOpen(false);
                districtView.setOpen(false);
            }
        });

        repairTypeSelector.setOnOptionClickListener(new TaskRepairTypeSelector.TypeSelectListener() {
            @Override
            public void onTypeSelected(String type) {
                // The selector reports a type code; the view shows its name resource while
                // companyDto keeps the code.
                repairTypeView.setText(TaskRepairType.getNameRes(type));
                companyDto.type = type;
            }

            @Override
            public void onDismiss() {
                repairTypeView.setOpen(false);
            }
        });

        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    protected void initViews() {
        setTitle(R.string.trailer_change_destination_new_title);
        // The left tool layout is looked up here because initEvents attaches the back handler to
        // it.
        mLeftLayout = findViewById(R.id.iv_tools_left);
        companyNameEditText = findViewById(R.id.cet_company);
        repairTypeView = findViewById(R.id.tv_repair_type);
        detailAddressEditText = findViewById(R.id.cet_detail_address);

        provinceView = findViewById(R.id.tv_province);
        cityView = findViewById(R.id.tv_city);
        districtView = findViewById(R.id.tv_area);

        confirmButton = findViewById(R.id.btn_confirm);
        mapView = findViewById(R.id.map);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);

        suggestListView = findViewById(R.id.plv_suggest_address);
        suggestListView.setLoadMoreEnable(false);
        suggestListView.setRefreshEnable(false);
        suggestListView.setEmptyText(R.string.trailer_change_destination_data_empty);

        // Suggestions are shown in the list view's inner RecyclerView as a vertical list with
        // 2-pixel dividers; refresh and load-more are disabled, so one search page is all it
        // shows.
        suggestRecyclerView = suggestListView.getContentView();
        RecyclerViewLayouts.setLinearLayout(suggestRecyclerView, RecyclerView.VERTICAL);
        suggestRecyclerView.addItemDecoration(
                new RecyclerViewLinearItemDecoration.Builder(getContext())
                        .color(ContextCompat.getColor(getContext(), R.color.common_divider))
                        .thickness(2)
                        .create()
        );

        repairTypeSelector = new TaskRepairTypeSelector();

        cityDialog = new TaskRepairCitySelectorDialog();
    }

    /**
     * Order matters: initViews must assign mapView before mapView.onCreate, initEvents needs the
     * dialogs built in initViews, and initSuggestAdapter needs suggestRecyclerView. initIntentData
     * runs last and starts the city list request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_destination_add);

        initViews();
        mapView.onCreate(savedInstanceState);
        initEvents();
        initPoiSearch();
        initSuggestAdapter();
        initIntentData();

        // Fine address decoding is switched on while this screen is created or resumed and off on
        // pause and destroy.
        AddressUpdateGate.INSTANCE.setFineDecode(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AddressUpdateGate.INSTANCE.setFineDecode(false);
        try {
            // Dropping a pending message 1 keeps a debounced search from running after the screen
            // is gone; exceptions from this teardown are only printed.
            handler.removeMessages(1);
            mapView.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        mapView.onPause();
        AddressUpdateGate.INSTANCE.setFineDecode(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        mapView.onResume();
        AddressUpdateGate.INSTANCE.setFineDecode(true);
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false.
     * companyDto.name is written as soon as the name passes, even if a later check fails; the
     * coordinates and address are copied only when every check passes.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(companyNameEditText.getText().toString())) {
            ToastUtils2.show("请输入公司名称");
            return false;
        }

        int len = companyNameEditText.getText().toString().length();
        // The bounds are inclusive: 5 to 50 characters, counted as String.length UTF-16 units.
        if (len < 5 || len > 50) {
            ToastUtils2.show("公司名称最短5字符，不超过50字符");
            return false;
        }

        companyDto.name = companyNameEditText.getText().toString();


        if (TextUtils.isEmpty(repairTypeView.getText().toString())) {
            ToastUtils2.show("请输入目的地类型");
            return false;
        }

        if (TextUtils.isEmpty(provinceView.getText().toString())) {
            ToastUtils2.show("请选择省份");
            return false;
        }

        if (TextUtils.isEmpty(cityView.getText().toString())) {
            ToastUtils2.show("请选择市");
            return false;
        }

        if (TextUtils.isEmpty(districtView.getText().toString())) {
            ToastUtils2.show("请选择区/县");
            return false;
        }

        if (TextUtils.isEmpty(detailAddressEditText.getText().toString())) {
            ToastUtils2.show("请输入详细地址");
            return false;
        }
        // Only an address picked from a suggestion or prefilled from the location record has
        // coordinates; typed text alone leaves them at zero and is rejected.
        if (latitude == 0 && longitude == 0) {
            ToastUtils2.show("详细地址没有定位信息，请重新输入并搜索后选择地址");
            return false;
        }
        companyDto.latitude = latitude;
        companyDto.longitude = longitude;
        companyDto.address = detailAddressEditText.getText().toString();
        return true;
    }

    private void initIntentData() {
        requestId = getIntent().getStringExtra("EXTRA_REQUEST_ID");
        // A missing extra falls back to -1 and the camera still animates to that point at zoom 15.
        double currentLatitude = getIntent().getDoubleExtra("LATITUDE", -1);
        double currentLongitude = getIntent().getDoubleExtra("LONGITUDE", -1);


        requestCityList();

        companyDto = new TaskRepairCompanyDTO();
        // New destinations start as type REPAIR, so the type check in validateForm passes unless
        // the user changes it.
        companyDto.type = "REPAIR";
        repairTypeView.setText(TaskRepairType.getNameRes("REPAIR"));

        MapUtils.animateCameraToZoom(aMap, currentLatitude, currentLongitude, 15);
    }

    /**
     * Uses the latest fix, or the last known fix when there is none. For a fix inside China, the
     * fill waits for the geo decode callback; its address arguments are not used, because
     * fillFromCurrentCity reads the names from TaskManager. With no fix, or one outside China, the
     * fill runs at once. The finishing and destroyed check keeps a late callback from touching a
     * closed screen.
     */
    private void checkLocationThenFill(List<CityInfoBean> cities) {
        MapLocation loc = LocationManager2.getInstance().lastFix;
        if (loc == null) {
            loc = LocationManager2.getInstance().getLastKnownFix();
        }
        if (loc != null && GpsUtils2.isLocationInChina(loc)) {
            DecodeGeoManager.INSTANCE.decodeLocation(loc, new DecodeGeoManager.GeoCallback() {
                @Override
                public void onResult(@Nullable String address, @Nullable String formatAddress) {
                    if (!isFinishing() && !isDestroyed()) {
                        fillFromCurrentCity(cities);
                    }
                }
            });
        } else {
            fillFromCurrentCity(cities);
        }
    }

    /**
     * The dialog gets the city list even when nothing is prefilled. Prefill happens only when all
     * four names are non-empty and the dialog finds the province, city and district by name.
     */
    private void fillFromCurrentCity(List<CityInfoBean> cities) {
        cityDialog.setCities(cities);

        String currentProvince = TaskManager.getInstance().getGeoAddress();
        String currentCity = TaskManager.getInstance().getGeoCity();
        String currentDistrict = TaskManager.getInstance().getGeoDistrict();
        String currentLocation = TaskManager.getInstance().getLocationName();

        if (!TextUtils.isEmpty(currentProvince) &&
                !TextUtils.isEmpty(currentCity) &&
                !TextUtils.isEmpty(currentDistrict) &&
                !TextUtils.isEmpty(currentLocation)) {
            // The detail text is what follows the first occurrence of the district name. For
            // example, location "DistX Road 5" with district "DistX" gives 0 + 5 = 5, so " Road
            // 5". If the district is not found, the whole location is used.
            String keyWord = currentLocation.contains(currentDistrict) ? currentLocation.substring(currentLocation.indexOf(currentDistrict) + currentDistrict.length()) : currentLocation;

            if (cityDialog.selectByNames(currentProvince, currentCity, currentDistrict)) {
                RecordLocation recordLocation = LocationManager2.getInstance().getLocationRecord(requestId);
                // The coordinates come from the record for requestId, not from the last fix.
                // suppressTextWatch is set before setText so the watcher keeps these coordinates
                // and does not schedule a search.
                latitude = recordLocation.getLatituide();
                longitude = recordLocation.getLongituide();
                suppressTextWatch = true;
                detailAddressEditText.setText(keyWord);
            }
        }
    }

    /**
     * If a search object cannot be built, internal builds rethrow and crash. Other builds log the
     * error and leave poiSearch null, which turns searchPoi into a no-op.
     */
    private void initPoiSearch() {
        try {
            geocodeSearch = new GeocodeSearch(this);

            poiSearch = new PoiSearchV2(this, null);
        } catch (AMapException e) {
            if (UrlUtils.isInternalBuild()) {
                throw new RuntimeException(e);
            } else {
                TaskUtils.writeTaskLog("initPoiSearch = " + e.toString());
            }
        }

        poiSearchListener = new PoiSearchV2.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResultV2 poiResultV2, int rCode) {
                // Old suggestions are cleared first so results of successive searches never mix.
                // A failed search or an empty or null list shows the empty state.
                poiItems.clear();
                if (poiResultV2 == null || rCode != AMapException.CODE_AMAP_SUCCESS) {
                    suggestListView.toEmpty();
                    return;
                }

                // On success the shared poiItems list is refilled and handed to the adapter. The
                // recycler view is made visible again because picking a suggestion hides it.
                List<PoiItemV2> searchResultList = poiResultV2.getPois();
                LogUtils.e("searchResultList:", "searchResultList:" + JsonManager.toString(searchResultList));
                if (searchResultList != null && !searchResultList.isEmpty()) {
                    poiItems.addAll(searchResultList);
                    suggestAdapter.setData(poiItems);
                    suggestRecyclerView.setVisibility(View.VISIBLE);
                    suggestListView.toContent();
                } else {
                    suggestListView.toEmpty();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {
            }
        };

        // The listener is attached only when construction succeeded; otherwise searches never
        // start, so no callback is missed.
        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(poiSearchListener);
        }
    }

    /**
     * The keyword is district plus detail text with no separator, for example DistY and Road 5
     * give DistYRoad 5. The search is limited to the city and asks for the first page of 10
     * results, which arrive on poiSearchListener.
     */
    private void searchPoi(String city,
                           String district,
                           String detailAddress) {
        PoiSearchV2.Query query = new PoiSearchV2.Query(district + detailAddress, "", city);
        query.setCityLimit(true);
        query.setPageSize(10);
        query.setPageNum(0);

        if (poiSearch == null) {
            return;
        }
        poiSearch.setQuery(query);
        poiSearch.searchPOIAsyn();
    }

    /**
     * poiItems is created here and shared with the search listener, which clears and refills it,
     * so this must run before any search result can arrive.
     */
    private void initSuggestAdapter() {
        poiItems = new ArrayList<>();

        suggestAdapter = new RecyclerViewAdapter<>(
                this.getContext(),
                poiItems,
                R.layout.item_task_destincation_add_suggest_address,
                new RecyclerViewSingleTypeProcessor<PoiItemV2>() {
                    @Override
                    public void onBindViewHolder(RecyclerViewViewHolder viewHolder, int position, PoiItemV2 item) {
                        ImageView locationImageView = (ImageView) viewHolder.getView(R.id.iv_location);
                        TextView contentTextView = (TextView) viewHolder.getView(R.id.tv_content);
                        TextView infoTextView = (TextView) viewHolder.getView(R.id.tv_info);

                        contentTextView.setText(item.getTitle());
                        infoTextView.setText(item.getSnippet());

                        // Both views are set visible on every bind so recycled rows always show
                        // the icon and snippet.
                        locationImageView.setVisibility(View.VISIBLE);
                        infoTextView.setVisibility(View.VISIBLE);
                    }
                }
        );

        suggestAdapter.setOnItemClickListener(this::onSuggestItemClicked);
        suggestRecyclerView.setAdapter(suggestAdapter);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Province, city and district all open the same city dialog; each marks only its own view
     * open, and the dialog's onDismiss closes all three.
     */
    private void onProvinceClicked(View v) {
        provinceView.setOpen(true);
        cityDialog.show(getSupportFragmentManager());
    }

    private void onCityClicked(View v) {
        cityView.setOpen(true);
        cityDialog.show(getSupportFragmentManager());
    }

    private void onDistrictClicked(View v) {
        districtView.setOpen(true);
        cityDialog.show(getSupportFragmentManager());
    }

    private void onRepairTypeClicked(View v) {
        repairTypeView.setOpen(true);
        repairTypeSelector.show(getSupportFragmentManager());
    }

    /**
     * Consumes the search action even when the region is missing, so the IME does not act on it
     * further; other actions return false for default handling. Coordinates are zeroed before the
     * asynchronous search so the stale point cannot be submitted while results load.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String city = cityView.getText().toString();
            String district = districtView.getText().toString();

            if (TextUtils.isEmpty(city) ||
                    TextUtils.isEmpty(district)) {
                ToastUtils2.show("请选择所属区域");
                return true;
            }

            latitude = 0.0;
            longitude = 0.0;
            searchPoi(city, district, detailAddressEditText.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * The caller receives companyDto serialized as JSON under the extra "data". The back button
     * finishes without setting a result, so the caller then gets the default cancelled result.
     */
    private void onConfirmClicked(View v) {
        boolean result = validateForm();
        if (!result) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("data", JsonManager.toString(companyDto));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The title of the POI becomes both the detail address text and the marker label.
     * Coordinates pass through convertToPoint before they are stored and shown.
     */
    private void onSuggestItemClicked(int position) {
        // Coordinates are stored only in the activity fields; the temporary DTO exists just to
        // draw the marker, and companyDto receives them in validateForm.
        PoiItemV2 poiItem = poiItems.get(position);
        String repairCompanyName = poiItem.getTitle();

        // Set before setText so the watcher neither zeroes the coordinates assigned below nor
        // schedules another search for the picked title.
        suppressTextWatch = true;
        detailAddressEditText.setText(repairCompanyName);
        LatLngPair.Point latLngPair = MapUtils.CoordinateUtils.convertToPoint(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        latitude = latLngPair.latitude;
        longitude = latLngPair.longitude;

        // Hides the suggestions once one is picked; the next successful search shows them again.
        suggestRecyclerView.setVisibility(View.GONE);

        TaskRepairCompanyDTO temp = new TaskRepairCompanyDTO();
        temp.latitude = latitude;
        temp.longitude = longitude;
        temp.name = repairCompanyName;

        showCompanyMarker(temp);
    }

    /**
     * Both callbacks check the activity state first, because the response may arrive after the
     * screen is finishing or destroyed.
     */
    private void requestCityList() {
        HttpManager.request(
                this,
                new BaseHttpCallback<BaseResponse2<List<CityInfoBean>>>() {
                    @Override
                    public Call onRequest() {
                        return HttpManager.createService(AccountApi.class).getCityList();
                    }

                    @Override
                    public void onSuccess(BaseResponse2<List<CityInfoBean>> result) {
                        if (!isFinishing() && !isDestroyed()) {
                            checkLocationThenFill(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (!isFinishing() && !isDestroyed()) {
                            ToastUtils2.show("城市列表加载失败");
                        }
                    }
                }
        );
    }

    /**
     * Handles every message the same way, but only what 1 is ever posted, by the detail address
     * watcher 500 ms after the last edit. It repeats the region check and zeroing done by
     * onEditorAction, reading the detail text at the moment the delay expires.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String city = cityView.getText().toString();
            String district = districtView.getText().toString();

            if (TextUtils.isEmpty(city) ||
                    TextUtils.isEmpty(district)) {
                ToastUtils2.show("请选择所属区域");
                return;
            }

            latitude = 0.0;
            longitude = 0.0;
            searchPoi(city, district, detailAddressEditText.getText().toString());
        }
    };
}
