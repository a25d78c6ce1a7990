/*
 * Task helpers: countdown and deadline arithmetic on "yyyy-MM-dd HH:mm:ss" strings against
 * CommonUtil's clock, removal of photo and video commands with renumbering, span builders that add
 * paragraph spacing, voice prompts for arrival and deviation over TaskManager's processing tasks,
 * and queuing of DISPATCH_ACK and IGNORE_REQUEST offline actions followed by a "VI_COMMAND"
 * broadcast. Instance methods carry state. lastAckTime throttles acks for each instance.
 * createUpdateObservable passes this instance to UpdateLocalTaskInfoCall, which calls back into
 * diffCarLocation, diffDestination and saveAndNotify to merge a server task into the local
 * database.
 */
package com.obdenex.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.util.DateUtils;
import com.dradavel.ciara.util.FileUtils;
import com.dradavel.ciara.util.LogUtils;
import com.obdenex.R;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.common.config.UrlUtils;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.manager.AppPreferences;
import com.obdenex.manager.AssetUploadManager;
import com.obdenex.manager.StoragePaths;
import com.obdenex.manager.VoiceManager;
import com.obdenex.setting.entity.PhotoCategoryBean;
import com.obdenex.task.dto.CommandDTO;
import com.obdenex.task.dto.HistoryTaskDTO;
import com.obdenex.task.dto.TaskInfoDTO;
import com.obdenex.task.dto.UpdateLocalTaskInfoDTO;
import com.obdenex.task.entity.OfflineAction;
import com.obdenex.task.entity.OfflineCharges;
import com.obdenex.task.entity.TaskAssetsUpLoad;
import com.obdenex.task.entity.TaskFlowCommandType;
import com.obdenex.task.entity.TaskInfo;
import com.obdenex.task.entity.TaskProcessingNoticeBean;
import com.obdenex.utils.rx.RxUtil;

