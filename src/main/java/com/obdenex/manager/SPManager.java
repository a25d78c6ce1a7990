/*
 * Keeps this app's settings, login session data, task configuration and small caches in the
 * key-value store returned by SPUtils.getSystemDefaultInstance, behind one shared SPManager
 * instance. getInstance must run with a Context before any instance method, because it is the only
 * place the static mSPUtils is assigned. Most values are single keys with a typed default supplied
 * on read, and many setters turn null or empty input into "" so a later get returns the same empty
 * string. Richer values are saved as JSON text through JsonManager and parsed again on every read,
 * so objects handed back are detached copies that must be written back through their setter to
 * persist.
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
import com.obdenex.user.session.LoginSession;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * @desc SharedPreferences数据缓存管理器
 */
public final class SPManager {

    /**
     * No method in this class reads or writes this key; values under it go through getSPUtils, put
     * or getString.
     */
    public static final String HAS_AGREE_START_LIVE_SERVICE = "HAS_AGREE_START_LIVE_SERVICE";

    public static final String HAS_SHOW_STORAGE_PERMISSION_DIALOG = "HAS_SHOW_STORAGE_PERMISSION_DIALOG";
    /**
     * 白名单 第几次询问
     */
    public final static String SP_WHITE_LIST_STEP = "white_list_step";

    /**
     * Returns the static store; it stays null until getInstance has been called once with a
     * Context.
     */
    public SPUtils getSPUtils() {
        return mSPUtils;
    }

    /**
     * The phone, user name and token keys are written together by setLoginUser and each read back
     * with a default of "".
     */
    public static final String SHAREPREFEREN_REGPHONE = "regPhone";
    public static final String SHAREPREFEREN_USERNAME = "userName";
    public static final String SHAREPREFEREN_TOKEN = "token";
    /**
     * Holds an int under the stored key "MYVERSION"; getLastVersionCode returns -1 until
     * setLastVersionCode has run.
     */
    public static final String LAST_VERSION_CODE = "MYVERSION";
    public static final String SHAREPREFEREN_WHITELIST = "first_white_list";
    /**
     * 与服务器时间同步的偏移量
     */
    public static final String SHAREPREFEREN_SYN_TIME = "syn_time";
    /**
     * 增加RES文件解压状态变量
     */
    @Deprecated
    public static final String SHAREPREFEREN_UNZIP = "first_unzip";
    /**
     * 增加百度语音首次使用状态变量
     */
    @Deprecated
    public static final String SHAREPREFEREN_BAIDUYUYIN = "first_baidu_yuyin";
    /**
     * 升级开关
     */
    @Deprecated
    public static final String SHAREPREFEREN_REQUIRED = "required_update";
    /**
     * These deprecated keys, together with the other deprecated constants above and below, are
     * deleted by clearUselessKey.
     */
    @Deprecated
    public static final String SHAREPREFEREN_UPDATE_URL = "update_url";
    @Deprecated
    public static final String SHAREPREFEREN_UPDATE_TYPE = "update_type";
    @Deprecated
    public static final String SHAREPREFEREN_UPDATE_VERIFY = "update_verify";
    @Deprecated
    public static final String SHAREPREFEREN_ZIP_VERSION = "zip_version";
    /**
     * 手动退出应用的标志位
     */
    public final static String SP_MANAUL_EXIT_APP = "manual_exit_app";

    /**
     * WebSocket服务地址
     */
    public static final String SP_WEBSOCKET_HOST = "websocket_host";

    /**
     * Stores the UserDTO as JSON text; setUserInfo(null) writes "" here instead of removing the
     * key.
     */
    public static final String SP_USER_INFO = "userInfo";

    /**
     * Read with a default of true, so isFirstShowProtocol reports true until
     * setFirstShowProtocol(false) has been called.
     */
    private static final String FIRST_SHOW_PROTOCOL = "first_show_protocol";

    /**
     * 保存日志发送到的七牛云域名
     */
    public final static String SP_QINIU_LOG_DOMAIN = "qiniu_log_domain";

    /**
     * Read with a default of false, so the help flag is off until setShowTaskReleaseHelp(true)
     * stores it.
     */
    public final static String SP_TASK_RELEASE_HELP = "first_task_release_help";

    /**
     * Backs isShowWhiteListSetting and setShowWhiteListSetting; the stored boolean is the setter's
     * isNeverShow argument, returned unchanged by the getter.
     */
    public final static String SP_NEVER_SHOW_WHITE_LIST = "never_show_white_list";

    @Deprecated
    public final static String SP_SET_YUNBA_ALIAS = "yunba_alias";

    /**
     * Read with a default of true, so isNeedClearDatabase reports true until
     * setNeedClearDatabase(false) has been stored.
     */
    public final static String SP_CLEAR_DATABASE = "clear_database";

    @Deprecated
    public final static String SP_SET_JPUSH_ALIAS = "jpush_alias";

    /**
     * SP_SDCARD_URI Store Path
     */
    private static final String SP_SDCARD_URI = "SP_SDCARD_URI";

    /**
     * setServiceAccessId writes its argument as given, without the null-to-empty step other string
     * setters use.
     */
    private static final String SERVICE_ACCESS_ID = "SERVICE_ACCESS_ID";

    /**
     * Workflow version is read with a default of 0 when nothing has been stored.
     */
    public final static String SP_WORKFLOW_VERSION = "workflow_version";

    /**
     * Holds the id passed to setTaskCurrentDoing; the getter returns "" when unset.
     */
    public final static String TASK_CURRENT_DOING = "task_current_doing";
    /**
     * 在SP中记录上次的taskId
     */
    private static final String SP_LAST_TASK_ID = "lastTaskId";

