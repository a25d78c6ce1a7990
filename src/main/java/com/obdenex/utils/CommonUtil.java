/*
 * Static helpers for an Android task-handling app. They cover validation of phone numbers,
 * passwords, numbers and date strings; date parsing and formatting against the device clock or a
 * server-adjusted clock; distance, money and mileage text; and screen wake, keyguard and
 * top-activity checks. The task methods read local rows through TaskInfoDao and write shared state
 * into the TaskManager singleton (taskIds, processing tasks, current service id) and into
 * AppPreferences (current and last task id). Call order therefore matters: queryUnfinishedTasks or
 * queryAllTasks fills that state, and sortAndClassifyTasks then orders the list and records the
 * processing task. Most one-line methods at the end forward their arguments unchanged to one
 * helper above them or to TextUtils.
 */
package com.obdenex.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import app.db.TaskInfoDao;
import app.db.TrailerTrackInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;

import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.config.DictionaryConfig;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.manager.AppPreferences;
import com.obdenex.service.OfflineUploadDataService;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.entity.TrailerTrackInfo;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members and a log tag, so there is no instance state to set up.
 */
public class CommonUtil {
    private final static String TAG = "CommonUtil";


    /**
     * 检测GPS状态是否打开
     *
     * @param context
     * @return
     */
    public static boolean isGpsEnabled(Context context) {
        // Only the GPS provider is checked, so network-based location being on does not make this
        // true.
        LocationManager lm = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        return lm
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * 验证手机号格式是否正确
     *
     * @param mobile
     * @return
     */
    public static boolean isValidPhone(String mobile) {
        // Null or empty input returns false before the pattern is compiled.
        if(TextUtils.isEmpty(mobile)){
            return false;
        }
        // The input must be exactly eleven ASCII digits: "13800000000" passes, while
        // "+8613800000000" and "138-0000-0000" fail.
        Pattern p = Pattern.compile("^[0-9]{11}$");
        Matcher m = p.matcher(mobile);
        return m.matches();
    }
    /**
     * startDataUpload uses this as a gate, and a false result means the upload service is not
     * started.
     */
    public static boolean isActivityManagerAvailable(){
        try {
            return ((ActivityManager) CyyApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE))!=null;
        } catch (Exception e) {
            //only rethrown on the internal build
            if(UrlUtils.isInternalBuild()){
                throw e;
            }
        }
        return false;
    }
    /**
     * 验证密码(不为空且不少于6位)
     *
     * @param pwd
     * @return
     */
    public static boolean isValidPassword(String pwd) {
        // Only the length in chars is checked, not the content: "123456" passes, while "12345",
        // the empty string and null fail.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            return false;
        }
        return true;
    }
    /**
     * 时间从"yyyy-MM-dd HH:mm:ss"转换为long
     *
     * @return
     */
    public static long parseDateTime(String dateString) {
        String f = "yyyy-MM-dd HH:mm:ss";
        // Parsing uses the default locale, the device time zone and lenient mode, so the same
        // string can give different millis on devices in different zones.
        DateFormat antDateFormat = new SimpleDateFormat(f);
        try {
            Date flightDate;
            flightDate = antDateFormat.parse(dateString);
            if(flightDate==null){
                return 0;
            }
            return flightDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any string that cannot be parsed gives 0, and the stack trace is printed.
        return 0;
    }
    /**
     * 按开始时间排序，并将任务分为已完成、正在执行和其他任务
     *
     * @return
     */
    public static ArrayList<TaskInfoDTO> sortAndClassifyTasks(ArrayList<TaskInfo> taskList) {
        // The processing list in TaskManager is emptied first, so only the task chosen below is
        // registered there.
        TaskManager.getInstance().clearProcessingTasks();

        ArrayList<TaskInfoDTO> unfinishedTask = new ArrayList<>();
        ArrayList<TaskInfoDTO> processingTask = new ArrayList<>();
        ArrayList<TaskInfoDTO> otherTask = new ArrayList<>();
        boolean hasCurrentTask=false;
        // The caller's list is sorted in place by ascending start time. Collections.sort is
        // stable, so tasks with equal start times keep their relative order.
        Collections.sort(taskList, new Comparator<TaskInfo>() {
            @Override
            public int compare(TaskInfo t1, TaskInfo t2) {
                return t1.getStartTime() > t2.getStartTime() ? 1 : (t1.getStartTime() < t2.getStartTime() ? -1 : 0);
            }
        });

        //检查当前正在执行的任务是否存在
        String currentServiceId = AppPreferences.getInstance(CyyApplication.getAppContext()).getTaskCurrentDoing();
        // First pass: if the stored current task id matches a task whose status is not 5, that
        // task becomes the single processing entry (type 1), wherever it falls in time order.
        if (!TextUtils.isEmpty(currentServiceId)) {
            for (TaskInfo item : taskList) {
                TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(item);
                if (taskInfoDTO.requestId.equals(currentServiceId)) {
                    if (taskInfoDTO.taskStatus != 5) {//此任务尚未完成，则作为正在执行的订单
                        taskInfoDTO.type = 1;
                        processingTask.add(taskInfoDTO);
                        hasCurrentTask = true;
                        TaskManager.getInstance().addProcessingTask(TaskUtils.toProcessingNotice(taskInfoDTO));
                        AppPreferences.getInstance(CyyApplication.getAppContext()).setLastTaskId(taskInfoDTO.requestId);

                        break;
                    }
                }
            }
        }

        // Second pass: status-5 tasks get type 2, the first other task becomes processing if the
        // first pass chose none, and the rest get type 0. Example: A (start 100, status 5), B
        // (200, status 1) and C (300, status 2) with stored id C give A type 2, C type 1 from the
        // first pass, and B type 0; C is skipped at the duplicate check, so the result is A, C, B.
        for (TaskInfo task : taskList) {
            TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(task);
            if (taskInfoDTO.taskStatus == 5) {
                taskInfoDTO.type = 2;
                unfinishedTask.add(taskInfoDTO);
            } else {

                // This fallback runs when no stored id matched. The earliest non-5 task is chosen
                // and its id is written back as the current task, so the next call takes the
                // first-pass route.
                if (!hasCurrentTask) {
                    taskInfoDTO.type = 1;
                    processingTask.add(taskInfoDTO);
                    hasCurrentTask = true;
                    AppPreferences.getInstance(CyyApplication.getAppContext()).setTaskCurrentDoing(taskInfoDTO.requestId);
                    TaskManager.getInstance().addProcessingTask(TaskUtils.toProcessingNotice(taskInfoDTO));
                    AppPreferences.getInstance(CyyApplication.getAppContext()).setLastTaskId(taskInfoDTO.requestId);
                } else {
                    // Stops the task chosen in the first pass from being added a second time as
                    // type 0.
                    if (processingTask.size() == 0 || !processingTask.get(0).requestId.equals(taskInfoDTO.requestId)) {
                        taskInfoDTO.type = 0;
                        otherTask.add(taskInfoDTO);
                    }
                }
            }
        }

        // The output lists status-5 tasks, then the processing task, then the rest, each group
        // still in start-time order.
        ArrayList<TaskInfoDTO> orderList = new ArrayList<>();
        orderList.addAll(unfinishedTask);
        orderList.addAll(processingTask);
        orderList.addAll(otherTask);

        // Only an empty result clears the last task id. Otherwise the id keeps whatever the passes
        // above set, or its earlier value if no processing task was chosen.
        if (orderList.isEmpty()) {
            AppPreferences.getInstance(CyyApplication.getAppContext()).setLastTaskId("");
        }

        return orderList;
    }

    /**
     * 启动任务数据上传
     *
     * @param context
     */
    public static void startDataUpload(Context context, String requestId) {
        // Returns without doing anything when isActivityManagerAvailable reports false.
        if (!isActivityManagerAvailable()) {
            return;
        }
        try {
            // The service starts only when the login session has a non-empty phone number;
            // otherwise only a debug line is logged. Any exception from starting the service is
            // caught and dropped.
            if (StringUtils2.isNotEmpty(LoginSession.getInstance().getPhone())) {
                Intent intent = new Intent(context, OfflineUploadDataService.class);
                // The request id travels in the extra named "action"; each action-named wrapper at
                // the end of the class passes its string here.
                intent.putExtra("action", requestId);
                context.startService(intent);
            } else {
                LogUtils.d(TAG, "启动数据上传，startDataUpload---没有网络");
            }
        } catch (Exception e) {

        }
    }

    /**
     * The context is not used; the message goes straight to TaskUtils.writeTaskLog.
     */
    public static void logTaskMessage(Context context, String message) {
        TaskUtils.writeTaskLog(message);
    }

    public static void logTaskException(Context context, Throwable ex, String message) {
        // The message and the throwable's stack trace are written as one entry, separated by "|".
        TaskUtils.writeTaskLog(message + "|" + ExceptionUtils.getStackTraceString(ex));
    }

    public static void logUserAction(String action) {
        // Each entry is prefixed with the logged-in phone number and a "|".
        TaskUtils.writeTaskLog(LoginSession.getInstance().getPhone() + "|" + action);
    }

    /**
     * 唤醒并解锁屏幕
     *
     * @param context
     */
    public static void wakeScreen(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        int currVersion = android.os.Build.VERSION.SDK_INT;
        // Waking needs an Activity context: when the device is not interactive, the turn-screen-on
        // flag is added to that Activity's window. For any other context this branch only logs.
        if (!powerManager.isInteractive()) {
            LogUtils.d("CommonUtil", "唤醒屏幕");
            Activity activity;
            if (context instanceof Activity) {
                activity = (Activity) context;
                if (activity.getWindow() != null) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                }
            }
        }

        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // On API 26 and above the keyguard is dismissed through requestDismissKeyguard; older
        // versions add FLAG_DISMISS_KEYGUARD to the window. Both paths act only when the keyguard
        // is locked and the context is an Activity.
        if (currVersion >= android.os.Build.VERSION_CODES.O) {
            if (keyguardManager.isKeyguardLocked() && context instanceof Activity) {
                keyguardManager.requestDismissKeyguard((Activity) context, new KeyguardManager.KeyguardDismissCallback() {
                    @Override
                    public void onDismissSucceeded() {
                        // The callback adds nothing beyond the default behaviour.
                        super.onDismissSucceeded();
                    }
                });
            }
        } else {
            if (keyguardManager.inKeyguardRestrictedInputMode() && context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.getWindow() != null) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                }
            }
        }


    }

    /**
     * 判断订单时间：距date已过的秒数小于expire且剩余多于8秒时返回true
     *
     * @param date   格式：yyyy-MM-dd HH:mm:ss
     * @param expire 秒数
     * @return
     */
    public static boolean isOrderExpired(String date, int expire) {
        boolean isExpired = false;

        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        DateFormat antDateFormat = new SimpleDateFormat(dateFormat);
        Date cur;
        Date dealine;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            // The current time comes from the device clock via getCurrentTimeString, not from the
            // server-adjusted clock. Both values go through the same format, so they are compared
            // at whole-second precision.
            cur = antDateFormat.parse(getCurrentTimeString());
            dealine = antDateFormat.parse(date);
            long diff = cur.getTime() - dealine.getTime();
            day = diff / (24 * 60 * 60 * 1000);
            hour = diff / (60 * 60 * 1000) - day * 24;
            min = diff / (60 * 1000) - day * 24 * 60 - hour * 60;
            // With expire 60, 50 s elapsed leaves 10 s and gives true, while 52 s leaves 8 s and
            // gives false. A date in the future makes sec negative, so both tests pass and the
            // result is true.
            sec = diff / (1000);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "订单是否过期计算异常");
            // A malformed or null date ends here with false.
            return isExpired;
        }

        // sec holds the total elapsed seconds. For example, 90 s elapsed gives sec 90. With
        // expire 60 this returns false, since 90 is not below 60.
        return sec < expire && expire - sec > 8;
    }

    /**
     * Records each task's leg in TaskManager.taskIds: a positive trailer start time stores
     * "Return", otherwise "GO". If a request id repeats, the last task's value wins.
     */
    private static void cacheTaskStatus(List<TaskInfo> tasks) {
        for (TaskInfo task : tasks) {
            LogUtils.d(TAG, "cache task status id: " + task.getRequestId() + "|trailer start time:" + task.getTrailerStartTime());
            if (task.getTrailerStartTime() > 0) {
                TaskManager.getInstance().taskIds.put(task.getRequestId(), "Return");
            } else {
                TaskManager.getInstance().taskIds.put(task.getRequestId(), "GO");
            }
        }
    }

    public static String calculateTrailerDistance(List<TrailerTrackInfo> trailerTracks) {
        // Null, empty or single-point lists give "0" with no decimals, unlike the "0.00" form that
        // a computed zero would give.
        if (trailerTracks == null || trailerTracks.size() <= 1) {
            return "0";
        }
        double total = 0;
        // Adds the distance between each point and the one before it, so n points give n-1
        // segments in list order. The list must therefore already be in track order.
        for (int i = 0; i < trailerTracks.size(); i++) {
            if (i > 0) {
                TrailerTrackInfo preInfo = trailerTracks.get(i - 1);
                TrailerTrackInfo currentInfo = trailerTracks.get(i);

                double distance = MapUtils.calculateDistance(preInfo.getLat(), preInfo.getLng(), currentInfo.getLat(), currentInfo.getLng());
                total = total + distance;
            }
        }
        // The sum is divided by 1000 and shown with two decimals; for example, 1234.5 becomes
        // "1.23".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(total / 1000);
    }

    public static String getStatusText(String taskType, String rescueResult) {
        String statusText = "";
        // Maps a status code to its Chinese label; any code not listed falls to 未知状态.
        switch (taskType) {
            case "ACCEPTED"://已接单
                statusText = "已接单";
                break;
            case "DISPATCHED"://已派单
                statusText = "已派单";
                break;
            case "HANDLED"://客户已受理
                statusText = "客户已受理";
                break;
            case "START_TRAILER"://开始拖车
                statusText = "开始拖车";
                break;
            case "MIDDLE"://半途放空
                statusText = "半途放空";
                break;
            case "TRANSFERRED"://转发
                statusText = "转发";
                break;
            case "SCENE"://现场放空
                statusText = "现场放空";
                break;
            case "TELEPHONE"://电话车主
                statusText = "电话车主";
                break;
            case "PEND_PROCESSING"://压单待处理
                statusText = "压单待处理";
                break;
            case "CANCELED"://已取消
                statusText = "已取消";
                break;
            case "PROCESSING"://在处理
                statusText = "在处理";
                break;
            case "COMPLETED"://结束
                // For COMPLETED, the label is the entry for rescueResult in
                // DictionaryConfig.RESCUE_RESULT_NAMES rather than a fixed string.
                statusText = DictionaryConfig.RESCUE_RESULT_NAMES.get(rescueResult);
                break;
            case "ENABLED"://准备上传
                statusText = "准备上传";
                break;
            case "DISPUTED"://不通过
                statusText = "不通过";
                break;
            case "INNER_APPROVED"://审核通过
                statusText = "审核通过";
                break;
            case "INNER_FALED"://审核失败
                statusText = "审核失败";
                break;
            case "INSURANCE_APPROVED"://保险通过
                statusText = "保险通过";
                break;
            case "INSURANCE_FAILED"://保审未通过
                statusText = "保审未通过";
                break;
            case "END_TRAILER":
                statusText = "结束拖车";
                break;
            default:
                statusText = "未知状态";
                break;
        }
        return statusText;
    }

    /**
     * 既没有实体菜单键也没有返回键时返回true
     */
    @SuppressLint("NewApi")
    public static boolean hasNoMenuKey(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * 返回拖车公里数（中文）
     *
     * @param meters
     */
    public static String formatDistanceZh(double meters) {
        // The threshold is tested before rounding, so 999.6 gives "1000米" while 1000 gives
        // "1.00公里".
        if (meters < 1000) {
            return Math.round(meters) + "米";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(meters / 1000) + "公里";
    }

    /**
     * 返回公里数(英文)
     *
     * @param meters
     * @return
     */
    public static String formatDistanceEn(double meters) {
        // Follows the same rule as formatDistanceZh with "m" and "km" units; for example, 1500
        // gives "1.50km".
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(meters / 1000) + "km";
    }

    public static String formatMoney2(Context context, Double money) {

        // A null context or a null amount yields "0.00"; the context is not used otherwise.
        if (context == null) {
            return "0.00";
        }
        if (money == null) {
            return "0.00";
        }
        // Whole values are padded, so 12.0 gives "12.00". Fractional values use Double.toString
        // without padding, so 12.5 gives "12.5" and 12.345 gives "12.345".
        if (money - Math.floor(money) != 0) {
            return String.valueOf(money);
        }
        return String.valueOf(money.intValue() + ".00");
    }

    public static String formatMileage(Context context, Double distance) {

        // A null context gives null, while a null distance still gives "0" followed by the
        // mile_unit resource text.
        if (context == null) {
            return null;
        }

        return formatNumber(context, distance) + context.getString(R.string.mile_unit);
    }

    public static String formatAmount(Context context, Double amount) {

        if (context == null) {
            return null;
        }

        // Appends the money_unit resource text to formatNumber's result.
        return formatNumber(context, amount) + context.getString(R.string.money_unit);
    }

    public static String formatNumber(Context context, Double number) {
        if (context == null) {
            return "0";
        }
        if (number == null) {
            return "0";
        }
        // 3.0 gives "3" and 3.25 gives "3.25"; a null context or a null number gives "0".
        if (number - Math.floor(number) != 0) {
            return String.valueOf(number);
        }
        return String.valueOf(number.intValue());
    }

    /**
     * 从本地查询未完成的任务
     *
     * @return
     */
    public static ArrayList<TaskInfo> queryUnfinishedTasks() {
        ArrayList<TaskInfo> tasks = new ArrayList<>();
        try {
            // Reads through the application context rather than one passed in by the caller.
            TaskInfoDao taskInfoDao = new TaskInfoDao(CyyApplication.getAppContext());
            List<TaskInfo> taskInfos = taskInfoDao.getUnfinishedTasks();

            // taskIds is emptied before the new rows are cached, so it reflects only the latest
            // call. A failure after this point leaves the map empty or partly filled.
            TaskManager.getInstance().taskIds.clear();

            if (!taskInfos.isEmpty()) {
                LogUtils.d(TAG, "未完成的任务:" + taskInfos.size());
                cacheTaskStatus(taskInfos);
                tasks.addAll(taskInfos);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "查询所有未完成的任务异常");
        }

        // Any exception before addAll leaves this list empty.
        return tasks;
    }

    /**
     * 从本地查询全部任务，当前任务ID为空时以第一个任务重新赋值
     *
     * @return
     */
    public static ArrayList<TaskInfo> queryAllTasks(Context context) {
        LogUtils.d(TAG, "查询全部任务，当前任务id：" + TaskManager.getInstance().getCurrentServiceId());
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            List<TaskInfo> taskInfos = taskInfoDao.getAllTasks();
            if (taskInfos == null) {
                return new ArrayList<>();
            }
            LogUtils.d(TAG, "查询我的任务，任务数量：" + taskInfos.size() + ",当前订单：" + TaskManager.getInstance().getCurrentServiceId());
            // This check treats "-1" as meaning there is no current task; the first row from
            // getAllTasks then becomes current.
            if (taskInfos.size() > 0 && TaskManager.getInstance().getCurrentServiceId().equals("-1")) {
                LogUtils.d(TAG, "当前任务ID为空，重新赋值");
                TaskManager.getInstance().setCurrentServiceId(taskInfos.get(0).getRequestId());
                // Status 1 is stored as "GO" and any other status as "Return", both in taskIds and
                // as TaskManager's task type.
                if (taskInfos.get(0).getTaskStatus() == 1) {
                    TaskManager.getInstance().taskIds.put(taskInfos.get(0).getRequestId(), "GO");
                    TaskManager.getInstance().setTaskType("GO");
                } else {
                    TaskManager.getInstance().taskIds.put(taskInfos.get(0).getRequestId(), "Return");
                    TaskManager.getInstance().setTaskType("Return");
                }
                // The service id is set only when the task has a service type; otherwise
                // TaskManager keeps its earlier value.
                if (taskInfos.get(0).getServiceType() != null) {
                    TaskManager.getInstance().setServiceId(taskInfos.get(0).getServiceType().getId());
                }
            }
            return new ArrayList<>(taskInfos);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(TAG, "查询全部任务异常");
            return new ArrayList<>();
        }
    }

    /**
     * 根据当前订单已完成的去程和返程计算公里数
     *
     * @param isGoBackWhole 是否是去程返程
     */
    public static String calculateTrailerMileage(Context context, String requestId, boolean isGoBackWhole) {
        String mileage = "0";
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            TaskInfo currentTask = taskInfoDao.findByRequestId(requestId);
            // An unknown request id leaves the result at "0".
            if (currentTask != null) {
                //计算拖车总公里数
                TrailerTrackInfoDao trailerTrackInfoDao;
                List<TrailerTrackInfo> list;
                // The whole-trip case passes 0 and 0 to queryByTimeRange; which rows that selects
                // is decided by TrailerTrackInfoDao.
                if (isGoBackWhole) {
                    trailerTrackInfoDao = new TrailerTrackInfoDao(null);
                    list = trailerTrackInfoDao.queryByTimeRange(currentTask.getRequestId(), 0, 0);
                } else {
                    long endTime = 0;
                    long startTime;
                    // A stop time of 0 means towing has not ended, so the range runs up to the
                    // current server-adjusted time.
                    if (currentTask.getTrailerStopTime() == 0) {
                        endTime = CommonUtil.getServerTimeMillis();
                    } else {
                        endTime = currentTask.getTrailerStopTime();
                    }
                    startTime = currentTask.getTrailerStartTime();
                    trailerTrackInfoDao = new TrailerTrackInfoDao(null);
                    list = trailerTrackInfoDao.queryByTimeRange(currentTask.getRequestId(), startTime, endTime);
                }
                // The result is the formatted distance from calculateTrailerDistance, or "0" when
                // fewer than two points come back.
                mileage = CommonUtil.calculateTrailerDistance(list);
            }
        } catch (Exception e) {
            // Any exception leaves the result at "0".
            e.printStackTrace();
        }
        return mileage;
    }

    public static String getCurrentTimeString() {
        // Uses the device clock in the default time zone and locale, without the offset that
        // getServerTimeString applies.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return fmt.format(new Date(System.currentTimeMillis()));
    }


    /**
     * 根据当前时间，设定倒计时的剩余秒数
     *
     * @param totalSecond  总需要计算的秒
     * @param curTime      格式：yyyy-MM-dd HH:mm:ss
     * @param serviceTime  格式：yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static int calculateRemainingSeconds(int totalSecond, String curTime, String serviceTime) {
        // Empty strings or a non-positive total yield 0 before any parsing.
        if (StringUtils2.isEmpty(curTime) || StringUtils2.isEmpty(serviceTime)) {
            return 0;
        }
        if (totalSecond <= 0) {
            return 0;
        }
        long diff = 0;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            LogUtils.d(TAG, "start:" + dateFormat.parse(serviceTime).getTime() + ",last:" + dateFormat.parse(curTime).getTime());
            // diff is serviceTime minus curTime in whole seconds, so a service time later than
            // curTime gives a positive value.
            diff = (dateFormat.parse(serviceTime).getTime() - dateFormat.parse(curTime).getTime()) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        // A diff outside 0..totalSecond gives 0; otherwise the remainder is returned. Example:
        // totalSecond 300, curTime 10:00:00 and serviceTime 10:04:00 give diff 240, so 60 is
        // returned; a serviceTime earlier than curTime gives 0.
        if (diff > totalSecond || diff < 0) {
            return 0;
        }
        else
        {
            return totalSecond - (int) diff;
        }
    }

    public static String getPackageName(Context context) {
        try {
            // Looks up this app's own package; on any failure the result is an empty string.
            PackageInfo packageinfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return packageinfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取服务器时间
     *
     * @return
     */
    public static long getServerTimeMillis() {
        // Adds TaskManager's relative offset to the device clock; for example, an offset of 2000
        // puts the result two seconds ahead of System.currentTimeMillis().
        return System.currentTimeMillis() + TaskManager.getInstance().getRelativeTime();
    }

    public static String getServerTimeString() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Formats the server-adjusted time with the Chinese locale in the device's default time
        // zone.
        return fmt.format(getServerTimeMillis());
    }

    public static String formatTimeMillis(long timeMillis) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return fmt.format(timeMillis);
    }

    public static String elapsedMillisSince(long startMillis) {
        // The subtraction runs before the string concatenation, so the result is the elapsed
        // milliseconds as decimal text, such as "1500".
        return System.currentTimeMillis() - startMillis + "";
    }

    /**
     * 隐藏号码，只保留最后4位
     *
     * @return
     */
    public static String maskNumber(String num) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(num)) {
            return "";
        }
        // Input longer than four characters keeps its last four, so "13812345678" gives "***5678".
        // Four or fewer characters are kept whole after the stars, so "1234" gives "***1234".
        if (num.length() > 4) {
            return "***" + num.substring(num.length() - 4);
        } else {
            return "***" + num;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // A flags value of 0 only asks whether the package is known; NameNotFoundException
            // leaves packageInfo null, so the result is false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo == null ? false : true;
    }

    /**
     * 判断日期时间格式是否正确
     */
    public static boolean isValidDateTime(String str) {
        // The pattern expects minutes and no seconds. setLenient(false) rejects out-of-range
        // fields such as "2020-02-30 10:00". parse(String) needs only a valid prefix, so text
        // after the minutes is not checked and "2020-01-01 10:00:59" also passes.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        df.setLenient(false);
        try {
            df.parse(str);
        } catch (ParseException e) {
            return false;
        }
        return true;
    }

    /**
     * 利用正则表达式判断字符串是否是数字
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        if (null == str || "".equals(str)) {
            return false;
        }
        // Accepts an optional leading minus, then digits with an optional fraction, or a fraction
        // alone: "-12", "3." and ".5" match, while "+1", "1e3" and "-" do not.
        Pattern pattern = Pattern.compile("-?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    public static boolean isTopActivity(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        // Only the most recent task is requested, and its top activity's fully qualified class
        // name must equal className exactly.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        // A missing or empty task list gives false.
        if (runningTasks == null || runningTasks.size() <= 0) {
            return false;
        }

        ComponentName topActivity = runningTasks.get(0).topActivity;
        if (topActivity != null && className.equals(topActivity.getClassName())) {
            return true;
        }
        return false;
    }

    // 调用方使用的方法名，对应上面的实现

    public static void notifyAction(Context context, String action) { startDataUpload(context, action); }
    /**
     * Like notifyAction before them, these each pass their action string to startDataUpload as the
     * request id.
     */
    public static void sendAction(Context context, String action) { startDataUpload(context, action); }
    public static void notifyTaskAction(Context context, String action) { startDataUpload(context, action); }
    public static void sendBroadcastAction(Context context, String action) { startDataUpload(context, action); }
    public static void sendLocalBroadcast(Context context, String action) { startDataUpload(context, action); }
    public static void sendImAction(Context context, String action) { startDataUpload(context, action); }
    public static void saveAction(Context context, String action) { startDataUpload(context, action); }
    public static void recordAction(Context context, String action) { startDataUpload(context, action); }
    public static void recordOperation(Context context, String action) { startDataUpload(context, action); }
    public static void recordEvent(Context context, String action) { startDataUpload(context, action); }
    public static void writeActionLog(Context context, String action) { startDataUpload(context, action); }
    public static void onPageShown(Context context, String action) { startDataUpload(context, action); }
    public static void logAction(Context context, String action) { startDataUpload(context, action); }
    public static void handleAction(Context context, String action) { startDataUpload(context, action); }
    public static void dispatchAction(Context context, String action) { startDataUpload(context, action); }

    /**
     * These wrappers, including the toast- and error-named ones, each write the message to the
     * task log through logTaskMessage.
     */
    public static void logError(Context context, String message) { logTaskMessage(context, message); }
    public static void writeErrorLog(Context context, String message) { logTaskMessage(context, message); }
    public static void reportError(Context context, String message) { logTaskMessage(context, message); }
    public static void recordLog(Context context, String message) { logTaskMessage(context, message); }
    public static void writeLog(Context context, String message) { logTaskMessage(context, message); }
    public static void logTaskError(Context context, String message) { logTaskMessage(context, message); }
    public static void saveLog(Context context, String message) { logTaskMessage(context, message); }
    public static void saveErrorLog(Context context, String message) { logTaskMessage(context, message); }
    public static void logTaskEvent(Context context, String message) { logTaskMessage(context, message); }
    public static void logEvent(Context context, String message) { logTaskMessage(context, message); }
    public static void showToast(Context context, String message) { logTaskMessage(context, message); }
    public static void showErrorToast(Context context, String message) { logTaskMessage(context, message); }
    public static void showErrorMessage(Context context, String message) { logTaskMessage(context, message); }
    public static void showError(Context context, String message) { logTaskMessage(context, message); }

    /**
     * Each passes the throwable and the message on to logTaskException.
     */
    public static void uploadException(Context context, Throwable ex, String message) { logTaskException(context, ex, message); }
    public static void reportError(Context context, Throwable ex, String message) { logTaskException(context, ex, message); }
    public static void reportException(Context context, Throwable ex, String message) { logTaskException(context, ex, message); }
    public static void recordException(Context context, Throwable ex, String message) { logTaskException(context, ex, message); }
    public static void logException(Context context, Throwable ex, String message) { logTaskException(context, ex, message); }
    public static void writeExceptionLog(Context context, Throwable ex, String message) { logTaskException(context, ex, message); }
    public static void handleException(Context context, Throwable ex, String message) { logTaskException(context, ex, message); }

    /**
     * All of these return the server-adjusted millis from getServerTimeMillis.
     */
    public static long getCurrentTime() { return getServerTimeMillis(); }
    public static long getCurrentTimeMillis() { return getServerTimeMillis(); }
    public static long currentTimeMillis() { return getServerTimeMillis(); }
    public static long currentMillis() { return getServerTimeMillis(); }
    public static long getServerTime() { return getServerTimeMillis(); }
    public static long getNowTime() { return getServerTimeMillis(); }
    public static long getEndTime() { return getServerTimeMillis(); }

    /**
     * The String-returning methods give getServerTimeString's text, while currentTimeText returns
     * the millis.
     */
    public static String currentTime() { return getServerTimeString(); }
    public static String currentDateTime() { return getServerTimeString(); }
    public static long currentTimeText() { return getServerTimeMillis(); }
    public static String getCurrentTimeText() { return getServerTimeString(); }
    public static String getActionTime() { return getServerTimeString(); }
    public static String getFormattedTime() { return getServerTimeString(); }
    public static String getSendTime() { return getServerTimeString(); }
    public static String getCurrentSessionTag() { return getServerTimeString(); }

    public static String formatTime(long timeMillis) { return formatTimeMillis(timeMillis); }
    public static String formatTimestamp(long timeMillis) { return formatTimeMillis(timeMillis); }
    public static String formatDateTime(long timeMillis) { return formatTimeMillis(timeMillis); }
    public static String formatRecordTime(long timeMillis) { return formatTimeMillis(timeMillis); }

    public static long parseTime(String dateString) { return parseDateTime(dateString); }
    public static long parseTimeMillis(String dateString) { return parseDateTime(dateString); }

    /**
     * Returns isOrderExpired's result unchanged.
     */
    public static boolean isWithinTimeout(String date, int expire) { return isOrderExpired(date, expire); }

    public static int calcRemainingTime(int totalSecond, String curTime, String serviceTime) {
        return calculateRemainingSeconds(totalSecond, curTime, serviceTime);
    }

    /**
     * Each of these returns queryUnfinishedTasks(); the context argument of the first is not used.
     */
    public static ArrayList<TaskInfo> getUnfinishedTasks(Context context) { return queryUnfinishedTasks(); }
    public static ArrayList<TaskInfo> getUnfinishedTaskList() { return queryUnfinishedTasks(); }
    public static ArrayList<TaskInfo> getTaskList() { return queryUnfinishedTasks(); }
    public static ArrayList<TaskInfo> getLocalTasks() { return queryUnfinishedTasks(); }
    public static ArrayList<TaskInfo> getCurrentTasks() { return queryUnfinishedTasks(); }
    public static ArrayList<TaskInfo> getTaskInfoList() { return queryUnfinishedTasks(); }
    public static ArrayList<TaskInfo> getReceivedTaskList() { return queryUnfinishedTasks(); }
    public static ArrayList<TaskInfo> getLocalTaskInfos() { return queryUnfinishedTasks(); }
    public static ArrayList<TaskInfo> getCompletedTaskList() { return queryUnfinishedTasks(); }
    public static ArrayList<TaskInfo> getAllTaskInfos() { return queryUnfinishedTasks(); }

    public static ArrayList<TaskInfoDTO> toTaskInfoDTOs(ArrayList<TaskInfo> taskList) { return sortAndClassifyTasks(taskList); }

    /**
     * Each returns calculateTrailerMileage's string for the given request id and mode.
     */
    public static String getMiles(Context context, String requestId, boolean isGoBackWhole) { return calculateTrailerMileage(context, requestId, isGoBackWhole); }
    public static String getMileage(Context context, String requestId, boolean isGoBackWhole) { return calculateTrailerMileage(context, requestId, isGoBackWhole); }
    public static String getTrailerMileage(Context context, String requestId, boolean isGoBackWhole) { return calculateTrailerMileage(context, requestId, isGoBackWhole); }
    public static String getTrailerDistance(Context context, String requestId, boolean isGoBackWhole) { return calculateTrailerMileage(context, requestId, isGoBackWhole); }
    public static String getTaskImagePath(Context context, String requestId, boolean isGoBackWhole) { return calculateTrailerMileage(context, requestId, isGoBackWhole); }

    public static String getTaskStatusName(String taskType, String rescueResult) { return getStatusText(taskType, rescueResult); }
    public static String getTaskStatusText(String taskType, String rescueResult) { return getStatusText(taskType, rescueResult); }

    /**
     * formatDistance uses the Chinese units of formatDistanceZh.
     */
    public static String formatDistance(double meters) { return formatDistanceZh(meters); }
    public static String formatMoney(Context context, Double money) { return formatMoney2(context, money); }
    public static String formatPrice(Context context, Double price) { return formatMoney2(context, price); }
    public static String formatMiles(Context context, Double distance) { return formatMileage(context, distance); }
    public static String formatDecimal(Context context, Double number) { return formatNumber(context, number); }
    public static String formatScore(Context context, Double number) { return formatNumber(context, number); }

    public static String maskPhone(String num) { return maskNumber(num); }
    public static String formatPhone(String num) { return maskNumber(num); }

    public static boolean isDecimal(String str) { return isNumeric(str); }
    public static boolean isValidNumber(String str) { return isNumeric(str); }
    public static boolean isValidCoordinate(String str) { return isNumeric(str); }
    public static boolean isNumber(String str) { return isNumeric(str); }
    public static boolean isMobileNumber(String mobile) { return isValidPhone(mobile); }

    public static boolean isEmpty(String str) { return TextUtils.isEmpty(str); }

    public static boolean isActivityForeground(Context context, String className) { return isTopActivity(context, className); }
    public static boolean isActivityRunning(Context context, String className) { return isTopActivity(context, className); }
    public static boolean isActivityOpen(Context context, String className) { return isTopActivity(context, className); }

    /**
     * Returns hasNoMenuKey's result.
     */
    public static boolean hasNavigationBar(Context context) { return hasNoMenuKey(context); }

    /**
     * Calls wakeScreen with the given context.
     */
    public static void prepareDispatch(Context context) { wakeScreen(context); }
}
