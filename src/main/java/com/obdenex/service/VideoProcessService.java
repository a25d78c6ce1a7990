/*
 * Burns a text overlay (worker name, source label with time, longitude and latitude) into queued
 * videos one at a time with FFmpeg. start takes the lock and hands the head of the
 * VideoProcessManager queue to processVideo, which launches FFmpeg asynchronously.
 * onFfmpegFinished replaces the original file with the output, clears the task and calls
 * processNext, which loops until peekVideoProcess returns null and then unlocks and stops the
 * service. Each failure path also ends in processNext, so the chain keeps moving. The
 * ReentrantLock serves as a busy flag that callers test with isLocked rather than wait on.
 */
package com.obdenex.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Level;
import com.dradavel.ciara.model.PhotoParam;
import com.dradavel.ciara.util.LogUtils;
import com.dradavel.ciara.util.MD5Utils;
import com.obdenex.manager.AssetUploadManager;
import com.obdenex.manager.PhotoProcessor;
import com.obdenex.manager.StoragePaths;
import com.obdenex.manager.VideoProcessManager;
import com.obdenex.task.entity.TaskVideoProcess;
import com.obdenex.task.entity.VideoProcessEvent;
import com.obdenex.utils.FileHelper;
import com.obdenex.utils.FileOperationUtils;
import com.obdenex.utils.TaskUtils;

import app.db.TaskVideoProcessDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;

public class VideoProcessService extends Service {

    public static final String EXTRA_ACTION_TYPE = "ACTION_TYPE";
    public static final String EXTRA_VIDEO_FILE_PATH = "VIDEO_FILE_PATH";

    private ReentrantLock lock;

    private final String logTag;

    public static final int ACTION_TYPE_NEXT = 0;
    public static final int ACTION_TYPE_CANCEL = 1;