    /**
     * Holds a JSON array of ShopOrderBean written by setShopOrderList and split by the two
     * filtered getters.
     */
    private static final String SP_SHOP_ORDER_LIST = "SHOP_ORDER_LIST";

    /**
     *  记录当前任务紧急程度
     */
    private static final String SP_TASK_URGENCY = "TASK_URGENCY";
    /**
     * 系统相机包名
     */
    private static final String SP_SYSTEM_CAMERA_APP_PACKAGE = "SYSTEM_CAMERA_APP_PACKAGE";

    /**
     * 图片压缩质量配置 版本号
     */
    private static final String SP_IMAGE_COMPRESS_QUALITY_VERSION = "IMAGE_COMPRESS_QUALITY_VERSION";

    /**
     * 拍照时位置距离偏移量
     */
    public static final String TASK_DONE_PIC_TIME_DISTANCE_OFFSET = "task_done_pic_time_distance_offset";

    /**
     * 当前选车时间
     */
    private static final String SP_LAST_SHOW_SELECT_CAR_TIME = "LAST_SHOW_SELECT_CAR_TIME";

    /**
     * 当前版本名字
     */
    private static final String SP_CURRENT_VERSION_NAME = "CURRENT_VERSION_NAME";

    /**
     * 摄像头闪关灯状态
     */
    private static final String SP_CAMERA_FLASH_MODE = "CAMERA_FLASH_MODE";

    /**
     * 图片压缩质量配置版本号 当版本改变时，更新
     */
    public final static int IMAGE_COMPRESS_QUALITY_VERSION_CODE = 1;

    /**
     * 图片压缩质量 普通级别配置
     */
    private static final String SP_IMAGE_COMPRESS_QUALITY_LITE_LEVEL = "IMAGE_COMPRESS_QUALITY_LITE_LEVEL";

    /**
     * Holds a JSON object used as a set of request ids: each entry has the request id as both key
     * and value.
     */
    private final static String SP_TASK_SETOUT = "TASK_SETOUT";

    /**
     * 图片压缩质量 高级别配置
     */
    private static final String SP_IMAGE_COMPRESS_QUALITY_HIGH_LEVEL = "IMAGE_COMPRESS_QUALITY_HIGH_LEVEL";

    /**
     * 任务类型
     */
    public final static String SP_TYPE_LITE = "type_lite";
    /**
     * Like the other task-type keys, this holds a string returned as stored, with "" as the
     * default.
     */
    public final static String SP_TYPE_TRAILER = "type_trailer";
    public final static String SP_TYPE_SURVEY = "type_survey";
    public final static String SP_TYPE_ASSIT = "type_assit";
    public final static String SP_TYPE_ACCIDENT = "type_accident";
    /**
     * Unlike the other task-type keys, this one defaults to "27,28" and its setter ignores empty
     * input.
     */
    public final static String SP_TYPE_DILEMMA = "type_dilemma";
    public final static String SP_TYPE_VB = "type_vb";

    /**
     * 任务流程类型配置
     */
    public static final String FLOW_TYPE_LITE = "flow_type_lite";
    /**
     * Each flow-type key has a hard-coded comma list as its read default, and its setter ignores
     * empty input, so the default stays in force until a non-empty value is saved.
     */
    public static final String FLOW_TYPE_TRAILER = "flow_type_trailer";
    public static final String FLOW_TYPE_SURVEY = "flow_type_survey";
    public static final String FLOW_TYPE_ASSIST = "flow_type_assist";
    public static final String FLOW_TYPE_VI = "flow_type_vi";

    /**
     * Holds raw JSON text that getLastCommonDialogContent parses into a PushMsg.
     */
    private static final String SP_LAST_COMMON_DIALOG_CONTENT = "LAST_COMMON_DIALOG_CONTENT";

    /**
     * Holds the JSON form of a UserRateLevelRuleRsp written by setUserRateLevelInfo.
     */
    private static final String SP_USER_RATE_LEVEL_INFO = "USER_RATE_LEVEL_INFO";

    /**
     * Boolean key, false until setLocalFrontCameraMirror(true) is stored.
     */
    private static final String SP_LOCAL_FRONT_CAMERA_MIRROR = "SP_LOCAL_FRONT_CAMERA_MIRROR";

    /**
     * The stored key text reads ORDER where the constant name reads TASK; renaming the constant is
     * harmless, but changing the string would orphan values already saved.
     */
    private static final String SP_LOCAL_SHOW_TASK_SPREAD_UNPAID_NOW = "SP_LOCAL_SHOW_ORDER_SPREAD_UNPAID_NOW";

    /**
     * 任务取消原因
     */
    private static final String SP_TASK_CANCEL_TYPE_LIST = "SP_TASK_CANCEL_TYPE_LIST";

    /**
     * Holds the System.currentTimeMillis() value as a decimal string, written by
     * setStaffSignatureChecksum.
     */
    private static final String SP_STAFF_SIGNATURE_CHECKSUM = "SP_STAFF_SIGNATURE_CHECKSUM";

    /**
     * 需要自动检查停滞的任务
     */
    private static final String SP_NEED_AUTO_CHECK_STAGNATION_TASK = "SP_NEED_AUTO_CHECK_STAGNATION_TASK";

    /**
     * 缓存平台不通过数据，后续不弹框了
     */
    private static final String SP_NOT_SHOWN_USER_APPLY_INFO = "NOT_SHOWN_USER_APPLY_INFO";

    /**
     * 注册审核 第一次画面
     */
    private static final String SP_REGISTER_AUDIT_AGREE_FIRST = "SP_REGISTER_AUDIT_AGREE_FIRST";

