/*
 * Gathers the string keys and codes that screens pass to one another: broadcast action names,
 * Intent extra and Bundle keys, and request codes for startActivityForResult. Senders and
 * receivers must use the same constant, since extras and actions are matched by exact,
 * case-sensitive string. Several values do not mirror their names, such as EXTRA_IS_ONLINE
 * (extra_isonline), TUOCHE_NUMBER (tuoCheNumber) and WITHDRAW_MIN_COMMISSIONAMOUNT.
 */
package com.obdenex.common.config;

/**
 * Description：页面跳转传递参数的key键名
 */
public class IntentKeys {

    /**
     * 广播  action
     */


    public static final String ACTION_LOCATION_CHANGE = "action_location_change";

    /**
     * These ACTION_ values are plain strings with no package prefix; an IntentFilter matches a
     * broadcast only when its action equals one of them exactly.
     */
    public static final String ACTION_TASK_URGENCY = "action_task_urgency"; //催单

    /**
     * Naming is mixed: this value is upper-case while ACTION_TASK_URGENCY is lower-case, so copy
     * the constant and never retype the string.
     */
    public static final String ACTION_TASK_CANCELED_BY_SERVER = "ACTION_TASK_CANCELED_BY_SERVER"; //后台取消订单

    public static final String ACTION_TASK_DESTINATION_CHANGED = "ACTION_TASK_DESTINATION_CHANGED"; //目的地变更

    /**
     * Case location and destination each have separate near and far actions, so a receiver
     * filtering one of them does not get the others.
     */
    public static final String ACTION_TASK_CLOSE_TO_CASE_LOCATION= "ACTION_TASK_CLOSE_TO_CASE_LOCATION" ;//定位靠近案件地


    public static final String ACTION_TASK_FAR_FROM_CASE_LOCATION= "ACTION_TASK_FAR_FROM_CASE_LOCATION" ;//定位远离案件地

    public static final String ACTION_TASK_CLOSE_TO_DESTINATION_LOCATION= "ACTION_TASK_CLOSE_TO_DESTINATION_LOCATION" ;//定位靠近目的地

    public static final String ACTION_TASK_FAR_FROM_DESTINATION_LOCATION= "ACTION_TASK_FAR_FROM_DESTINATION_LOCATION" ;//定位远离目的地

    public static final String ACTION_PRIVATE_POLICY= "ACTION_PRIVATE_POLICY" ;//隐私

    /**
     * ACTION_UPDATE_* and ACTION_CANCEL_* share only a prefix; filters match the whole string.
     */
    public static final String ACTION_UPDATE_RECEIVED = "ACTION_UPDATE_RECEIVED"; //更新接收状态

    public static final String ACTION_UPDATE_CANCEL = "ACTION_UPDATE_CANCEL"; //更新取消状态

    public static final String ACTION_UPDATE_PRICE_SPREAD_UNPAID = "ACTION_UPDATE_PRICE_SPREAD_UNPAID"; //更新加钱未支付

    public static final String ACTION_CANCEL_PRICE_SPREAD_UNPAID = "ACTION_CANCEL_PRICE_SPREAD_UNPAID"; //取消加钱未支付

    public static final String ACTION_WITH_DRAW = "ACTION_WITH_DRAW"; //更新账户余额

    public static final String ACTION_FROM_MAIN = "ACTION_FROM_MAIN";

    /**
     * extra data
     */
    public static final String EXTRA_NEW_REQUEST = "extra_new_request";

    public static final String EXTRA_IS_ONLINE = "extra_isonline";

    public static final String EXTRA_LAST_SYN_TIME = "extra_last_syn_time";

    /**
     * EXTRA_TASKINFODTO and EXTRA_UPDATE_TASKINFODTO are distinct keys, so an object put under one
     * is not found under the other.
     */
    public static final String EXTRA_TASKINFODTO = "extra_taskInfodto";

    public static final String EXTRA_TASKINFODTO_ID = "extra_taskInfodto_id";


