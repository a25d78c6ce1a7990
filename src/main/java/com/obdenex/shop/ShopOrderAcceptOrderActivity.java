/*
 * Presents one incoming shop order so the user can accept it, showing its details beside a map
 * with the receiver's position and the user's own position. The order comes either as JSON in the
 * launch intent or, when an ID is passed, is fetched from the server; both paths end in
 * showOrderDetails, which fills the text views and draws the receiver marker. Location events then
 * move the user's own marker, re-zoom the map over the shared routePoints list and request a route
 * distance, whose result is written into the distance view. Accepting confirms the order on the
 * server, opens the order detail screen and closes this one.
 */
package com.obdenex.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.map.MapView;
import com.obdenex.common.map.MapLocation;
import com.obdenex.common.map.RouteDistanceFetcher;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.manager.VoiceManager;
import com.obdenex.shop.entity.ShopOrderBean;
import com.obdenex.shop.entity.ShopProductBean;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.ToastUtils2;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import app.productorder.api.ProductOrderApi;

public class ShopOrderAcceptOrderActivity extends BaseCyyActivity implements View.OnClickListener {
    private String logTag = ShopOrderAcceptOrderActivity.class.getSimpleName();
    /**
     * Null until the intent JSON parses or loadOrder succeeds; the accept button and
     * reportLocation both check it first.
     */
    private ShopOrderBean order;
    private TextView slideUpView;
    private TextView distanceView;
    private TextView productNameView;
    private TextView appointmentTimeView;
    private TextView serviceNameView;
    private TextView addressView;
    private TextView carInfoView;
    private TextView carOwnerInfoView;
    private TextView slideDownView;
    public Button receiveButton;
    private RelativeLayout infoLayout;
    private LinearLayout mapLayout;
    private MapView mapView;
    /**
     * The user's own marker is kept so each new fix can remove the previous one before drawing a
     * new one.
     */
    private Marker meMarker = null;
    /**
     * Decoded once on the first fix and reused for every later marker.
     */
    private BitmapDescriptor meMarkerIcon;
    /**
     * The user position currently stored in routePoints, kept so updateMeMarker can remove exactly
     * that entry.
     */
    private LatLng meLatLng = null;
    /**
     * Points the map zooms over: the receiver point from addMarker plus the user's latest position
     * from updateMeMarker. It is created in initEvents, so it must exist before showOrderDetails
     * runs.
     */
    public ArrayList<LatLng> routePoints;
    private AMap aMap;
    private RouteDistanceFetcher distanceCalculator;

    /**
     * Called once the order is known, from onCreate for a JSON order or from loadOrder's success
     * callback for a fetched one.
     */
    private void showOrderDetails() {
        bindOrderInfo();
        drawMarkers();
    }

    /**
     * Route distance results come back through this callback; errors are ignored, so the view
     * keeps its last text.
     */
    private void initDistanceCalculator() {
        distanceCalculator = new RouteDistanceFetcher(new RouteDistanceFetcher.RouteCallback() {
            @Override
            public void onError(@NonNull Exception e) {
            }

            @Override
            public void onResult(@Nullable String s) {
                // An empty or null result writes a placeholder instead of leaving the earlier text
                // in place.
                if (!TextUtils.isEmpty(s)) {
                    setDistanceText(s.toString());
                }else {
                    setDistanceText("正在计算");
                }
            }
        });
    }

    /**
     * Confirms the order on the server, with a loading indicator shown until either callback
     * fires.
     */
    private void acceptOrder() {
        showLoading("");
        HttpManager.request(getContext(), new BaseHttpCallback<BaseResponse2>() {

            @Override
            public void onFailure(Exception e) {
                // Failure only hides the loading indicator and shows the exception message,
                // leaving this screen open so the user can try again.
                hideLoading();
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(ProductOrderApi.class).confirmProductOrder(order.getOrderId());
            }

            @Override
            public void onSuccess(BaseResponse2 data) {
                // On success the voice prompt is stopped before the screen changes, the detail
                // screen is opened for the same order ID, orders are synced over the push
                // connection, and this activity closes.
                VoiceManager.getInstance(ShopOrderAcceptOrderActivity.this.getContext()).stop();
                hideLoading();
                ToastUtils2.show("接单成功");
                ShopOrderDetailActivity.start(ShopOrderAcceptOrderActivity.this, order.getOrderId());
                ConnectionManager.getInstance().syncProductOrders();
                finish();
            }
        });
    }

