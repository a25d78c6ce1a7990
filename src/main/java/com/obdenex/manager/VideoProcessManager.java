/*
 * Keeps a singleton map of pending video processing jobs keyed by file path, filled from
 * TaskVideoProcessDao when empty and persisted when a new job is added, and starts
 * VideoProcessService to run or cancel jobs. Static helpers pick a compression level from the
 * video and screen sizes, and format file names and durations. Adding, peeking and removing
 * synchronize on the instance; removal and process ids change only the in-memory records.
 */
package com.obdenex.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dradavel.ciara.util.ScreenUtils;
import com.obdenex.service.VideoProcessService;
import com.obdenex.task.entity.TaskVideoProcess;
import com.obdenex.utils.FileHelper;
import app.db.TaskVideoProcessDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 视频处理队列管理
 */
public class VideoProcessManager {
    private static final VideoProcessManager INSTANCE = new VideoProcessManager();
    /**
     * 等待处理的视频
     */
    private ArrayMap<String, TaskVideoProcess> videoProcesses;

    private VideoProcessManager() {

    }

    /**
     * Scales crf from 18 by the smaller of the width and height ratios of video to screen, never
     * below 1. Results above 33 become 33, and 31 to 33 become 30, so the value is 18 to 30 or 33.
     * Example: a 2160x3840 video on a 1080x1920 screen gives ratio 2 and crf 36, returned as 33;
     * ratio 1.75 gives 31.5, rounded to 32, returned as 30.
     */
    public static int calcCompressLevel(Context context, final int videoWidth, final int videoHeight) {
        int valW = ScreenUtils.getScreenWidth(context);
        int valH = ScreenUtils.getScreenHeight(context);
        float wR = (float) videoWidth / valW;
        float hR = (float) videoHeight / valH;
        float basicR = Math.min(wR, hR);
        if (basicR < 1)
            basicR = 1;
        int crf = Math.round(18 * basicR);
        if (crf > 33)
            crf = 33;
        else if (crf > 30)
            crf = 30;
        return crf;
    }

    public static String formatTimestampFileName(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        return format.format(date) + ".mp4";
    }

    /**
     * Inserts temp before the last four characters, so clip.mp4 becomes cliptemp.mp4; a name
     * shorter than four characters throws.
     */
    public static String tempFileName(String fileName) {
        return fileName.substring(0, fileName.length() - 4) + "temp" + fileName.substring(fileName.length() - 4);
    }

    /**
     * Takes milliseconds and drops the remainder below a second; minutes are not wrapped into
     * hours, so 3725000 gives 62:05.
     */
    public static String formatDuration(long duration) {
        duration = duration / 1000;
        return String.format(Locale.US, "%02d:%02d", duration / 60, duration % 60);
    }

    public static VideoProcessManager getInstance() {
        return INSTANCE;
    }

    /**
     * 加载视频列表
     */
    private synchronized void loadVideoProcesses() {
        if (videoProcesses == null) {
            videoProcesses = new ArrayMap<>();
        }
        // The local list shadows the field, hence this. below; database rows overwrite in-memory
        // entries with the same path.
        List<TaskVideoProcess> videoProcesses = new TaskVideoProcessDao().queryAll();
        if (videoProcesses == null || videoProcesses.isEmpty())
            return;
        for (TaskVideoProcess process : videoProcesses) {
            this.videoProcesses.put(process.getFilePath(), process);
        }
    }

    public synchronized void addVideoProcess(TaskVideoProcess process) {
        if (process == null)
            return;
        if (videoProcesses == null) {
            videoProcesses = new ArrayMap<>();
        }
        // A path already in memory is neither replaced nor saved again; a new one is also saved to
        // the database if absent there.
        if (!videoProcesses.containsKey(process.getFilePath())) {
            videoProcesses.put(process.getFilePath(), process);
            new TaskVideoProcessDao().saveIfAbsent(process);
        }
    }

    public void cancelVideoProcess(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path))
            return;
        Intent intent = new Intent(context, VideoProcessService.class);
        // The cancel action and the target path travel as extras to VideoProcessService; no
        // in-memory record is removed here.
        intent.putExtra("ACTION_TYPE", VideoProcessService.ACTION_TYPE_CANCEL);
        intent.putExtra("VIDEO_FILE_PATH", path);
        context.startService(intent);
    }

    /**
     * 根据视频路径获取视频处理记录
     * @param filePath 视频路径
     * @return TaskVideoProcess
     */
    public TaskVideoProcess getVideoProcess(String filePath) {
        if (TextUtils.isEmpty(filePath) || videoProcesses == null || videoProcesses.isEmpty())
            return null;
        if (videoProcesses.containsKey(filePath))
            return videoProcesses.get(filePath);
        return null;
    }

    public synchronized TaskVideoProcess peekVideoProcess() {
        if (videoProcesses == null || videoProcesses.isEmpty()) {
            loadVideoProcesses();
        }
        if (videoProcesses == null || videoProcesses.isEmpty()) {
            return null;
        }
        return videoProcesses.get(videoProcesses.keyAt(0));
    }

    /**
     * With an empty path, answers whether any job is queued after a reload; with a path, the file
     * must exist on disk and have a record in the map.
     */
    public boolean hasVideoProcess(String filePath) {
        if (videoProcesses == null || videoProcesses.isEmpty())
            loadVideoProcesses();
        if (TextUtils.isEmpty(filePath)) {
            if (videoProcesses == null || videoProcesses.isEmpty()) {
                return false;
            } else {
                return true;
            }
        } else {
            if (!FileHelper.fileExists(filePath))
                return false;
            TaskVideoProcess process = getVideoProcess(filePath);
            return process != null;
        }
    }

    public synchronized void removeVideoProcess(String filePath) {
        if (videoProcesses == null || TextUtils.isEmpty(filePath))
            return;
        if (videoProcesses.containsKey(filePath)) {
            videoProcesses.remove(filePath);
        }
    }

    /**
     * 设置视频处理任务Id
     * @param filePath 视频路径
     * @param processId 任务id
     */
    public void setVideoProcessId(String filePath, long processId) {
        if (videoProcesses == null || videoProcesses.isEmpty() || TextUtils.isEmpty(filePath))
            return;
        if (videoProcesses.containsKey(filePath)) {
            TaskVideoProcess process = videoProcesses.get(filePath);
            // Only the in-memory record receives the id; nothing is written to the database here.
            process.setProcessId(processId);
        }
    }

    /**
     * 启动视频处理服务
     * @param context 上下文
     */
    public void startVideoProcessService(Context context) {
        if (context == null)
            return;
        Intent videoProcessService = new Intent(context, VideoProcessService.class);
        context.startService(videoProcessService);
    }

    public boolean isProcessing(String filePath) {
        return hasVideoProcess(filePath);
    }
}
