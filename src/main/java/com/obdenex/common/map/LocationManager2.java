/*
 * Wraps the AMap location client in a lazily created singleton that receives periodic fixes,
 * filters them, and turns them into stored location records and per-task track points. Each fix
 * reaches locationListener, which checks login, error code and whether the point lies in China. It
 * then updates shared state (lastFix, fixCount, LocationHistory, geo data), posts a LocationEvent,
 * and hands the fix to a thread pool where saveTaskTrack runs before uploadLocation and
 * saveLocation. getInstance must build the client through init2 before startTrace registers the
 * battery receiver and starts fixes; stopTrace and destroy undo those steps. Callers can also pull
 * a recent record with getLocationRecord or write one directly with saveLocationRecord.
 */
package com.obdenex.common.map;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.dradavel.ciara.util.BroadcastUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.base.LocationEvent;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.common.manager.CYYLocation;
import com.obdenex.common.manager.LocationDistanceCalculator;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.mainframe.MainActivity;
import com.obdenex.manager.AppPreferences;
import com.obdenex.service.UploadImagesService;
import com.obdenex.task.entity.RecordLocation;
import com.obdenex.task.entity.TrailerTrackInfo;
import com.obdenex.user.dto.PersonStagnationPointDTO;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ExceptionUtils;
import com.obdenex.utils.GpsUtils2;
import com.obdenex.utils.MapUtils;
import com.obdenex.utils.StringUtils2;
import com.obdenex.utils.TaskUtils;

import app.db.RecordLocationDao;
import app.db.TrailerTrackInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.Random;