    /**
     * An empty ID returns at once, and the order stays as it came from the intent.
     */
    private void loadOrder(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // If the ID does not parse as a long, the value stays -1 and the request is still sent
        // with it.
        long orderId = -1;
        try {
            orderId = Long.parseLong(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long targetId = orderId;
        HttpManager.request(getContext(), new BaseHttpCallback<BaseResponse2<ShopOrderBean>>() {

            @Override
            public void onFailure(Exception e) {
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(ProductOrderApi.class).getProductOrderDetail(targetId);
            }

            @Override
            public void onSuccess(BaseResponse2<ShopOrderBean> data) {
                // The fetched order replaces any order parsed from the intent.
                order = data.getData();
                // The product name is read from the first product detail only: its productInfo
                // JSON is parsed into a ShopProductBean and the name is copied onto the order. An
                // empty list or a failed parse leaves the name unchanged.
                if (order.getProductDetails() != null && !order.getProductDetails().isEmpty()) {
                    ShopProductBean product = JsonManager.getObject(order.getProductDetails().get(0).getProductInfo(), ShopProductBean.class);
                    if (product != null) {
                        order.setProductName(product.getProductName());
                    }
                }
                showOrderDetails();
            }
        });

    }

    private void bindOrderInfo() {
        // The distance view gets a placeholder until the first distance result arrives.
        setDistanceText("距离计算中...");
        serviceNameView.setText(order.getServiceName());
        // The owner line is built as the receiver name, a hyphen, then the phone number as
        // formatted by CommonUtil.
        carOwnerInfoView.setText(order.getReceiverName() + "-" + CommonUtil.formatPhone(order.getReceiverPhone()));
        carInfoView.setText(order.getReceiverPlate());
        addressView.setText(order.getReceiverAddress());
        productNameView.setText(order.getProductName());
        appointmentTimeView.setText(order.getServiceTime());
    }

    private void drawMarkers() {
        // Draws only the receiver marker here; the user's own marker waits for the first location
        // event.
        addMarker(aMap, order.getReceiverLatitude(), order.getReceiverLongitude(), R.drawable.marker_end);
        // Passes 0.0 for both start coordinates, since no own position is known yet at this point.
        drawRoute(aMap, routePoints, 0.0D, 0.0D);
    }

    /**
     * Passes the order as a JSON string. FLAG_ACTIVITY_NEW_TASK lets a context that is not an
     * activity start this screen.
     */
    public static void startWithOrder(Context context, String order) {
        Intent intent = new Intent(context, ShopOrderAcceptOrderActivity.class);
        intent.putExtra("BUNDLE_ORDER", order);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passes only the ID, so onCreate fetches the order through loadOrder.
     */
    public static void startWithOrderId(Context context, String orderId) {
        Intent intent = new Intent(context, ShopOrderAcceptOrderActivity.class);
        intent.putExtra("BUNDLE_ORDER_ID", orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void initEvents() {
        slideUpView.setOnClickListener((View.OnClickListener) this);
        slideDownView.setOnClickListener(this);
        receiveButton.setOnClickListener(this);

        // routePoints must be created here, before showOrderDetails calls addMarker, or adding the
        // receiver point would throw.
        routePoints = new ArrayList<>();
        initDistanceCalculator();
    }

    @Override
    protected void initViews() {
        infoLayout = (RelativeLayout) findViewById(R.id.info_rl);
        slideUpView = (TextView) findViewById(R.id.slide_up);
        distanceView = (TextView) findViewById(R.id.distance);
        serviceNameView = (TextView) findViewById(R.id.tv_service_name);
        addressView = (TextView) findViewById(R.id.address);
        carInfoView = (TextView) findViewById(R.id.car_info);
        carOwnerInfoView = (TextView) findViewById(R.id.car_owner_info);
        productNameView = (TextView) findViewById(R.id.tv_product_name);
        appointmentTimeView = (TextView) findViewById(R.id.tv_appointment_time);
        slideDownView = (TextView) findViewById(R.id.slide_down);
        receiveButton = (Button) findViewById(R.id.receiving);

        // The map is set up here so aMap exists before any marker is drawn.
        initMapView();
    }

    @Override
    public boolean isShowTips() {
        return false;
    }

    public void addMarker(AMap aMap, double latitude, double longitude, int resourceId) {
        // A point is used only if both coordinates are strictly positive; zero or negative values
        // add neither a marker nor a route point.
        if (latitude > 0.0D && longitude > 0.0D) {
            LatLng latLng = new LatLng(latitude, longitude);
            this.routePoints.add(latLng);
            MapUtils.addMarker(aMap, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), resourceId)), latLng.latitude, latLng.longitude);
        }

    }

    public void updateMeMarker(AMap aMap, double latitude, double longitude) {
        if (latitude > 0.0D && longitude > 0.0D) {
            // The old marker is removed first, so the map shows at most one own-position marker at
            // a time.
            if (this.meMarker != null) {
                this.meMarker.remove();
            }

            LatLng latLng = new LatLng(latitude, longitude);
            // The previous fix is replaced, so routePoints holds the receiver point plus only the
            // latest position.
            if (this.meLatLng != null) {
                this.routePoints.remove(this.meLatLng);
            }
            this.meLatLng = latLng;
            this.routePoints.add(latLng);
            if (this.meMarkerIcon == null) {
                this.meMarkerIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.marker_me));
            }

            this.meMarker = MapUtils.addMarker(aMap, this.meMarkerIcon, latLng.latitude, latLng.longitude);
        }

    }