    public static final String EXTRA_VI_INFO_ID = "extra_vi_info_id";

    public static final String EXTRA_TYPE_NAME = "extra_type_name";

    public static final String EXTRA_TYPE_ID = "extra_type_id";

    public static final String EXTRA_TYPE_ITEM_ID = "extra_type_item_id";

    public static final String EXTRA_SERVICE_TYPE_ID = "extra_service_type_id";


    public static final String EXTRA_IS_SHOW_TYPE= "extra_is_show_type";


    public static final String EXTRA_IS_CHECK_SELF="extra_is_check_self";

    public static final String EXTRA_CARDOWNERDTGO = "extra_carownerdtgo";

    public static final String EXTRA_CANCEL_REASON = "extra_cancel_reason";

    public static final String EXTRA_TASK_COMPLETE_INFO = "extra_task_complete_info";

    public static final String EXTRA_TASK_REASON = "extra_task_reason";

    public static final String EXTRA_TASK_RESULT = "extra_task_result";

    public static final String EXTRA_TASK_URGENCY = "extra_task_urgency";

    public static final String EXTRA_BDTTS_TEXT = "extra_bdtts_text";

    public static final String EXTRA_FLOW_INDEX = "extra_flow_index";

    public static final String EXTRA_UPDATE_TASKINFODTO = "extra_update_taskInfodto";

    public static final String EXTRA_TASKINFODTO_READ_ONLY = "extra_taskInfodto_read_only";

    /**
     * Photo-related keys are separate, so a count put under EXTRA_PIC_NUMBER is not seen by a
     * reader of EXTRA_TEMP_MAX_PHOTO_COUNT.
     */
    public static final String EXTRA_PIC_NUMBER = "extra_pic_number";

    public static final String EXTRA_PIC_NO_COMPLETE_IMAGE = "extra_pic_no_complete_image";

    public static final String EXTRA_TEMP_MAX_PHOTO_COUNT = "extra_temp_max_photo_count";

    public static final String EXTRA_LATER_PIC = "extra_later_pic";


    public static final String EXTRA_RELEASE_POS = "extra_release_pos";


    public static final String EXTRA_IM_RESPONSE_RESULT = "extra_im_response_result";

    public static final String EXTRA_TASKDETAIL_INFO = "extra_taskdetail_info";
    /**
     * Upper-case values sit next to lower-case ones in this block; only the exact string matters
     * to getStringExtra and the other getters.
     */
    public static final String EXTRA_REQUEST_ID = "EXTRA_REQUEST_ID";
    public static final String EXTRA_OFFLINE_PAY_PARAM = "EXTRA_OFFLINE_PAY_PARAM";


    /**
     * 清单详情相关
     */
    public static final String EXTRA_IS_TUOCHE_DESTINATION = "extra_is_tuoche_destination";
    public static final String COMMAND_PARENT_POS = "command_parent_pos";
    public static final String COMMAND_POS = "command_pos";