public class LocationManager2 {
    /**
     * Floor for the fix interval; initLocationClient raises any stored frequency below 5 seconds
     * to 5.
     */
    public static final int MIN_GPS_INTERVAL_SECONDS = 5;
    private static final double INVALID_ACCURACY_METERS = 999.0D;
    public static final int ACCURACY_LIMIT_METERS = 200;
    public static final int DEFAULT_STAGNATION_RADIUS = 80;
    public static final int DEFAULT_SEARCH_RADIUS = 45;
    public static final String TAG = "BaiduMapManager";
    /**
     * Position of the last fix that went through saveLocation; used as the starting point for each
     * record's distance and cleared by destroy.
     */
    public LatLng lastLatLng = null;
    /**
     * Last in-China fix seen by the listener; the reference for the far-jump geocode check and for
     * isSameAsLast.
     */
    public MapLocation lastFix = null;
    public String gpsTimeText = "";
    /**
     * Static and overwritten from preferences each time initLocationClient runs, so the initial 7
     * only holds until the client is first built.
     */
    public static int gpsIntervalSeconds = 7;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully initialised instance
     * to other threads.
     */
    private static volatile LocationManager2 instance;
    private AMapLocationClient locationClient;
    private Notification notification;
    private Context context;
    /**
     * Last converted location that passed saveLocation's filters and CYYLocation.isValid; the
     * reference for time-order and jump checks in both saveLocation and saveTaskTrack.
     */
    private CYYLocation lastLocation;
    /**
     * Last point accepted into the task track; seeded on the first tracked fix and then taken from
     * trackManager after each accepted point.
     */
    private CYYLocation lastTrackLocation;
    private AMapLocationClientOption locationOption;
    private RecordLocationDao locationSaver;
    private PowerManager.WakeLock wakeLock;
    /**
     * Starts true so that the first connected fix is not treated as a recovery from lost network.
     */
    private boolean networkAvailable = true;
    /**
     * Battery percentage as text, kept at "100" until the first battery broadcast arrives.
     */
    private String powerLevel = "100";
    private long lastUnusedTime = 0L;
    private int initialIntervalSeconds = gpsIntervalSeconds;
    private int unusedCounter = 0;
    /**
     * SystemClock.elapsedRealtime in milliseconds at the end of the last saveLocation; 0 means no
     * save yet, which getElapsedSinceLastFix reports as -1.
     */
    private long lastFixElapsedTime = 0L;
    private RecordLocation lastRecord = null;
    private LocationDistanceCalculator trackManager = new LocationDistanceCalculator();
    /**
     * Number of in-China fixes handled by the listener; once it exceeds 6, saveLocation treats any
     * large jump as suspicious.
     */
    private int fixCount = 0;
    public static final String DEFAULT_ADDRESS = "未知地址";
    public static int batteryPower;
    /**
     * Turns the battery broadcast's level and scale into a whole-number percentage string.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                LocationManager2.this.powerLevel = "100";
            }

            // Missing extras fall back to level 0 and scale 100, which gives "0".
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 100);
            // Integer arithmetic truncates: level 45 with scale 50 gives 4500 / 50 = "90", and
            // level 33 with scale 70 gives 3300 / 70 = "47".
            LocationManager2.this.powerLevel = "" + level * 100 / scale;
        }
    };
    /**
     * Entry point for every fix the client delivers; it runs the checks, updates the shared
     * fields, then queues the save through processLocation.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Runs only for the first successful fix after start, because it sets
            // CyyApplication.ready; it logs a warning when that fix took more than 8 seconds.
            if (!CyyApplication.ready && location.getErrorCode() == 0) {
                long duration = (System.currentTimeMillis() - CyyApplication.startTimeMillis) / 1000L;
                if (duration > 8L) {
                    String message = "warning : get location duration = " + duration;
                    DecodeGeoManager.INSTANCE.logDebug(message);
                    TaskUtils.writeTaskLog(message);
                }

                CyyApplication.ready = true;
            }

            LogUtils.d("BaiduMapManager", "定位成功：" + location.getLatitude() + "|" + location.getLongitude());
            // Only logs the missing phone number; processing still depends on the user check
            // below.
            if (StringUtils2.isEmpty(LoginSession.getInstance().getPhone())) {
                TaskUtils.writeTaskLog("-------------------------------\n用户名为空\n---------------------------------");
            }

            // With no logged-in user the fix is dropped entirely: nothing is logged beyond this
            // point, saved or posted.
            if (LoginSession.getInstance().getUser() != null) {
                if (location.getErrorCode() != 0) {
                    TaskUtils.writeTaskLog("location error code != 0 = " + location.getErrorCode());
                } else {
                    LogUtils.d("BaiduMapManager", "uploadLocationInfo: =======locType" + location.getLocationType() + "  ==== " + location.toString());
                    // Identical repeated fixes are not written to the task log, which keeps the
                    // log from filling with duplicates.
                    if (!LocationManager2.this.isSameAsLast(location)) {
                        TaskUtils.writeTaskLog("locType: " + location.getLocationType() + " | coordinate: " + location.getLatitude() + "," + location.getLongitude());
                    }

                    // Updates networkAvailable on every good fix, so a switch from disconnected to
                    // connected is caught on the next fix.
                    LocationManager2.this.handleNetworkRecovery();
                    MapLocation mapLocation = new MapLocation(location);
                    boolean inChina = GpsUtils2.isLocationInChina(mapLocation);
                    LocationManager2.this.logLocationDiagnostics(location);
                    // Out-of-China fixes post an event with a null location so subscribers learn
                    // there is no usable fix; lastFix, history and saving are left untouched.
                    if (!inChina) {
                        EventBus.getDefault().post(new LocationEvent("self", null));
                    } else {
                        // Reverse geocoding is requested for the first fix and again only when the
                        // new fix is more than 10000 away from lastFix by
                        // MapUtils.calculateDistance; smaller moves reuse the previous geocode.
                        if (LocationManager2.this.lastFix == null) {
                            DecodeGeoManager.INSTANCE.executeGeoLocation(mapLocation, "first geo .");
                        } else {
                            double distance = MapUtils.calculateDistance(LocationManager2.this.lastFix.getLatitude(), LocationManager2.this.lastFix.getLongitude(), mapLocation.getLatitude(), mapLocation.getLongitude());
                            if (distance > 10000.0D) {
                                DecodeGeoManager.INSTANCE.executeGeoLocation(mapLocation, " distance > " + 10000 + " .");
                            }
                        }

                        LocationHistory.INSTANCE.add(location);
                        TaskManager.getInstance().setLocationCallback(mapLocation);
                        LogUtils.d("BaiduMapManager", "电量：" + LocationManager2.this.powerLevel);
                        // lastFix and fixCount change before processLocation queues the save, so
                        // the next fix compares against this one even if the pool has not yet run.
                        LocationManager2.this.lastFix = mapLocation;
                        ++LocationManager2.this.fixCount;
                        LocationManager2.this.processLocation(mapLocation, location);
                        // Geo data is refreshed only when the client supplied an address;
                        // otherwise TaskManager keeps the previous geo data.
                        if (!TextUtils.isEmpty(location.getAddress())) {
                            GeoData geoData = new GeoData();
                            geoData.locationAddress = location.getAddress();
                            geoData.latitude = mapLocation.getLatitude();
                            geoData.longitude = mapLocation.getLongitude();
                            geoData.city = location.getCity();
                            geoData.district = location.getDistrict();
                            geoData.province = location.getProvince();
                            TaskManager.getInstance().setLastGeoData(geoData);
                            DecodeGeoManager.INSTANCE.logDebug("update location geo = " + geoData.toString());
                        }

                        EventBus.getDefault().post(new LocationEvent("self", mapLocation));
                    }
                }
            }
        }
    };
    /**
     * Guards against registering batteryReceiver twice when startTrace runs more than once;
     * stopTrace clears it.
     */
    private boolean receiverRegistered = false;
    /**
     * Wall-clock time of the last diagnostic log line; 0 lets the first call log at once.
     */
    private long lastDiagnosticTime = 0L;

    private LocationManager2() {
    }