    /**
     * MAIN_LOC_PERMISSION is static but not final, so any code can reassign which key string it
     * names.
     */
    public static class RequestPermission{
        /**
         * 存直接在配置中的权限
         */
        public static String MAIN_LOC_PERMISSION = "main_loc_permission";
    }

    /**
     * Holds the Context given to the first getInstance call; later calls never replace it while
     * this reference object exists, even if its referent has been cleared.
     */
    private static WeakReference<Context> mContext;
    /**
     * Shared by every instance method; assigned only in getInstance on the first call that finds
     * mContext null.
     */
    private static SPUtils mSPUtils;
    /**
     * Created lazily by getInstance; the class has no explicit constructor, so the default
     * constructor leaves all state in the static fields.
     */
    private static SPManager mSpManager;

    /**
     * The null checks look at the reference objects, not at the Context they wrap, so only the
     * first non-null-context call decides which store is used; later context arguments are
     * ignored.
     */
    public static SPManager getInstance(Context context) {
        if (mSpManager == null) {
            mSpManager = new SPManager();
        }
        if (mContext == null) {
            mContext = new WeakReference<Context>(context);
            // mContext.get() is read right after the reference is built from the context
            // parameter, which is still strongly held here, so it yields that same context.
            mSPUtils = SPUtils
                    .getSystemDefaultInstance(mContext.get());
        }
        return mSpManager;
    }

    /**
     * Makes three separate writes (token, phone, manual-exit flag); a failure between them can
     * leave some written and others not.
     */
    public void setLoginUser(String token, String phone, boolean isManaulQuit) {
        setLoginedUserToken(token);
        setLoginedPhone(phone);
        setManualExitApp(isManaulQuit);
    }

    public String getLogiedPhone() {
        return mSPUtils.get(SHAREPREFEREN_REGPHONE, "");
    }

    public void setLoginedPhone(String phone) {
        // Turning null into "" keeps the stored value aligned with the "" default that
        // getLogiedPhone returns when the key is missing.
        if (phone == null) {
            phone = "";
        }
        mSPUtils.put(SHAREPREFEREN_REGPHONE, phone);
    }

    public String getLoginedUserToken() {
        return mSPUtils.get(SHAREPREFEREN_TOKEN, "");
    }

    public void setLoginedUserToken(String token) {
        if (token == null) {
            token = "";
        }
        mSPUtils.put(SHAREPREFEREN_TOKEN, token);
    }

    public String getLoginedUsername() {
        return mSPUtils.get(SHAREPREFEREN_USERNAME, "");
    }

    public void setLoginedUsername(String userName) {
        if (userName == null) {
            userName = "";
        }
        mSPUtils.put(SHAREPREFEREN_USERNAME, userName);
    }

    /**
     * Parses the stored JSON on each call, so edits to the returned UserDTO are not saved until it
     * is passed to setUserInfo.
     */
    public UserDTO getUserInfo() {
        return JsonManager.getObject(mSPUtils.get(SP_USER_INFO, ""), UserDTO.class);
    }

    /**
     * Null clears the user by storing "" rather than removing the key.
     */
    public void setUserInfo(UserDTO userDto) {
        if (userDto == null) {
            mSPUtils.put(SP_USER_INFO, "");
        } else {
            mSPUtils.put(SP_USER_INFO, JsonManager.toString(userDto));
        }
    }

    public int getLastVersionCode() {
        // -1 is returned only when no version code has ever been stored.
        return mSPUtils.get(LAST_VERSION_CODE, -1);
    }

    public void setLastVersionCode(int versionCode) {
        mSPUtils.put(LAST_VERSION_CODE, versionCode);
    }

