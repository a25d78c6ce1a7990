/*
 * Shared string keys for Intent extras and bundles, action names for broadcasts and intents, and a
 * few integer codes, so that sending and receiving screens each use one literal. Lookups match
 * values exactly, including case, and a field's name and its value are not always alike, so code
 * should refer to the constant rather than retype the string.
 */
package com.obdenex.common.config;

/**
 * Description:传递
 */
public class IntentConstant {

    /**
     * This is the generic key "data". Every screen that uses it writes to the same slot, so one
     * bundle holds at most one value under it.
     */
    public final static String EXTRA_DATA = "data";
    public static final String ACTION_LOCATION_CHANGE = "action_location_change";
    /**
     * Action values mix upper and lower case. A receiver registered for "action_with_draw" would
     * not match this one, because the comparison is exact.
     */
    public static final String ACTION_WITH_DRAW = "ACTION_WITH_DRAW";
    public static final String ACTION_TASK_URGENCY = "action_task_urgency";
    public static final String ACTION_COMMON_ALERT = "COMMON_ALERT";
    public static final String BUNDLE_CODE = "BUNDLE_CODE";
    public static final String BUNDLE_CONTENT = "BUNDLE_CONTENT";


    public static final String ACTION_LONG_IMAGE = "LONG_IMAGE";
    public static final String BUNDLE_IMAGES = "IMAGES";
    public static final String BUNDLE_NEXT = "BUNDLE_NEXT";

    public static final String BUNDLE_ORDER_ID = "BUNDLE_ORDER_ID";
    public static final String BUNDLE_ORDER = "BUNDLE_ORDER";

    public static final String BUNDLE_TASK = "TASK";
    public static final String BUNDLE_SYS_ACTIVITY = "SYS_ACTIVITY";

    public static final String BUNDLE_VIDEO_IS_ADD = "VIDEO_IS_ADD";
    public static final String BUNDLE_VIDEO_NEED_WATER_MARK = "VIDEO_NEED_WATER_MARK";
    public static final String BUNDLE_VIDEO_PATH = "VIDEO_PATH";

    // 任务详情牵车信息
    public static final String EXTRA_TASKDETAIL_INFO = "extra_taskdetail_info";
    /**
     * The value ends in "dtgo" while the name ends in DTO, so only lookups through this constant
     * find the extra.
     */
    public static final String EXTRA_CAROWNERDTO = "extra_carownerdtgo";
    /**
     * Uses the bare "package_no" without the extra_ prefix of its neighbours, so it must stay
     * distinct from any other key spelled that way.
     */
    public static final String EXTRA_PACKAGE_NO = "package_no";

    public static final String BUNDLE_COMMAND = "COMMAND";
    public static final String BUNDLE_COMMAND_PHOTO = "COMMAND_PHOTO";
    public static final String BUNDLE_COMMAND_PHOTO_POSITION = "COMMAND_PHOTO_POSITION";//拍照时候位置
    public static final String BUNDLE_COMMAND_PHOTO_RESCUE_FAIL = "COMMAND_PHOTO_RESCUE_FAIL";//救援未完成标志

    public static final String BUNDLE_BANK_CARD = "BANK_CARD";
    public static final String BUNDLE_BANK = "BANK";
    public static final String BUNDLE_WITHDRAW_MIN_AMOUNT = "WITHDRAW_MIN_AMOUNT";
    /**
     * The value mixes case ("WITHDRAW_MIN_commissionamount") and shares the WITHDRAW_MIN_ prefix
     * with the key above, yet the two are separate keys.
     */
    public static final String BUNDLE_WITHDRAW_COMMISSIONAMOUNT = "WITHDRAW_MIN_commissionamount";
    public static final String BUNDLE_WITHDRAW_TOTAL = "WITHDRAW_TOTAL";

    //返回请求码
    public static final int REQUEST_CODE_RELEASE = 100;
    /**
     * Request codes 100 and 101 lie outside the 1 to 3 used in RequestCodeConstant, so a single
     * result handler can tell the two sets apart.
     */
    public static final int REQUEST_CODE_REGISTER = 101;

