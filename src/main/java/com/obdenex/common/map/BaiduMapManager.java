/*
 * Receives AMap location callbacks, filters them, and stores the surviving points both as per-task
 * trailer tracks and as driver position records queued for upload. The listener validates each fix
 * and updates geocoding and the shared current location in TaskManager. saveLocation then hands
 * the point to a background executor, which runs saveTaskTrackInfo before uploadLocation. The two
 * paths share mLastKnownLocation: the track path reads the value left by the previous record save,
 * and the record path then replaces it. The singleton from getInstance owns the client, the
 * battery level in mPower and a partial wake lock; startTrace and stopTrace start and stop
 * delivery, and onDestroy releases them.
 */
package com.obdenex.common.map;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.config.BaseConfig;
import com.obdenex.common.manager.CYYLocation;
import com.obdenex.common.manager.CalculateDistanceUsingDegree;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.manager.SPManager;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.dao.RecordLocationDao;
import com.obdenex.task.dao.TrailerTrackInfoDao;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TrailerTrackInfo;
import com.obdenex.task.session.TaskManager;
import com.obdenex.user.dto.PersonStagnationPointDTO;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.AMapConvertHelper;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.GPSUtils;
import com.obdenex.utils.StringUtils;
import com.obdenex.utils.TaskUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Lazily created singleton; every public entry point reaches the same client, wake lock and filter
 * state through getInstance.
 */
public class BaiduMapManager {
    public static final String TAG = "BaiduMapManager";

    /**
     * Seconds between fixes; initLocationClient overwrites it from preferences and raises anything
     * below 5 to 5.
     */
    public static int gpsFrequency = 7;//gps间隔时间、秒GPS_INTERVAL
    /**
     * Accuracy limit applied only when the previous point came from the network provider and the
     * new one from GPS; see saveRecordLocation.
     */
    public static final int FILTER_GPS_ACCURACY = 200;
    /**
     * Points whose accuracy exceeds this are dropped by both saveTaskTrackInfo and
     * saveRecordLocation before any other check.
     */
    private static final double ACCURACY_FILTER = 999;
    /**
     * Position of the previous saved record; each new record's distance is measured from it. It
     * stays null, giving distance 0.0, until the first save and again after onDestroy.
     */
    public LatLng mHisLatLng = null;
    /**
     * Last valid fix passed on by the listener; used to spot duplicate log lines and jumps over
     * 10000 m that trigger a new geocode.
     */
    public MapLocation mLastMapLocation = null;
    public String mHisGpsTime = "";
    public static int bd_radius = 0;
    public static final int MIN_UPLOADDISTANCE = 5;//gps回传间隔距离
    public static final int TASK_PHOTO_RADIUS_DEFAULT = 45;
    public static final int TASK_PHOTO_RADIUS_EDGE = 80;
    /**
     * volatile so the double-checked read in getInstance sees a fully initialised manager.
     */
    private static volatile BaiduMapManager instance = null;
    private AMapLocationClient locationClient;
    private android.app.Notification locationNotification;
    private Context mContext;
    private AMapLocationClientOption option;
    // 网络是否连接
    private boolean isNetworkConnected = true;
    /**
     * Battery percentage as a string, copied into every record; it stays "100" until the battery
     * broadcast arrives.
     */
    private String mPower = "100";
    // 百度地图监听时间
    private long BDListenerTime = 0;
    // 更新百度的gps定位时间，上一次更新时间
    private int BDLocationTimeNew = gpsFrequency, BDLocationTimeOld = 0;
    /**
     * elapsedRealtime of the last record save; 0 means none yet, and getRecordLocation and
     * getElapsedLocationTime test for that.
     */
    private long mLastLocationTime = 0;
    /**
     * The last record built by saveRecordLocation, returned again by getRecordLocation while it is
     * under 8 seconds old.
     */
    private RecordLocation mLastLocation = null;
    /**
     * Partial wake lock taken in init so the CPU keeps running for background fixes; onDestroy
     * releases it.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Holds the running distance and anchor for task tracks; saveTaskTrackInfo feeds it points and
     * resets its per-point increase after each save.
     */
    private CalculateDistanceUsingDegree mCalculateDistanceUsingDegree = new CalculateDistanceUsingDegree();

    /**
     * Double-checked locking: the local copy avoids a second volatile read, and instance is
     * assigned only after init has run, so other threads do not see a half-built manager. Privacy
     * agreement is set before init constructs the client.
     */
    public static BaiduMapManager getInstance() {
        BaiduMapManager manager = instance;
        if (manager == null) {
            synchronized (BaiduMapManager.class) {
                manager = instance;
                if (manager == null) {
                    manager = new BaiduMapManager();
                    AMapLocationClient.updatePrivacyAgree(CyyApplication.getContext(), true);
                    manager.init(CyyApplication.getContext());
                    instance = manager;
                }
            }
        }
        return manager;
    }