    public String getTaskTypeLite() {
        return mSPUtils.get(SP_TYPE_LITE, "");
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either is stored as "".
     */
    public void setTaskTypeLite(String types) {
        if (TextUtils.isEmpty(types)) {
            types = "";
        }
        mSPUtils.put(SP_TYPE_LITE, types);
    }

    public String getTaskTypeTrailer() {
        return mSPUtils.get(SP_TYPE_TRAILER, "");
    }

    public void setTaskTypeTrailer(String types) {
        if (TextUtils.isEmpty(types)) {
            types = "";
        }
        mSPUtils.put(SP_TYPE_TRAILER, types);
    }

    public String getTaskTypeSurvey() {
        return mSPUtils.get(SP_TYPE_SURVEY, "");
    }

    public void setTaskTypeSurvey(String types) {
        if (TextUtils.isEmpty(types)) {
            types = "";
        }
        mSPUtils.put(SP_TYPE_SURVEY, types);
    }

    public String getTaskTypeAssist() {
        return mSPUtils.get(SP_TYPE_ASSIT, "");
    }

    public void setTaskTypeAssist(String types) {
        if (TextUtils.isEmpty(types)) {
            types = "";
        }
        mSPUtils.put(SP_TYPE_ASSIT, types);
    }

    public String getTaskTypeAccident() {
        return mSPUtils.get(SP_TYPE_ACCIDENT, "");
    }

    public void setTaskTypeAccident(String types) {
        if (TextUtils.isEmpty(types)) {
            types = "";
        }
        mSPUtils.put(SP_TYPE_ACCIDENT, types);
    }

    public String getTaskTypeDilemma() {
        // Falls back to "27,28" when unset, whereas the other task-type getters fall back to "".
        return mSPUtils.get(SP_TYPE_DILEMMA, "27,28");
    }

    public void setTaskTypeDilemma(String types) {
        // Empty input returns without writing, so this key cannot be reset to "" here: after
        // setTaskTypeDilemma("5") then setTaskTypeDilemma(""), the getter still returns "5".
        if (TextUtils.isEmpty(types)) {
            return;
        }
        mSPUtils.put(SP_TYPE_DILEMMA, types);
    }

    public String getTaskTypeVB() {
        return mSPUtils.get(SP_TYPE_VB, "");
    }

    public void setTaskTypeVB(String types) {
        if (TextUtils.isEmpty(types)) {
            types = "";
        }
        mSPUtils.put(SP_TYPE_VB, types);
    }

    /**
     * setTaskFlowTypeLite ignores empty input, so this default list is returned until a non-empty
     * value is saved and cannot be restored through the setter.
     */
    public String getTaskFlowTypeLite() {
        //默认提供线上版本流程
        return mSPUtils.get(FLOW_TYPE_LITE, "3,4,5,19,23,24,25,34,36,41,43");
    }

    public void setTaskFlowTypeLite(String typeFlow) {
        if (TextUtils.isEmpty(typeFlow)) {
            return;
        }
        mSPUtils.put(FLOW_TYPE_LITE, typeFlow);
    }

    public String getTaskFlowTypeTrailer() {
        //默认提供线上版本流程
        return mSPUtils.get(FLOW_TYPE_TRAILER, "1,6,7,27,28,37,38");
    }

    public void setTaskFlowTypeTrailer(String typeFlow) {
        if (TextUtils.isEmpty(typeFlow)) {
            return;
        }
        mSPUtils.put(FLOW_TYPE_TRAILER, typeFlow);
    }

    public String getTaskFlowTypeSurvey() {
        //默认提供线上版本流程
        return mSPUtils.get(FLOW_TYPE_SURVEY, "8,9,10,11");
    }

    public void setTaskFlowTypeSurvey(String typeFlow) {
        if (TextUtils.isEmpty(typeFlow)) {
            return;
        }
        mSPUtils.put(FLOW_TYPE_SURVEY, typeFlow);
    }

    public String getTaskFlowTypeAssist() {
        //默认提供线上版本流程
        return mSPUtils.get(FLOW_TYPE_ASSIST, "21,22");
    }

    public void setTaskFlowTypeAssist(String typeFlow) {
        if (TextUtils.isEmpty(typeFlow)) {
            return;
        }
        mSPUtils.put(FLOW_TYPE_ASSIST, typeFlow);
    }

    public String getTaskFlowTypeVI() {
        //默认提供的查验流程
        return mSPUtils.get(FLOW_TYPE_VI, "31,32");
    }

    public void setTaskFlowTypeVI(String typeFlow) {
        if (TextUtils.isEmpty(typeFlow)) {
            return;
        }
        mSPUtils.put(FLOW_TYPE_VI, typeFlow);
    }

    public boolean isShowTaskReleaseHelp() {
        // Defaults to false when the key has never been written.
        return mSPUtils.get(SP_TASK_RELEASE_HELP, false);
    }

    public void setShowTaskReleaseHelp(boolean isFirst) {
        mSPUtils.put(SP_TASK_RELEASE_HELP, isFirst);
    }

    /**
     * Returns the value saved as isNeverShow by setShowWhiteListSetting, defaulting to false.
     */
    public boolean isShowWhiteListSetting() {
        return mSPUtils.get(SP_NEVER_SHOW_WHITE_LIST, false);
    }

    public void setShowWhiteListSetting(boolean isNeverShow) {
        mSPUtils.put(SP_NEVER_SHOW_WHITE_LIST, isNeverShow);
    }

    public int getShowWhiteListStep() {
        // Starts at 1 when no step has been saved.
        return mSPUtils.get(SP_WHITE_LIST_STEP, 1);
    }

    public void setShowWhiteListStep(int WhiteListStep) {
        mSPUtils.put(SP_WHITE_LIST_STEP, WhiteListStep);
    }

    public int getWorkFlowVersion() {
        return mSPUtils.get(SP_WORKFLOW_VERSION, 0);
    }

    public void setWorkFlowVersion(int versionCode) {
        mSPUtils.put(SP_WORKFLOW_VERSION, versionCode);
    }

    public boolean isManualExitApp() {
        return mSPUtils.get(SP_MANAUL_EXIT_APP, false);
    }

    public void setManualExitApp(boolean isManualQuit) {
        mSPUtils.put(SP_MANAUL_EXIT_APP, isManualQuit);
    }

    public String getQiniuLogDomain() {
        return mSPUtils.get(SP_QINIU_LOG_DOMAIN, "");
    }

    public void setQiniuLogDomain(String domain) {
        if (domain == null) {
            domain = "";
        }
        mSPUtils.put(SP_QINIU_LOG_DOMAIN, domain);
    }

    /**
     * Returns 0 when no offset has been saved, so unsynced callers apply no correction.
     */
    public long getSyncOffsetTime() {
        return mSPUtils.get(SHAREPREFEREN_SYN_TIME, 0L);
    }

    public void setSyncOffsetTime(long time) {
        mSPUtils.put(SHAREPREFEREN_SYN_TIME, time);
    }

    /**
     * Defaults to true, so the database clear is reported as needed until
     * setNeedClearDatabase(false) is saved.
     */
    public boolean isNeedClearDatabase() {
        return mSPUtils.get(SP_CLEAR_DATABASE, true);
    }

    public void setNeedClearDatabase(boolean isNeed) {
        mSPUtils.put(SP_CLEAR_DATABASE, isNeed);
    }

    public void setWebSocketHost(String host) {
        // Null and "" are both stored as "", matching the getter's default.
        if (TextUtils.isEmpty(host)) {
            mSPUtils.put(SP_WEBSOCKET_HOST, "");
        } else {
            mSPUtils.put(SP_WEBSOCKET_HOST, host);
        }
    }

    public String getWebSocketHost() {
        return mSPUtils.get(SP_WEBSOCKET_HOST, "");
    }

    public String getSDcardUri() {
        return mSPUtils.get(SP_SDCARD_URI, "");
    }

    public void setSDcardUri(String uri) {
        if (uri == null) {
            uri = "";
        }
        mSPUtils.put(SP_SDCARD_URI, uri);
    }

    public double getTaskDonePicTimeDistanceOffset() {
        // Defaults to 200.0 when unset.
        return mSPUtils.get(TASK_DONE_PIC_TIME_DISTANCE_OFFSET, 200.0);
    }

    public void setTaskDonePicTimeDistanceOffset(double offset) {
        // Negative offsets are dropped and the previous value kept: after setting 150.0, a call
        // with -1.0 leaves 150.0, while 0.0 is accepted.
        if (offset < 0) {
            return;
        }
        mSPUtils.put(TASK_DONE_PIC_TIME_DISTANCE_OFFSET, offset);
    }

    public String getTaskCurrentDoing() {
        return mSPUtils.get(TASK_CURRENT_DOING, "");
    }

    public void setTaskCurrentDoing(String taskId) {
        // Stores taskId as given; only the getter supplies "" for a missing key.
        mSPUtils.put(TASK_CURRENT_DOING, taskId);
    }

    public String getLastTaskId() {
        return mSPUtils.get(SP_LAST_TASK_ID, "");
    }

    public void setLastTaskId(String taskId) {
        if (taskId == null) {
            taskId = "";
        }
        mSPUtils.put(SP_LAST_TASK_ID, taskId);
    }

    public String getTaskUrgency() {
        return mSPUtils.get(SP_TASK_URGENCY, "");
    }

    public void setTaskUrgency(String urgency) {
        if (urgency == null) {
            urgency = "";
        }
        mSPUtils.put(SP_TASK_URGENCY, urgency);
    }

    public String getSystemCameraAppPackage() {
        return mSPUtils.get(SP_SYSTEM_CAMERA_APP_PACKAGE, "");
    }

    public void setSystemCameraAppPackage(String cameraAppPackage) {
        if (cameraAppPackage == null) {
            cameraAppPackage = "";
        }
        mSPUtils.put(SP_SYSTEM_CAMERA_APP_PACKAGE, cameraAppPackage);
    }

    public int getImageCompressQualityVersion() {
        return mSPUtils.get(SP_IMAGE_COMPRESS_QUALITY_VERSION, 0);
    }

    public void setImageCompressQualityVersion(int qualityVersion) {
        // The stored version only moves forward or is rewritten: with 1 stored, a call with 0 is
        // ignored, 1 rewrites 1, and 2 stores 2.
        if (getImageCompressQualityVersion() > qualityVersion) {
            return;
        }
        mSPUtils.put(SP_IMAGE_COMPRESS_QUALITY_VERSION, qualityVersion);
    }

    public boolean isFirstShowProtocol() {
        return mSPUtils.get(FIRST_SHOW_PROTOCOL, true);
    }

    public void setFirstShowProtocol(boolean isFirstShow) {
        mSPUtils.put(FIRST_SHOW_PROTOCOL, isFirstShow);
    }

    public String getServiceAccessId() {
        return mSPUtils.get(SERVICE_ACCESS_ID, "");
    }

    public void setServiceAccessId(String serviceAccessId) {
        mSPUtils.put(SERVICE_ACCESS_ID, serviceAccessId);
    }

    /**
     * Reads the map stored under sp_column, adds or replaces one level, and writes the whole map
     * back as JSON. Example: level 2 with quality 80 becomes key "2" mapped to
     * ImageCompressLevel(2, 80), replacing any earlier "2" entry. An exception anywhere is printed
     * and swallowed, so nothing is written for that call.
     */
    public void addImageCompressQualityLevel(String sp_column, int compressLevel, int compressQuality) {
        try {
            String compressLevelStr = mSPUtils.get(sp_column, "");
            HashMap<String, Object> compressMap = JsonManager.jsonToMap(compressLevelStr);
            if (compressMap == null) {
                compressMap = new HashMap<String, Object>();
            }
            ImageCompressLevel imageCompressLevel = new ImageCompressLevel(compressLevel, compressQuality);
            // The int level becomes a string key because the JSON map is keyed by strings;
            // getImageCompressQualityLevel builds the same key the same way.
            compressMap.put(compressLevel + "", imageCompressLevel);
            mSPUtils.put(sp_column, JsonManager.toString(compressMap));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the stored quality for compressLevel, or -1 when no map is stored, the level is
     * absent, or any exception occurs, so callers cannot tell these cases apart.
     */
    public int getImageCompressQualityLevel(String sp_column, int compressLevel) {
        try {
            String compressLevelStr = mSPUtils.get(sp_column, "");
            HashMap<String, Object> compressMap = JsonManager.jsonToMap(compressLevelStr);
            if (compressMap == null) {
                return -1;
            }
            String key = compressLevel + "";
            if (compressMap.containsKey(key)) {
                // The map value is typed only as Object, so it is written back to JSON and parsed
                // as ImageCompressLevel to reach getQuality.
                ImageCompressLevel imageCompressLevel = JsonManager.getObject(JsonManager.toString(compressMap.get(key)), ImageCompressLevel.class);
                return imageCompressLevel.getQuality();
            } else {
                return -1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    public void addImageCompressQualityLiteLevel(int compressLevel, int compressQuality) {
        addImageCompressQualityLevel(SP_IMAGE_COMPRESS_QUALITY_LITE_LEVEL, compressLevel, compressQuality);
    }

    public int getImageCompressQualityLiteLevel(int compressLevel) {
        return getImageCompressQualityLevel(SP_IMAGE_COMPRESS_QUALITY_LITE_LEVEL, compressLevel);
    }

    public void addImageCompressQualityHighLevel(int compressLevel, int compressQuality) {
        addImageCompressQualityLevel(SP_IMAGE_COMPRESS_QUALITY_HIGH_LEVEL, compressLevel, compressQuality);
    }

    public int getImageCompressQualityHighLevel(int compressLevel) {
        return getImageCompressQualityLevel(SP_IMAGE_COMPRESS_QUALITY_HIGH_LEVEL, compressLevel);
    }

    /**
     * Records version IMAGE_COMPRESS_QUALITY_VERSION_CODE (only if no higher version is stored)
     * and then always deletes both level maps, so levels must be added again after this call.
     */
    public void updateImageCompressQualityVersionCode() {
        setImageCompressQualityVersion(IMAGE_COMPRESS_QUALITY_VERSION_CODE);
        remove(SP_IMAGE_COMPRESS_QUALITY_HIGH_LEVEL);
        remove(SP_IMAGE_COMPRESS_QUALITY_LITE_LEVEL);
    }

    /**
     * Returns null, not an empty list, when the key is empty or the parsed map is null or empty.
     */
    private List<ImageCompressLevel> getImageCompressQualityRecords(String sp_column) {
        String compressLevelStr = mSPUtils.get(sp_column, "");
        if (TextUtils.isEmpty(compressLevelStr)) {
            return null;
        }
        HashMap<String, Object> compressLevelMap = JsonManager.jsonToMap(compressLevelStr);
        if (compressLevelMap == null || compressLevelMap.isEmpty()) {
            return null;
        }
        List<ImageCompressLevel> compressLevels = new ArrayList<>(compressLevelMap.size());
        Set<String> keySet = compressLevelMap.keySet();
        // Entries follow the HashMap key order, not ascending level, so callers must sort if they
        // need order.
        for (String key : keySet) {
            ImageCompressLevel imageCompressLevel = JsonManager.getObject(JsonManager.toString(compressLevelMap.get(key)), ImageCompressLevel.class);
            compressLevels.add(imageCompressLevel);
        }
        return compressLevels;
    }

    public List<ImageCompressLevel> getImageCompressQualityLiteRecords() {
        return getImageCompressQualityRecords(SP_IMAGE_COMPRESS_QUALITY_LITE_LEVEL);
    }

    public List<ImageCompressLevel> getImageCompressQualityHighRecords() {
        return getImageCompressQualityRecords(SP_IMAGE_COMPRESS_QUALITY_HIGH_LEVEL);
    }

    public String getCameraFlashMode() {
        return mSPUtils.get(SP_CAMERA_FLASH_MODE, "OFF");
    }

    public void putCameraFlashMode(String flashMode) {
        mSPUtils.put(SP_CAMERA_FLASH_MODE, flashMode);
    }

    /**
     * The key is the base name joined to the current LoginSession phone, so each phone keeps its
     * own time; for phone "123" the key is "LAST_SHOW_SELECT_CAR_TIME123". Unset values read as 1.
     */
    public long getLastShowSelectCarTime() {
        return mSPUtils.get(SP_LAST_SHOW_SELECT_CAR_TIME + LoginSession.getInstance().getRegPhone(), 1L);
    }

    public void setLastShowSelectCarTime(long lastCarTime) {
        mSPUtils.put(SP_LAST_SHOW_SELECT_CAR_TIME + LoginSession.getInstance().getRegPhone(), lastCarTime);
    }

    public String getCurrentVersionName() {
        return mSPUtils.get(SP_CURRENT_VERSION_NAME, "1.0.0");
    }

    public void putCurrentVersionName(String versionName) {
        mSPUtils.put(SP_CURRENT_VERSION_NAME, versionName);
    }

    /**
     * Reads the literal key "mustshowcar", defaulting to false.
     */
    public boolean getMustShowCar() {
        return mSPUtils.get("mustshowcar", false);
    }

    /**
     * Can only set the flag to true; it returns to false only if the "mustshowcar" key is removed.
     */
    public void putMustShowCar() {
        mSPUtils.put("mustshowcar", true);
    }

    public boolean getShowSelectCar() {
        return mSPUtils.get("ShowSelectCar", false);
    }

    public void putShowSelectCar() {
        mSPUtils.put("ShowSelectCar", true);
    }

    /**
     * Adds requestId to the stored set: starts a new map when nothing is stored, otherwise parses
     * the existing one, then saves it all back.
     */
    public void setTaskSetout(String requestId) {
        HashMap<String, Object> taskMap;
        String mapString = mSPUtils.get(SP_TASK_SETOUT, "");
        if (TextUtils.isEmpty(mapString)) {
            taskMap = new HashMap<>(1);
        } else {
            taskMap = JsonManager.jsonToMap(mapString);
        }
        // Putting the same id again overwrites the identical entry, so duplicates leave one entry.
        taskMap.put(requestId, requestId);
        mSPUtils.put(SP_TASK_SETOUT, JsonManager.toString(taskMap));
    }

    /**
     * Reports false when nothing is stored or the set is empty, otherwise whether requestId is a
     * key.
     */
    public boolean isTaskSetout(String requestId) {
        String mapString = mSPUtils.get(SP_TASK_SETOUT, "");
        if (TextUtils.isEmpty(mapString)) {
            return false;
        }
        HashMap<String, Object> taskMap = JsonManager.jsonToMap(mapString);
        if (taskMap.isEmpty()) {
            return false;
        } else {
            return taskMap.containsKey(requestId);
        }
    }

    /**
     * Returns early when nothing is stored or the set is empty; otherwise removes requestId if
     * present and rewrites the set, even when the id was absent.
     */
    public void removeTaskSetout(String requestId) {
        String mapString = mSPUtils.get(SP_TASK_SETOUT, "");
        if (TextUtils.isEmpty(mapString)) {
            return;
        }
        HashMap<String, Object> taskMap = JsonManager.jsonToMap(mapString);
        if (taskMap.isEmpty()) {
            return;
        }
        if(taskMap.containsKey(requestId)) {
            taskMap.remove(requestId);
        }
        mSPUtils.put(SP_TASK_SETOUT, JsonManager.toString(taskMap));
    }

    public void setLastCommonDialogContent(String content) {
        // Logs the full content at error level before saving it.
        LogUtils.e("setLastCommonDialogContent","setLastCommonDialogContent:" + content);
        if (TextUtils.isEmpty(content)){
            mSPUtils.put(SP_LAST_COMMON_DIALOG_CONTENT, "");
        }else{
            mSPUtils.put(SP_LAST_COMMON_DIALOG_CONTENT, content);
        }
    }

    /**
     * Returns null when the stored text is empty; otherwise parses it into a PushMsg on each call.
     */
    public PushMsg getLastCommonDialogContent() {
        String pushMsg = mSPUtils.get(SP_LAST_COMMON_DIALOG_CONTENT, "");
        if (TextUtils.isEmpty(pushMsg)){
            return null;
        }else{
            return JsonManager.getObject(pushMsg, PushMsg.class);
        }
    }

    public void setShopOrderList(String content) {
        if (TextUtils.isEmpty(content)){
            mSPUtils.put(SP_SHOP_ORDER_LIST, "");
        }else{
            mSPUtils.put(SP_SHOP_ORDER_LIST, content);
        }
    }

    /**
     * Returns null when nothing is stored; the two public filters turn that into an empty list.
     */
    private List<ShopOrderBean> getShopOrderList(){
        String result = mSPUtils.get(SP_SHOP_ORDER_LIST, "");
        if (TextUtils.isEmpty(result)){
            return null;
        }
        return JsonManager.getList(result, new TypeToken<List<ShopOrderBean>>(){}.getType());
    }

    /**
     * Builds a new list of orders whose isServicePersonRead is false, keeping stored order; it is
     * empty, never null, when nothing is stored.
     */
    public List<ShopOrderBean> getShopOrderNeedAcceptList(){
        List<ShopOrderBean> list = getShopOrderList();
        List<ShopOrderBean> result = new ArrayList<>();
        if (list != null && !list.isEmpty()){
            int listSize = list.size();
            for (int i = 0; i < listSize; i++) {
                ShopOrderBean shopOrderBean = list.get(i);
                // Orders failing this test are returned by getShopOrderProcessList, so the two
                // lists together cover every stored order exactly once.
                if (!shopOrderBean.isServicePersonRead()){
                    result.add(shopOrderBean);
                }
            }
        }
        return result;
    }

    /**
     * Complement of getShopOrderNeedAcceptList: keeps only orders whose isServicePersonRead is
     * true.
     */
    public List<ShopOrderBean> getShopOrderProcessList(){
        List<ShopOrderBean> list = getShopOrderList();
        List<ShopOrderBean> result = new ArrayList<>();
        if (list != null && !list.isEmpty()){
            int listSize = list.size();
            for (int i = 0; i < listSize; i++) {
                ShopOrderBean shopOrderBean = list.get(i);
                if (shopOrderBean.isServicePersonRead()){
                    result.add(shopOrderBean);
                }
            }
        }
        return result;
    }

    public void setUserRateLevelInfo(UserRateLevelRuleRsp userRateLevelInfo) {
        // Serialises first, then stores "" when JsonManager returns null or empty text.
        String content = JsonManager.toString(userRateLevelInfo);
        if (TextUtils.isEmpty(content)){
            mSPUtils.put(SP_USER_RATE_LEVEL_INFO, "");
        }else{
            mSPUtils.put(SP_USER_RATE_LEVEL_INFO, content);
        }
    }

    /**
     * Passes the stored text to JsonManager even when it is "", with no empty check as
     * getLastCommonDialogContent has.
     */
    public UserRateLevelRuleRsp getUserRateLevelInfo(){
        String userRateLevelStr = mSPUtils.get(SP_USER_RATE_LEVEL_INFO, "");
        UserRateLevelRuleRsp userRateLevelStrRsp = JsonManager.getObject(userRateLevelStr, UserRateLevelRuleRsp.class);
        return userRateLevelStrRsp;
    }

    /**
     * 设置 前置摄像头镜像
     */
    public void setLocalFrontCameraMirror(boolean used){
        // Stores the mirror flag; isLocalFrontCameraMirror reads it with a default of false.
        mSPUtils.put(SP_LOCAL_FRONT_CAMERA_MIRROR, used);
    }


    /**
     * 获取 前置摄像头镜像
     */
    public boolean isLocalFrontCameraMirror(){
        return mSPUtils.get(SP_LOCAL_FRONT_CAMERA_MIRROR, false);
    }

    /**
     * 设定定损提交后是否弹框给客户催款
     */
    public void setNeedShowTaskSpreadUnpaidNow(String reqId){
        // Null and "" are both stored as "", the same value the getter returns when unset.
        if (TextUtils.isEmpty(reqId)){
            mSPUtils.put(SP_LOCAL_SHOW_TASK_SPREAD_UNPAID_NOW, "");
        }else{
            mSPUtils.put(SP_LOCAL_SHOW_TASK_SPREAD_UNPAID_NOW, reqId);
        }
    }

    public String getNeedShowTaskSpreadUnpaidNow(){
        return mSPUtils.get(SP_LOCAL_SHOW_TASK_SPREAD_UNPAID_NOW, "");
    }

    /**
     * 设定任务取消可选原因
     */
    public void setTaskCancelTypeList(String taskCancelTypeList){
        if (TextUtils.isEmpty(taskCancelTypeList)){
            mSPUtils.put(SP_TASK_CANCEL_TYPE_LIST, "");
        }else{
            mSPUtils.put(SP_TASK_CANCEL_TYPE_LIST, taskCancelTypeList);
        }
    }

    /**
     * Parses the stored JSON into TaskCancelTypeDTO items on every call, with no empty-string
     * check before parsing.
     */
    public List<TaskCancelTypeDTO> getTaskCancelTypeList(){
        String cancelListStr = mSPUtils.get(SP_TASK_CANCEL_TYPE_LIST, "");
        List<TaskCancelTypeDTO> taskCancelTypeList = JsonManager.getList(cancelListStr,
                new TypeToken<List<TaskCancelTypeDTO>>(){}.getType());
        return taskCancelTypeList;
    }

    public void setStaffSignatureChecksum(){
        // Concatenating with "" turns the current time in milliseconds into its decimal string,
        // e.g. 12345 becomes "12345".
        mSPUtils.put(SP_STAFF_SIGNATURE_CHECKSUM, "" + System.currentTimeMillis());
    }

    public String getStaffSignatureChecksum(){
        return mSPUtils.get(SP_STAFF_SIGNATURE_CHECKSUM, "");
    }

    /**
     * 设定需要自动检查停滞的任务
     */
    public void setNeedAutoCheckStagnationTask(String reqId){
        if (TextUtils.isEmpty(reqId)){
            mSPUtils.put(SP_NEED_AUTO_CHECK_STAGNATION_TASK, "");
        }else{
            mSPUtils.put(SP_NEED_AUTO_CHECK_STAGNATION_TASK, reqId);
        }
    }

    public String getNeedAutoCheckStagnationTask(){
        return mSPUtils.get(SP_NEED_AUTO_CHECK_STAGNATION_TASK, "");
    }

    public void setRegisterAuditAgreeFirst(boolean isFirst){
        mSPUtils.put(SP_REGISTER_AUDIT_AGREE_FIRST, isFirst);
    }

    public boolean isRegisterAuditAgreeFirst(){
        return mSPUtils.get(SP_REGISTER_AUDIT_AGREE_FIRST, false);
    }

    /**
     * 注册调度不通过信息，后续不再弹出
     */
    public void setNotShownUserApplyInfo(String notShownUserApplyInfo){
        // Stores "" for null so the getter's default and a cleared value match.
        mSPUtils.put(SP_NOT_SHOWN_USER_APPLY_INFO, notShownUserApplyInfo == null ? "" : notShownUserApplyInfo);
    }

    public String getNotShownUserApplyInfo(){
        return mSPUtils.get(SP_NOT_SHOWN_USER_APPLY_INFO, "");
    }

    public void setAppVersion(Context context) {
        // Stores the version name reported by AppUtils for the given context under the literal key
        // "APP_VERSION".
        mSPUtils.put("APP_VERSION", AppUtils.getVersionName(context));
    }

    public String getAppVersionName() {
        return mSPUtils.get("APP_VERSION", "");
    }

    public void setAICheckPhotoTimeoutDuration(int duration){
        mSPUtils.put("AI_CHECK_PHOTO_TIMEOUT_DURATION", duration);
    }

    public int getAICheckPhotoTimeoutDuration(){
        // Returns -1 when no duration has been saved.
        return mSPUtils.get("AI_CHECK_PHOTO_TIMEOUT_DURATION", -1);
    }

    /**
     * The key is supplied by the caller, so each permission can keep its own last request time;
     * unset keys read as 0.
     */
    public long getLastRequestPermissionTime(String key){
        return mSPUtils.get(key, 0L);
    }

    public void setLastRequestPermissionTime(String key, long millions){
        mSPUtils.put(key, millions);
    }

    /**
     * Deletes a single key; the next read of it returns that getter's default.
     */
    public void remove(String key){
        mSPUtils.remove(key);
    }
    /**
     * Deletes the deprecated keys plus the literal "firstCheck", which has no constant in this
     * class.
     */
    public void clearUselessKey() {
        remove(SHAREPREFEREN_BAIDUYUYIN);
        remove("firstCheck");
        remove(SHAREPREFEREN_UNZIP);
        remove(SHAREPREFEREN_REQUIRED);
        remove(SHAREPREFEREN_UPDATE_URL);
        remove(SHAREPREFEREN_ZIP_VERSION);
        remove(SHAREPREFEREN_UPDATE_TYPE);
        remove(SHAREPREFEREN_UPDATE_VERIFY);
        remove(SP_SET_JPUSH_ALIAS);
        remove(SP_SET_YUNBA_ALIAS);
    }

    /**
     * Writes a string under any caller-chosen key, without the null normalisation most typed
     * setters apply.
     */
    public void put(String key, String value){
        mSPUtils.put(key, value);
    }

    /**
     * Reads any caller-chosen string key, returning defaultValue when it is missing.
     */
    public String getString(String key, String defaultValue){
        return mSPUtils.get(key, defaultValue);
    }
}