    /**
     * Filters a fix and writes one RecordLocation row per matching task. It also updates
     * lastLocation, lastLatLng, lastRecord and lastFixElapsedTime, which getLocationRecord and
     * getElapsedSinceLastFix read.
     */
    private void saveLocation(MapLocation mapLocation, LatLng latLng, AMapLocation location) {
        CYYLocation cyyLocation = CYYLocation.convert2EDJLocation(mapLocation);
        // Accuracy above 999 is treated as invalid and the fix is dropped with no state change.
        if (cyyLocation.accuracy > 999.0) {
            TaskUtils.writeTaskLog("filterLastKnownLocation, accuracy invalid, return");
        } else if (this.lastLocation != null && cyyLocation.time_milli < this.lastLocation.time_milli) {
            TaskUtils.writeTaskLog("时间错乱的点不保存到DriverStatus" + (cyyLocation.time_milli < this.lastLocation.time_milli));
        } else {
            // Jump filter: a network-to-GPS switch is suspicious only when the GPS accuracy is
            // worse than 200; any other fix is suspicious once more than 6 fixes have been seen. A
            // suspicious fix is dropped only if CYYLocation.isTooFar also holds.
            if (this.lastLocation != null) {
                boolean suspicious = false;
                if (this.lastLocation.provider.equals("network") && cyyLocation.provider.equals("gps")) {
                    if (cyyLocation.accuracy > 200.0F) {
                        suspicious = true;
                    }
                } else if (this.fixCount > 6) {
                    suspicious = true;
                }

                if (suspicious && CYYLocation.isTooFar(this.lastLocation, cyyLocation)) {
                    TaskUtils.writeTaskLog("filterLastKnownLocation ,too far,filter out");
                    this.logLocationDiagnostics(location);
                    return;
                }
            }

            // lastLocation advances only for valid points, but saving below goes on either way.
            if (CYYLocation.isValid(cyyLocation)) {
                this.lastLocation = cyyLocation;
            }

            // Falls back to the stored sync time when TaskManager has none; if both are 0 an order
            // sync is triggered, and the record is still built and saved.
            long relativeTime = TaskManager.getInstance().getRelativeTime();
            if (relativeTime == 0L) {
                relativeTime = AppPreferences.getInstance(this.context).getSynTime();
                TaskUtils.writeTaskLog("relativeTime:" + relativeTime);
            }

            if (relativeTime == 0L) {
                ConnectionManager.getInstance().syncOrders();
            }

            // Stagnation settings come from the logged-in user; with no user the real position is
            // always recorded.
            boolean useStagnationPoint = false;
            PersonStagnationPointDTO stagnationPointDto = null;
            if (LoginSession.getInstance().getUser() != null) {
                useStagnationPoint = LoginSession.getInstance().getUser().useStagnationPoint;
                stagnationPointDto = LoginSession.getInstance().getUser().stagnationPointDto;
            }

            try {
                RecordLocation record = new RecordLocation();
                record.setUserName(LoginSession.getInstance().getPhone());
                record.setAppVersion("3.35.11");
                record.setRadius(mapLocation.getAccuracy());
                // Within range of the stagnation point, report the point with a small random offset instead of the real position
                if (useStagnationPoint && stagnationPointDto != null) {
                    // The same random offset is added to both latitude and longitude, so the
                    // reported point moves diagonally off the stagnation point.
                    double stagnationDistance = MapUtils.calculateDistance(mapLocation.getLatitude(), mapLocation.getLongitude(), stagnationPointDto.latitude, stagnationPointDto.longitude);
                    if (stagnationDistance < LoginSession.getInstance().getUser().maxStagnationDistance) {
                        double offset = this.randomOffset();
                        record.setLatituide(Double.parseDouble(NumberUtils.format(stagnationPointDto.latitude + offset, 6)));
                        record.setLongituide(Double.parseDouble(NumberUtils.format(stagnationPointDto.longitude + offset, 6)));
                    } else {
                        record.setLatituide(mapLocation.getLatitude());
                        record.setLongituide(mapLocation.getLongitude());
                    }
                } else {
                    record.setLatituide(mapLocation.getLatitude());
                    record.setLongituide(mapLocation.getLongitude());
                }

                record.setPower(this.powerLevel);
                record.setSpeed(mapLocation.getSpeed());
                long currentTime = CommonUtil.getCurrentTime();
                // Provisional sequence in seconds; the per-task branches overwrite it with a fresh
                // value just before each insert.
                record.setSeq(currentTime / 1000L);
                record.setRecordTime(CommonUtil.formatTime(currentTime));
                record.setLocationType(this.getLocationType(mapLocation));
                // Bearing is checked through its string form; a non-numeric value such as NaN is
                // stored as -999.
                if (CommonUtil.isNumeric("" + mapLocation.getBearing())) {
                    record.setDirection(mapLocation.getBearing());
                } else {
                    record.setDirection(-999.0F);
                }

                record.setSuccessFlag(false);
                double distance;
                // The first record after start or destroy gets distance 0, because lastLatLng is
                // null then.
                if (this.lastLatLng != null) {
                    distance = MapUtils.calculateDistance(this.lastLatLng.latitude, this.lastLatLng.longitude, latLng.latitude, latLng.longitude);
                    record.setDistance(distance);
                } else {
                    record.setDistance(0.0D);
                }

                // With a current task set, only the entry matching that task and the "-1" entry
                // get a row; if either id is empty, every entry gets one. Example: taskIds {A, B,
                // -1} with current task A inserts rows for A and -1 only. Empty or "null" ids are
                // never inserted.
                String currentTaskId = AppPreferences.getInstance(CyyApplication.getAppContext()).getTaskCurrentDoing();
                if (TaskManager.getInstance().taskIds.size() > 0) {
                    for (Map.Entry<String, String> entry : TaskManager.getInstance().taskIds.entrySet()) {
                        if (!TextUtils.isEmpty(currentTaskId) && !TextUtils.isEmpty(entry.getKey())) {
                            if (!currentTaskId.equals(entry.getKey()) && !entry.getKey().equals("-1")) {
                                continue;
                            }

                            record.setRequestId(entry.getKey());
                            record.setSeq((int) (CommonUtil.getCurrentTime() / 1000L));
                            if (!TextUtils.isEmpty(record.getRequestId()) && !record.getRequestId().equals("null")) {
                                this.locationSaver.insert(record);
                            }
                        } else {
                            record.setRequestId(entry.getKey());
                            record.setSeq((int) (CommonUtil.getCurrentTime() / 1000L));
                            if (!TextUtils.isEmpty(record.getRequestId()) && !record.getRequestId().equals("null")) {
                                this.locationSaver.insert(record);
                            }
                        }
                    }
                } else {
                    // With no tasks nothing is inserted; the record is labelled "-1", moved to a
                    // fresh stagnation offset when in range, and only logged, yet it still becomes
                    // lastRecord below.
                    record.setRequestId("-1");
                    if (useStagnationPoint && stagnationPointDto != null) {
                        distance = MapUtils.calculateDistance(mapLocation.getLatitude(), mapLocation.getLongitude(), stagnationPointDto.latitude, stagnationPointDto.longitude);
                        if (distance < LoginSession.getInstance().getUser().maxStagnationDistance) {
                            double offset = this.randomOffset();
                            record.setLatituide(Double.parseDouble(NumberUtils.format(stagnationPointDto.latitude + offset, 6)));
                            record.setLongituide(Double.parseDouble(NumberUtils.format(stagnationPointDto.longitude + offset, 6)));
                        }
                    }

                    LogUtils.d(TAG, "无任务定位信息不保存：" + record.toString());
                }

                // This bookkeeping runs whether or not a row was inserted: it stamps the save
                // time, keeps the record for getLocationRecord, broadcasts UPLOAD_LOCATION, moves
                // lastLatLng and checks arrival.
                LogUtils.d(TAG, "位置保存---->保存轨迹成功");
                this.lastFixElapsedTime = SystemClock.elapsedRealtime();
                this.lastRecord = record;
                CommonUtil.sendAction(this.context, "UPLOAD_LOCATION");
                this.lastLatLng = latLng;
                this.gpsTimeText = mapLocation.getTime() + "";
                TaskUtils.checkArrivalNotice(this.context, mapLocation.getLatitude(), mapLocation.getLongitude());
            } catch (Exception e) {
                e.printStackTrace();
                TaskUtils.writeTaskLog("位置保存异常：" + ExceptionUtils.getStackTraceString(e));
            }

        }
    }

