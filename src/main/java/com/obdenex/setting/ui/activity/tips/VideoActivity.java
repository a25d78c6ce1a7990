/*
 * Streams a help video from the URL in the "HELP_URL" extra in a VideoView with a MediaController.
 * A progress layout stays visible until the player reports that the first frame has rendered. The
 * close button finishes the screen, and onDestroy stops playback if it is running.
 */
package com.obdenex.setting.ui.activity.tips;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.BarUtils;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;

/**
 * 描述：帮助视频
 */
public class VideoActivity extends BaseCyyActivity {

    private VideoView videoView;
    private ImageView closeButton;
    private RelativeLayout progressLayout;
    private String videoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_video);
        // Must be read before initViews, because initViews calls playVideo at once and parses this
        // URL.
        videoUrl = getIntent().getStringExtra("HELP_URL");
        initViews();
        initEvents();
        TextView tvTitleCenter = findViewById(R.id.tv_title_center);
        tvTitleCenter.setText(R.string.task_tips);
    }

    /**
     * 播放视频，开始渲染后隐藏加载进度
     */
    private void playVideo() {
        Uri uri = Uri.parse(videoUrl);
        // The info listener can only be set on the MediaPlayer, which the VideoView hands over
        // once it is prepared. Returning true marks each info event as handled.
        videoView.setOnPreparedListener(mp -> mp.setOnInfoListener((mp1, what, extra) -> {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    progressLayout.setVisibility(View.GONE);
                    break;
            }
            return true;
        }));
        videoView.setOnCompletionListener(mp -> {
        });
        videoView.setVideoURI(uri);
        MediaController mediaController = new MediaController(this);
        // The controller is wired in both directions so its buttons drive this VideoView.
        videoView.setMediaController(mediaController);
        mediaController.setMediaPlayer(videoView);
        // start may be called before preparation; VideoView begins playing once the stream is
        // prepared.
        videoView.start();
        videoView.requestFocus();
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvents() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        videoView = (VideoView) findViewById(R.id.ykf_videoview);
        closeButton = (ImageView) findViewById(R.id.iv_closevideo);
        progressLayout = findViewById(R.id.rl_video_progress);
        playVideo();
    }

    @Override
    public void onDestroy() {
        // Playback is stopped only while playing; a paused video skips this call.
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }

    public static void start(Context from, String videoUrl) {
        Intent intent = new Intent(from, VideoActivity.class);
        intent.putExtra("HELP_URL", videoUrl);
        from.startActivity(intent);
    }

}
