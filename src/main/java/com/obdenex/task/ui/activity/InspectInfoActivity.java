/*
 * Shows the details behind a task, either an agency (store or inspection station) or a car owner's
 * receiving information, picked by an int type read from the launching Intent. onCreate reads that
 * type and a parcelable task, picks the layout, finds the views and forwards creation to the map
 * view, then initEvents either fetches agency data over the network (types below 3) or binds owner
 * data straight from the task (3 and up). Data lands in TextViews and, when coordinates are used,
 * as one marker on an AMap map that stays hidden until the location icon is tapped. Map lifecycle
 * calls are forwarded from the activity, and the agency request is cancelled on destroy.
 */
package com.obdenex.task.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.RetrofitHolder;
import com.obdenex.common.http.exception.ApiException;
import com.obdenex.task.dto.AgencyDTO;
import com.obdenex.task.dto.LocationDTO;
import com.obdenex.task.dto.ProcessTypeDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.rx.RxUtil;

import java.net.SocketTimeoutException;

import com.obdenex.common.http.api.CyyService;

import rx.Subscription;
import rx.functions.Action1;

public class InspectInfoActivity extends BaseCyyActivity implements View.OnClickListener {
    private final String TAG = "InspectInfoActivity";

    /**
     * Comes from the Intent; loadAgencyInfo overwrites its agencyDTO with the fetched one, which
     * bindAgencyInfo then reads for coordinates.
     */
    public TaskInfoDTO taskInfo;

    /**
     * -1 when the extra is missing; 1 gives store titles, other values below 3 give
     * inspection-station titles, 4 gives the data-return address with no map, and other values
     * from 3 up give the car location with a map.
     */
    private int infoType;
    private TextView tvStore,labelStore,
            labelAddress,
            labelPerson,
            labelPhone,
            labelWorkTime;
    private FrameLayout layoutMap;
    private MapView mapView;
    private AMap aMap;
    private ImageView closeMap, clickLocation;
    private RelativeLayout layoutPerson;
    /**
     * Kept so onDestroy can unsubscribe a request still in flight.
     */
    private Subscription agencySubscription;


    /**
     * Shows loading, runs the request through RxUtil's transformer, and hides loading in both the
     * success and the error callback so the dialog never stays up.
     */
    private void loadAgencyInfo(String agencyId) {
        showLoading("");
        agencySubscription = RetrofitHolder
                .getInstance()
                .create(CyyService.class)
                .getAgencyInfo(agencyId)
                .compose(RxUtil.ioToMainTransformer())
                .subscribe(new Action1<AgencyDTO>() {
                    @Override
                    public void call(AgencyDTO agencyDTO) {
                        hideLoading();
                        // Must be set before binding, because bindAgencyInfo reads the map
                        // coordinates from taskInfo.agencyDTO rather than from its parameter.
                        taskInfo.agencyDTO = agencyDTO;
                        //绑定门店信息
                        bindAgencyInfo(agencyDTO);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        LogUtils.d(TAG, "getAgencyInfo error:"+throwable.getMessage()+"|cause:"+throwable.getCause());
                        // Timeouts get the timeout text, ApiException shows the server's own
                        // message, and anything else gets the generic failure text; both resource
                        // strings are formatted with the same label.
                        if (throwable instanceof SocketTimeoutException) {
                            showShortToast(String.format(getString(R.string.common_load_timeout), "获取信息"));
                        } else if (throwable instanceof ApiException) {
                            showShortToast(throwable.getMessage());
                        } else {
                            showShortToast(String.format(getString(R.string.common_load_fail), "获取信息"));
                        }
                    }
                });
    }