    /**
     * Preference keys read through SPUtils; KEY_GPS_FREQUENCY and KEY_GPS_FIRST configure the
     * client options, and KEY_AMAP_APP_ID supplies the service key in initSDK.
     */
    public static class Constant {
        // 当前gps采集频率
        public static String KEY_GPS_FREQUENCY = "key_gps_frequency";
        public static String KEY_GPS_FIRST = "key_gps_first";
        // 主动调用地址API的时间间隔(毫秒)
        public static String KEY_CALL_HOME_GEO_API_INTERVAL = "key_call_home_geo_api_interval";
        //主动调用百度道路API的时间间隔(毫秒)
        public static String KEY_CALL_BAIDU_ROAD_API_INTERVAL = "key_callBaiduRoadApiInterval";
        public static String KEY_AMAP_APP_ID = "KEY_AMAP_CONFIG";

    }

    /**
     * Static set-up of the AMap search services, separate from the singleton: it sets the key and
     * privacy flags, then initialises GetLastKnowLocationMgr. The key comes from preferences, with
     * the fixed fallback used when nothing is stored; only a key that differs from the fallback is
     * written to the log file.
     */
    public static void initSDK(Context context) {
        String key = SPUtils.getInstance().getString(Constant.KEY_AMAP_APP_ID);
        if (TextUtils.isEmpty(key)) {
            key = "YOUR_AMAP_API_KEY";
        }
        ServiceSettings.getInstance().setApiKey(key);
        if (!TextUtils.equals(key, "YOUR_AMAP_API_KEY")) {
            TaskUtils.writeLogToFile(" set amap key from remote = " + key);
        }
        ServiceSettings.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyAgree(context, true);
        GetLastKnowLocationMgr.INSTANCE.init();
    }

    private BaiduMapManager() {
    }

