/*
 * Lets the user pick a new destination company for a task on a map and submit the change. It reads
 * the task id and coordinates from the intent, centres the map there and draws up to five nearby
 * companies as unselected markers. A marker tap, a search result or a newly added company becomes
 * the single selected marker, and its DTO is held in selectedCompany. Confirm sends that company
 * to the server, and a success dialog then closes the screen with RESULT_OK.
 */
package com.obdenex.task.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obdenex.task.net.AccountApi;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.widget.MyAlertDialog;
import com.obdenex.task.dto.TaskRepairCompanyDTO;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.ToastUtils2;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;

/**
 * 车辆目的地切换
 */
public class TaskDestinationChangeActivity extends BaseCyyActivity {
    /**
     * Task id read from the intent; it is forwarded to the add page and sent with every
     * destination change.
     */
    private String requestId;

    /**
     * Task coordinates default to -1 when the intent lacks them; they centre the map, seed the
     * nearby query and are passed to both child pages.
     */
    private double latitude;

    private double longitude;

    private AMap map;
    private MapView mapView;

    private RelativeLayout layoutSearch;
    private TextView tvSearchKeyword;
    private ImageView addButton;
    private Button confirmButton;

    /**
     * Maps each company to the marker drawn for it; since selection redraws markers, the value is
     * replaced each time a company's marker is recreated.
     */
    private ArrayMap<TaskRepairCompanyDTO, Marker> markers;
    /**
     * Points to the marker currently drawn in the selected style, or null before the first
     * selection.
     */
    private Marker selectedMarker;
    private TaskRepairCompanyDTO selectedCompany;

    /**
     * The two request codes tell onActivityResult whether the result came from the add page or the
     * search page.
     */
    private final int requestCodeAdd = 0x01;
    private final int requestCodeSearch = 0x02;

    @Override
    protected void initViews() {
        setTitle(R.string.trailer_change_destination_title);
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);