    public void reportLocation(double latitude, double longitude) {
        // Skipped until an order exists. The request is keyed by the order ID as a string and
        // measures from the given position to the receiver's coordinates.
        if (order != null && distanceCalculator != null) {
            distanceCalculator.requestDistance(
                    order.getOrderId() + "",
                    latitude, longitude,
                    order.getReceiverLatitude(), order.getReceiverLongitude(),
                    " ShopOrderAcceptOrder");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.receiving:
                // The button does nothing while a fetched order is still loading.
                if (order != null) {
                    acceptOrder();
                }
                break;
            case R.id.slide_down:
                // Slide-down and slide-up switch between the map and the info panel, so exactly
                // one of them is visible.
                mapLayout.setVisibility(View.GONE);
                infoLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.slide_up:
                mapLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_order_accept);
        Intent intent = this.getIntent();
        // Both extras are read; if both are present, the ID wins and the order is fetched again in
        // loadOrder.
        order = JsonManager.getObject(intent.getStringExtra("BUNDLE_ORDER"), ShopOrderBean.class);
        String orderId = intent.getStringExtra("BUNDLE_ORDER_ID");

        // With neither an order nor an ID, the screen shows an error toast and closes before any
        // view is set up.
        if (order == null && TextUtils.isEmpty(orderId)) {
            ToastUtils2.show("订单出现异常");
            finish();
            return;
        }

        // initViews must run before initEvents, because initEvents attaches listeners to the views
        // that initViews looks up.
        initViews();
        initEvents();
        if (!TextUtils.isEmpty(orderId)) {
            loadOrder(orderId);
        } else {
            showOrderDetails();
        }

        // Forwards the activity's onCreate to the map view, as its onPause, onResume and onDestroy
        // are forwarded below.
        mapView.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // Clears the last order ID in ShopOrderWorkflowHelper by setting it to 0 when this screen
        // goes away.
        ShopOrderWorkflowHelper.getInstance().setLastOrderId(0L);
        // Cleanup errors are only printed, so super.onDestroy still runs.
        try {
            if (mapView != null) {
                mapView.onDestroy();
                mapView = null;
            }

            if (distanceCalculator != null) {
                distanceCalculator.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    // The back key is swallowed on this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(logTag, "onKeyDown");
        return keyCode == KeyEvent.KEYCODE_BACK ? false : super.onKeyDown(keyCode, event);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onLocationSuccess(LocationEvent event) {
        // Only events whose type is "self" are handled.
        if (event.getType().equals("self")) {
            MapLocation bdLocation = event.getBdLocation();
            if (bdLocation != null) {
                // The distance is requested only while the mIsVisible flag is set, but the marker
                // and the map zoom are updated on every fix.
                if (mIsVisible) {
                    reportLocation(bdLocation.getLatitude(), bdLocation.getLongitude());
                }

                updateMeMarker(aMap, bdLocation.getLatitude(), bdLocation.getLongitude());
                drawRoute(aMap, routePoints, bdLocation.getLatitude(), bdLocation.getLongitude());
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        this.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mapView.onResume();
    }

    public void initMapView() {
        this.mapLayout = (LinearLayout) this.findViewById(R.id.map_ll);
        this.mapView = (MapView) this.findViewById(R.id.bmapView);
        AMap aMap = mapView.getMap();
        this.aMap = aMap;
        UiSettings uiSettings = aMap.getUiSettings();
        // Zoom buttons and tilt gestures are turned off on this map.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
    }

    public void drawRoute(AMap aMap, ArrayList<LatLng> latLngs, double startLat, double startLng) {
        // Zooms the map over the given points together with the start coordinates passed in, which
        // is 0.0, 0.0 before the first fix.
        MapUtils.zoomToPoints(aMap, latLngs, startLat, startLng);
    }

    public void setDistanceText(String distanceText) {
        // Appends the order's service name after the given text, so it needs order to be set,
        // which reportLocation and bindOrderInfo both ensure before calling.
        distanceView.setText(distanceText + order.getServiceName());
    }
}