    /**
     * Maps the SDK's numeric location type to the label saved on records; null and any unlisted
     * code give "UNKNOWN".
     */
    private String getLocationType(MapLocation location) {
        if (location == null) return "UNKNOWN";
        switch (location.getLocationType()) {
            case 12:
                return "NETWORK";
            case 6:
                return "CELL";
            case 5:
                return "WIFI";
            case 1:
                return "GPS";
            case 4:
                return "FIX_CACHE";
            default:
                return "UNKNOWN";
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    public void init(Context context) {
        LogUtils.d(TAG, "init()");
        DecodeGeoMgr.INSTANCE.log(" init context . ");
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CPUKeepRunning");
        wakeLock.acquire();
        mContext = context;
        bd_radius = 100;
        mRecordLocationDao = new RecordLocationDao();
        //初始化定位
        initLocationClient(context);

    }

    /**
     * 接收到通知后不要直接耗时操作，可以放到线程池去做。
     * 先保存运单窗体运单轨迹，再保存到公共轨迹......
     *
     * @param location
     */
    public synchronized void saveLocation(final MapLocation location, AMapLocation aMapLocation) {
        TaskManager.newCacheExecutor.execute(new Runnable() {
            @Override
            public void run() {
                saveTaskTrackInfo(location);
                uploadLocation(location, aMapLocation);
            }
        });

    }

    /**
     * 保存运单轨迹
     */
    private void saveTaskTrackInfo(MapLocation location) {
        if (TaskManager.getInstance().taskIds.size() <= 0) return;
        if (mLastKnownLocation == null) return;
        CYYLocation l = CYYLocation.convert2EDJLocation(location);
        // When the last known location is valid, a point older than it or than the current anchor
        // arrived out of order and is discarded.
        if (CYYLocation.isValid(mLastKnownLocation)) {
            if (l.time_milli < mLastKnownLocation.time_milli || (CYYLocation.isValid(mLastFixLocation) && l.time_milli < mLastFixLocation.time_milli)) {
                return;
            }
        }

        if (l.accuracy > ACCURACY_FILTER) {
            return;
        }

        // On the first task point the anchor is chosen. If the new point is too far from the last
        // known location, that older location is kept as the anchor, so an early jump does not
        // become the reference. The anchor itself is never written to the track; it only
        // primes the distance calculator.
        if (mLastFixLocation == null) {
            if (CYYLocation.isTooFar(mLastKnownLocation, l)) {
                mLastFixLocation = mLastKnownLocation;
            } else {
                mLastFixLocation = l;
            }
            mCalculateDistanceUsingDegree.calculateDistance(mLastFixLocation, false);
        } else {

            // A GPS point moving at under 1 speed unit is treated as standing still, so parked
            // positions do not pile up in the track.
            if ("gps".equals(l.provider) && l.speed < 1) {
                return;
            }

            // Either the last known location or the distance calculator can declare the point a
            // repeat.
            if (CYYLocation.isSameLocation(mLastKnownLocation, l) || mCalculateDistanceUsingDegree.isSameLocation(l)) {
                return;
            }

            if (CYYLocation.isTooFar(mLastFixLocation, l)) {
                return;
            }

            // The calculator decides whether the point advances the track; on false the anchor
            // stays where it is.
            if (!mCalculateDistanceUsingDegree.calculateDistance(l, false)) {
                return;
            }
            // The anchor follows the calculator, so later isTooFar checks measure from the last
            // accepted point.
            mLastFixLocation = mCalculateDistanceUsingDegree.getLastFixLocation();
            LatLng mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            LogUtils.d(TAG, "saveTaskTrackInfo:" + location.getLatitude() + "|" + location.getLongitude());

            try {
                // One TrailerTrackInfo is filled once and added once per task id, with only the
                // task fields changed; a task whose type value is "Return" is marked as a trailer.
                TrailerTrackInfo info = new TrailerTrackInfo();
                info.setGpsTime(location.getTime() + "");
                info.setPower(mPower);

                info.setLat(location.getLatitude());
                info.setLng(location.getLongitude());
                info.setSpeed(location.getSpeed());

                // The bearing is checked through its string form; when it does not parse as a
                // decimal, the track stores direction 0.
                if (CommonUtil.isDecimal(location.getBearing() + "")) {
                    info.setDirection((double) location.getBearing());
                } else {
                    info.setDirection(Double.valueOf(0));
                }

                info.setRadius(location.getAccuracy());
                info.setLocationTime(CommonUtil.getRealNowTimeStr());
                // Distance gained since the previously saved point, read here before the reset
                // below.
                info.setDistance(mCalculateDistanceUsingDegree.getOrderDistanceIncrease());
                info.setUserName(LoginSession.getInstance().getRegPhone());
                info.setTimeSort(CommonUtil.getRealNowTime());
                TrailerTrackInfoDao trailerTrackInfoDao = new TrailerTrackInfoDao(CyyApplication.getContext());
                for (Map.Entry<String, String> map : TaskManager.getInstance().taskIds.entrySet()) {
                    LogUtils.d(TAG, "save trackinfo: is trailer:" + map.getValue().equals("Return"));
                    info.setTaskId(map.getKey());
                    info.setTaskType(map.getValue());
                    info.setIsTrailer(map.getValue().equals("Return") ? true : false);
                    trailerTrackInfoDao.add(info);
                }

                EventBus.getDefault().post(new LocationEvent("trailer", location));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Outside the try, so the increase is cleared even when a save throws; the next point
            // then starts counting from zero.
            mCalculateDistanceUsingDegree.resetOrderDistanceIncrease();

        }

    }

    /**
     * 上传位置信息
     *
     * @param location
     */
    private synchronized void uploadLocation(final MapLocation location, AMapLocation aMapLocation) {

        if (location != null) {
            LatLng mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            saveRecordLocation(location, mCurrentLatLng, aMapLocation);
        } else {
            TaskUtils.writeLogToFile("uploadLocation location == null");
        }

    }

    /**
     * Last accepted record point; set by saveRecordLocation and read by saveTaskTrackInfo as the
     * reference for time order and jumps.
     */
    private CYYLocation mLastKnownLocation;
    /**
     * Anchor of the task track, chosen on the first task point and afterwards taken from the
     * distance calculator.
     */
    private CYYLocation mLastFixLocation;

    /**
     * Count of valid fixes seen by the listener; once it is above 6, the jump filter in
     * saveRecordLocation applies to every provider combination.
     */
    private int locationPointGot = 0;

    /**
     * 保存司机定位信息
     *
     * @param location
     * @param mCurrentLatLng
     */
    private void saveRecordLocation(MapLocation location, LatLng mCurrentLatLng, AMapLocation aMapLocation) {
        CYYLocation edjLocation = CYYLocation.convert2EDJLocation(location);
        if (edjLocation.accuracy > ACCURACY_FILTER) {
            TaskUtils.writeLogToFile("filterLastKnownLocation, accuracy invalid, return");
            return;
        }
        if (mLastKnownLocation != null && edjLocation.time_milli < mLastKnownLocation.time_milli) {
            TaskUtils.writeLogToFile("时间错乱的点不保存到DriverStatus" + (edjLocation.time_milli < mLastKnownLocation.time_milli));
            return;
        }
        // The jump filter is armed in two cases: a switch from network to GPS with accuracy over
        // 200, or any other combination after more than 6 fixes. Early fixes therefore pass
        // unfiltered while the reference settles. For example, a GPS point with accuracy 150 after
        // a network point is never filtered, however far away it is.
        if (mLastKnownLocation != null) {
            boolean needFilter = false;
            if (mLastKnownLocation.provider.equals(LocationManager.NETWORK_PROVIDER) && edjLocation.provider.equals(LocationManager.GPS_PROVIDER)) {
                if (edjLocation.accuracy > FILTER_GPS_ACCURACY) {
                    needFilter = true;
                }
            } else {
                if (locationPointGot > 6) {
                    needFilter = true;
                }
            }
            if (needFilter && CYYLocation.isTooFar(mLastKnownLocation, edjLocation)) {
                TaskUtils.writeLogToFile("filterLastKnownLocation ,too far,filter out");
                printErrorLog(aMapLocation);
                return;
            }
        }
        // Only a valid point becomes the new reference; an invalid one is still recorded below.
        if (CYYLocation.isValid(edjLocation)) {
            mLastKnownLocation = edjLocation;
        }

        // Looks for a server time offset, first in TaskManager and then in stored preferences; if
        // both give 0, the connection manager is asked to check its state.
        long mRelativeTime = TaskManager.getInstance().getRealtiveTime();
        if (mRelativeTime == 0) {
            mRelativeTime = SPManager.getInstance(mContext).getSyncOffsetTime();
            TaskUtils.writeLogToFile("relativeTime:" + mRelativeTime);
        }
        if (mRelativeTime == 0) {
            ConnectionManager.getInstance().checkState();
        }

        boolean useStagnationPoint = LoginSession.getInstance().getUser() == null ? false : LoginSession.getInstance().getUser().useStagnationPoint;
        PersonStagnationPointDTO stagnationPointDTO = LoginSession.getInstance().getUser() == null ? null : LoginSession.getInstance().getUser().stagnationPointDto;

        try {

            final RecordLocation recordLocation = new RecordLocation();
            recordLocation.setUserName(LoginSession.getInstance().getRegPhone());
            recordLocation.setAppVersion("3.34.11");
            recordLocation.setRadius(location.getAccuracy());

            // When the user is closer than maxStagnationDistance to their stagnation point, the
            // stored position is replaced by that point plus a small offset. The same offset is
            // added to latitude and longitude, and both are rounded to 6 decimals.
            if (useStagnationPoint && stagnationPointDTO != null) {
                double distance = AMapConvertHelper.calculateLineDistance(location.getLatitude(), location.getLongitude(), stagnationPointDTO.latitude, stagnationPointDTO.longitude);
                boolean isSmallDistance = distance < LoginSession.getInstance().getUser().maxStagnationDistance;
                if (isSmallDistance) {
                    double random = generateStagnationPointRandom();
                    String latitude = NumberUtils.format(stagnationPointDTO.latitude + random, 6);
                    String longtude = NumberUtils.format(stagnationPointDTO.longitude + random, 6);
                    recordLocation.setLatituide(Double.parseDouble(latitude));
                    recordLocation.setLongituide(Double.parseDouble(longtude));
                } else {
                    recordLocation.setLatituide(location.getLatitude());
                    recordLocation.setLongituide(location.getLongitude());
                }
            } else {
                recordLocation.setLatituide(location.getLatitude());
                recordLocation.setLongituide(location.getLongitude());

            }

            recordLocation.setPower(mPower);
            recordLocation.setSpeed(location.getSpeed());

            // One timestamp feeds both the seq and the record time so they agree. Seq is whole
            // seconds; for example, 12,345 ms gives 12.
            final long nowTime = CommonUtil.getRealNowTime();
            // 序号使用秒级时间戳
            recordLocation.setSeq(nowTime / 1000);
            recordLocation.setRecordTime(CommonUtil.getRealNowTimeStr(nowTime));
            recordLocation.setLocationType(getLocationType(location));
            // A bearing that does not parse as a decimal is recorded as -999.0.
            if (CommonUtil.isDecimal(location.getBearing() + "")) {
                recordLocation.setDirection(location.getBearing());
            } else {
                recordLocation.setDirection(-999.0F);
            }
            recordLocation.setSuccessFlag(false);

            //计算距离：运单距离,公共
            if (mHisLatLng != null) {
                double distance = AMapConvertHelper.calculateLineDistance(
                        mHisLatLng.latitude, mHisLatLng.longitude,
                        mCurrentLatLng.latitude, mCurrentLatLng.longitude);
                recordLocation.setDistance(distance);
            } else {
                recordLocation.setDistance(0.0);
            }

            // The task currently being worked on, if any, narrows which task ids receive this
            // point.
            String taskCurrentDoing = SPManager.getInstance(CyyApplication.getContext()).getTaskCurrentDoing();

            //有任务时，按任务保存定位点（有当前任务时只保存当前任务及"-1"）
            if (TaskManager.getInstance().taskIds.size() > 0) {
                for (Map.Entry<String, String> map : TaskManager.getInstance().taskIds.entrySet()) {

                    // With a current task set, only that task and the "-1" entry are saved; with
                    // none, every task id gets the point. Each save takes a fresh seq in seconds,
                    // and an empty or "null" request id is skipped.
                    if (!TextUtils.isEmpty(taskCurrentDoing) && !TextUtils.isEmpty(map.getKey())) {
                        if (taskCurrentDoing.equals(map.getKey()) || map.getKey().equals("-1")) {
                            recordLocation.setRequestId(map.getKey());
                            int seq = (int) (CommonUtil.getRealNowTime() / 1000);
                            recordLocation.setSeq(seq);
                            if (!TextUtils.isEmpty(recordLocation.getRequestId()) && !recordLocation.getRequestId().equals("null")) {
                                mRecordLocationDao.add(recordLocation);
                            }
                        }
                    } else {
                        recordLocation.setRequestId(map.getKey());
                        int seq = (int) (CommonUtil.getRealNowTime() / 1000);
                        recordLocation.setSeq(seq);
                        if (!TextUtils.isEmpty(recordLocation.getRequestId()) && !recordLocation.getRequestId().equals("null")) {
                            mRecordLocationDao.add(recordLocation);
                        }
                    }
                }
            } else {
                // With no active task, the record gets request id "-1" and the stagnation
                // substitution is applied again, but it is not written to the DAO. It still
                // becomes mLastLocation below.
                recordLocation.setRequestId("-1");
                if (useStagnationPoint && stagnationPointDTO != null) {
                    double distance = AMapConvertHelper.calculateLineDistance(location.getLatitude(), location.getLongitude(), stagnationPointDTO.latitude, stagnationPointDTO.longitude);
                    boolean isSmallDistance = distance < LoginSession.getInstance().getUser().maxStagnationDistance;
                    if (isSmallDistance) {
                        double random = generateStagnationPointRandom();
                        String latitude1 = NumberUtils.format(stagnationPointDTO.latitude + random, 6);
                        String longtude1 = NumberUtils.format(stagnationPointDTO.longitude + random, 6);
                        recordLocation.setLatituide(Double.parseDouble(latitude1));
                        recordLocation.setLongituide(Double.parseDouble(longtude1));
                    }
                }
                LogUtils.d(TAG, "无任务定位信息不保存：" + recordLocation.toString());
            }

            LogUtils.d(TAG, "位置保存---->保存轨迹成功");

            // These updates run even when nothing was stored, so getRecordLocation can reuse this
            // record and the next distance is measured from this point.
            mLastLocationTime = SystemClock.elapsedRealtime();
            mLastLocation = recordLocation;

            CommonUtil.startDataUpload(mContext, "UPLOAD_LOCATION");
            //保存上一次的gps 点
            mHisLatLng = mCurrentLatLng;
            mHisGpsTime = location.getTime() + "";

            // 是否靠近案件描述处,如果靠近,提示
            TaskUtils.isCloseToCaseDstLocation(mContext, location.getLatitude(), location.getLongitude());

        } catch (Exception e) {
            e.printStackTrace();
            TaskUtils.writeLogToFile("位置保存异常：" + ExceptionUtils.errToStr(e));
        }
    }

    /**
     * Returns a value between 0.000001 and 0.000009, rounded to 6 places. With nextDouble 0.5:
     * 0.000001 + 0.000008 * 0.5 = 0.000005.
     */
    private double generateStagnationPointRandom() {

        BigDecimal rang1 = new BigDecimal("0.000009");
        BigDecimal rang2 = new BigDecimal("0.000001");
        Random random = new Random();
        BigDecimal per = new BigDecimal(random.nextDouble());
        BigDecimal result = rang2.add(rang1.subtract(rang2).multiply(per)).setScale(6, RoundingMode.HALF_UP);
        String value = NumberUtils.format(result.doubleValue(), 6);
        return Double.parseDouble(value);
    }

    /**
     * 不再使用Location
     */
    public void onDestroy() {
        mHisLatLng = null;
        mHisGpsTime = "";
        stopTrace();

        try {
            //注销定位监听
            if (locationClient != null) {
                locationClient.unRegisterLocationListener(locationListener);
            }
            if (wakeLock != null) {
                wakeLock.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取定位客户端
     *
     * @return
     */
    private AMapLocationClient getLocationClient() {
        if (null == locationClient) {
            LogUtils.d(TAG, "getLocationClient----initLocationClient");
            initLocationClient(CyyApplication.getContext());
        }

        if (locationClient != null) {
            locationClient.setLocationListener(locationListener);
        }

        return locationClient;
    }


    /**
     * 进行准确度控制
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // Only the first successful fix of the app run is timed. Duration is whole seconds
            // since app start; for example, 9,500 ms gives 9, which exceeds 8 and is logged.
            if (!CyyApplication.hasFirstGetLocation && location.getErrorCode() == 0) {
                long duration = (System.currentTimeMillis() - CyyApplication.startMillions) / 1000;
                if (duration > 8) {
                    String val = "warning : get location duration = " + duration;
                    DecodeGeoMgr.INSTANCE.log(val);
                    TaskUtils.writeLogToFile(val);
                }
                CyyApplication.hasFirstGetLocation = true;
            }
            LogUtils.d(TAG, "定位成功：" + location.getLatitude() + "|" + location.getLongitude());
            if (StringUtils.isEmpty(LoginSession.getInstance().getRegPhone())) {
                TaskUtils.writeLogToFile("-------------------------------\n" + "用户名为空" + "\n---------------------------------");
            }
            if (LoginSession.getInstance().getUser() == null) return;
            if (location.getErrorCode() == 0) {
                LogUtils.d(TAG, "uploadLocationInfo: =======" +
                        "locType" + location.getLocationType() +
                        "  ==== " + location.toString());
                // Consecutive identical points go to the log file only once; the check runs before
                // mLastMapLocation is replaced below.
                if (!isRepeatLocationLog(location)) {
                    TaskUtils.writeLogToFile("locType: " + location.getLocationType() + " | " + "coordinate: " + location.getLatitude() + "," + location.getLongitude());
                }
                // Checks connectivity on each fix to notice a reconnect.
                isPhoneHonor();
                MapLocation mapLocation = new MapLocation(location);

                boolean validLocation = GPSUtils.validLocation(mapLocation);
                printErrorLog(location);
                if (validLocation) {

                    // Reverse geocoding is requested for the first valid fix and afterwards only
                    // after a jump of over 10000 m.
                    if (mLastMapLocation == null) {
                        DecodeGeoMgr.INSTANCE.executeGeoLocation(mapLocation, "first geo .");

                    } else {
                        double distance = AMapConvertHelper.calculateLineDistance(mLastMapLocation.getLatitude(), mLastMapLocation.getLongitude(), mapLocation.getLatitude(), mapLocation.getLongitude());
                        if (distance > 10000) {
                            DecodeGeoMgr.INSTANCE.executeGeoLocation(mapLocation, " distance > 10000 .");
                        }
                    }

                    GetLastKnowLocationMgr.INSTANCE.putLastLocation(location);
                    TaskManager.getInstance().setCurrentLocation(mapLocation);
                    LogUtils.d(TAG, "电量：" + mPower);


                    // Updated before saveLocation so the next fix compares against this one; the
                    // counter feeds the jump filter.
                    mLastMapLocation = mapLocation;
                    locationPointGot++;
                    saveLocation(mapLocation, location);

                    // When the fix carries an address, it becomes the latest geo data in
                    // TaskManager together with this point's coordinates.
                    if (!TextUtils.isEmpty(location.getAddress())) {
                        GeoData geoData = new GeoData();
                        geoData.locationAddress = location.getAddress();
                        geoData.latitude = mapLocation.getLatitude();
                        geoData.longitude = mapLocation.getLongitude();
                        geoData.mCity = location.getCity();
                        geoData.mDistrict = location.getDistrict();
                        geoData.mProvince = location.getProvince();
                        TaskManager.getInstance().setmLastGeoData(geoData);
                        DecodeGeoMgr.INSTANCE.log("update location geo = " + geoData.toString());
                    }
                    EventBus.getDefault().post(new LocationEvent("self", mapLocation));
                } else {
                    EventBus.getDefault().post(new LocationEvent("self", null));
                }
            } else {
                TaskUtils.writeLogToFile("location error code != 0 = " + location.getErrorCode());
            }
        }
    };

    private boolean hasRegisterBattery = false;
    /**
     * Keeps mPower in step with the battery broadcast. The percentage is level * 100 / scale in
     * integer math; for example, level 45 and scale 50 give "90". Scale defaults to 100 when
     * absent.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                mPower = "100";
            }
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 100);
            mPower = level * 100 / scale + "";

        }
    };

    /**
     * 停止获取定位
     */
    public synchronized void stopTrace() {
        try {
            if (null != locationClient) {
                locationClient.disableBackgroundLocation(true);
                locationClient.stopLocation();
                DecodeGeoMgr.INSTANCE.log("stopTrace ... 1 ");
                if (batteryReceiver != null) {
                    BroadcastUtils.unregister(mContext, batteryReceiver);
                    hasRegisterBattery = false;
                }
                LogUtils.d(TAG, "baidumanager-----stopTrace----stop");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始获取定位
     */
    public synchronized void startTrace() {

        getLocationClient();

        //开启
        if (locationClient != null) {
            if (!locationClient.isStarted()) {


                if (batteryReceiver != null && !hasRegisterBattery) {
                    BroadcastUtils.register(mContext, batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                    hasRegisterBattery = true;
                }
                locationClient.startLocation();
                LogUtils.d(TAG, "baidumanager-----startTrace----start");
            } else {
                locationClient.stopLocation();
                DecodeGeoMgr.INSTANCE.log(" startTrace ------2 ... ");
                locationClient.startLocation();
                LogUtils.d(TAG, "baidumanager-----startTrace----reStart");
            }

        }
    }

    /**
     * 显示常驻通知
     */
    public void showLocNotification() {
        // Switches the client to background mode with the persistent notification; this assumes
        // the client exists, since locationClient is used directly.
        locationClient.enableBackgroundLocation(201, getLocationNotification());
    }


    /**
     * 获取最后一次已知的位置
     */
    public MapLocation getLastKnownLocation() {
        if (locationClient == null) return null;
        AMapLocation location = locationClient.getLastKnownLocation();
        AMapLocation lastKnowLocation = GetLastKnowLocationMgr.INSTANCE.getLastKnowLocation(location);
        if (lastKnowLocation == null) {
            return null;
        }
        return new MapLocation(lastKnowLocation);
    }


    /**
     * 请求更新gps定位
     */
    public void requestBDLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * 距离上次回传点的时间，单位毫秒
     *
     * @return
     */
    public long getElapsedLocationTime() {
        // Returns -1 until the first record is saved; elapsedRealtime makes the result independent
        // of wall-clock changes.
        if (mLastLocationTime <= 0) return -1;
        return SystemClock.elapsedRealtime() - mLastLocationTime;
    }

    /**
     * 获取拍照点位
     */
    public RecordLocation getRecordLocation(String requestId) {
        TaskUtils.writeLogToFile("主动获取gps定位信息:" + requestId);
        LogUtils.d(TAG, "有效定位间隔：" + (SystemClock.elapsedRealtime() - mLastLocationTime));
        if (mLastLocationTime > 0 && mLastLocation != null &&
                SystemClock.elapsedRealtime() - mLastLocationTime < 8000) {
            LogUtils.d(TAG, "有效定位小于8秒");
            return mLastLocation;//上次的定位符合要求
        }

        if (locationClient == null) {
            TaskUtils.writeLogToFile("主动获取gps定位信息--locationClient is null:" + requestId);
            return null;
        }
        AMapLocation nowLocation = locationClient.getLastKnownLocation();
        if (nowLocation == null) {
            TaskUtils.writeLogToFile("主动获取gps定位信息--getLastKnownLocation is null");
            return null;
        }

        MapLocation mapLocation = new MapLocation(nowLocation);
        if (!GPSUtils.validLocation(mapLocation)) {
            locationClient.startLocation();

            nowLocation = locationClient.getLastKnownLocation();
            mapLocation = new MapLocation(nowLocation);
        }

        // Same field rules as saveRecordLocation, but with the given request id, no stagnation
        // substitution and no DAO write.
        RecordLocation recordLocation = null;
        if (GPSUtils.validLocation(mapLocation)) {
            recordLocation = new RecordLocation();
            recordLocation.setUserName(LoginSession.getInstance().getRegPhone());
            recordLocation.setAppVersion("3.34.11");
            recordLocation.setRadius(mapLocation.getAccuracy());

            recordLocation.setLatituide(mapLocation.getLatitude());
            recordLocation.setLongituide(mapLocation.getLongitude());
            recordLocation.setPower(mPower);
            recordLocation.setSpeed(mapLocation.getSpeed());
            recordLocation.setLocationType(getLocationType(mapLocation));
            if (CommonUtil.isDecimal(mapLocation.getBearing() + "")) {
                recordLocation.setDirection(mapLocation.getBearing());
            } else {
                recordLocation.setDirection(-999.0F);
            }
            recordLocation.setSuccessFlag(false);
            LatLng mCurrentLatLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
            //计算距离：运单距离,公共
            if (mHisLatLng != null) {
                double distance = AMapConvertHelper.calculateLineDistance(
                        mHisLatLng.latitude, mHisLatLng.longitude,
                        mCurrentLatLng.latitude, mCurrentLatLng.longitude);
                recordLocation.setDistance(distance);
            } else {
                recordLocation.setDistance(0.0);
            }

            long time = CommonUtil.getRealNowTime();
            String zc_time = CommonUtil.getRealNowTimeStr(time);
            recordLocation.setRecordTime(zc_time);
            recordLocation.setSeq(time / 1000);
            recordLocation.setRequestId(requestId);

        } else {
            TaskUtils.writeLogToFile("无法获取到有效的操作点");
        }
        return recordLocation;
    }

    /**
     * s goes straight to setInterval, where initLocationClient passes milliseconds. This has no
     * effect before initLocationClient has created the option.
     */
    public void setLocationClientOption(int s) {
        if (option != null) {
            option.setInterval(s);
            if (locationClient != null) {
                locationClient.setLocationOption(option);
            }
        }
    }


    //--------------------------GPS参数设置--------------------

    private void initLocationClient(Context context) {
        // Builds a high-accuracy option from stored preferences. The interval is in seconds and
        // clamped to at least 5, so a stored 3 becomes 5000 ms; the option also carries the
        // GPS-first flag, no address, no cache, mock locations allowed and self-restart enabled. A
        // failing client constructor leaves locationClient null, except in staging builds, where
        // the error is rethrown.
        LogUtils.d(TAG, "initLocationClient");
        option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        gpsFrequency = SPUtils.getInstance().getInt(Constant.KEY_GPS_FREQUENCY, 7);
        if (gpsFrequency < 5) {
            gpsFrequency = 5;
        }
        option.setInterval(gpsFrequency * 1000L);
        boolean gpsFirst = SPUtils.getInstance().getBoolean(Constant.KEY_GPS_FIRST, false);

        option.setGpsFirst(gpsFirst);
        DecodeGeoMgr.INSTANCE.log("gpsFrequency = " + gpsFrequency + " gpsFirst =  " + gpsFirst);

        option.setNeedAddress(false);
        option.setLocationCacheEnable(false);
        option.setMockEnable(true);
        //是否在应用kill镜像之后，系统服务自动拉起定位
        option.setSelfStartServiceEnable(true);
        //给定位客户端对象设置定位参数
        try {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationOption(option);
        } catch (Exception e) {
            locationClient = null;
            if (BaseConfig.isStag()) {
                throw new RuntimeException(e);
            }
        }


    }

    //--------------Notification--------------

    private Notification getLocationNotification() {

        // Built once and cached; it is ongoing and not auto-cancelled, and tapping it opens
        // MainActivity. The sound is set on the builder and again on the built notification.
        if (locationNotification == null) {

            Uri alarmSound = Uri.parse("file:///android_asset/black_music.mp3");

            locationNotification = new NotificationCompat.Builder(mContext, "1000")
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentText(mContext.getString(R.string.app_name) + "正在使用定位...")
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setWhen(System.currentTimeMillis())
                    .setSound(alarmSound)
                    .setContentIntent(PendingIntent.getActivity(mContext, 2, new Intent(mContext, MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build();

            locationNotification.sound = alarmSound;
        }
        return locationNotification;
    }


    //-----------网络变化-------------

    private void isPhoneHonor() {
        if (NetworkUtils.isConnected()) {
            if (!isNetworkConnected && Build.BRAND.equalsIgnoreCase("Honor")) {
                //网络恢复时
                if (!TextUtils.isEmpty(LoginSession.getInstance().getRegPhone())) {
                    try {
                        LogUtils.d(TAG, "华为手机----机启动图片上传和离线接口上传");
                        CommonUtil.startDataUpload(CyyApplication.getContext(), "action");
                        CyyApplication.getContext().startService(new Intent(CyyApplication.getContext(), UploadImagesService.class));
                    } catch (Exception ignore) {

                    }
                } else {
                    LogUtils.d(TAG, "华为手机----电话号码为空，不启动图片上传和离线接口上传");
                }
            }
            isNetworkConnected = true;
        } else {
            isNetworkConnected = false;
        }
    }


    /**
     * Stores one record for a photo under taskId at time nowTime. Position fields come from
     * location when it is given, otherwise from base; distance is measured from mHisLatLng, which
     * this method does not update.
     */
    public void savePhotoLocationToTrack(MapLocation location, RecordLocation base, String taskId, long nowTime) {
        RecordLocation recordLocation = new RecordLocation();
        recordLocation.setUserName(LoginSession.getInstance().getRegPhone());
        recordLocation.setAppVersion("3.34.11");

        recordLocation.setPower(mPower);
        recordLocation.setSuccessFlag(false);

        if (location != null) {
            recordLocation.setRadius(location.getAccuracy());
            recordLocation.setLatituide(location.getLatitude());
            recordLocation.setLongituide(location.getLongitude());
            recordLocation.setSpeed(location.getSpeed());
            recordLocation.setLocationType(getLocationType(location));
            if (CommonUtil.isDecimal(location.getBearing() + "")) {
                recordLocation.setDirection(location.getBearing());
            } else {
                recordLocation.setDirection(-999.0F);
            }
        } else if (base != null) {
            recordLocation.setRadius(base.getRadius());
            recordLocation.setLatituide(base.getLatituide());
            recordLocation.setLongituide(base.getLongituide());
            recordLocation.setSpeed(base.getSpeed());
            recordLocation.setLocationType(base.getLocationType());
            recordLocation.setDirection(base.getDirection());

        }
        LatLng mCurrentLatLng = null;
        if (location != null) {
            mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        } else if (base != null) {
            mCurrentLatLng = new LatLng(base.getLatituide(), base.getLongituide());
        }

        //计算距离：运单距离,公共
        if (mHisLatLng != null) {
            double distance = AMapConvertHelper.calculateLineDistance(
                    mHisLatLng.latitude, mHisLatLng.longitude,
                    mCurrentLatLng.latitude, mCurrentLatLng.longitude);
            recordLocation.setDistance(distance);
        } else {
            recordLocation.setDistance(0.0);
        }

        recordLocation.setRecordTime(CommonUtil.getRealNowTimeStr(nowTime));
        recordLocation.setSeq(nowTime / 1000);
        recordLocation.setRequestId(taskId);
        RecordLocationDao recordLocationDao = new RecordLocationDao();
        recordLocationDao.add(recordLocation);
    }

    public String formatAddress(String address) {
        // A null or empty address gives UNKNOWN_ADDRESS.
        return TextUtils.isEmpty(address) ? UNKNOWN_ADDRESS : address;
    }

    public static final String UNKNOWN_ADDRESS = "未知地址";
    private RecordLocationDao mRecordLocationDao;

    public RecordLocation getLastLocation() {
        return mLastLocation;
    }

    public String getPower() {
        return mPower;
    }

    public boolean isAvailableLocType(MapLocation location) {
        // Accepts every location type.
        return true;
    }

    /**
     * 判断是否与上次定位的日志重复
     *
     * @param location
     * @return
     */
    private boolean isRepeatLocationLog(AMapLocation location) {
        if (BaseConfig.isStag()) {
            return false;
        }
        if (mLastMapLocation == null) return false;
        return mLastMapLocation.getOriginAmapLatitude() == location.getLatitude() &&
                mLastMapLocation.getOriginAmapLongitude() == location.getLongitude() &&
                mLastMapLocation.getLocationType() == location.getLocationType();

    }

    public boolean isStarted() {
        if (locationClient == null) return false;
        return locationClient.isStarted();
    }

    private long mLastPrintMillions = 0;

    /**
     * Writes device and error details to the log file at most once every 2 hours (7,200,000 ms);
     * the first call always logs because the last time starts at 0. Staging builds also print the
     * details to logcat.
     */
    public void printErrorLog(AMapLocation location) {
        long curTimeMillions = System.currentTimeMillis();
        if (curTimeMillions - mLastPrintMillions < 2 * 60 * 60 * 1000L) return;
        mLastPrintMillions = curTimeMillions;
        Context context = CyyApplication.getContext();
        String deviceInfo = AMapLocationClient.getDeviceId(context);
        String locDetail = location.getLocationDetail();
        int errorCode = location.getErrorCode();
        String errorInfo = location.getErrorInfo();
        int locType = location.getLocationType();
        String log = "deviceId: " + deviceInfo + " detail: " + locDetail + " errCode: " + errorCode + " errInfo: " + errorInfo + " locType: " + locType;
        if (BaseConfig.isStag()) {
            Log.e(TAG + "_Test", log);
        }
        TaskUtils.writeLogToFile(log);
    }

}