        layoutSearch = (RelativeLayout) findViewById(R.id.layout_search);
        tvSearchKeyword = (TextView) findViewById(R.id.tv_search_keyword);
        addButton = (ImageView) findViewById(R.id.iv_add_destination);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        mapView = (MapView) findViewById(R.id.map);
        map = mapView.getMap();
        map.getUiSettings().setZoomControlsEnabled(false); // 屏蔽默认的缩放按钮
        // The map must be taken from mapView here, because initData later moves its camera and
        // adds markers to it.
        map.setOnMarkerClickListener(this::onMarkerClick);
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this::onBackClick);
        layoutSearch.setOnClickListener(this::onSearchClick);
        addButton.setOnClickListener(this::onAddClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSearchClick(View v) {
        // 打开目的地搜索页面
        Intent i = new Intent(getContext(), TaskDestinationSearchActivity.class);
        i.putExtra("LATITUDE", latitude);
        i.putExtra("LONGITUDE", longitude);
        startActivityForResult(i, requestCodeSearch);
    }

    private void onAddClick(View v) {
        // 打开目的地添加页面
        Intent i = new Intent(getContext(), TaskDestinationAddActivity.class);
        i.putExtra("EXTRA_REQUEST_ID", requestId);
        i.putExtra("LATITUDE", latitude);
        i.putExtra("LONGITUDE", longitude);
        startActivityForResult(i, requestCodeAdd);
    }

    private void onConfirmClick(View v) {
        // Nothing is submitted until a company has been selected by tap, search or add.
        if (selectedCompany == null){
            return;
        }
        // 保存后台改变车辆目的地
        submitDestination();
    }

    private boolean onMarkerClick(Marker m) {
        // 选中某个
        selectMarker(m);
        // Returning false leaves the click unconsumed, so the map's own marker-click handling
        // still runs after the selection.
        return false;
    }

    private void onDialogConfirm(DialogInterface dialog, int which) {
        setResult(RESULT_OK);
        finish();
    }

    private void initData() {
        // The task id and coordinates must be read before loading, because the nearby query
        // captures latitude and longitude.
        requestId = getIntent().getStringExtra("EXTRA_REQUEST_ID");
        // 默认
        latitude = getIntent().getDoubleExtra("LATITUDE", -1);
        longitude = getIntent().getDoubleExtra("LONGITUDE", -1);
        // 将地图移动到当前任务
        MapUtils.moveCameraTo(map, latitude, longitude);
        markers = new ArrayMap<>();
        // 获取附近推荐车辆目的地信息
        loadNearbyCompanies();
    }

    private void submitDestination() {
        showLoading("");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public void onFailure(Exception e) {
                hideLoading();
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public Call onRequest() {
                // A company without an id is new (from the add page) and is sent with all its
                // fields; one with an id is referenced by id alone.
                if (selectedCompany.id == null){
                    return HttpManager.createService(AccountApi.class).changeDestinationToNewCompany(requestId, selectedCompany.name, selectedCompany.type, selectedCompany.provinceId, selectedCompany.cityId, selectedCompany.districtId, selectedCompany.address, selectedCompany.latitude, selectedCompany.longitude);
                } else {
                    return HttpManager.createService(AccountApi.class).changeDestination(requestId, selectedCompany.id);
                }
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                hideLoading();
                showSuccessDialog();
            }
        });
    }

    private void loadNearbyCompanies() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<List<TaskRepairCompanyDTO>>>() {
            @Override
            public void onFailure(Exception e) {
            }

            @Override
            public Call onRequest() {
                // Asks for page 1 with a page size of 5, using no keyword and no type filter.
                return HttpManager.createService(AccountApi.class).searchRepairCompanies(latitude, longitude, null, null, 1, 5);
            }

            @Override
            public void onSuccess(BaseResponse2<List<TaskRepairCompanyDTO>> response) {
                List<TaskRepairCompanyDTO> companies = response.getData();
                if (companies == null || companies.isEmpty()){
                    return;
                }
                // 取前5
                if (companies.size() > 5){
                    companies = companies.subList(0, 5);
                }
                for (TaskRepairCompanyDTO c : companies){
                    Marker m = createMarker(c, false);
                    markers.put(c, m);
                }
                fitMapToMarkers(companies);
            }
        });
    }

    private void showSuccessDialog() {
        new MyAlertDialog.Builder(getContext())
                .setTitle(R.string.tips)
                .setMessage("目的地切换成功")
                .setPositiveButton(R.string.task_sure, this::onDialogConfirm)
                .create()
                .show();
    }

    /**
     * Renders the company name into the selected or unselected layout and turns that view into the
     * marker icon. The DTO is attached to the marker so selectMarker can recover the company from
     * it. Returns null for a null company.
     */
    private Marker createMarker(TaskRepairCompanyDTO c, boolean selected) {
        if (c == null){
            return null;
        }
        View v;
        if (selected){
            v = LayoutInflater.from(getContext()).inflate(R.layout.view_map_task_destination_change_repair_company_selected, null);
        }else {
            v = LayoutInflater.from(getContext()).inflate(R.layout.view_map_task_destination_change_repair_company_unselected, null);
        }
        ((TextView) v.findViewById(R.id.tv_name)).setText(c.name);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(v);

        Marker m = MapUtils.addMarker(map, bitmap, c.latitude, c.longitude);
        m.setObject(c);
        return m;
    }

    private void selectMarker(Marker m){
        // 移除原来的
        if (selectedMarker != null && !selectedMarker.equals(m)){
            TaskRepairCompanyDTO c = (TaskRepairCompanyDTO) selectedMarker.getObject();
            selectedMarker.remove();
            Marker m1 = createMarker(c, false);
            markers.put(c, m1);
        }

        // 添加新的
        TaskRepairCompanyDTO c = (TaskRepairCompanyDTO) m.getObject();
        // The tapped marker is removed and redrawn in the selected style, so selectedMarker always
        // refers to the new instance.
        m.remove();
        Marker m1 = createMarker(c, true);
        selectedCompany = c;
        selectedMarker = m1;
        markers.put(c, m1);
        MapUtils.animateCameraTo(map, selectedCompany.latitude, selectedCompany.longitude);
        tvSearchKeyword.setText(selectedCompany.name);
        // The first selection enables confirm; later selections leave it unchanged.
        if (!confirmButton.isEnabled()){
            confirmButton.setEnabled(true);
        }
    }

    /**
     * Linear scan matching by id, where keys with a null id are skipped; for example, a searched
     * company with id 7 returns the index of the stored key whose id is 7. A company whose id is
     * null always gives -1.
     */
    private int indexOfCompany(TaskRepairCompanyDTO c) {
        if (markers == null || markers.isEmpty()) {
            return -1;
        }
        for (int i = 0, size = markers.size(); i < size; i++) {
            if (markers.keyAt(i).id == null){
                continue;
            }
            if (Objects.equals(markers.keyAt(i).id, c.id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_task_destination_change);
        //地图生命周期绑定
        initViews();
        initEvents();
        initData();
        // The map view's onCreate runs only after initData has already moved the camera and
        // started the nearby load.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Builds bounds around every non-null company and moves the camera to them, then moves again
     * to the task coordinates at zoom 15, so the task location ends up at the centre.
     */
    public void fitMapToMarkers(List<TaskRepairCompanyDTO> companies) {
        if (companies != null && !companies.isEmpty()) {
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0, size = companies.size(); i < size; i++) {
                TaskRepairCompanyDTO company = companies.get(i);
                if (company != null) {
                    builder.include(MapUtils.CoordinateUtils.convertToLatLng(company.latitude, company.longitude));
                }
            }
            final LatLngBounds bounds = builder.build();

            // Integer division runs before the multiplication: a width of 1000 gives 1000/3 = 333,
            // times 2 = 666, and a height of 1600 gives 800.
            int left = (mapView.getMeasuredWidth()) / 3 * 2;
            int bottom = (mapView.getMeasuredHeight()) / 2;
            CameraUpdate cameraUpdate = CameraUpdateFactory
                    .newLatLngBounds(bounds, 0, left, bottom);
            map.moveCamera(cameraUpdate);

            MapUtils.moveCameraToZoom(map, latitude, longitude, 15);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child page leaves the current selection unchanged.
        if (resultCode != RESULT_OK){
            return;
        }
        if (requestCode == requestCodeAdd) {
            // 添加后显示添加点作为被选中点
            TaskRepairCompanyDTO c = JsonManager.getObject(data.getStringExtra("data"), TaskRepairCompanyDTO.class);
            Marker m = createMarker(c, true);
            selectMarker(m);
            confirmButton.performClick();
        } else if (requestCode == requestCodeSearch) {
            // 搜索后显示添加点作为被选中点
            TaskRepairCompanyDTO c = JsonManager.getObject(data.getStringExtra("data"), TaskRepairCompanyDTO.class);
            // If a matching nearby marker is already on the map, it is removed first so the
            // company is not drawn twice; the result is then selected but not submitted.
            int idx = indexOfCompany(c);
            if (idx != -1){
                Marker m1 = markers.get(markers.keyAt(idx));
                m1.remove();
            }
            Marker m = createMarker(c, true);
            selectMarker(m);
        }
    }
}
