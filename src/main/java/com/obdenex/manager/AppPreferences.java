/*
 * Wraps one shared SPUtils store behind a process-wide singleton, so screens read and write typed
 * settings under fixed string keys. getInstance must run first: it creates the instance and, on
 * its first call, binds the static store that every other method reads through. Most getters pass
 * a fixed default on read. Many setters turn null or empty input into an empty string, while a few
 * skip the write instead. Structured values are stored as JSON strings through JsonManager and
 * parsed again on each read: user data, shop orders, compression levels, cancel types and the
 * set-out order ids.
 */
package com.obdenex.manager;

import android.content.Context;
import android.text.TextUtils;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.AppUtils;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.SPUtils;
import com.obdenex.impush.dto.PushMsg;
import com.obdenex.shop.entity.ShopOrderBean;
import com.obdenex.task.dto.TaskCancelTypeDTO;
import com.obdenex.task.entity.ImageCompressLevel;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.dto.UserRateLevelRuleRsp;
import com.google.gson.reflect.TypeToken;

import app.user.LoginSession;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The class keeps no instance fields. Every method goes through the static prefs field, so the
 * single instance only serves as a handle for calling them.
 */
public final class AppPreferences {
    /**
     * Created lazily in getInstance with no locking.
     */
    private static AppPreferences sInstance;
    /**
     * The deprecated keys are kept so that clearLegacyKeys can delete the entries stored under
     * them.
     */
    @Deprecated
    public static final String REQUIRED_UPDATE = "required_update";
    @Deprecated
    public static final String ZIP_VERSION = "zip_version";
    /**
     * These keys hold comma-separated flow-type lists. Each getter below supplies its own default
     * list when nothing is stored.
     */
    public static final String FLOW_TYPE_TRAILER = "flow_type_trailer";
    public static final String FLOW_TYPE_SURVEY = "flow_type_survey";
    public static final String FLOW_TYPE_ASSIST = "flow_type_assist";
    public static final String FLOW_TYPE_VI = "flow_type_vi";
    public static final String FLOW_TYPE_LITE = "flow_type_lite";
    public static final String WORKFLOW_VERSION = "workflow_version";
    public static final String TYPE_DILEMMA = "type_dilemma";
    public static final String WHITE_LIST_STEP = "white_list_step";
    /**
     * getWhiteListStep returns this value until setWhiteListStep stores a step.
     */
    public static final int FIRST_STEP = 1;
    /**
     * These keys hold type_* strings, whose getters default to an empty string, unlike the
     * flow_type_* keys.
     */
    public static final String TYPE_SURVEY = "type_survey";
    public static final String TYPE_LITE = "type_lite";
    public static final String TYPE_VB = "type_vb";
    public static final String TYPE_ACCIDENT = "type_accident";
    /**
     * Existing entries are stored under the exact text type_assit, so changing this string would
     * leave them unreachable.
     */
    public static final String TYPE_ASSIST = "type_assit";
    public static final String TYPE_TRAILER = "type_trailer";
    public static final String FIRST_WHITE_LIST = "first_white_list";
    @Deprecated
    public static final String FIRST_BAIDU_YUYIN = "first_baidu_yuyin";
    public static final String HAS_SHOW_STORAGE_PERMISSION_DIALOG = "HAS_SHOW_STORAGE_PERMISSION_DIALOG";
    public static final String FIRST_TASK_RELEASE_HELP = "first_task_release_help";
    public static final String NEVER_SHOW_WHITE_LIST = "never_show_white_list";
    public static final String USER_NAME = "userName";
    public static final String TASK_DONE_PIC_TIME_DISTANCE_OFFSET = "task_done_pic_time_distance_offset";
    public static final String TASK_CURRENT_DOING = "task_current_doing";
    public static final String TOKEN = "token";
    public static final String REG_PHONE = "regPhone";
    public static final String USER_INFO = "userInfo";
    public static final String CLEAR_DATABASE = "clear_database";
    public static final String QINIU_LOG_DOMAIN = "qiniu_log_domain";
    public static final String MANUAL_EXIT_APP = "manual_exit_app";
    public static final String WEBSOCKET_HOST = "websocket_host";
    @Deprecated
    public static final String UPDATE_URL = "update_url";
    @Deprecated
    public static final String UPDATE_TYPE = "update_type";
    @Deprecated
    public static final String FIRST_UNZIP = "first_unzip";
    @Deprecated
    public static final String UPDATE_VERIFY = "update_verify";
    @Deprecated
    public static final String JPUSH_ALIAS = "jpush_alias";
    @Deprecated
    public static final String YUNBA_ALIAS = "yunba_alias";
    /**
     * Private keys are reachable only through the accessors below, or through the raw store that
     * getSpUtils returns.
     */
    private static final String LAST_TASK_ID = "lastTaskId";
    private static final String FIRST_SHOW_PROTOCOL = "first_show_protocol";
    private static final String TASK_SETOUT = "TASK_SETOUT";
    private static final String SERVICE_ACCESS_ID = "SERVICE_ACCESS_ID";
    private static final String APP_VERSION = "APP_VERSION";
    private static final String CURRENT_VERSION_NAME = "CURRENT_VERSION_NAME";
    public static final String MY_VERSION = "MYVERSION";
    public static final String HAS_AGREE_START_LIVE_SERVICE = "HAS_AGREE_START_LIVE_SERVICE";
    /**
     * Used only as a prefix: the logged-in phone is appended, so each phone keeps its own time.
     */
    private static final String LAST_SHOW_SELECT_CAR_TIME = "LAST_SHOW_SELECT_CAR_TIME";
    /**
     * Holds the JSON array text that getShopOrderList parses.
     */
    private static final String SHOP_ORDER_LIST = "SHOP_ORDER_LIST";
    public static final String SYNTIME = "syn_time";
    public static final String SELFIE_USE_CUSTOM_CAMERA = "SELFIE_USE_CUSTOM_CAMERA";
    private static final String USER_RATE_LEVEL_INFO = "USER_RATE_LEVEL_INFO";
    private static final String CAMERA_FLASH_MODE = "CAMERA_FLASH_MODE";
    private static final String SP_LOCAL_FRONT_CAMERA_MIRROR = "SP_LOCAL_FRONT_CAMERA_MIRROR";
    private static final String SP_LOCAL_SHOW_ORDER_SPREAD_UNPAID_NOW = "SP_LOCAL_SHOW_ORDER_SPREAD_UNPAID_NOW";
    private static final String SP_TASK_CANCEL_TYPE_LIST = "SP_TASK_CANCEL_TYPE_LIST";
    /**
     * Holds a millisecond timestamp written by updateStaffSignatureChecksum, not a computed
     * checksum.
     */
    private static final String SP_STAFF_SIGNATURE_CHECKSUM = "SP_STAFF_SIGNATURE_CHECKSUM";
    private static final String SP_NEED_AUTO_CHECK_STAGNATION_TASK = "SP_NEED_AUTO_CHECK_STAGNATION_TASK";
    private static final String SP_REGISTER_AUDIT_AGREE_FIRST = "SP_REGISTER_AUDIT_AGREE_FIRST";
    /**
     * Each of these two keys holds a JSON object that maps a level number, as a decimal string, to
     * an ImageCompressLevel.
     */
    private static final String IMAGE_COMPRESS_QUALITY_HIGH_LEVEL = "IMAGE_COMPRESS_QUALITY_HIGH_LEVEL";
    private static final String IMAGE_COMPRESS_QUALITY_LITE_LEVEL = "IMAGE_COMPRESS_QUALITY_LITE_LEVEL";
    /**
     * setImageCompressQualityVersion only raises this value and never lowers it.
     */
    private static final String IMAGE_COMPRESS_QUALITY_VERSION = "IMAGE_COMPRESS_QUALITY_VERSION";
    private static final String SYSTEM_CAMERA_APP_PACKAGE = "SYSTEM_CAMERA_APP_PACKAGE";
    private static final String TASK_URGENCY = "TASK_URGENCY";
    private static final String LAST_COMMON_DIALOG_CONTENT = "LAST_COMMON_DIALOG_CONTENT";
    private static final String SP_SDCARD_URI = "SP_SDCARD_URI";
    private static final String NOT_SHOWN_USER_APPLY_INFO = "NOT_SHOWN_USER_APPLY_INFO";
    private static final String AI_CHECK_PHOTO_TIMEOUT_DURATION = "AI_CHECK_PHOTO_TIMEOUT_DURATION";
    /**
     * Null until getInstance runs, so getInstance must be called before any accessor.
     */
    private static SPUtils prefs;
    /**
     * After setup only its null check matters: once set, later getInstance calls keep the store
     * bound from the first context.
     */
    private static WeakReference<Context> contextRef;