    /**
     * bundle or other intent Key
     */
    public static final String TASK = "TASK";
    /**
     * DATA is lower-case data, unlike TASK and COMMAND beside it.
     */
    public static final String DATA = "data";
    public static final String IM_LOGIN_OK = "im_login_ok";
    public static final String IM_LOGIN_OUT = "im_login_out";
    public static final String COMMAND = "COMMAND";
    public static final String COMMAND_PHOTO = "COMMAND_PHOTO";
    public static final String COMMAND_PHOTO_POSITION= "COMMAND_PHOTO_POSITION";
    public static final String COMMAND_PHOTO_RESCUE_FAIL = "COMMAND_PHOTO_RESCUE_FAIL";
    public static final String COMMAND_GUIDE_URL = "COMMAND_GUIDE_URL";
    public static final String SYS_ACTIVITY = "SYS_ACTIVITY";
    public static final String HELP_URL = "HELP_URL";
    public static final String REQUEST_SOURCE = "request_source";
    public static final String NO_PROCESS = "NO_PROCESS";
    /**
     * Same string as OrderPushType.NEW_SUPPORTER_TIP, and NO_PROCESS above equals
     * SocketConfig.NO_PROCESS, so a message type read from either source can be compared with
     * these directly.
     */
    public static final String NEW_SUPPORTER_TIP = "NEW_SUPPORTER_TIP";  // 新协助人的提醒消息 Socket 通知
    public static final String COMMON_ALERT = "COMMON_ALERT";
    public static final String LONG_IMAGE = "LONG_IMAGE";
    public static final String ORDER_DETAIL = "ORDER_DETAIL";
    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String VIDEO_IS_ADD = "VIDEO_IS_ADD";
    public static final String EXTRA_HAS_FORM = "extra_has_form";
    /**
     * EXTRA_HAS_FORM and EXTRA_FORM_TYPE_POS are independent keys; a reader of one gets its
     * getter's default value when only the other was put.
     */
    public static final String EXTRA_FORM_TYPE_POS = "extra_form_type_pos";
    /**
     * 服务异常
     */
    public static final String EXTRA_RESCUE_FAIL = "extra_rescue_fail";

    public static final String EXTRA_RESCUE_ISSUCCESS = "extra_rescue_issuccess";

    /**
     * video
     */
    public static final String VIDEO_NEED_WATER_MARK = "VIDEO_NEED_WATER_MARK";

    /**
     * 开始结束案件页面功能
     */
    public static final int REQUEST_CODE_100 = 100;
    /**
     * Request codes only have to differ among results delivered to the same Activity or Fragment.
     * 100 and 101 stay apart from the 10001 to 10003 block, and all fit in the 16 bits that
     * androidx Fragment requests allow.
     */
    public static final int REQUEST_CODE_101 = 101;

    /**
     * 相机返回的
     */
    public static final int REQUEST_CODE_10001 = 10001;
    /**
     * mediaPlayer 返回的
     */
    public static final int REQUEST_CODE_10002 = 10002;
    /**
     * 压缩图片
     */
    public static final int REQUEST_CODE_10003 = 10003;



    public static final String UPDATE_INFO = "update_info";
    public static final String EXIT_APP = "exit_app";
    public static final String UPLOAD_LOG = "upload_log";

    public static final String RESCUE = "rescue";
    public static final String CHAKAN_CODE = "chakan_code";
    public static final String TUOCHE_NUMBER = "tuoCheNumber";


    public static final String MESSAGE_ID = "MESSAGE_ID";
    public static final String LATITUDE = "LATITUDE";

    public static final String LONGITUDE = "LONGITUDE";

    /**
     * BUNDLE_-prefixed keys are ordinary strings like the rest; the prefix does not change how a
     * Bundle stores them.
     */
    public static final String BUNDLE_CODE = "BUNDLE_CODE";
    public static final String BUNDLE_CONTENT = "BUNDLE_CONTENT";
    public static final String BUNDLE_NEXT = "BUNDLE_NEXT";
    public static final String BUNDLE_ORDER = "BUNDLE_ORDER";
    public static final String BUNDLE_ORDER_ID = "BUNDLE_ORDER_ID";
    public static final String EXTRA_SHOW_MORE = "extra_show_more";


    /**
     * A Bundle holds one value per key, so putting IMAGES twice keeps only the last value.
     */
    public static final String IMAGES = "IMAGES";

    public static final String BANK = "BANK";

    public static final String PACKAGE_NO = "package_no";

    public static final String BANK_CARD = "BANK_CARD";

    public static final String WITHDRAW_TOTAL = "WITHDRAW_TOTAL";

    public static final String WITHDRAW_MIN_AMOUNT = "WITHDRAW_MIN_AMOUNT";

    public static final String WITHDRAW_MIN_COMMISSIONAMOUNT= "WITHDRAW_MIN_commissionamount";

    public static final String LOCATION_CHANGED_SOUND = "LOCATION_CHANGED_SOUND";

}
