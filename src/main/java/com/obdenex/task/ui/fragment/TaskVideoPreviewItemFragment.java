/*
 * Plays one video file inside a page and reports its state to the host through PlaybackCallback.
 * onCreateView restores source and path from the arguments and picks one of two layouts, and
 * initData hands the path to the VideoView with loading shown. Once prepared, playback starts and
 * a ProgressUpdater reposts itself every 200 ms on the main-thread handler to move the seek bar
 * and time label. Taps toggle play and pause, dragging the bar pauses and seeks, and completion
 * loops back to the start. The fields prepared, seekPosition and pauseTime carry state between
 * these listeners.
 */
package com.obdenex.task.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdenex.R;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.manager.VideoProcessManager;

public class TaskVideoPreviewItemFragment extends BaseFragment {

    public interface PlaybackCallback {
        void showLoading();
        void onHideLoading();
        void onPlayStateChanged(boolean status);
        void onStop();
    }

    /**
     * Runs on the main looper and stops rescheduling itself as soon as the video is not playing;
     * pausePlayback also removes it and drops the instance.
     */
    private class ProgressUpdater implements Runnable {
        @Override
        public void run() {
            if (videoView == null || !videoView.isPlaying()) {
                return;
            }
            int currentPosition = videoView.getCurrentPosition();
            // Maps milliseconds onto the bar's scale, e.g. 30000 ms of a 120000 ms video gives
            // 0.25 * 100 = 25.
            float rawProgress = (float) currentPosition / (float) videoView.getDuration() * maxProgress;
            int currentProgress = (int) rawProgress;
            // While a drag target is pending, the bar only moves once playback reaches the dragged
            // progress, so it does not jump back to the older position before the seek takes
            // effect.
            if (seekPosition == -1 // 直接播放
                    || currentProgress >= progressBar.getProgress() // 播放进度超过拖动位置
            ) {
                // 取消之前的拖动标记
                if (seekPosition != -1) {
                    seekPosition = -1;
                }
                progressBar.setProgress(currentProgress);
            }
            currentTimeView.setText(VideoProcessManager.formatDuration(videoView.getCurrentPosition()));
            handler.postDelayed(this, 200);
        }
    }

    private String source;

    /**
     * 媒体文件
     */
    private String videoPath;

    /**
     * Scale of the seek bar, used both to turn the bar's progress into a position and a position
     * into progress.
     */
    private int maxProgress = 100;

    private boolean prepared;

    /**
     * Time of the last pause, read by isRecentlyPaused to ignore a completion event that arrives
     * within 500 ms of a pause.
     */
    private long pauseTime;

    private PlaybackCallback callback;

    private ProgressUpdater progressUpdater;

    private Handler handler = new Handler(Looper.getMainLooper());
    private VideoView videoView;
    private ImageView playButton;
    private RelativeLayout controller;

    private TextView currentTimeView;
    private TextView totalTimeView;
    private SeekBar progressBar;
    private boolean seeking;
    /**
     * Millisecond target of the last drag; -1 means no drag is pending, which is restored once
     * playback catches up in ProgressUpdater.
     */
    private int seekPosition;

    public TaskVideoPreviewItemFragment() {

    }

    public TaskVideoPreviewItemFragment(String source, String videoPath, PlaybackCallback callback) {
        this.source = source;
        this.videoPath = videoPath;
        this.callback = callback;
        // Kept in the arguments too, so a page recreated through the empty constructor has them.
        Bundle arguments = new Bundle();
        arguments.putString("source", source);
        arguments.putString("videoPath", videoPath);
        setArguments(arguments);
    }

    /**
     * Hands a page recreated through the empty constructor its host's callback.
     */
    public void setCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    private void showLoading() {
        if (callback != null) {
            callback.showLoading();
        }
    }