    public VideoProcessService() {
        super();
        logTag=getClass().getSimpleName();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated as ACTION_TYPE_NEXT.
        int action =ACTION_TYPE_NEXT;
        if(intent!=null){
          action=  intent.getIntExtra(EXTRA_ACTION_TYPE,ACTION_TYPE_NEXT);
        }
        switch (action) {
            case ACTION_TYPE_CANCEL:
                // Cancel only drops the given file's task; it neither starts nor stops the queue.
                cancelTask(intent.getStringExtra(EXTRA_VIDEO_FILE_PATH));
                break;
            case ACTION_TYPE_NEXT:
            default:
                start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void processVideo(TaskVideoProcess taskVideoProcess) {
        try {
            // A null task just moves on to the next entry.
            if (taskVideoProcess == null) {
                processNext();
                return;
            }

            String processContextId = taskVideoProcess.getRequestId();
            PhotoParam param = taskVideoProcess.getParam();

            final String filePath = taskVideoProcess.getFilePath();
            if (!FileOperationUtils.fileExists(filePath)) {
                TaskUtils.writeTaskLog("视频文件丢失:" + taskVideoProcess.getRequestId() + ",file:"
                        + filePath);
                 // cancelTask removes the task from the database and the manager, so processNext
                 // does not peek the same missing file again.
                 cancelTask(filePath);
                processNext();
                return;
            }
            // The font is stored under an MD5-derived name in the fonts directory and copied from
            // assets the first time it is missing.
            String fontFilePath = StoragePaths.getFontsDir(this) + MD5Utils.md5("SimSun.ttf");
            if (!FileOperationUtils.fileExists(fontFilePath)) {
                FileHelper.copyAssetIfAbsent(this, "fonts/" + "SimSun.ttf",
                        fontFilePath);
            }
            Config.setLogLevel(Level.AV_LOG_QUIET);

            final String tempFileName = VideoProcessManager.tempFileName(filePath);
            File file = new File(tempFileName);
            // Leftover output from an earlier run is removed before FFmpeg writes to the same temp
            // path.
            FileHelper.deleteRecursively(file);
            List<String> args = new ArrayList<>();
            args.add("-i");
            args.add(filePath);
            args.add("-vcodec");
            args.add("libx264");

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            int width;
            int height;
            try {
                retriever.setDataSource(filePath);
                // extractMetadata can return null, in which case parseInt throws and the outer
                // catch drops the task.
                width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } finally {
                // Released in finally so the retriever is freed even when reading or parsing
                // fails.
                retriever.release();
            }

            // The returned level is used as the font size of each overlay line.
            int type = VideoProcessManager.calcCompressLevel(this, width, height);
            LogUtils.i(logTag, "video screen:" + width + "," + height);

            args.add("-vf");
            StringBuilder sb = new StringBuilder();
            // Three drawtext entries are joined with commas into one -vf chain. Their outer double
            // quotes are stripped because each argument goes to FFmpeg as its own array element.
            sb.append(stripOuterQuotes(buildDrawTextFilter(fontFilePath, type, "救援师傅：" + param.getUserName(), 0, false)))
                    .append(",");
            sb.append(stripOuterQuotes(buildDrawTextFilter(fontFilePath, type, PhotoProcessor.getSourceLabel(param) + param.getTime(), 1,
                    false))).append(",");
            // Only this third line is flagged last, which widens its vertical step.
            sb.append(stripOuterQuotes(buildDrawTextFilter(fontFilePath, type, "lng：" + param.getLongitude() + "；lat：" + param.getLatitude(), 2,
                    true)));
            args.add(sb.toString());
            args.add(tempFileName);
            final long start = System.currentTimeMillis();
            final TaskVideoProcess temp = taskVideoProcess;
            // executeAsync returns at once; the callback runs when FFmpeg ends and carries the
            // chain forward.
            long id = FFmpeg.executeAsync(args.toArray(new String[0]), (executionId, returnCode) ->
												onFfmpegFinished(start, filePath, tempFileName, temp, processContextId, executionId,
                        returnCode));
            // The execution id is kept with the task so that cancelTask can pass it to
            // FFmpeg.cancel.
            VideoProcessManager.getInstance().setVideoProcessId(filePath, id);
        } catch (Exception e) {
            // Removing the task from the database and the manager before processNext keeps a
            // failing task from being peeked and retried in a loop.
            if (taskVideoProcess != null) {
                new TaskVideoProcessDao()
                        .deleteByCreateTime(taskVideoProcess.getCreateTime());
                VideoProcessManager.getInstance().removeVideoProcess(taskVideoProcess.getFilePath());
            }
            processNext();
        }
    }

    private boolean isProcessing() {
        if (lock == null) {
            return false;
        }
        return lock.isLocked();
    }

    public static String buildDrawTextFilter(String fontPath, int sizeType, String text, int line,
                                             boolean last) {
        int size = sizeType / 4;
        StringBuilder info = new StringBuilder();
        info.append("\"");
        info.append("drawtext").append("=");

        info.append("fontfile=\\'").append(escapeFilterValue(fontPath)).append("\\'").append(":");
        info.append("text=\\'").append(escapeFilterValue(escapeDrawText(text))).append("\\'").append(":");
        info.append("x=w-text_w-20").append(":");
        // With last set the step is a double, so it is written with a decimal point.
        info.append("y=").append(20).append("+(").append(last ? size * 2.2 : size).append("+text_h)*").append(line);

        info.append(":");
        info.append("fontsize=").append(sizeType);
        info.append(":");
        info.append("fontcolor=red");
        info.append(":");
        info.append("shadowx=1");
        info.append(":");
        info.append("shadowy=1");
        info.append("\"");
        return info.toString();

    }

    private static String escapeDrawText(String text) {
        // Doubles backslashes and escapes % for drawtext's text expansion; String.valueOf turns
        // null into the text "null".
        return String.valueOf(text).replace("\\", "\\\\").replace("%", "\\%");
    }

    private static String escapeFilterValue(String value) {
        // A single quote becomes '\'' to close, escape and reopen the quoted value. Then each
        // backslash, quote, comma, semicolon and bracket gets a backslash so the filter-graph
        // parser keeps it as text.
        String quoted = String.valueOf(value).replace("'", "'\\''");
        StringBuilder escaped = new StringBuilder();
        for (char c : quoted.toCharArray()) {
            if ("\\',;[]".indexOf(c) >= 0) {
                escaped.append('\\');
            }
            escaped.append(c);
        }
        return escaped.toString();
    }

    private static String stripOuterQuotes(String filter) {
        // Strings shorter than two characters or not quoted at both ends are returned unchanged.
        if (filter.length() >= 2 && filter.startsWith("\"") && filter.endsWith("\"")) {
            return filter.substring(1, filter.length() - 1);
        }
        return filter;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Works only as a started service; binding returns no interface.
        return null;
    }

    // 通知视频处理完成
    private void onFfmpegFinished(long startTime, String file, String tempFileName,
                                  TaskVideoProcess taskVideoProcess, String processContextId, long executionId, int returnCode) {
        // A return code of 0 means FFmpeg succeeded.
        if (returnCode == 0) {
            final long duration = System.currentTimeMillis() - startTime;
            LogUtils.i(logTag, "ffmpeg time:" + duration + "ms");
            // The original is deleted and the temp output copied into its path, so the processed
            // video keeps the original file name.
            FileHelper.deleteRecursively(new File(file));
            FileOperationUtils.copyFile(tempFileName, file);
            File deleteTemp = new File(tempFileName);
            FileHelper.deleteRecursively(deleteTemp);
            LogUtils.i("ffmpeg video", "sucess:" + file);

            // 清除数据库
            new TaskVideoProcessDao()
                    .deleteByCreateTime(taskVideoProcess.getCreateTime());
            VideoProcessManager.getInstance().removeVideoProcess(file);
            // Upload is triggered only after the file has been replaced.
            AssetUploadManager.getInstance().startUploadService(this);
            EventBus.getDefault().post(
						new VideoProcessEvent(processContextId, file));
        } else {
            LogUtils.i("ffmpeg video", String.format(
                    "Async command execution failed with returnCode=%d.", returnCode));

            // On failure only the temp output is removed; the task's queue and database entries
            // are left as they are.
            FileHelper.deleteRecursively(new File(tempFileName));
        }

        processNext();
    }

    /**
     * Locks only when not already held, so calls through this method keep the hold count at one at
     * most.
     */
    private void lock() {
        if (lock == null) {
            lock = new ReentrantLock();
        }
        if (lock.isLocked()) {
            return;
        }
        lock.lock();
    }

    private void processNext() {
        TaskVideoProcess taskVideoProcess = VideoProcessManager.getInstance()
                .peekVideoProcess();
        if (taskVideoProcess == null) {
            // An empty queue ends the chain and stops the service.
            releaseLockAndStop();
        } else {
            processVideo(taskVideoProcess);
        }
    }

    private void releaseLockAndStop() {
        // A null lock means lock() never ran, so stopSelf is skipped as well.
        if (lock == null) {
            return;
        }
        if (lock.isLocked()) {
            lock.unlock();
        }
        stopSelf();
    }

    public void cancelTask(String filePath) {
        TaskVideoProcess process = VideoProcessManager.getInstance()
                .getVideoProcess(filePath);
        if (process == null) {
            return;
        }
        // Only a non-zero id is passed to FFmpeg.cancel, and only then is the temp output deleted.
        long processId = process.getProcessId();
        // 清除数据库
        new TaskVideoProcessDao()
                .deleteByCreateTime(process.getCreateTime());
        VideoProcessManager.getInstance().removeVideoProcess(filePath);
        if (processId != 0) {
            FFmpeg.cancel(process
                    .getProcessId());
            FileHelper.deleteRecursively(new File(VideoProcessManager
                    .tempFileName(filePath)));
        }
    }

    public void start() {
        // A second start while a video is running returns at once; the running chain reaches newly
        // queued tasks through processNext.
        if (isProcessing()) {
            return;
        }
        TaskVideoProcess p = VideoProcessManager.getInstance()
                .peekVideoProcess();
        if (p == null) {
            releaseLockAndStop();
            return;
        }
        lock();
        processVideo(p);
    }

}