    /**
     * 在地图上显示位置标记
     */
    private void showLocationOnMap(double lat, double lng) throws Exception, Error {
        // Does nothing when the view or its map is absent. clear() removes earlier markers so
        // repeated calls leave a single one; zoom buttons and tilt are turned off, then the
        // marker_end drawable is placed and the camera moves to zoom 15.
        if (mapView != null) {
            aMap = mapView.getMap();
            if (aMap != null) {
                aMap.clear();
                UiSettings settings = aMap.getUiSettings();
                settings.setZoomControlsEnabled(false);
                settings.setTiltGesturesEnabled(false);
                BitmapDescriptor bitmapDescriptorStart = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.marker_end));
                MapUtils.addMarker(aMap, bitmapDescriptorStart, lat, lng);
                MapUtils.moveCameraToZoom(aMap, lat, lng, 15);
            }
        }
    }

    /*
    * 绑定门店信息
    * */
    private void bindAgencyInfo(AgencyDTO agencyDTO) {
        // Lets the user open the map overlay once agency data has arrived.
        clickLocation.setVisibility(View.VISIBLE);
        if(infoType == 1){
            setTitle("门店信息");
            tvStore.setText("所选门店");
        }else{
            setTitle("检测站信息");
            tvStore.setText("检测站名称");
        }

        labelStore.setText(agencyDTO.name);
        labelAddress.setText(agencyDTO.agencyLocation.address);
        labelPhone.setText(agencyDTO.contactPhone);
        labelPerson.setText(agencyDTO.contactPerson);
        labelWorkTime.setText(agencyDTO.workingTime);

        // Only the map step is guarded; if it throws, the error is logged and the text fields set
        // above stay filled.
        try {
            LocationDTO agencyLocation = taskInfo.agencyDTO.agencyLocation;
            showLocationOnMap(agencyLocation.latituide, agencyLocation.longituide);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "百度地图显示失败");
        }
    }

    /*
    * 绑定车主信息，更具infoType绑定不同信息
    * */
    private void bindCarOwnerInfo() {
        // The name and phone are set before any early return below, so they show even when no
        // address exists.
        labelPerson.setText(taskInfo.carOwnerDTO.name);
        labelPhone.setText(taskInfo.carOwnerDTO.phoneNo);

        // Type 4 returns early when dataReturn or its address is missing, leaving the address
        // label and location icon as the layout defines them; otherwise the icon is hidden since
        // no coordinates are drawn.
        if(infoType == 4){
            ProcessTypeDTO.DataReturn dataReturn = taskInfo.processTypeDTO.dataReturn;
            if(dataReturn == null){
                return;
            }
            if(StringUtils2.isEmpty(dataReturn.address)){
                return;
            }
            clickLocation.setVisibility(View.GONE);
            labelAddress.setText(taskInfo.processTypeDTO.dataReturn.address);
        }else{
            // Other owner types show the car's address and mark it on the map, with map failures
            // only logged.
            clickLocation.setVisibility(View.VISIBLE);
            labelAddress.setText(taskInfo.carLocationDTO.address);
            try {
                LocationDTO carLocationDTO = taskInfo.carLocationDTO;
                showLocationOnMap(carLocationDTO.latituide, carLocationDTO.longituide);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG, "百度地图显示失败");
            }
        }
    }

    @Override
    protected void initEvents() {
        mLeftLayout.setOnClickListener(this);
        clickLocation.setOnClickListener(this);
        // Types below 3 fill title and fields only after the response arrives; higher types set
        // the title here and bind at once.
        if(infoType < 3){
            loadAgencyInfo(taskInfo.agencyDTO.id);
        }else{
            setTitle("收件信息");
            bindCarOwnerInfo();
        }
    }

    @Override
    protected void initViews() {
        // Must run after setContentView, since every lookup reads the chosen layout; mLeftLayout
        // and mLeftText are inherited fields.
        mLeftLayout = (LinearLayout) findViewById(R.id.iv_tools_left);
        mLeftText = (TextView) findViewById(R.id.tv_left);
        tvStore = (TextView) findViewById(R.id.tv_store);
        labelStore = (TextView) findViewById(R.id.label_store);
        labelAddress = (TextView) findViewById(R.id.label_address);
        labelPerson = (TextView) findViewById(R.id.label_person);
        labelPhone = (TextView) findViewById(R.id.label_phone);
        labelWorkTime = (TextView) findViewById(R.id.label_worktime);
        layoutPerson = (RelativeLayout) findViewById(R.id.layout_person);
        layoutMap = (FrameLayout) findViewById(R.id.layout_map);
        clickLocation = (ImageView) findViewById(R.id.click_location);
        // Every later map call checks this for null, so a layout without the map view still works.
        mapView = (MapView) findViewById(R.id.bmapView);
        closeMap = (ImageView) findViewById(R.id.closeMap);
        closeMap.setOnClickListener(this);
    }

    public InspectInfoActivity() {

    }

    @Override
    public void onClick(View v) {
        // Back finishes the screen; the location icon and close icon show and hide the map
        // overlay.
        switch (v.getId()) {
            case R.id.iv_tools_left:
                finish();
                break;
            case R.id.click_location:
                layoutMap.setVisibility(View.VISIBLE);
                break;
            case R.id.closeMap:
                layoutMap.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Lets the task parcel be unmarshalled with the app's class loader.
        intent.setExtrasClassLoader(this.getClass().getClassLoader());
        infoType = intent.getIntExtra("extra_vi_info_id",-1);
        // Without a type, no layout is set and nothing else is initialised.
        if(infoType == -1){
            return;
        }
        // Types 3 and up use the person layout, lower types the store layout.
        if(infoType >= 3){
            setContentView(R.layout.activity_person);
        }else{
            setContentView(R.layout.activity_store);
        }
        taskInfo = intent.getParcelableExtra("extra_taskInfodto");
        // A missing task leaves the layout unbound and registers no listeners.
        if(taskInfo == null){
            return;
        }
        LogUtils.d(TAG, "mTaskInfoDTO:"+taskInfo);
        initViews();
        // The map view must receive onCreate before initEvents can draw a marker on it.
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
        initEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the callbacks from touching views after the activity is gone.
        if (agencySubscription != null && !agencySubscription.isUnsubscribed()) {
            agencySubscription.unsubscribe();
        }
        try {
            // Cleared so later lifecycle calls skip it; an exception from destroying the map is
            // only printed.
            if (mapView != null) {
                mapView.onDestroy();
                mapView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // mapView is null when onCreate returned early, so the forward is skipped.
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same guard as onPause, keeping the map's resume paired with the activity's.
        if (mapView != null) {
            mapView.onResume();
        }
    }
}