    public static final String EXTRA_RELEASE_POS = "extra_release_pos";
    public static final String EXTRA_FLOW_INDEX = "extra_flow_index";
    public static final String EXTRA_REQUEST_SOURCE = "request_source";
    public static final String EXTRA_TASKINFODTO = "extra_taskInfodto";
    public static final String EXTRA_UPDATE_TASKINFODTO = "extra_update_taskInfodto";
    public static final String EXTRA_IS_SHOW_TYPE = "extra_is_show_type";
    public static final String EXTRA_TYPE_ID = "extra_type_id";
    public static final String EXTRA_TYPE_ITEM_ID = "extra_type_item_id";
    public static final String EXTRA_TYPE_NAME = "extra_type_name";
    /**
     * Unlike its lower-case neighbours, this value is upper case, and the key is case-sensitive.
     */
    public static final String EXTRA_REQUEST_ID = "EXTRA_REQUEST_ID";
    public static final String EXTRA_SERVICE_TYPE_ID = "extra_service_type_id";
    public static final String EXTRA_RESCUE_FAIL = "extra_rescue_fail";
    /**
     * The double underscore is only in the field name; the value is the plain string "rescue".
     */
    public static final String EXTRA__RESCUE = "rescue";
    public static final String EXTRA_TASK_COMPLETE_INFO = "extra_task_complete_info";

    public static final String EXTRA_TASK_URGENCY = "extra_task_urgency";
    public static final String EXTRA_IS_TUOCHE_DESTINATION = "extra_is_tuoche_destination";
    public static final String EXTRA_TASK_REASON = "extra_task_reason";
    public static final String EXTRA_TASK_RESULT = "extra_task_result";
    public static final String EXTRA_NEW_REQUEST = "extra_new_request";
    public static final String EXTRA_PIC_NUMBER = "extra_pic_number";
    public static final String EXTRA_VI_INFO_ID = "extra_vi_info_id";
    public static final String EXTRA_CANCEL_REASON = "extra_cancel_reason";


    public static final String ACTION_FROM_MAIN = "ACTION_FROM_MAIN";
    public static final String ACTION_CANCEL_PRICE_SPREAD_UNPAID = "ACTION_CANCEL_PRICE_SPREAD_UNPAID";


    // 手持式打印--离线支付信息
    public static final String EXTRA_OFFLINE_PAY_PARAM = "EXTRA_OFFLINE_PAY_PARAM";

    //事故详情页
    public static final String EXTRA_TEMP_MAX_PHOTO_COUNT = "extra_temp_max_photo_count";
    /**
     * The value starts with "extra_pic_" although the name does not mention a picture.
     */
    public static final String EXTRA_NO_COMPLETE_IMAGE = "extra_pic_no_complete_image";
    public static final String EXTRA_LATER_PIC = "extra_later_pic";
    public static final String EXTRA_LAST_SYN_TIME = "extra_last_syn_time";

    public static final String EXTRA_COMMAND_POS = "command_pos";

    public static final String ACTION_UPDATE_CANCEL = "ACTION_UPDATE_CANCEL";
    public static final String ACTION_UPDATE_RECEIVED = "ACTION_UPDATE_RECEIVED";
    public static final String ACTION_UPDATE_PRICE_SPREAD_UNPAID = "ACTION_UPDATE_PRICE_SPREAD_UNPAID";

    public static final String ACTION_TASK_CANCELED_BY_SERVER = "ACTION_TASK_CANCELED_BY_SERVER";
    /**
     * The value is "NO_PROCESS", without the ACTION_TASK_ prefix carried by the other task actions
     * here.
     */
    public static final String ACTION_TASK_NO_PROCESS = "NO_PROCESS";
    public static final String ACTION_TASK_DESTINATION_CHANGED = "ACTION_TASK_DESTINATION_CHANGED";
    /**
     * Close and far actions come in pairs, one pair for the case location and one for the
     * destination, and each of the four values is distinct.
     */
    public static final String ACTION_TASK_CLOSE_TO_CASE_LOCATION = "ACTION_TASK_CLOSE_TO_CASE_LOCATION";
    public static final String ACTION_TASK_FAR_FROM_CASE_LOCATION = "ACTION_TASK_FAR_FROM_CASE_LOCATION";
    public static final String ACTION_TASK_CLOSE_TO_DESTINATION_LOCATION = "ACTION_TASK_CLOSE_TO_DESTINATION_LOCATION";
    public static final String ACTION_TASK_FAR_FROM_DESTINATION_LOCATION = "ACTION_TASK_FAR_FROM_DESTINATION_LOCATION";