import app.db.OfflineActionDao;
import app.db.TaskAssetsUpLoadDao;
import app.db.TaskInfoDao;
import app.session.TaskManager;
import app.user.LoginSession;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class TaskUtils {

    private static final String LOG_TAG = "TaskUtils";

    /**
     * Returns the seconds left of a timeOut-second window that starts at str, or 0 once the window
     * has elapsed. str is parsed as yyyy-MM-dd HH:mm:ss in the default time zone. Example: timeOut
     * 60 and str 25 s before CommonUtil's current time gives 35.
     */
    public static long getRemainingTime(String str, int timeOut) {
        long day;
        long hour;
        long min;
        long s;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long currentTime = CommonUtil.getCurrentTimeMillis();
            Date date = sdf.parse(str);
            LogUtils.d(LOG_TAG, "当前时间：" + sdf.format(currentTime) + ",服务端返回的时间：" + sdf.format(date));
            // Negative when str lies ahead of the current clock.
            long diff = currentTime - date.getTime();//差值为毫秒
            // day, hour, min and s are split out only for the log line below. s is then reassigned
            // to the total elapsed seconds.
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            LogUtils.d(LOG_TAG, "订单是否过期计算：day:" + day + ",hour:" + hour + ",min:" + min + ",s:" + s + ",timeOut:" + timeOut);
            s = diff / 1000;
            // When elapsed time reaches or passes timeOut the result is 0; for example, 70 s
            // elapsed with timeOut 60 returns 0.
            if (s < timeOut) {
                // When elapsed time is zero or negative (str now or in the future), timeOut is
                // returned whole rather than enlarged.
                if (s > 0) {
                    timeOut = timeOut - (int) s;
                    LogUtils.d(LOG_TAG, "订单剩余时间：" + timeOut);
                }
                return timeOut;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse failure, or any other exception, falls through to here and returns the full
        // timeOut, so a bad timestamp never reads as expired.
        LogUtils.d(LOG_TAG,"订单是否过期计算异常");
        return timeOut;
    }

    /**
     * Removes child `position` from the command group at parentPos. Later photo entries without a
     * thumbnailUrl are renumbered in place so their picNewId and "照片N" names close the gap, and
     * the same list is returned. Example: ids 1,2,3,4 with index 1 (id 2) removed: the counter
     * starts at 2, id 3 becomes 2 and the counter goes to 3, then id 4 becomes 3.
     */
    public static List<CommandDTO> removeCommandAndRenumber(List<CommandDTO> parentDTOList, int parentPos, int position) {
        List<CommandDTO> childDTOList = parentDTOList.get(parentPos).commands;
        int parentSize = parentDTOList.get(parentPos).commands.size();
        // A position at or beyond the size leaves the list untouched.
        if (position < parentSize) {
            int picNewIdTemp = childDTOList.get(position).picNewId;
            childDTOList.remove(position);
            // 只对被删除位置之后的项重新编号
            for (int i = position; i < parentSize - 1; i++) {
                // The loop bound parentSize - 1 equals the list size after the removal, so every
                // index read here exists.
                CommandDTO info = childDTOList.get(i);
                // Entries with a thumbnailUrl keep their number and do not advance picNewIdTemp.
                if (!TextUtils.isEmpty(info.thumbnailUrl)) {
                    continue;
                }
                // Only ids above the running counter move down, and an entry with id 1 is never
                // renumbered.
                if (info.picNewId > picNewIdTemp && info.picNewId > 1) {
                    info.picNewId = picNewIdTemp;
                    info.name = "照片" + info.picNewId;
                    picNewIdTemp++;
                }
            }
        }
        return parentDTOList;
    }

    /**
     * Same removal and renumbering as removeCommandAndRenumber, but renamed entries take the form
     * "<id>.<group name>新增视频". In a group named 现场, id 2 becomes "2.现场新增视频".
     */
    public static List<CommandDTO> removeVideoCommandAndRenumber(List<CommandDTO> parentDTOList, int parentPos, int position) {
        List<CommandDTO> childDTOList = parentDTOList.get(parentPos).commands;
        int parentSize = parentDTOList.get(parentPos).commands.size();
        if (position < parentSize) {
            int picNewIdTemp = childDTOList.get(position).picNewId;
            childDTOList.remove(position);
            // 只对被删除位置之后的项重新编号
            for (int i = position; i < parentSize - 1; i++) {
                CommandDTO info = childDTOList.get(i);
                if (!TextUtils.isEmpty(info.thumbnailUrl)) {
                    continue;
                }
                if (info.picNewId > picNewIdTemp && info.picNewId > 1) {
                    info.picNewId = picNewIdTemp;
                    info.name = info.picNewId + "." + parentDTOList.get(parentPos).name + "新增视频";
                    picNewIdTemp++;
                }
            }
        }
        return parentDTOList;
    }

    /**
     * Points LogUtils at a subdirectory of StoragePaths.getLogsDir named by today's date and
     * creates it if needed. It runs before each write, so output moves to a new directory when the
     * date changes.
     */
    private static void initLogDirectory(Context context) {
        Date date = new Date();
        String dateDir = DateUtils.format(date, DateUtils.DateFormatType.YYYY_MM_DD);
        File logsDir = new File(StoragePaths.getLogsDir(context) + File.separator + dateDir);
        FileUtils.createOrExistsDir(logsDir);
        LogUtils.setLogOutputPath(logsDir.getAbsolutePath());
    }

    /**
     * 更新催单次数
     */
    public static void updateUrgeCount(Context context, String requestId, int urgeCount) {
        // Reads the unfinished task for requestId, sets urgeCount on a DTO copy and writes the
        // whole record back through updateTaskInfo. Any exception is printed and swallowed, so
        // callers get no signal that the update did not happen.
        try {
            TaskInfoDao taskInfoDao = new TaskInfoDao(context);
            TaskInfo taskInfo = taskInfoDao.findUnfinishedByRequestId(requestId);
            TaskInfoDTO taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(taskInfo);
            taskInfoDTO.urgeCount = urgeCount;
            taskInfoDao.updateTaskInfo(taskInfoDTO.convertToRealmObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 写任务操作日志
     */
    public static void writeLogToFile(String log) {
        writeTaskLog(log);
    }

    /**
     * Static and synchronized, so concurrent callers write one line at a time. Each line is
     * prefixed "s:<session tag>\tc:". If directory setup or the write throws, a second writeLog
     * records the exception message instead.
     */
    public synchronized static void writeTaskLog(String log) {
        try {
            initLogDirectory(CyyApplication.getAppContext());
            LogUtils.writeLog(CyyApplication.getAppContext(), "s:" + CommonUtil.getCurrentSessionTag() + "\t" + "c:" + log);
        } catch (Exception e) {
            LogUtils.writeLog(CyyApplication.getAppContext(), "记录日志出错--" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 结束时间为空、解析失败或当前时间未超过结束时间时返回true
     */
    public static boolean isExpired(String endPeriodDt) {
        // An empty end time returns true.
        if (TextUtils.isEmpty(endPeriodDt)) {
            return true;
        }
        Calendar endPeriodTime = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            endPeriodTime.setTime(formatter.parse(endPeriodDt));
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(CommonUtil.getCurrentTimeMillis());
        // The comparison is inclusive: at exactly the end instant the result is still true. It
        // becomes false only once CommonUtil's clock passes the end time.
        return currentTime.getTimeInMillis() <= endPeriodTime.getTimeInMillis();
    }

    /**
     * 视频分类、内部已审核、非代理创建的已取消任务及结算凭证返回false，其余按结束时间判断
     */
    public static boolean isOverdue(HistoryTaskDTO dto, PhotoCategoryBean category) {
        // The checks run in this order and the first match wins. category must be non-null,
        // because it is dereferenced right after the dto check.
        if (dto == null) {
            return false;
        }
        if (TaskFlowCommandType.isVideoType(category.getCommandType())) {
            return false;
        }

        if ("INNER_APPROVED".equals(dto.auditStatus)) {
            return false;
        }
        if (!dto.isAgencyCreated && "CANCELED".equals(dto.status)) {
            return false;
        }

        // The settlement category matches on either command id "103" or the name, so either one
        // alone is enough.
        if ("103".equals(category.getCommandId())
                || "结算凭证".equals(category.getCommandName())) {
            return false;
        }
        // Otherwise the result is isExpired's: true while the end time has not passed, is empty or
        // cannot be parsed.
        return isExpired(dto.endPeriodDt);
    }

    /**
     * 结算凭证分类返回false，其余返回传入的值
     */
    public static boolean keepFlagUnlessSettlement(boolean isOverdue, PhotoCategoryBean category) {
        // A null category cannot be a settlement category, so the flag passes through unchanged.
        if (category == null) {
            return isOverdue;
        }
        if ("103".equals(category.getCommandId())
                || "结算凭证".equals(category.getCommandName())) {
            return false;
        }
        return isOverdue;
    }

    /**
     * 在每个换行处插入空白占位，用于增加段落间距
     *
     * @param context  上下文
     * @param str      输入文本
     * @param textSize 字体大小
     * @param emSize   额外间距大小
     */
    public static SpannableString buildLineBreakSpan(Context context, String str, int textSize, int emSize) {
        // Text without line breaks gets a plain span with no spacing added.
        if (!str.contains("\n")) {
            return new SpannableString(str);
        }

        // Each break gets a \r right after it, and that \r is the character later drawn as the
        // spacer. Example: "a\nb" becomes "a\n\rb", with the spacer on index 2.
        str = str.replace("\n", "\n\r");

        List<Integer> indexList = new ArrayList<>();
        // This first index cannot be -1 because the text is known to contain a break. The loop
        // then steps two characters past each pair found.
        int index = str.indexOf("\n\r");
        indexList.add(index);
        while (index != -1) {
            index = str.indexOf("\n\r", index + 2);
            if (index != -1) {
                indexList.add(index);
            }
        }

        SpannableString span = new SpannableString(str);
        ColorDrawable empty = new ColorDrawable(Color.TRANSPARENT);
        float dp_1 = context.getResources().getDisplayMetrics().density;
        // The spacer height is textSize/2 plus emSize scaled by density; the density factors on
        // textSize cancel out. With textSize 30, emSize 10 and density 2 it is 15 + 20 = 35 px,
        // and the width is 1.
        empty.setBounds(0, 0, 1, (int) (textSize * dp_1 / dp_1 / 2f + emSize * dp_1));
        for (Integer i : indexList) {
            // The span covers the \r at i + 1, so the break stays as text and only the inserted
            // character draws as the transparent spacer.
            span.setSpan(new ImageSpan(empty), i + 1, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return span;
    }

    /**
     * 转换为任务进行中提醒数据
     */
    public static TaskProcessingNoticeBean toProcessingNotice(TaskInfoDTO dto) {
        // Null input yields null, so callers must handle it.
        if (dto == null) {
            return null;
        }
        TaskProcessingNoticeBean bean = new TaskProcessingNoticeBean();
        bean.setRequestId(dto.requestId);
        bean.setStatus(dto.taskStatus);
        // Case and destination coordinates, and their already-noticed flags, are set only when
        // that location is present. A nonzero notice value on the task reads as already announced.
        if (dto.carLocationDTO != null) {
            bean.setCaseLatitude(dto.carLocationDTO.latituide);
            bean.setCaseLongitude(dto.carLocationDTO.longituide);
            bean.setNoticeCase(dto.noticeCaseLocation != 0);
        }
        if (dto.carDestinationDTO != null) {
            bean.setDestinationLatitude(dto.carDestinationDTO.latituide);
            bean.setDestinationLongitude(dto.carDestinationDTO.longituide);
            bean.setNoticeDestination(dto.noticeDestinationLocation != 0);
        }
        bean.setAppointmentTime(dto.appointmentTime);
        // A non-empty appointment time marks the task as appointed.
        bean.setAppointed(!TextUtils.isEmpty(dto.appointmentTime));
        return bean;
    }

    /**
     * Merges the server destination into oldTaskInfoDTO and returns true when it changed: it
     * appeared, disappeared, or differs in latitude, longitude or address. Both null returns
     * false. On a change, the old DTO takes the server object itself rather than a copy.
     */
    final boolean diffDestination(TaskInfoDTO oldTaskInfoDTO, TaskInfoDTO serverTaskInfoDTO) {
        //DiffDestination
        if (oldTaskInfoDTO.carDestinationDTO == null && serverTaskInfoDTO.carDestinationDTO != null) {
            oldTaskInfoDTO.carDestinationDTO = serverTaskInfoDTO.carDestinationDTO;
            return true;
        } else if (oldTaskInfoDTO.carDestinationDTO != null && serverTaskInfoDTO.carDestinationDTO == null) {
            oldTaskInfoDTO.carDestinationDTO = null;
            return true;
        } else if (oldTaskInfoDTO.carDestinationDTO != null && serverTaskInfoDTO.carDestinationDTO != null) {
            // Empty addresses on both sides are set to "" in place so equals cannot hit null. This
            // mutates both DTOs even when nothing else differs.
            if (TextUtils.isEmpty(serverTaskInfoDTO.carDestinationDTO.address)) {
                serverTaskInfoDTO.carDestinationDTO.address = "";
            }
            if (TextUtils.isEmpty(oldTaskInfoDTO.carDestinationDTO.address)) {
                oldTaskInfoDTO.carDestinationDTO.address = "";
            }
            if (oldTaskInfoDTO.carDestinationDTO.latituide != serverTaskInfoDTO.carDestinationDTO.latituide
                    || oldTaskInfoDTO.carDestinationDTO.longituide != serverTaskInfoDTO.carDestinationDTO.longituide
                    || !oldTaskInfoDTO.carDestinationDTO.address.equals(serverTaskInfoDTO.carDestinationDTO.address)) {
                oldTaskInfoDTO.carDestinationDTO = serverTaskInfoDTO.carDestinationDTO;
                return true;
            }
        }

        return false;
    }

    /**
     * Works like diffDestination, except that a carLocationDTO present locally but missing from
     * the server is kept. That case returns false and leaves the old value.
     */
    final boolean diffCarLocation(TaskInfoDTO oldTaskInfoDTO, TaskInfoDTO serverTaskInfoDTO) {
        //DiffCarLocation
        if (oldTaskInfoDTO.carLocationDTO == null && serverTaskInfoDTO.carLocationDTO != null) {
            oldTaskInfoDTO.carLocationDTO = serverTaskInfoDTO.carLocationDTO;
            LogUtils.e("diffTaskCarLocation", "diffTaskCarLocation:0");
            return true;
        } else if (oldTaskInfoDTO.carLocationDTO != null && serverTaskInfoDTO.carLocationDTO != null) {
            if (TextUtils.isEmpty(serverTaskInfoDTO.carLocationDTO.address)) {
                serverTaskInfoDTO.carLocationDTO.address = "";
            }
            if (TextUtils.isEmpty(oldTaskInfoDTO.carLocationDTO.address)) {
                oldTaskInfoDTO.carLocationDTO.address = "";
            }
            if (oldTaskInfoDTO.carLocationDTO.latituide != serverTaskInfoDTO.carLocationDTO.latituide
                    || oldTaskInfoDTO.carLocationDTO.longituide != serverTaskInfoDTO.carLocationDTO.longituide
                    || !oldTaskInfoDTO.carLocationDTO.address.equals(serverTaskInfoDTO.carLocationDTO.address)) {
                oldTaskInfoDTO.carLocationDTO = serverTaskInfoDTO.carLocationDTO;
                LogUtils.e("diffTaskCarLocation", "diffTaskCarLocation:1,local:" + JsonManager.toString(oldTaskInfoDTO.carLocationDTO)
                        + ",remote:" + JsonManager.toString(serverTaskInfoDTO.carLocationDTO));
                return true;
            }
        }
        return false;
    }

    /**
     * Final step of a local update. It copies loss assessment, urge count, offline charges,
     * reason, garage hints, price-spread data and driver phone from requestDTO unconditionally, so
     * null server values overwrite local ones. It then persists, puts a fresh DTO into result, and
     * emits onNext followed by onCompleted, so nothing may emit on this subscriber afterwards.
     */
    final void saveAndNotify(TaskInfoDTO requestDTO, TaskInfoDTO oldTaskInfoDTO,
                             TaskInfoDao taskInfoDao, UpdateLocalTaskInfoDTO result,
                             Subscriber<? super UpdateLocalTaskInfoDTO> subscriber) {
        //报损金额
        oldTaskInfoDTO.lossAssessmentDTO = requestDTO.lossAssessmentDTO;
        oldTaskInfoDTO.urgeCount = requestDTO.urgeCount;
        oldTaskInfoDTO.offlineCharges = requestDTO.offlineCharges;
        oldTaskInfoDTO.reason = requestDTO.reason;
        oldTaskInfoDTO.isNeedGarage = requestDTO.isNeedGarage;
        oldTaskInfoDTO.garageTips = requestDTO.garageTips;
        oldTaskInfoDTO.garageDestinationTips = requestDTO.garageDestinationTips;

        //差异化比价
        oldTaskInfoDTO.isPriceSpreadUnPaid = requestDTO.isPriceSpreadUnPaid;
        oldTaskInfoDTO.priceSpreads = requestDTO.priceSpreads;

        //司机电话
        oldTaskInfoDTO.driverPhone = requestDTO.driverPhone;

        // The DTO returned is rebuilt from the record that updateTaskInfo returns, not taken from
        // oldTaskInfoDTO.
        TaskInfo newTaskInfo = taskInfoDao.updateTaskInfo(oldTaskInfoDTO.convertToRealmObject());
        result.taskInfoDTO = new TaskInfoDTO().copyRealmObjectToDTO(newTaskInfo);
        LogUtils.d(LOG_TAG, "updateLocalTaskInfo-------save db");
        subscriber.onNext(result);
        subscriber.onCompleted();
    }

    /**
     * Queues every child command of each VIDEO-type command in the task flow for upload and
     * returns how many were queued. Null data or a null command list gives 0. data.serviceTypeDTO
     * and its taskFlowDTO must be set.
     */
    public static int uploadVideos(TaskInfoDTO data) {
        if (data == null) {
            return 0;
        }
        List<CommandDTO> commands = data.serviceTypeDTO.taskFlowDTO.commandDTOList;
        if (commands == null) {
            return 0;
        }
        TaskAssetsUpLoadDao taskAssetsUpLoadDao = new TaskAssetsUpLoadDao();
        int count = 0;
        for (CommandDTO command : commands) {
            if ("VIDEO".equals(command.type)) {
                List<CommandDTO> videos = command.commands;

                if (videos == null) {
                    continue;
                }

                for (CommandDTO commandDTO : videos) {
                    // Each record carries the request id, the parent command id, the capture time,
                    // the file path and the child command as JSON. type and actionType are both
                    // set to 0.
                    TaskAssetsUpLoad taskAssetsUpLoad = new TaskAssetsUpLoad();
                    taskAssetsUpLoad.setRequestId(data.requestId);
                    taskAssetsUpLoad.setCommandParentId(command.id);
                    taskAssetsUpLoad.setCreateTime(commandDTO.picTimeMillis);
                    taskAssetsUpLoad.setFilePath(commandDTO.picPath);
                    taskAssetsUpLoad.setCommandStr(JsonManager.toString(commandDTO));
                    taskAssetsUpLoad.setType(0);
                    taskAssetsUpLoad.setActionType(0);
                    writeTaskLog("需要上传的视频：" + data.requestId + "," + "path" + commandDTO.picPath);
                    // The record goes to AssetUploadManager's retry queue before saveIfAbsent
                    // stores it. The count rises for every child whatever saveIfAbsent does.
                    AssetUploadManager.getInstance().addRetryUpload(taskAssetsUpLoad);
                    taskAssetsUpLoadDao.saveIfAbsent(taskAssetsUpLoad);
                    count++;
                }
            }
        }
        return count;
    }

    public static String formatDistance(Context context, Double distance) {
        // Returns "0" for null or zero and drops the fraction when the value is whole; otherwise
        // the double prints as is. Examples: 12.0 gives "12" and 12.5 gives "12.5".
        if (distance == null || distance == 0) {
            return "0";
        }
        boolean isDecimal = distance - Math.floor(distance) != 0;
        return isDecimal ? String.valueOf(distance) : String.valueOf(distance.intValue());
    }

    /**
     * 里程格式化，拼装单位
     */
    public static String formatDistanceWithUnit(Context context, Double distance) {
        // Appends the localized km unit string to the formatted number.
        return formatDistance(context, distance) + context.getString(R.string.unit_international_km);
    }

    /**
     * 在数字编号前分段落
     */
    public static SpannableString buildNumberedSpan(Context context, String str, int textSize) {
        // Empty text comes back as a span of the same text.
        if (TextUtils.isEmpty(str)) {
            return new SpannableString(str);
        }

        if (!str.contains("\n")) { // 只处理未换行的文本
            // Tries the markers "2." through "9."; "1." is never moved onto a new line.
            for (int i = 2; i < 10; i++) {
                int index = str.indexOf(i + "."); // 数字编号2以上
                if (index != -1) {
                    // Reads the character after the marker. Past the end of the text it is treated
                    // as a space, so a trailing "3." still splits.
                    char c = index + 2 < str.length() ? str.charAt(index + 2) : ' ';
                    // 编号后紧跟数字（如2.1）时不视为编号
                    if (c < 48 || c > 59) {

                        str = str.replace(i + ".", "\n" + i + ".");
                    }
                }
            }
        }

        // The spacing between the new paragraphs is a third of textSize.
        return buildLineBreakSpan(context, str, textSize, textSize / 3);
    }

    public static List<String> getStatusOptions() {
        // A new five-entry list is built on each call, so callers may modify it.
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("无");
        return list;
    }

    /**
     * 判断是否接近案发地或目的地并播报提醒
     *
     * @param previousLatitude  前一个点的维度
     * @param previousLongitude 前一个点的经度
     */
    public static boolean checkArrivalNotice(Context context, double previousLatitude, double previousLongitude) {
        // Announces at most one arrival per call and returns true as soon as one is announced.
        // Status below 2 checks the case location, status 3 and above checks the destination, and
        // status 2 is skipped.
        ConcurrentHashMap<String, TaskProcessingNoticeBean> taskProcessingNoticeBeanMap = TaskManager.getInstance().getProcessingTasks();
        if (taskProcessingNoticeBeanMap == null || taskProcessingNoticeBeanMap.isEmpty()) {
            return false;
        }
        Set<Map.Entry<String, TaskProcessingNoticeBean>> entrySet = taskProcessingNoticeBeanMap.entrySet();
        for (Map.Entry<String, TaskProcessingNoticeBean> entry : entrySet) {
            String key = entry.getKey();
            TaskProcessingNoticeBean bean = taskProcessingNoticeBeanMap.get(key);
            if (bean.getStatus() < 2) {
                double distance = MapUtils.calculateDistance(bean.getCaseLatitude(), bean.getCaseLongitude(),
                        previousLatitude, previousLongitude);
                // The threshold is 1000 in MapUtils.calculateDistance's units. The notice flag is
                // saved to the database and set on the bean, then the bean is registered with
                // TaskManager again, so the case prompt plays once per task.
                if (distance < 1000 && !bean.isNoticeCase()) {
                    (new TaskInfoDao(context)).updateNoticeCaseLocation(bean.getRequestId());
                    bean.setNoticeCase(true);
                    TaskManager.getInstance().addProcessingTask(bean);
                    VoiceManager.getInstance(context).play("ACTION_TASK_CLOSE_TO_CASE_LOCATION");
                    return true;
                }
            } else if (bean.getStatus() >= 3) {
                // Destination prompts need both coordinates to be nonzero, so a task without a
                // destination never triggers one.
                if (bean.getDestinationLatitude() != 0 && bean.getDestinationLongitude() != 0 && !bean.isNoticeDestination()) {
                    double distance = MapUtils.calculateDistance(bean.getDestinationLatitude(), bean.getDestinationLongitude(),
                            previousLatitude, previousLongitude);
                    if (distance < 1000) {
                        bean.setNoticeDestination(true);
                        TaskManager.getInstance().addProcessingTask(bean);
                        (new TaskInfoDao(context)).updateNoticeDestinationLocation(bean.getRequestId());
                        // The task is removed from the map returned by getProcessingTasks, so
                        // later passes over that map skip it.
                        taskProcessingNoticeBeanMap.remove(key);
                        VoiceManager.getInstance(context).play("ACTION_TASK_CLOSE_TO_DESTINATION_LOCATION");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 偏离去电提示
     *
     * @param previousLatitude  前一个点的维度
     * @param previousLongitude 前一个点的经度
     * @param isCaseLocation    是否在案发点
     */
    public static boolean checkDeviation(Context context, double previousLatitude, double previousLongitude, double latitude, double longitude, boolean isCaseLocation) {
        // The distance between the previous and the new point decides the result; true means a
        // prompt was played.
        double distance = MapUtils.calculateDistance(latitude, longitude, previousLatitude, previousLongitude);
        if (isCaseLocation) {
            int config = LoginSession.getInstance().getUser().maxDeviationFromCaseLocation;
            // A positive maxDeviationFromCaseLocation is the threshold, 0 falls back to 1000, and
            // a negative value never triggers. Example: config 500 and distance 600 plays the
            // prompt.
            if ((config > 0 && distance > config) || (config == 0 && distance > 1000)) {
                VoiceManager.getInstance(context).play("ACTION_TASK_FAR_FROM_CASE_LOCATION");
                return true;
            }
        } else {
            // Deviation from the destination uses a fixed threshold of 1000.
            if (distance > 1000) {
                VoiceManager.getInstance(context).play("ACTION_TASK_FAR_FROM_DESTINATION_LOCATION");
                return true;
            }
        }
        return false;
    }

    public static boolean isFreeSalvation(TaskInfoDTO data) {
        if (data == null) {
            return false;
        }
        // An empty fee type or "0" counts as free.
        return TextUtils.isEmpty(data.salvationFeeType) || data.salvationFeeType.equals("0");
    }

    public static boolean hasOfflineCharges(OfflineCharges offlineCharges) {
        return offlineCharges != null;
    }

    /**
     * 任务处于inOrder状态且不是已记录的任务时返回true
     */
    public static boolean isOrderConflict(Context context, TaskInfoDTO data) {
        if (context == null || data == null) {
            return false;
        }
        // A conflict needs a non-empty requestId, the inOrder flag set, and an id different from
        // the last task id saved in AppPreferences.
        return (!TextUtils.isEmpty(data.requestId)
                && data.inOrder
                && !(data.requestId.equals(AppPreferences.getInstance(context).getLastTaskId())));
    }

    /**
     * 判断司机电话是否显示
     */
    public static boolean isPhoneVisible(TaskInfoDTO data) {
        boolean visible;
        // With the up API enabled, the source check is skipped; otherwise only one request source,
        // compared case-insensitively, qualifies. An accident salvation type and a non-empty
        // driver phone are then required in every case.
        visible = UrlUtils.isUpApiEnabled() ? true : "PINGAN".equalsIgnoreCase(data.requestSource);
        visible = visible && ServiceFlowUtils.isAccident(data.salvationType);
        visible = visible && !TextUtils.isEmpty(data.driverPhone);
        return visible;
    }

    public static int getOrderCountDown(TaskInfoDTO dto) {
        LogUtils.d(LOG_TAG, "orderCountDown");
        // Without createOrderTime, a server orderOverplusTime in (0, requestTimeOut] is used
        // first, then dispatchTime through getRemainingTime, and otherwise the full timeout.
        if (dto.createOrderTime == 0) {
            LogUtils.d(LOG_TAG, "createOrderTime == 0");
            if (dto.orderOverplusTime > 0 && dto.orderOverplusTime <= dto.requestTimeOut) {
                return (int) dto.orderOverplusTime;
            }
            //没有createOrderTime时使用 dispatchTime 计算
            if (StringUtils2.isNotEmpty(dto.dispatchTime)) {
                //倒计时从派单时间计算
                return (int) getRemainingTime(dto.dispatchTime, dto.requestTimeOut);
            } else {
                LogUtils.d(LOG_TAG, "dispatch time is empty");
                return dto.requestTimeOut;
            }
        } else {
            // Counts whole seconds since createOrderTime. Example: timeout 60 with 25 s elapsed
            // returns 35.
            long createOrderTimeMillis = CommonUtil.getCurrentTimeMillis() - dto.createOrderTime;
            createOrderTimeMillis = createOrderTimeMillis / 1000;// 秒
            LogUtils.d(LOG_TAG, "倒计时：" + createOrderTimeMillis);
            if (createOrderTimeMillis >= dto.requestTimeOut) {
                if (dto.createOrderTime != 0) {
                    // Once the timeout passes, createOrderTime is reset to 0 on the DTO, so later
                    // calls take the first branch and its fallbacks.
                    dto.createOrderTime = 0;
                    LogUtils.d(LOG_TAG, "倒计时完毕");
                    return 0;
                }
            }

            return (int) (dto.requestTimeOut - createOrderTimeMillis);
        }
    }

    public Observable<UpdateLocalTaskInfoDTO> updateLocalTaskInfo(final Context context, final TaskInfoDTO requestDTO) {
        // Runs the full merge, in which a service type change rebuilds the task flow.
        return createUpdateObservable(context, requestDTO, false);
    }

    public Observable<UpdateLocalTaskInfoDTO> createUpdateObservable(final Context context,
                                                                     final TaskInfoDTO requestDTO, final boolean checkServiceModeOnly) {
        // Nothing runs until subscription, and each subscription repeats the database read and the
        // merge.
        return Observable.create(new UpdateLocalTaskInfoCall(this, context, requestDTO, checkServiceModeOnly));
    }

    /**
     * An instance field, so the ack throttle applies only to calls on the same TaskUtils object.
     */
    private long lastAckTime;

    public void sendDispatchAck(final Context context, final String requestId) {
        // Calls within 2000 ms of the last recorded ack are dropped. The time is recorded as soon
        // as a call passes this check.
        synchronized (this) {
            long now = System.currentTimeMillis();
            if (now - lastAckTime < 2000) {
                return;
            }
            lastAckTime = now;
        }
        LogUtils.d(LOG_TAG, "开始通知服务器收到派单");
        // The ack is stored as an offline action whose msgId is the current time, and the
        // VI_COMMAND broadcast follows the insert. Any failure goes to onError and is only logged.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    OfflineAction offlineAction = new OfflineAction();
                    offlineAction.setUserName((LoginSession.getInstance().getPhone()));
                    offlineAction.setAction("DISPATCH_ACK");
                    offlineAction.setMsgId(currentTimeMillis);
                    offlineAction.setRequestId(requestId);
                    offlineAction.setActionJson(ImRequestBuilder.buildDispatchAck(
                            LoginSession.getInstance().getToken(),
                            requestId, CommonUtil.getCurrentSessionTag(), currentTimeMillis));
                    new OfflineActionDao().insertAction(offlineAction);
                    CommonUtil.sendBroadcastAction(context, "VI_COMMAND");
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxUtil.<Boolean>ioToMainTransformer())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        LogUtils.d("asdfasdfasdf", "call:通知服务器收到派单 ");
                        writeTaskLog("通知服务器已收到派单:" + aBoolean);
                        LogUtils.d(LOG_TAG, "通知服务器收到派单");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.d("asdfasdfasdf", "call:通知服务器收到派单失败 ");
                        TaskUtils.writeTaskLog("通知服务器已收到派单失败" + ExceptionUtils.getErrorMessage(throwable));
                        LogUtils.d(LOG_TAG, "通知服务器收到派单失败");
                    }
                });
    }

    /**
     * Follows the same pattern as the ack but runs on the caller's thread with no throttling. A
     * failed insert is logged and the broadcast is still sent.
     */
    public void sendIgnoreRequest(final Context context, final String requestId) {
        long currentTimeMillis = System.currentTimeMillis();
        OfflineAction ignoreRequestAction = new OfflineAction();
        ignoreRequestAction.setUserName((LoginSession.getInstance().getPhone()));
        ignoreRequestAction.setAction("IGNORE_REQUEST");
        ignoreRequestAction.setMsgId(currentTimeMillis);
        ignoreRequestAction.setRequestId(requestId);
        ignoreRequestAction.setActionJson(ImRequestBuilder.buildIgnoreRequest(LoginSession.getInstance().getToken(), requestId, currentTimeMillis));
        try {
            new OfflineActionDao().insertAction(ignoreRequestAction);
        } catch (Exception e) {
            e.printStackTrace();
            writeTaskLog(ExceptionUtils.getStackTraceText(e));
        }
        CommonUtil.sendBroadcastAction(context, "VI_COMMAND");
    }

    // 调用方使用的方法名，对应上面的实现

    public static List<CommandDTO> removeCommand(List<CommandDTO> parentDTOList, int parentPos, int position) {
        // Alias for removeCommandAndRenumber.
        return removeCommandAndRenumber(parentDTOList, parentPos, position);
    }

    public static boolean canAddExtraPhoto(String endPeriodDt) {
        // Returns isExpired's result directly: true while the end time has not passed, is empty or
        // cannot be parsed.
        return isExpired(endPeriodDt);
    }

    public void handleNewRequest(final Context context, final String requestId) {
        // Goes through the 2000 ms throttle, so a repeated new-request event within that window
        // sends no second ack.
        sendDispatchAck(context, requestId);
    }
}
