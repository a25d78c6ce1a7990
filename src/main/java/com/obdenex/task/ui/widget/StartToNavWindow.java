/*
 * Offers a full-screen chooser that starts driving navigation from the device's current location
 * to a destination in one of two external map apps. Callers set the destination with setLocation
 * and the start with updateLocation, and a map option needs both before it can work. Each show
 * call first shows the window and then enables or disables the map entries by whether their apps
 * are installed. Choosing a map reverse-geocodes the start point asynchronously, and the callback
 * launches the app only if the window is still showing. The AMap path also schedules a second
 * route launch two seconds later, which cancelPopBaiduMap removes.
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
import android.view.ViewGroup;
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
import com.obdenex.common.map.DecodeGeoMgr;
import com.obdenex.common.map.MapLocation;
import com.obdenex.utils.AMapConvertHelper;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ToastUtils;

import java.net.URISyntaxException;

/**
 * 开始导航弹出框
 */
public class StartToNavWindow extends PopupWindow {

    private LinearLayout mLlRoot;
    private TextView baidu;
    private TextView gaode;
    // 当前定位的经纬度
    private MapLocation myLocation;

    /**
     * Bound to the main looper, so the delayed route reopen runs on the UI thread whichever thread
     * built the window.
     */
    private Handler myHandler;

    private Context mContext;
    /**
     * Destination latitude and longitude kept as text. They are parsed with Double.parseDouble for
     * AMap, so null or non-numeric values send that launch into its catch block; for Baidu they go
     * into the URI unparsed.
     */
    private String lan;
    private String lon;
    private String address;

    /**
     * 初始化
     *
     * @param context 容器
     */
    public StartToNavWindow(Context context) {
        this.mContext = context;
        //初始化为主线程的handle
        myHandler = new Handler(Looper.getMainLooper());

        init(context);
    }

    public void setLocation(String lan, String lon, String address) {
        this.lan = lan;
        this.lon = lon;
        this.address = address;
    }

    /**
     * Runs on every show, so an app installed or removed while the window was hidden is picked up;
     * a disabled entry ignores taps and so never starts a launch.
     */
    private void checkPackages() {
        if (!CommonUtil.isAppInstalled(mContext, "com.autonavi.minimap")) {
            gaode.setText(mContext.getResources().getText(R.string.gaode_not));
            gaode.setEnabled(false);
        } else {
            gaode.setText(mContext.getResources().getText(R.string.gaode_name));
            gaode.setEnabled(true);
        }
        if (!CommonUtil.isAppInstalled(mContext, "com.baidu.BaiduMap")) {
            baidu.setText("百度地图（没有安装）");
            baidu.setEnabled(false);
        } else {
            baidu.setText("百度地图");
            baidu.setEnabled(true);
        }
    }