    private void hideLoading() {
        if (callback != null) {
            callback.onHideLoading();
        }
    }
    @Override
    protected void initListeners() {
        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnCompletionListener(this::onPlaybackCompleted);
        videoView.setOnTouchListener(this::onVideoTouch);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Pausing first also removes the ProgressUpdater, so it cannot overwrite the bar
                // while the user drags.
                if (seeking && videoView.isPlaying()) {
                    pausePlayback();
                }
                if (seeking) {
                    // For a 120000 ms video at progress 25, this gives 120000 * 25 / 100 = 30000
                    // ms.
                    int newPosition = (int) ((double) (videoView.getDuration() * seekBar.getProgress()) / (double) maxProgress);
                    videoView.seekTo(newPosition);
                    currentTimeView.setText(VideoProcessManager.formatDuration(newPosition));
                    seekPosition = newPosition;
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
            }
        });
    }

    private void pausePlayback() {
        if (videoView == null){
            return;
        }
        videoView.pause();
        pauseTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onPlayStateChanged(true);
        }
        playButton.setVisibility(View.VISIBLE);
        controller.setVisibility(View.VISIBLE);
        handler.removeCallbacks(progressUpdater);
        progressUpdater = null;
    }

    /**
     * A null delay reports "playing" at once; otherwise the state is read from the VideoView after
     * the delay, so the host gets what actually happened.
     */
    private void startPlayback(Long delay) {
        videoView.start();
        if (progressUpdater == null) {
            progressUpdater = new ProgressUpdater();
        }
        handler.post(progressUpdater);
        playButton.setVisibility(View.GONE);
        // In the order-detail layout the controller keeps its space while hidden; elsewhere it is
        // removed from the layout.
        if ("ORDER_DETAIL".equals(source)) {
            controller.setVisibility(View.INVISIBLE);
        } else {
            controller.setVisibility(View.GONE);
        }

        if (delay == null) {
            if (callback != null) {
                callback.onPlayStateChanged(false);
            }
        } else {
            handler.postDelayed(this::dispatchPlayState, delay);
        }
    }

    private void dispatchPlayState() {
        if (callback != null) {
            callback.onPlayStateChanged(!videoView.isPlaying());
        }
    }


    @Override
    protected void initViews(View view) {
        videoView = view.findViewById(R.id.vv_video);
        playButton = view.findViewById(R.id.iv_play);
        controller = view.findViewById(R.id.rv_controller);
        currentTimeView = view.findViewById(R.id.tv_current_duration);
        totalTimeView = view.findViewById(R.id.tv_total_duration);
        progressBar = view.findViewById(R.id.sb_progress);
    }

    @Override
    protected void initData() {
        // With no path the player is never prepared, so taps are ignored and stopPlayback only
        // reports onStop.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        showLoading();
        try {
            videoView.setVideoPath(videoPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            source = getArguments().getString("source");
            videoPath = getArguments().getString("videoPath");
        }
        View view;
        // Both layouts must contain every view id looked up in initViews.
        if ("ORDER_DETAIL".equals(source)) {
            view = inflater.inflate(R.layout.item_task_video_preview1,
                    null);
        } else {
            view = inflater.inflate(R.layout.item_task_video_preview,
                    null);
        }
        // The view returned by the base class is ignored; the layout chosen here is the one used.
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the host's loading indicator if the page is destroyed before the video is
        // prepared.
        hideLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading shown here is cleared by onVideoPrepared or onDestroy.
        if (!videoView.isPlaying()) {
            showLoading();
        }
        if (callback != null) {
            callback.onPlayStateChanged(false);
        }

        if (controller.getVisibility() == View.VISIBLE) {
            controller.setVisibility(View.GONE);
        }

    }

    private void onPlaybackCompleted(MediaPlayer mp) {
        // A completion right after a pause is ignored, so pausing near the end does not restart
        // the video.
        if (isRecentlyPaused()) {
            return;
        }
        progressBar.setProgress(maxProgress);
        videoView.setKeepScreenOn(false);
        // Loops: rewinds to zero and plays again, restarting the progress updates.
        videoView.seekTo(0);
        currentTimeView.setText(VideoProcessManager.formatDuration(0L));
        videoView.start();
        handler.post(progressUpdater);
    }

    private boolean onVideoTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Before preparation the touch is not handled, so the VideoView gets no play or pause.
            if (!prepared) return false;
            // First tap on a video still at its start also keeps the screen on.
            if (!videoView.isPlaying() && videoView.getCurrentPosition() == 0) {
                currentTimeView.setText(VideoProcessManager.formatDuration(videoView.getCurrentPosition()));
                videoView.setKeepScreenOn(true);
                startPlayback(null);
                return false;
            }
            if (videoView.isPlaying()) {
                pausePlayback();
                return false;
            }
            if (!videoView.isPlaying()) {
                startPlayback(null);
            }
        }
        return false;
    }
    private boolean isRecentlyPaused() {
        return System.currentTimeMillis() - pauseTime < 500;
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        hideLoading();
        prepared = true;
        totalTimeView.setText(VideoProcessManager.formatDuration(videoView.getDuration()));
        videoView.seekTo(0);
        videoView.setKeepScreenOn(true);
        startPlayback(2000L);
    }

    /**
     * Before preparation only onStop is reported; afterwards a playing video is stopped first.
     */
    public void stopPlayback() {
        if (!prepared) {
            if (callback != null) {
                callback.onStop();
            }
            return;
        }
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        if (callback != null) {
            callback.onStop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }
}