    /**
     * Adds a fix to the task track through trackManager and saves one TrailerTrackInfo row per
     * task. Because processLocation runs this before uploadLocation, lastLocation here still holds
     * the previous accepted fix, so a session's first fix produces no track point.
     */
    private void saveTaskTrack(MapLocation mapLocation) {
        if (TaskManager.getInstance().taskIds.size() > 0) {
            if (this.lastLocation == null) {
                return;
            }

            CYYLocation cyyLocation = CYYLocation.convert2EDJLocation(mapLocation);
            // Drops fixes older than lastLocation, or older than lastTrackLocation when that one
            // is valid.
            if (CYYLocation.isValid(this.lastLocation) && (cyyLocation.time_milli < this.lastLocation.time_milli || CYYLocation.isValid(this.lastTrackLocation) && cyyLocation.time_milli < this.lastTrackLocation.time_milli)) {
                return;
            }

            if (cyyLocation.accuracy > 999.0) {
                return;
            }

            // Seeds the track without saving a row: it uses this fix, or lastLocation instead when
            // this fix is too far from it.
            if (this.lastTrackLocation == null) {
                if (CYYLocation.isTooFar(this.lastLocation, cyyLocation)) {
                    this.lastTrackLocation = this.lastLocation;
                } else {
                    this.lastTrackLocation = cyyLocation;
                }

                this.trackManager.addLocation(this.lastTrackLocation, false);
                return;
            }

            // Ignore GPS fixes while standing still
            if ("gps".equals(cyyLocation.provider) && cyyLocation.speed < 1.0) {
                return;
            }

            // Each of the following checks returns without saving; they skip repeats of
            // lastLocation, repeats known to trackManager, jumps too far from the last track
            // point, and points trackManager refuses.
            if (CYYLocation.isSameLocation(this.lastLocation, cyyLocation)) {
                return;
            }

            if (this.trackManager.isSameAsLastLocation(cyyLocation)) {
                return;
            }

            if (CYYLocation.isTooFar(this.lastTrackLocation, cyyLocation)) {
                return;
            }

            if (!this.trackManager.addLocation(cyyLocation, false)) {
                return;
            }

            this.lastTrackLocation = this.trackManager.getLastRecordedLocation();
            new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
            LogUtils.d(TAG, "saveTaskTrackInfo:" + mapLocation.getLatitude() + "|" + mapLocation.getLongitude());
            try {
                TrailerTrackInfo trackInfo = new TrailerTrackInfo();
                trackInfo.setGpsTime(mapLocation.getTime() + "");
                trackInfo.setPower(this.powerLevel);
                trackInfo.setLat(mapLocation.getLatitude());
                trackInfo.setLng(mapLocation.getLongitude());
                trackInfo.setSpeed(mapLocation.getSpeed());
                if (CommonUtil.isNumeric(mapLocation.getBearing() + "")) {
                    trackInfo.setDirection(mapLocation.getBearing());
                } else {
                    trackInfo.setDirection(0.0D);
                }

                trackInfo.setRadius(mapLocation.getAccuracy());
                trackInfo.setLocationTime(CommonUtil.getCurrentTimeText());
                // Carries the distance trackManager has gathered since its last reset; the reset
                // after saving makes each row hold only the distance since the previous saved row.
                trackInfo.setDistance(this.trackManager.getPartialDistance());
                trackInfo.setUserName(LoginSession.getInstance().getPhone());
                trackInfo.setTimeSort(CommonUtil.getCurrentTime());
                TrailerTrackInfoDao trackInfoDao = new TrailerTrackInfoDao(CyyApplication.getAppContext());

                // The same TrailerTrackInfo is saved once per task, each time with that task's id
                // and type; a type of "Return" marks it as a trailer track.
                for (Map.Entry entry : TaskManager.getInstance().taskIds.entrySet()) {
                    LogUtils.d(TAG, "save trackinfo: is trailer:" + ((String) entry.getValue()).equals("Return"));
                    trackInfo.setTaskId((String) entry.getKey());
                    trackInfo.setTaskType((String) entry.getValue());
                    trackInfo.setIsTrailer(((String) entry.getValue()).equals("Return"));
                    trackInfoDao.save(trackInfo);
                }

                EventBus.getDefault().post(new LocationEvent("trailer", mapLocation));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs even when saving threw, so distance from a failed save is not carried into the
            // next row.
            this.trackManager.resetPartialDistance();
        }
    }

    /**
     * Synchronized so pool threads save one fix at a time; a null fix is only logged.
     */
    private synchronized void uploadLocation(MapLocation mapLocation, AMapLocation location) {
        if (mapLocation != null) {
            final LatLng latLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
            this.saveLocation(mapLocation, latLng, location);
        } else {
            TaskUtils.writeTaskLog("uploadLocation location == null");
        }
    }

    // Random offset between 0.000001 and 0.000009, rounded to 6 decimals
    private double randomOffset() {
        BigDecimal max = new BigDecimal("0.000009");
        BigDecimal min = new BigDecimal("0.000001");
        Random random = new Random();
        // Example: a factor of 0.5 gives 0.000001 + 0.000008 * 0.5 = 0.000005.
        BigDecimal factor = new BigDecimal(random.nextDouble());
        BigDecimal offset = min.add(max.subtract(min).multiply(factor));
        offset = offset.setScale(6, RoundingMode.HALF_UP);
        String formatted = NumberUtils.format(offset.doubleValue(), 6);
        return Double.parseDouble(formatted);
    }

    /**
     * Double-checked locking: the privacy agreement and init2 run before the instance is
     * published, so every caller gets a manager whose client has already been built.
     */
    public static LocationManager2 getInstance() {
        LocationManager2 manager = instance;
        if (manager == null) {
            synchronized (LocationManager2.class) {
                manager = instance;
                if (manager == null) {
                    manager = new LocationManager2();
                    AMapLocationClient.updatePrivacyAgree(CyyApplication.getAppContext(), true);
                    manager.init2(CyyApplication.getAppContext());
                    instance = manager;
                }
            }
        }

        return manager;
    }

    /**
     * Rebuilds the client if init failed earlier and sets the listener on every call; startTrace
     * relies on this to attach locationListener.
     */
    private AMapLocationClient getLocationClient() {
        if (this.locationClient == null) {
            LogUtils.d("BaiduMapManager", "getLocationClient----initLocationClient");
            this.initLocationClient(CyyApplication.getAppContext());
        }

        if (this.locationClient != null) {
            this.locationClient.setLocationListener(this.locationListener);
        }
        return this.locationClient;
    }

    /**
     * Built once and cached; the notification is ongoing, not auto-cancelled, and opens
     * MainActivity when tapped.
     */
    private Notification buildNotification() {
        if (this.notification == null) {
            Uri soundUri = Uri.parse("file:///android_asset/black_music.mp3");
            this.notification = (new NotificationCompat.Builder(this.context, "1000")).setSmallIcon(R.drawable.notification_icon).setContentText(this.context.getString(R.string.app_name) + "正在使用定位...").setDefaults(Notification.DEFAULT_LIGHTS).setAutoCancel(false).setOngoing(true).setWhen(System.currentTimeMillis()).setSound(soundUri).setContentIntent(PendingIntent.getActivity(this.context, 2, new Intent(this.context, MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build();
            this.notification.sound = soundUri;
        }

        return this.notification;
    }

    /**
     * Maps the client's location-type codes to the labels stored in records; null or any unlisted
     * code gives "UNKNOWN".
     */
    private String getLocationType(MapLocation mapLocation) {
        String type;
        if (mapLocation == null) {
            type = "UNKNOWN";
        } else {
            switch (mapLocation.getLocationType()) {
                case 1:
                    type = "GPS";
                    break;
                case 4:
                    type = "FIX_CACHE";
                    break;
                case 5:
                    type = "WIFI";
                    break;
                case 6:
                    type = "CELL";
                    break;
                case 12:
                    type = "NETWORK";
                    break;
                default:
                    type = "UNKNOWN";
                    break;
            }
        }

        return type;
    }

    /**
     * Builds a high-accuracy client from stored preferences. Example: a stored frequency of 3 is
     * raised to 5, giving an interval of 5000 ms; nothing stored gives 7 and 7000 ms.
     */
    private void initLocationClient(Context context) {
        LogUtils.d("BaiduMapManager", "initLocationClient");
        this.locationOption = new AMapLocationClientOption();
        this.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        SPUtils spUtils = SPUtils.getInstance();
        gpsIntervalSeconds = spUtils.getInt(GpsConfigKeys.gpsFrequencyKey, 7);
        if (gpsIntervalSeconds < 5) {
            gpsIntervalSeconds = 5;
        }

        this.locationOption.setInterval(gpsIntervalSeconds * 1000L);
        boolean gpsFirst = SPUtils.getInstance().getBoolean(GpsConfigKeys.gpsFirstKey, false);
        this.locationOption.setGpsFirst(gpsFirst);
        DecodeGeoManager.INSTANCE.logDebug("gpsFrequency = " + gpsIntervalSeconds + " gpsFirst =  " + gpsFirst);
        // Address lookup, cache and mock settings are fixed here and not read from preferences.
        this.locationOption.setNeedAddress(false);
        this.locationOption.setLocationCacheEnable(false);
        this.locationOption.setMockEnable(true);
        this.locationOption.setSelfStartServiceEnable(true);

        try {
            this.locationClient = new AMapLocationClient(context);
            this.locationClient.setLocationOption(this.locationOption);
        } catch (Exception e) {
            this.locationClient = null;
            if (UrlUtils.isInternalBuild()) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Sets the map services key from preferences, falling back to a fixed default when none is
     * stored, and logs only when the stored key is used. It also records privacy consent and
     * clears LocationHistory.
     */
    public static void initAmapApiKey(Context context) {
        SPUtils spUtils = SPUtils.getInstance();
        String apiKey = spUtils.getString(LocationManager2.GpsConfigKeys.amapConfigKey);
        if (TextUtils.isEmpty(apiKey)) {
            apiKey = "YOUR_AMAP_API_KEY";
        }

        ServiceSettings.getInstance().setApiKey(apiKey);
        if (!TextUtils.equals(apiKey, "YOUR_AMAP_API_KEY")) {
            String message = " set amap key from remote";
            TaskUtils.writeTaskLog(message);
        }

        ServiceSettings.updatePrivacyShow(context, true, true);
        ServiceSettings.updatePrivacyAgree(context, true);
        LocationHistory.INSTANCE.clear();
    }

    /**
     * On a switch from disconnected to connected, and only on devices whose brand is Honor with a
     * logged-in phone number, sends a broadcast and starts UploadImagesService; failures are
     * ignored.
     */
    private void handleNetworkRecovery() {
        if (NetworkUtils.isConnected()) {
            if (!this.networkAvailable && Build.BRAND.equalsIgnoreCase("Honor")) {
                if (!TextUtils.isEmpty(LoginSession.getInstance().getPhone())) {
                    try {
                        LogUtils.d(TAG, "华为手机----机启动图片上传和离线接口上传");
                        CommonUtil.sendAction(CyyApplication.getAppContext(), "action");
                        CyyApplication.getAppContext().startService(new Intent(CyyApplication.getAppContext(), UploadImagesService.class));
                    } catch (Exception ignored) {
                    }
                } else {
                    LogUtils.d(TAG, "华为手机----电话号码为空，不启动图片上传和离线接口上传");
                }
            }

            this.networkAvailable = true;
        } else {
            this.networkAvailable = false;
        }
    }

    /**
     * Compares the client's raw coordinates and location type with those kept in lastFix; internal
     * builds always get false, so every fix is logged there.
     */
    private boolean isSameAsLast(AMapLocation location) {
        if (UrlUtils.isInternalBuild()) {
            return false;
        } else if (this.lastFix == null) {
            return false;
        } else {
            return this.lastFix.getOriginAmapLatitude() == location.getLatitude() && this.lastFix.getOriginAmapLongitude() == location.getLongitude() && this.lastFix.getLocationType() == location.getLocationType();
        }
    }

    // Logs location client diagnostics at most once every two hours
    public void logLocationDiagnostics(AMapLocation location) {
        long now = System.currentTimeMillis();
        // 7200000 ms is two hours.
        if (now - this.lastDiagnosticTime < 7200000L) {
            return;
        }

        this.lastDiagnosticTime = now;
        String message = "deviceId: " + AMapLocationClient.getDeviceId(CyyApplication.getAppContext()) + " detail: " + location.getLocationDetail() + " errCode: " + location.getErrorCode() + " errInfo: " + location.getErrorInfo() + " locType: " + location.getLocationType();
        if (UrlUtils.isInternalBuild()) {
            Log.e("BaiduMapManager_Test", message);
        }

        TaskUtils.writeTaskLog(message);
    }

    /**
     * Does nothing when the client could not be built.
     */
    public void startLocation() {
        if (this.locationClient != null) {
            this.locationClient.startLocation();
        }

    }

    /**
     * Runs saveTaskTrack and uploadLocation in that order inside one pool task; the synchronized
     * keyword only covers queuing, not the work itself.
     */
    public synchronized void processLocation(final MapLocation mapLocation, final AMapLocation location) {
        TaskManager.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                LocationManager2.this.saveTaskTrack(mapLocation);
                LocationManager2.this.uploadLocation(mapLocation, location);
            }
        });
    }

    /**
     * Writes a record for a caller-chosen request id and time, taken from mapLocation or, failing
     * that, from recordLocation. When lastLatLng is set, one of the two must be non-null, because
     * the distance uses the derived latLng. It does not move lastLatLng or lastRecord.
     */
    public void saveLocationRecord(MapLocation mapLocation, RecordLocation recordLocation, String requestId, long time) {
        RecordLocation record = new RecordLocation();
        record.setUserName(LoginSession.getInstance().getPhone());
        record.setAppVersion("3.35.11");
        record.setPower(this.powerLevel);
        record.setSuccessFlag(false);
        LatLng latLng;
        if (mapLocation != null) {
            record.setRadius(mapLocation.getAccuracy());
            record.setLatituide(mapLocation.getLatitude());
            record.setLongituide(mapLocation.getLongitude());
            record.setSpeed(mapLocation.getSpeed());
            record.setLocationType(this.getLocationType(mapLocation));
            if (CommonUtil.isNumeric(mapLocation.getBearing() + "")) {
                record.setDirection(mapLocation.getBearing());
            } else {
                record.setDirection(-999.0F);
            }
        } else if (recordLocation != null) {
            record.setRadius(recordLocation.getRadius());
            record.setLatituide(recordLocation.getLatituide());
            record.setLongituide(recordLocation.getLongituide());
            record.setSpeed(recordLocation.getSpeed());
            record.setLocationType(recordLocation.getLocationType());
            record.setDirection(recordLocation.getDirection());
        }

        if (mapLocation != null) {
            latLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
        } else if (recordLocation != null) {
            latLng = new LatLng(recordLocation.getLatituide(), recordLocation.getLongituide());
        } else {
            latLng = null;
        }

        double distance;
        if (this.lastLatLng != null) {
            distance = MapUtils.calculateDistance(this.lastLatLng.latitude, this.lastLatLng.longitude, latLng.latitude, latLng.longitude);
            record.setDistance(distance);
        } else {
            record.setDistance(0.0D);
        }

        record.setRecordTime(CommonUtil.formatTime(time));
        record.setSeq(time / 1000L);
        record.setRequestId(requestId);
        RecordLocationDao recordLocationDao = new RecordLocationDao();
        recordLocationDao.insert(record);
    }

    /**
     * The value goes straight to the client option, which initLocationClient fills in
     * milliseconds; nothing changes before the option exists.
     */
    public void setInterval(int interval) {
        if (this.locationOption != null) {
            this.locationOption.setInterval(interval);
            if (this.locationClient != null) {
                this.locationClient.setLocationOption(this.locationOption);
            }
        }

    }

    /**
     * Requires the client to exist; it reuses the cached notification from buildNotification.
     */
    public void enableBackgroundLocation() {
        this.locationClient.enableBackgroundLocation(201, this.buildNotification());
    }

    /**
     * Ensures the client and listener exist. On a first start it registers the battery receiver
     * once and starts fixes; if fixes are already running it stops and restarts them so any new
     * options take effect.
     */
    public synchronized void startTrace() {
        this.getLocationClient();
        if (this.locationClient != null) {
            if (!this.locationClient.isStarted()) {
                if (this.batteryReceiver != null && !this.receiverRegistered) {
                    BroadcastUtils.register(this.context, this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    this.receiverRegistered = true;
                }

                this.locationClient.startLocation();
                LogUtils.d("BaiduMapManager", "baidumanager-----startTrace----start");
            } else {
                this.locationClient.stopLocation();
                DecodeGeoManager.INSTANCE.logDebug(" startTrace ------2 ... ");
                this.locationClient.startLocation();
                LogUtils.d("BaiduMapManager", "baidumanager-----startTrace----reStart");
            }

        }
    }

    /**
     * Clears receiverRegistered after unregistering so the next startTrace registers again;
     * exceptions are only printed.
     */
    public synchronized void stopTrace() {
        try {
            if (this.locationClient != null) {
                this.locationClient.disableBackgroundLocation(true);
                this.locationClient.stopLocation();
                DecodeGeoManager.INSTANCE.logDebug("stopTrace ... 1 ");
                if (this.batteryReceiver != null) {
                    BroadcastUtils.unregister(this.context, this.batteryReceiver);
                    this.receiverRegistered = false;
                }

                LogUtils.d("BaiduMapManager", "baidumanager-----stopTrace----stop");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getAddressOrDefault(String address) {
        return TextUtils.isEmpty(address) ? "未知地址" : address;
    }

    /**
     * Returns -1 until saveLocation has run once, otherwise the milliseconds since that save.
     */
    public long getElapsedSinceLastFix() {
        if (this.lastFixElapsedTime <= 0L) {
            return -1L;
        } else {
            long now = SystemClock.elapsedRealtime();
            return now - this.lastFixElapsedTime;
        }
    }

    /**
     * Lets LocationHistory choose between its own stored fixes and the client's cached fix; null
     * when there is no client or no fix.
     */
    public MapLocation getLastKnownFix() {
        if (this.locationClient == null) {
            return null;
        } else {
            AMapLocation lastKnownLocation = this.locationClient.getLastKnownLocation();
            AMapLocation location = LocationHistory.INSTANCE.getLastKnownLocation(lastKnownLocation);
            if (location == null) {
                return null;
            } else {
                MapLocation mapLocation = new MapLocation(location);
                return mapLocation;
            }
        }
    }

    public RecordLocation getLastRecord() {
        return this.lastRecord;
    }

    public String getPowerLevel() {
        return this.powerLevel;
    }

    /**
     * Returns lastRecord when a save happened within the last 8000 ms. Otherwise it builds a new
     * record from the client's cached fix without storing it, or returns null when there is no
     * client or fix.
     */
    public RecordLocation getLocationRecord(String requestId) {
        String message = "主动获取gps定位信息:" + requestId;
        TaskUtils.writeTaskLog(message);
        LogUtils.d("BaiduMapManager", "有效定位间隔：" + (SystemClock.elapsedRealtime() - this.lastFixElapsedTime));
        if (this.lastFixElapsedTime > 0L && this.lastRecord != null && SystemClock.elapsedRealtime() - this.lastFixElapsedTime < 8000L) {
            LogUtils.d("BaiduMapManager", "有效定位小于8秒");
            return this.lastRecord;
        } else {
            RecordLocation record = null;
            AMapLocation lastKnownLocation;
            MapLocation mapLocation;
            if (this.locationClient == null) {
                TaskUtils.writeTaskLog("主动获取gps定位信息--locationClient is null:" + requestId);
                return null;
            } else {
                lastKnownLocation = this.locationClient.getLastKnownLocation();
                if (lastKnownLocation == null) {
                    TaskUtils.writeTaskLog("主动获取gps定位信息--getLastKnownLocation is null");
                    return null;
                } else {
                    mapLocation = new MapLocation(lastKnownLocation);
                    // An out-of-China cached fix triggers startLocation and one re-read; a result
                    // still outside China gives null.
                    if (!GpsUtils2.isLocationInChina(mapLocation)) {
                        this.locationClient.startLocation();
                        lastKnownLocation = this.locationClient.getLastKnownLocation();
                        mapLocation = new MapLocation(lastKnownLocation);
                    }

                    if (GpsUtils2.isLocationInChina(mapLocation)) {
                        record = new RecordLocation();
                        record.setUserName(LoginSession.getInstance().getPhone());
                        record.setAppVersion("3.35.11");
                        record.setRadius(mapLocation.getAccuracy());
                        record.setLatituide(mapLocation.getLatitude());
                        record.setLongituide(mapLocation.getLongitude());
                        record.setPower(this.powerLevel);
                        record.setSpeed(mapLocation.getSpeed());
                        record.setLocationType(this.getLocationType(mapLocation));
                        if (CommonUtil.isNumeric(mapLocation.getBearing() + "")) {
                            record.setDirection(mapLocation.getBearing());
                        } else {
                            record.setDirection(-999.0F);
                        }

                        record.setSuccessFlag(false);
                        LatLng latLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
                        double distance;
                        if (this.lastLatLng != null) {
                            distance = MapUtils.calculateDistance(this.lastLatLng.latitude, this.lastLatLng.longitude, latLng.latitude, latLng.longitude);
                            record.setDistance(distance);
                        } else {
                            record.setDistance(0.0D);
                        }

                        long currentTime = CommonUtil.getCurrentTime();
                        record.setRecordTime(CommonUtil.formatTime(currentTime));
                        record.setSeq(currentTime / 1000L);
                        record.setRequestId(requestId);
                    } else {
                        TaskUtils.writeTaskLog("无法获取到有效的操作点");
                    }

                    return record;
                }
            }
        }
    }

    /**
     * Holds a partial wake lock from here until destroy and builds the record DAO and client.
     * locationListener is attached only later, by getLocationClient.
     */
    @SuppressLint({"InvalidWakeLockTag"})
    public void init2(Context context) {
        LogUtils.d("BaiduMapManager", "init()");
        DecodeGeoManager.INSTANCE.logDebug(" init context . ");
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CPUKeepRunning");
        this.wakeLock.acquire();
        this.context = context;
        batteryPower = 100;
        this.locationSaver = new RecordLocationDao();
        this.initLocationClient(context);
    }

    public boolean filterFix(MapLocation mapLocation) {
        return true;
    }

    /**
     * False when the client could not be built.
     */
    public boolean isStarted() {
        return this.locationClient == null ? false : this.locationClient.isStarted();
    }

    /**
     * Clears position state, stops tracking, detaches the listener and releases the wake lock; the
     * singleton itself stays in place.
     */
    public void destroy() {
        this.lastLatLng = null;
        this.gpsTimeText = "";
        this.stopTrace();

        try {
            if (this.locationClient != null) {
                this.locationClient.unRegisterLocationListener(this.locationListener);
            }
            if (this.wakeLock != null) {
                this.wakeLock.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Preference keys read by initLocationClient and initAmapApiKey.
     */
    public static class GpsConfigKeys {
        public static String gpsFrequencyKey = "key_gps_frequency";
        public static String gpsFirstKey = "key_gps_first";
        public static String callHomeGeoApiIntervalKey = "key_call_home_geo_api_interval";
        public static String callBaiduRoadApiIntervalKey = "key_callBaiduRoadApiInterval";
        public static String amapConfigKey = "KEY_AMAP_CONFIG";
    }
}
