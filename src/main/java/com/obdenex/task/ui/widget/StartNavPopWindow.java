/*
 * Shows a full-screen popup that hands driving directions from the current location to an
 * installed map app: AMap via AMapUtils.openAMapDrivingRoute, or any handler of the baidumap
 * scheme via an intent. Callers set the destination and location first; each show call then
 * refreshes the two buttons from what is installed. A button tap first reverse-geocodes the
 * current location through DecodeGeoManager, and the result becomes the origin name. After an AMap
 * launch the window posts a repeat of the same launch two seconds later, which cancelDelayedOpen
 * can withdraw.
 */
package com.obdenex.task.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.RoutePara;
import com.obdenex.R;
import com.obdenex.common.map.DecodeGeoManager;
import com.obdenex.common.map.MapLocation;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.CoordinateUtils;
import com.obdenex.utils.ToastUtils2;

import java.net.URISyntaxException;

public class StartNavPopWindow extends PopupWindow {

    private Context   context;
    private TextView  gaodeButton;
    private TextView  baiduButton;
    private Handler   handler;
    private String    destLat;
    private String    destLng;
    /**
     * Last route built by openGaodeNavigation; drivingRouteTask reads this field when it runs, so
     * a later AMap tap replaces the route it will open.
     */
    private RoutePara routePara;

    private String      destName;
    private MapLocation location;

    /**
     * 延迟后再次打开高德驾车路线。
     */
    private Runnable drivingRouteTask = new Runnable() {
        @Override
        public void run() {
            try {
                AMapUtils.openAMapDrivingRoute(routePara, context);
            } catch (AMapException e) {
                // 忽略
            }
        }
    };

    private LinearLayout container;

    public StartNavPopWindow(Context context) {
        super();
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        initView(context);
    }

    /**
     * Builds a baidumap origin or destination value; with a name, "A B", "31.2", "121.5" gives
     * "name:A%20B|latlng:31.2,121.5", and with an empty or null name just "31.2,121.5".
     */
    private String buildLocationParam(String name, String destLat, String destLng) {
        if (!TextUtils.isEmpty(name)) {
            return "name:" + Uri.encode(name) + "|latlng:" + destLat + "," + destLng;
        }
        return destLat + "," + destLng;
    }

    /**
     * Checks installation by package name each time the window is shown; a missing app leaves its
     * button disabled with a "not installed" label, so it gets no clicks.
     */
    private void updateButtons() {
        if (!CommonUtil.isPackageInstalled(context, "com.autonavi.minimap")) {
            gaodeButton.setText(context.getResources().getText(R.string.gaode_not));
            gaodeButton.setEnabled(false);
        } else {
            gaodeButton.setText(context.getResources().getText(R.string.gaode_name));
            gaodeButton.setEnabled(true);
        }
        if (!CommonUtil.isPackageInstalled(context, "com.baidu.BaiduMap")) {
            baiduButton.setText("百度地图（没有安装）");
            baiduButton.setEnabled(false);
        } else {
            baiduButton.setText("百度地图");
            baiduButton.setEnabled(true);
        }
    }

    private void initView(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View           view     = inflater.inflate(R.layout.start_nav_popwindow, null);
        setContentView(view);
        // Full-screen window: the container fills the screen and clicks on it dismiss the popup
        // through the default branch of clickListener.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        container = (LinearLayout) view.findViewById(R.id.linearlayout);
        baiduButton = (TextView) view.findViewById(R.id.type_baidu);
        gaodeButton = (TextView) view.findViewById(R.id.type_gaode);
        View cancel = view.findViewById(R.id.type_cancel);
        container.setOnClickListener(clickListener);
        baiduButton.setOnClickListener(clickListener);
        gaodeButton.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.type_baidu:
                    DecodeGeoManager.INSTANCE.decodeLocation(location, new DecodeGeoManager.GeoCallback() {
                        @Override
                        public void onResult(@Nullable String addressName, @Nullable String region) {
                            // The window may have been dismissed by the time the geocode callback
                            // runs; in that case nothing is launched.
                            if (!isShowing()) return;
                            openBaiduNavigation(addressName, region);
                        }
                    });
                    break;
                case R.id.type_gaode:
                    DecodeGeoManager.INSTANCE.decodeLocation(location, new DecodeGeoManager.GeoCallback() {
                        @Override
                        public void onResult(@Nullable String addressName, @Nullable String region) {
                            if (!isShowing()) return;
                            openGaodeNavigation(addressName, region);
                        }
                    });
                    break;
                // Both the container backdrop and the cancel view reach this branch, so either one
                // closes the popup.
                default:
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Requires setLocation and setDestination to have been called; a null location or a
     * destination that is null or not numeric throws inside the try and ends in the error toast,
     * with no launch and the window left open.
     */
    private void openGaodeNavigation(String addressName, String region) {
        try {
            routePara = new RoutePara();
            routePara.setStartName(addressName);
            // Both endpoints pass through CoordinateUtils.convertToLatLng before use, whereas the
            // baidumap intent sends the stored values unchanged.
            LatLng startPoint = CoordinateUtils.INSTANCE.convertToLatLng(location.getLatitude(), location.getLongitude());
            routePara.setStartPoint(startPoint);
            routePara.setEndName(destName);
            LatLng endPoint = CoordinateUtils.INSTANCE.convertToLatLng(Double.parseDouble(destLat), Double.parseDouble(destLng));
            routePara.setEndPoint(endPoint);
            AMapUtils.openAMapDrivingRoute(routePara, context);
            dismiss();
            // Posts drivingRouteTask on the main looper, so the same routePara is opened a second
            // time 2000 ms later unless cancelDelayedOpen runs first; any AMapException from that
            // second launch is ignored.
            handler.postDelayed(drivingRouteTask, 2000);
        } catch (Exception e) {
            CommonUtil.showToast(context, "高德地图打开异常：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds a driving-directions URI with region, origin and destination, declares the
     * coordinates as bd09ll, and sends the app's package name as src; region is URI-encoded and
     * may be null.
     */
    private void openBaiduNavigation(String addressName, String region) {
        try {
            Intent intent = Intent.parseUri("baidumap://map/direction?"
                    + "region=" + Uri.encode(region)
                    + "&origin=" + buildLocationParam(addressName, "" + location.getLatitude(), "" + location.getLongitude())
                    + "&destination="
                    + buildLocationParam(destName, destLat, destLng)
                    + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName(), 0);
            // Adds BROWSABLE and clears any component or selector that parseUri may have read from
            // the string, so the intent resolves only through its data and category.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            launchIntent(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            ToastUtils2.show("没有安装百度地图", Toast.LENGTH_SHORT);
        }
    }

    private void launchIntent(Intent intent) {
        // NEW_TASK lets startActivity work when the context held by the popup is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dismiss();
        context.startActivity(intent);
    }

    /**
     * Removes a pending repeat launch posted by openGaodeNavigation; if nothing is pending, this
     * does nothing.
     */
    public void cancelDelayedOpen() {
        if (handler != null && drivingRouteTask != null) {
            handler.removeCallbacks(drivingRouteTask);
        }
    }

    public void setDestination(String lat, String lng, String destName) {
        this.destLat = lat;
        this.destLng = lng;
        this.destName = destName;
    }

    public void setLocation(MapLocation location) {
        this.location = location;
    }

    /**
     * Each show override calls the superclass first and then updateButtons, so install state is
     * read again every time the popup appears.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        updateButtons();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        updateButtons();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        updateButtons();
    }
}