    /**
     * Both steps are lazy and independent. The instance is made on the first call, and the store
     * is bound once from the first context passed; later contexts are ignored.
     */
    public static AppPreferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppPreferences();
        }
        if (contextRef == null) {
            contextRef = new WeakReference<>(context);
            // get() is read right after the reference is created, while the caller still holds the
            // context, so it yields the same context that was passed.
            prefs = SPUtils.getSystemDefaultInstance(contextRef.get());
        }
        return sInstance;
    }

    public int getWhiteListStep() {
        // Returns FIRST_STEP, which is 1, until setWhiteListStep stores a value.
        return prefs.get(WHITE_LIST_STEP, FIRST_STEP);
    }

    public void setWhiteListStep(int key) {
        // Stores any int without a range check.
        prefs.put(WHITE_LIST_STEP, key);
    }

    public String getTypeDilemma() {
        // Defaults to a fixed comma-separated list. The setter below ignores null or empty input,
        // so passing an empty string cannot clear the stored value back to this default.
        return prefs.get(TYPE_DILEMMA, "27,28");
    }

    public void setTypeDilemma(String typeDilemma) {
        if (TextUtils.isEmpty(typeDilemma)) return;
        prefs.put(TYPE_DILEMMA, typeDilemma);
    }

    public String getFlowTypeSurvey() {
        // Same pattern as getTypeDilemma: a fixed comma-separated default, and a setter that keeps
        // the old value on null or empty input.
        return prefs.get(FLOW_TYPE_SURVEY, "8,9,10,11");
    }

    public void setFlowTypeSurvey(String flowTypeSurvey) {
        if (TextUtils.isEmpty(flowTypeSurvey)) return;
        prefs.put(FLOW_TYPE_SURVEY, flowTypeSurvey);
    }

    public String getFlowTypeTrailer() {
        return prefs.get(FLOW_TYPE_TRAILER, "1,6,7,27,28,37,38");
    }

    public void setFlowTypeTrailer(String flowTypeTrailer) {
        if (TextUtils.isEmpty(flowTypeTrailer)) return;
        prefs.put(FLOW_TYPE_TRAILER, flowTypeTrailer);
    }

    public String getFlowTypeAssist() {
        return prefs.get(FLOW_TYPE_ASSIST, "21,22");
    }

    public void setFlowTypeAssist(String flowTypeAssist) {
        if (TextUtils.isEmpty(flowTypeAssist)) return;
        prefs.put(FLOW_TYPE_ASSIST, flowTypeAssist);
    }

    public String getFlowTypeVi() {
        return prefs.get(FLOW_TYPE_VI, "31,32");
    }

    public void setFlowTypeVi(String flowTypeVi) {
        if (TextUtils.isEmpty(flowTypeVi)) return;
        prefs.put(FLOW_TYPE_VI, flowTypeVi);
    }

    public String getFlowTypeLite() {
        // With nothing stored, a caller splitting this default on commas gets eleven entries.
        return prefs.get(FLOW_TYPE_LITE, "3,4,5,19,23,24,25,34,36,41,43");
    }

    public void setFlowTypeLite(String flowTypeLite) {
        if (TextUtils.isEmpty(flowTypeLite)) return;
        prefs.put(FLOW_TYPE_LITE, flowTypeLite);
    }

    public int getWorkflowVersion() {
        // Returns 0 until a version is saved.
        return prefs.get(WORKFLOW_VERSION, 0);
    }

    public void setWorkflowVersion(int version) {
        prefs.put(WORKFLOW_VERSION, version);
    }

    public boolean isFirstShowProtocol() {
        // Defaults to true, so a fresh install reports first-show until
        // setFirstShowProtocol(false) runs.
        return prefs.get(FIRST_SHOW_PROTOCOL, true);
    }

    public void setFirstShowProtocol(boolean firstShowProtocol) {
        prefs.put(FIRST_SHOW_PROTOCOL, firstShowProtocol);
    }

    public boolean isNeverShowWhiteList() {
        return prefs.get(NEVER_SHOW_WHITE_LIST, false);
    }

    public void setNeverShowWhiteList(boolean neverShowWhiteList) {
        prefs.put(NEVER_SHOW_WHITE_LIST, neverShowWhiteList);
    }

    public boolean isFirstTaskReleaseHelp() {
        // Unlike isFirstShowProtocol, this flag defaults to false.
        return prefs.get(FIRST_TASK_RELEASE_HELP, false);
    }

    public void setFirstTaskReleaseHelp(boolean firstTaskReleaseHelp) {
        prefs.put(FIRST_TASK_RELEASE_HELP, firstTaskReleaseHelp);
    }

    public double getTaskDonePicTimeDistanceOffset() {
        // Returns 200 when unset. The setter rejects negative values, so a value saved through it
        // is never below zero.
        return prefs.get(TASK_DONE_PIC_TIME_DISTANCE_OFFSET, 200d);
    }

    public void setTaskDonePicTimeDistanceOffset(double offset) {
        // Negative offsets are dropped and the previous value is kept, while zero is accepted. For
        // example, -5 leaves 200 in place and 0 stores 0.
        if (offset < 0) return;
        prefs.put(TASK_DONE_PIC_TIME_DISTANCE_OFFSET, offset);
    }

    public String getTaskCurrentDoing() {
        return prefs.get(TASK_CURRENT_DOING, "");
    }

    public void setTaskCurrentDoing(String taskID) {
        // Stores taskID as given, with none of the null normalisation that setLastTaskId applies.
        prefs.put(TASK_CURRENT_DOING, taskID);
    }

    public void setLastTaskId(String lastTaskId) {
        // Null becomes an empty string, so a cleared id and the getter's empty default read the
        // same.
        if (lastTaskId == null) lastTaskId = "";
        prefs.put(LAST_TASK_ID, lastTaskId);
    }

    public String getLastTaskId() {
        return prefs.get(LAST_TASK_ID, "");
    }

    public String getUserName() {
        return prefs.get(USER_NAME, "");
    }

    public void setUserName(String userName) {
        if (userName == null) {
            userName = "";
        }
        prefs.put(USER_NAME, userName);
    }

    public String getToken() {
        return prefs.get(TOKEN, "");
    }

    public void markShowSelectCar() {
        // Uses a literal key with no constant. This method can only set the flag to true;
        // removeKey with the same literal is the only way back to false.
        prefs.put("ShowSelectCar", true);
    }

    public boolean isShowSelectCar() {
        return prefs.get("ShowSelectCar", false);
    }

    public void markMustShowCar() {
        // Same pattern as markShowSelectCar, with its own literal key.
        prefs.put("mustshowcar", true);
    }

    public boolean isMustShowCar() {
        return prefs.get("mustshowcar", false);
    }

    public void setToken(String token) {
        if (token == null) {
            token = "";
        }
        prefs.put(TOKEN, token);
    }

    public String getRegPhone() {
        return prefs.get(REG_PHONE, "");
    }

    public void setRegPhone(String regPhone) {
        if (regPhone == null) {
            regPhone = "";
        }
        prefs.put(REG_PHONE, regPhone);
    }

    public UserDTO getUserInfo() {
        // Parses the stored JSON on each call. setUserInfo(null) writes an empty string here.
        return JsonManager.getObject(prefs.get(USER_INFO, ""), UserDTO.class);
    }

    public void setUserInfo(UserDTO userInfo) {
        // Null writes an empty string rather than removing the key.
        if (userInfo == null) {
            prefs.put(USER_INFO, "");
        } else {
            prefs.put(USER_INFO, JsonManager.toString(userInfo));
        }
    }

    public UserRateLevelRuleRsp getUserRateLevelInfo() {
        return JsonManager.getObject(prefs.get(USER_RATE_LEVEL_INFO, ""), UserRateLevelRuleRsp.class);
    }

    public void setUserRateLevelInfo(UserRateLevelRuleRsp rateLevelInfo) {
        // The object is serialised before the check, so a null or empty JSON result is stored as
        // an empty string.
        String value = JsonManager.toString(rateLevelInfo);
        if (TextUtils.isEmpty(value)) {
            prefs.put(USER_RATE_LEVEL_INFO, "");
        } else {
            prefs.put(USER_RATE_LEVEL_INFO, value);
        }
    }

    private List<ShopOrderBean> getShopOrderList() {
        String value = prefs.get(SHOP_ORDER_LIST, "");
        // Returns null when the stored string is empty. Otherwise it returns whatever
        // JsonManager.getList yields.
        if (TextUtils.isEmpty(value)) return null;
        // The anonymous TypeToken subclass captures List<ShopOrderBean>, so Gson can rebuild typed
        // elements.
        List<ShopOrderBean> shopOrderBeanList = JsonManager.getList(value, new TypeToken<List<ShopOrderBean>>() {
        }.getType());
        return shopOrderBeanList;
    }

    public void setShopOrderList(String shopOrder) {
        // Takes raw JSON text rather than a list and stores it without parsing it. Null or empty
        // input clears the entry to an empty string.
        if (TextUtils.isEmpty(shopOrder)) {
            prefs.put(SHOP_ORDER_LIST, "");
            return;
        }
        prefs.put(SHOP_ORDER_LIST, shopOrder);

    }

    public void setCameraFlashMode(String cameraFlashMode) {
        // Stores the mode as given. getCameraFlashMode returns OFF until something is stored.
        prefs.put(CAMERA_FLASH_MODE, cameraFlashMode);
    }

    public String getCameraFlashMode() {
        return prefs.get(CAMERA_FLASH_MODE, "OFF");
    }


    /**
     * 获得还未读取的订单
     */
    public List<ShopOrderBean> getUnreadShopOrders() {
        // Never returns null: with no stored orders, the new empty list is returned.
        List<ShopOrderBean> shopOrderBeanList = getShopOrderList();
        List<ShopOrderBean> unreadList = new ArrayList<>();
        if (shopOrderBeanList == null || shopOrderBeanList.isEmpty()) return unreadList;
        int size = shopOrderBeanList.size();
        for (int i = 0; i < size; i++) {
            ShopOrderBean shopOrderBean = shopOrderBeanList.get(i);
            // Keeps orders whose servicePersonRead flag is false. For example, stored flags
            // [false, true, false] yield the first and third orders.
            if (!shopOrderBean.isServicePersonRead()) {
                unreadList.add(shopOrderBean);
            }
        }
        return unreadList;
    }

    /**
     * 获得已读取过的订单
     */
    public List<ShopOrderBean> getReadShopOrders() {
        // Mirror of getUnreadShopOrders: each stored order ends up in exactly one of the two
        // results.
        List<ShopOrderBean> shopOrderBeanList = getShopOrderList();
        List<ShopOrderBean> readList = new ArrayList<>();
        if (shopOrderBeanList == null || shopOrderBeanList.isEmpty()) return readList;
        int size = shopOrderBeanList.size();
        for (int i = 0; i < size; i++) {
            ShopOrderBean shopOrderBean = shopOrderBeanList.get(i);
            if (shopOrderBean.isServicePersonRead()) {
                readList.add(shopOrderBean);
            }
        }
        return readList;
    }


    public String getString(String key, String defaultString) {
        // These generic passthroughs work on any key, including keys with no dedicated accessor.
        return prefs.get(key, defaultString);
    }

    public long getLong(String key) {
        // Passes 0L as the default, so an unset key yields 0.
        return prefs.get(key, 0L);
    }

    public void setLongValue(String key, long time) {
        prefs.put(key, time);
    }

    public void setStringValue(String key, String value) {
        prefs.put(key, value);
    }


    public void saveLoginInfo(String token, String mobile, boolean isLoginByQuickMode) {
        // Three writes in this order. The third argument goes to MANUAL_EXIT_APP, so
        // isManualExitApp afterwards returns the isLoginByQuickMode value passed here.
        setToken(token);
        setRegPhone(mobile);
        setManualExitApp(isLoginByQuickMode);
    }

    public long getSynTime() {
        // Returns 0 until setSynTime stores a time.
        return prefs.get(SYNTIME, 0l);
    }

    public void setSynTime(long time) {
        prefs.put(SYNTIME, time);
    }

    public void setTaskUrgency(String taskUrgency) {
        if (taskUrgency == null) {
            taskUrgency = "";
        }
        prefs.put(TASK_URGENCY, taskUrgency);
    }

    public String getTaskUrgency() {
        String urgency = prefs.get(TASK_URGENCY, "");
        return urgency;
    }


    public void setServiceAccessId(final String id) {
        // Stores id with no null or empty check.
        prefs.put(SERVICE_ACCESS_ID, id);
    }

    public String getServiceAccessId() {
        return prefs.get(SERVICE_ACCESS_ID, "");
    }

    public void setManualExitApp(boolean isValue) {
        prefs.put(MANUAL_EXIT_APP, isValue);
    }

    public boolean isManualExitApp() {
        return prefs.get(MANUAL_EXIT_APP, false);
    }

    public void setWebsocketHost(String host) {
        // Null and empty both become an empty string, which also matches the getter's default.
        if (TextUtils.isEmpty(host)) {
            prefs.put(WEBSOCKET_HOST, "");
        } else {
            prefs.put(WEBSOCKET_HOST, host);
        }
    }

    public String getWebsocketHost() {
        return prefs.get(WEBSOCKET_HOST, "");
    }

    public void saveAppVersion(Context context) {
        // Records the version name AppUtils reports for the given context. getAppVersion returns
        // an empty string until this runs.
        prefs.put(APP_VERSION, AppUtils.getVersionName(context));
    }

    public String getAppVersion() {
        return prefs.get(APP_VERSION, "");
    }

    public void setMyVersion(int version) {
        prefs.put(MY_VERSION, version);
    }

    public int getMyVersion() {
        // Returns -1 when no version is stored.
        return prefs.get(MY_VERSION, -1);
    }

    public void setImageCompressQualityVersion(int version) {
        int oldVersion = getImageCompressQualityVersion();
        // The version only moves forward: a lower value is ignored, while an equal or higher one
        // is written. For example, with 3 stored, passing 2 keeps 3 and passing 5 stores 5.
        if (oldVersion > version) return;
        prefs.put(IMAGE_COMPRESS_QUALITY_VERSION, version);
    }

    public int getImageCompressQualityVersion() {
        return prefs.get(IMAGE_COMPRESS_QUALITY_VERSION, 0);
    }

    public void resetCompressQuality() {
        // Raises the version to at least 1, but a stored version above 1 stays because of the
        // setter's rule. Then both level maps are deleted, so quality lookups return -1 until
        // levels are saved again.
        setImageCompressQualityVersion(1);
        removeKey(IMAGE_COMPRESS_QUALITY_HIGH_LEVEL);
        removeKey(IMAGE_COMPRESS_QUALITY_LITE_LEVEL);
    }

    public void saveCompressLevel(String storeKey, int level, int quality) {
        // Read-modify-write of one JSON map: load it, replace the entry for this level, and write
        // the whole map back. For example, level 2 with quality 80 goes under the key "2". Any
        // exception is printed and nothing is written.
        try {
            String json = prefs.get(storeKey, "");
            HashMap<String, Object> map = JsonManager.jsonToMap(json);
            // A null map from jsonToMap starts a fresh map instead of failing.
            if (map == null) map = new HashMap<>();
            ImageCompressLevel imageCompressLevel = new ImageCompressLevel(level, quality);
            map.put("" + level, imageCompressLevel);
            prefs.put(storeKey, JsonManager.toString(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCompressQuality(String storeKey, int level) {
        // Returns the stored quality for the level. It returns -1 when the map is null, when it
        // has no entry for the level, or when any step throws.
        try {
            String json = prefs.get(storeKey, "");
            HashMap<String, Object> map = JsonManager.jsonToMap(json);
            if (map == null) return -1;
            if (map.containsKey("" + level)) {
                Object obj = map.get("" + level);
                // The value is round-tripped through JSON text, so getObject can build an
                // ImageCompressLevel from whatever type jsonToMap returned.
                String objValue = JsonManager.toString(obj);
                ImageCompressLevel imageCompressLevel = JsonManager.getObject(objValue, ImageCompressLevel.class);
                return imageCompressLevel.getQuality();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public void saveHighLevelQuality(int level, int quality) {
        // High and lite levels use separate keys, so the same level number can hold a different
        // quality in each.
        saveCompressLevel(IMAGE_COMPRESS_QUALITY_HIGH_LEVEL, level, quality);
    }

    public void saveLiteQuality(int level, int quality) {
        saveCompressLevel(IMAGE_COMPRESS_QUALITY_LITE_LEVEL, level, quality);
    }

    public int getHighLevelQuality(int level) {
        return getCompressQuality(IMAGE_COMPRESS_QUALITY_HIGH_LEVEL, level);
    }

    public int getLiteQuality(int level) {
        return getCompressQuality(IMAGE_COMPRESS_QUALITY_LITE_LEVEL, level);
    }

    private List<ImageCompressLevel> getCompressLevels(String storeKey) {
        // Builds one ImageCompressLevel per map entry, in the map's key iteration order. Returns
        // null rather than an empty list when nothing is stored or the map is empty. Unlike
        // getCompressQuality, it catches no exceptions.
        String json = prefs.get(storeKey, "");
        if (TextUtils.isEmpty(json)) return null;
        HashMap<String, Object> map = JsonManager.jsonToMap(json);
        if (map == null || map.isEmpty()) return null;
        List<ImageCompressLevel> levelList = new ArrayList<>(map.size());
        Set<String> keys = map.keySet();
        for (String key : keys) {
            Object obj = map.get(key);
            String objValue = JsonManager.toString(obj);
            ImageCompressLevel imageCompressLevel = JsonManager.getObject(objValue, ImageCompressLevel.class);
            levelList.add(imageCompressLevel);
        }
        return levelList;
    }

    public List<ImageCompressLevel> getHighLevelCompressLevels() {
        return getCompressLevels(IMAGE_COMPRESS_QUALITY_HIGH_LEVEL);
    }

    public List<ImageCompressLevel> getLiteCompressLevels() {
        return getCompressLevels(IMAGE_COMPRESS_QUALITY_LITE_LEVEL);
    }


    public static class PermissionKeys {
        /**
         * The field is not final, so any caller can reassign this key at runtime.
         */
        public static String MAIN_LOC_PERMISSION = "main_loc_permission";
    }


    public int getAiCheckPhotoTimeoutDuration() {
        // Returns -1 when no duration is stored.
        return prefs.get(AI_CHECK_PHOTO_TIMEOUT_DURATION, -1);
    }

    public void setAiCheckPhotoTimeoutDuration(int time) {
        prefs.put(AI_CHECK_PHOTO_TIMEOUT_DURATION, time);
    }

    public void setLastCommonDialogContent(String content) {
        // Logs the content at error level on each call. It then stores the content, with null or
        // empty turned into an empty string.
        LogUtils.e("setLastCommonDialogContent", "setLastCommonDialogContent:" + content);
        if (TextUtils.isEmpty(content)) {
            prefs.put(LAST_COMMON_DIALOG_CONTENT, "");
        } else {
            prefs.put(LAST_COMMON_DIALOG_CONTENT, content);
        }
    }

    public PushMsg getLastCommonDialogContent() {
        String content = prefs.get(LAST_COMMON_DIALOG_CONTENT, "");
        // Returns null when nothing is stored. Otherwise the JSON is parsed into a PushMsg.
        if (TextUtils.isEmpty(content)) return null;
        return JsonManager.getObject(content, PushMsg.class);
    }

    public String getCurrentVersionName() {
        // Defaults to 1.0.0, whereas getAppVersion defaults to an empty string.
        return prefs.get(CURRENT_VERSION_NAME, "1.0.0");
    }

    public void setCurrentVersionName(String versionName) {
        prefs.put(CURRENT_VERSION_NAME, versionName);
    }

    public void setFrontCameraMirror(boolean value) {
        prefs.put(SP_LOCAL_FRONT_CAMERA_MIRROR, value);
    }

    public boolean isFrontCameraMirror() {
        return prefs.get(SP_LOCAL_FRONT_CAMERA_MIRROR, false);
    }

    public void setSystemCameraAppPackage(String packageName) {
        if (packageName == null) {
            packageName = "";
        }
        prefs.put(SYSTEM_CAMERA_APP_PACKAGE, packageName);
    }

    public String getSystemCameraAppPackage() {
        return prefs.get(SYSTEM_CAMERA_APP_PACKAGE, "");
    }

    public void setLocalShowOrderSpreadUnpaidNow(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            prefs.put(SP_LOCAL_SHOW_ORDER_SPREAD_UNPAID_NOW, "");
        } else {
            prefs.put(SP_LOCAL_SHOW_ORDER_SPREAD_UNPAID_NOW, orderInfo);
        }
    }

    public String getLocalShowOrderSpreadUnpaidNow() {
        return prefs.get(SP_LOCAL_SHOW_ORDER_SPREAD_UNPAID_NOW, "");
    }

    public void setLastShowSelectCarTime(long lastShowSelectCarTime) {
        // The phone from LoginSession is appended to the key, so the time is kept per phone
        // number. Reads must happen under the same login to see it.
        prefs.put(LAST_SHOW_SELECT_CAR_TIME + LoginSession.getInstance().getPhone(), lastShowSelectCarTime);
    }

    public long getLastShowSelectCarTime() {
        // Defaults to 1, not 0, when this phone has no stored time.
        return prefs.get(LAST_SHOW_SELECT_CAR_TIME + LoginSession.getInstance().getPhone(), 1L);
    }

    public SPUtils getSpUtils() {
        // Exposes the shared store so callers can use keys and value types this class has no
        // accessor for.
        return prefs;
    }

    /**
     * 获取取消任务类型
     */
    public List<TaskCancelTypeDTO> getTaskCancelTypes() {
        // Unlike getShopOrderList, this passes the stored string to getList even when it is empty.
        String listStr = prefs.get(SP_TASK_CANCEL_TYPE_LIST, "");
        List<TaskCancelTypeDTO> taskCancelTypeList = JsonManager.getList(listStr, new TypeToken<List<TaskCancelTypeDTO>>() {
        }.getType());
        return taskCancelTypeList;
    }

    public void setTaskCancelTypes(String listStr) {
        if (TextUtils.isEmpty(listStr)) {
            prefs.put(SP_TASK_CANCEL_TYPE_LIST, "");
        } else {
            prefs.put(SP_TASK_CANCEL_TYPE_LIST, listStr);
        }
    }

    public String getStaffSignatureChecksum() {
        return prefs.get(SP_STAFF_SIGNATURE_CHECKSUM, "");
    }

    public void updateStaffSignatureChecksum() {
        // Each call writes the current millisecond time as text, so the stored value differs only
        // when this method ran in between two reads.
        prefs.put(SP_STAFF_SIGNATURE_CHECKSUM, System.currentTimeMillis() + "");
    }

    public String getNeedAutoCheckStagnationTask() {
        return prefs.get(SP_NEED_AUTO_CHECK_STAGNATION_TASK, "");
    }

    public void setNeedAutoCheckStagnationTask(String operatorId) {
        if (TextUtils.isEmpty(operatorId)) {
            prefs.put(SP_NEED_AUTO_CHECK_STAGNATION_TASK, "");
        } else {
            prefs.put(SP_NEED_AUTO_CHECK_STAGNATION_TASK, operatorId);
        }
    }

    public boolean isRegisterAuditAgreeFirst() {
        // Defaults to false until setRegisterAuditAgreeFirst stores a value.
        return prefs.get(SP_REGISTER_AUDIT_AGREE_FIRST, false);
    }

    public void setRegisterAuditAgreeFirst(boolean value) {
        prefs.put(SP_REGISTER_AUDIT_AGREE_FIRST, value);
    }

    /**
     * 清除旧版本保存的废弃key
     */
    public void clearLegacyKeys() {
        removeKey(FIRST_BAIDU_YUYIN);

        // This key has no constant, so it is removed by its literal text.
        removeKey("firstCheck");
        removeKey(FIRST_UNZIP);
        removeKey(REQUIRED_UPDATE);
        removeKey(UPDATE_URL);
        removeKey(ZIP_VERSION);
        removeKey(UPDATE_TYPE);
        removeKey(UPDATE_VERIFY);
        removeKey(JPUSH_ALIAS); // 废弃的 key
        removeKey(YUNBA_ALIAS); // 废弃的 key
    }

    public void removeKey(String key) {
        // The single removal path, used by resetCompressQuality and clearLegacyKeys.
        prefs.remove(key);
    }

    public String getTypeVb() {
        return prefs.get(TYPE_VB, "");
    }

    public void setTypeVb(String typeVb) {
        // Unlike the flow_type_* setters, empty input is written as an empty string and overwrites
        // the old value.
        if (TextUtils.isEmpty(typeVb)) {
            typeVb = "";
        }
        prefs.put(TYPE_VB, typeVb);
    }

    public String getTypeSurvey() {
        return prefs.get(TYPE_SURVEY, "");
    }

    public void setTypeSurvey(String typeSurvey) {
        if (TextUtils.isEmpty(typeSurvey)) {
            typeSurvey = "";
        }
        prefs.put(TYPE_SURVEY, typeSurvey);
    }

    public String getTypeTrailer() {
        return prefs.get(TYPE_TRAILER, "");
    }

    public void setTypeTrailer(String typeTrailer) {
        if (TextUtils.isEmpty(typeTrailer)) {
            typeTrailer = "";
        }
        prefs.put(TYPE_TRAILER, typeTrailer);
    }

    public String getTypeAssist() {
        return prefs.get(TYPE_ASSIST, "");
    }

    public void setTypeAssist(String typeAssist) {
        if (TextUtils.isEmpty(typeAssist)) {
            typeAssist = "";
        }
        prefs.put(TYPE_ASSIST, typeAssist);
    }

    public String getTypeAccident() {
        return prefs.get(TYPE_ACCIDENT, "");
    }

    public void setTypeAccident(String typeAccident) {
        if (TextUtils.isEmpty(typeAccident)) {
            typeAccident = "";
        }
        prefs.put(TYPE_ACCIDENT, typeAccident);
    }

    public void setSdcardUri(String uri) {
        if (uri == null) uri = "";
        prefs.put(SP_SDCARD_URI, uri);
    }

    public String getSdcardUri() {
        return prefs.get(SP_SDCARD_URI, "");
    }

    public boolean isClearDatabase() {
        // Defaults to true, so this reports true until setClearDatabase(false) is stored.
        return prefs.get(CLEAR_DATABASE, true);
    }

    public void setClearDatabase(boolean isClearDatabase) {
        prefs.put(CLEAR_DATABASE, isClearDatabase);
    }

    public String getQiniuLogDomain() {
        return prefs.get(QINIU_LOG_DOMAIN, "");
    }

    public void setQiniuLogDomain(String domain) {
        if (domain == null) domain = "";
        prefs.put(QINIU_LOG_DOMAIN, domain);
    }

    public String getTypeLite() {
        return prefs.get(AppPreferences.TYPE_LITE, "");
    }

    public void setTypeLite(String typeLite) {
        if (TextUtils.isEmpty(typeLite)) {
            typeLite = "";
        }
        prefs.put(AppPreferences.TYPE_LITE, typeLite);
    }

    public String getNotShownUserApplyInfo() {
        return prefs.get(NOT_SHOWN_USER_APPLY_INFO, "");
    }

    public void setNotShownUserApplyInfo(String userApplyInfo) {
        if (userApplyInfo == null) userApplyInfo = "";
        prefs.put(NOT_SHOWN_USER_APPLY_INFO, userApplyInfo);
    }


    public void addTaskSetout(String orderId) {
        // Keeps the set-out order ids as a JSON object whose keys and values are both the id.
        // Re-adding an id rewrites the same entry, so duplicates never build up. For example,
        // stored {"A":"A"} plus B gives {"A":"A","B":"B"}.
        String historySetOutTaskStr = prefs.get(AppPreferences.TASK_SETOUT, "");
        HashMap<String, Object> map;
        if (TextUtils.isEmpty(historySetOutTaskStr)) {
            // Capacity 1, since a first save holds a single id.
            map = new HashMap<>(1);
        } else {
            map = JsonManager.jsonToMap(historySetOutTaskStr);
        }
        map.put(orderId, orderId);
        prefs.put(TASK_SETOUT, JsonManager.toString(map));
    }


    public void removeTaskSetout(String orderId) {
        String historySetOutTaskStr = prefs.get(AppPreferences.TASK_SETOUT, "");
        // Does nothing when nothing is stored or the map is empty. Otherwise the map is written
        // back even if orderId was absent.
        if (TextUtils.isEmpty(historySetOutTaskStr)) return;
        HashMap<String, Object> map = JsonManager.jsonToMap(historySetOutTaskStr);
        if (map.isEmpty()) return;
        if (map.containsKey(orderId)) {
            map.remove(orderId);
        }
        prefs.put(TASK_SETOUT, JsonManager.toString(map));
    }

    public boolean isInTaskSetout(String orderId) {
        // Parses the whole stored map on each call. Returns false when nothing is stored or the
        // map is empty.
        String historySetOutTaskStr = prefs.get(AppPreferences.TASK_SETOUT, "");
        if (TextUtils.isEmpty(historySetOutTaskStr)) return false;
        HashMap<String, Object> map = JsonManager.jsonToMap(historySetOutTaskStr);
        if (map.isEmpty()) return false;
        return map.containsKey(orderId);
    }
}