    public static final String BUNDLE_LATITUDE = "LATITUDE";
    public static final String BUNDLE_LONGITUDE = "LONGITUDE";
    public static final String BUNDLE_HELP_URL = "HELP_URL";
    public static final String BUNDLE_MESSAGE_ID = "MESSAGE_ID";

    public static final String BUNDLE_COMMAND_GUIDE_URL = "COMMAND_GUIDE_URL";

    public static final String ACTION_ORDER_DETAIL = "ORDER_DETAIL";
    public static final String ACTION_PRIVATE_POLICY = "ACTION_PRIVATE_POLICY";

    /**
     * 广播到MainActivity，执行用户注销操作
     */
    public static final String EXIT_APP = "exit_app";
    /**
     * 用于从MainActivity向欢迎页面传递数据
     */
    public static final String UPDATE_INFO = "update_info";
    /**
     * UPLOAD_LOG uses the lower-case value "upload_log", like EXIT_APP and UPDATE_INFO above.
     */
    public static final String UPLOAD_LOG = "upload_log";

    /**
     * Jpush 或者其他推送IM登录成功状态广播
     */
    public static final String IM_LOGIN_OK = "im_login_ok";

    /**
     * Jpush 或者其他推送IM登录退出
     */
    public static final String IM_LOGIN_OUT = "im_login_out";

    /**
     * Codes from 10001 upward stay apart from the request codes 100 and 101 above and from 1 to 3
     * in RequestCodeConstant.
     */
    public final static int CONSTANT_SELECTTYPE_POP = 10001;

    public final static int CONSTANT_SET_JPUSH_ALIAS = 10002;

    public final static int CONSTANT_SET_YUNBA_ALIAS = 10003;

    public static final String EXTRA_BDTTS_TEXT = "extra_bdtts_text";

    public static final String EXTRA_IS_SHOW_MORE = "extra_show_more";
    /**
     * A short key without the extra_ prefix, like command_pos and command_parent_pos.
     */
    public static final String EXTRA_CHAKAN_CODE = "chakan_code";
    public static final String EXTRA_COMMAND_PARENT_POS = "command_parent_pos";

    public static final String ACTION_LOCATION_CHANGED_SOUND = "LOCATION_CHANGED_SOUND";

    public static final String EXTRA_HAS_FORM = "extra_has_form"; //是否有表格

    /**
     * Holds the same string as HttpConstant.TYPE.NEW_SUPPORTER_TIP, so the two constants compare
     * equal.
     */
    public static final String NEW_SUPPORTER_TIP = "NEW_SUPPORTER_TIP"; //新订单

    public static final String EXTRA_ISONLINE="extra_isonline";//开关是否在线

    public static final String EXTRA_FORM_TYPE_POS="extra_form_type_pos";

    /**
     * The value keeps the mixed-case "taskInfodto" of EXTRA_TASKINFODTO and adds "_read_only", so
     * it is a distinct key from that one.
     */
    public static final String EXTRA_TASKINFODTO_READ_ONLY = "extra_taskInfodto_read_only";

    public static final String EXTRA_IS_CHECK_SELF = "extra_is_check_self";
    public static final String EXTRA_RESCUE_ISSUCCESS = "extra_rescue_issuccess";

    /**
     * The value "tuoCheNumber" is camel case, unlike the snake_case extra_ keys around it.
     */
    public static final String EXTRA_TUOCHE_NUMBER = "tuoCheNumber"; // 司机拖车区号拓展
    public static final String EXTRA_TASKINFODTO_ID = "extra_taskInfodto_id";

    //IM返回给WebView的值
    public static final String EXTRA_IM_RESPONSE_RESULT = "extra_im_response_result";

}