    private void init(Context context) {
        View baseView = LayoutInflater.from(context).inflate(R.layout.start_nav_popwindow, null);
        setContentView(baseView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mLlRoot = baseView.findViewById(R.id.linearlayout);
        baidu = baseView.findViewById(R.id.type_baidu);
        gaode = baseView.findViewById(R.id.type_gaode);
        TextView cancel = baseView.findViewById(R.id.type_cancel);

        mLlRoot.setOnClickListener(listener);
        baidu.setOnClickListener(listener);
        gaode.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.type_baidu) {
                // The address lookup is asynchronous, and the window stays open until the chosen
                // map is actually launched.
                DecodeGeoMgr.INSTANCE.decodeGeoCode(myLocation, new DecodeGeoMgr.OnDecodeGeoCallback() {
                    @Override
                    public void onDecode(@Nullable String addressStr, @Nullable String city) {
                        // The user may dismiss the window before the lookup returns, and in that
                        // case no map is launched.
                        if (!StartToNavWindow.this.isShowing()) {
                            return;
                        }
                        startBdMap(addressStr, city);
                    }
                });

            } else if (i == R.id.type_gaode) {
                DecodeGeoMgr.INSTANCE.decodeGeoCode(myLocation, new DecodeGeoMgr.OnDecodeGeoCallback() {
                    @Override
                    public void onDecode(@Nullable String addressStr, @Nullable String city) {
                        if (!StartToNavWindow.this.isShowing()) {
                            return;
                        }
                        startAMap(addressStr, city);

                    }
                });

            } else {
                // Covers the cancel entry and the root layout, so tapping the backdrop also closes
                // the window.
                StartToNavWindow.this.dismiss();

            }
        }
    };

    public void updateLocation(MapLocation location) {
        myLocation = location;
    }

    private void startToNav(Intent intent) {
        // NEW_TASK lets startActivity work even when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StartToNavWindow.this.dismiss();
        mContext.startActivity(intent);
    }

    /**
     * Removes the pending second AMap launch posted by startAMap; nothing happens if none is
     * pending.
     */
    public void cancelPopBaiduMap() {
        if (myHandler != null && runnable != null) {
            myHandler.removeCallbacks(runnable);
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        checkPackages();

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        checkPackages();

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        checkPackages();

    }


    /**
     * 高德地图驾车路线参数
     */
    private RoutePara paraOption;

    private void startAMap(final String addressStr, String city) {

        try {


            paraOption = new RoutePara();
            paraOption.setStartName(addressStr);
            // myLocation is read directly, so a missing current location throws here and lands in
            // the catch block, which reports the message through CommonUtil.uploadException.
            LatLng startP = AMapConvertHelper.Utils.convertAMapLat(myLocation.getLatitude(), myLocation.getLongitude());
            paraOption.setStartPoint(startP);

            paraOption.setEndName(address);
            LatLng endP = AMapConvertHelper.Utils.convertAMapLat(Double.parseDouble(lan), Double.parseDouble(lon));
            paraOption.setEndPoint(endP);
            AMapUtils.openAMapDrivingRoute(paraOption, mContext);
            this.dismiss();

            //2秒后再次打开高德地图驾车路线
            myHandler.postDelayed(runnable, 2000);
        } catch (Exception e) {
            CommonUtil.uploadException(mContext, "高德地图打开异常：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 再次打开高德地图驾车路线
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 在Runnable中执行高德地图调用
            try {
                // Reuses the paraOption from the most recent startAMap call; an AMapException here
                // is swallowed, so a failed second attempt goes unnoticed.
                AMapUtils.openAMapDrivingRoute(paraOption, mContext);

            } catch (AMapException e) {
            }
        }
    };

    private void startBdMap(String itemaddress, String city) {
        try {
            // The origin uses the current location's unconverted latitude and longitude, named by
            // the reverse-geocoded address.
            String origin = buildBdData(itemaddress, myLocation.getLatitude() + "", myLocation.getLongitude() + "");
            String destination = buildBdData(address, lan, lon);
            String packageName = mContext.getPackageName();
            // Each value is URI-encoded so spaces, commas and the | separator inside names stay
            // within their own parameter; region carries the geocoded city.
            String intends = "baidumap://map/direction?region=" + Uri.encode(city) +
                    "&origin=" + Uri.encode(origin) +
                    "&destination=" + Uri.encode(destination) +
                    "&coord_type=bd09ll&mode=driving&src=" + packageName;
            Intent intent = Intent.parseUri(intends, 0);
            intent.addCategory("android.intent.category.BROWSABLE");
            // With component and selector cleared, the intent is resolved only by its URI and the
            // BROWSABLE category.
            intent.setComponent(null);//可选
            intent.setSelector(null);//可选
            startToNav(intent);

        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Also reached when no installed app handles the baidumap URI, because startActivity
            // then throws.
            ToastUtils.showToast("没有安装百度地图", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Builds a Baidu point string. For example, address Depot with 31.2 and 121.5 gives
     * name:Depot|latlng:31.2,121.5, while a null or empty address gives just 31.2,121.5.
     */
    private String buildBdData(String address, String itemlat, String itemlon) {

        String result = "";
        if (!TextUtils.isEmpty(address)) {
            result = "name:" + address + "|latlng:" + itemlat + "," + itemlon;
        } else {
            result = itemlat + "," + itemlon;
        }
        return result;
    }
}
