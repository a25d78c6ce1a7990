/*
 * Shows video files as swipeable full-screen pages, one TaskVideoPreviewItemFragment per path in
 * the "VIDEO_PATH" extra, opening at "COMMAND_PHOTO_POSITION". Every page shares one
 * PlaybackCallback: onStop finishes the screen, play state shows or hides the back button, and
 * loading requests toggle the base activity's loading view. Back, by button or key, asks the
 * current page to stop playback, and the screen finishes once that page calls onStop. With no
 * paths, a toast is shown and no pager is set up, so back finishes directly.
 */
package com.obdenex.task.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.obdenex.R;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.task.ui.fragment.TaskVideoPreviewItemFragment;
import com.obdenex.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class TaskVideoPreviewActivity extends BaseCyyActivity {

    private ImageView backButton;
    private ViewPager2 viewPager;

    private String requestAction;
    private List<String> videoPaths;
    /**
     * Built once in initFragments; the adapter hands out these same instances by position.
     */
    private List<TaskVideoPreviewItemFragment> fragments;

    private int startPosition;

    /**
     * Created in initEvents, before initFragments runs, so every page receives a non-null
     * callback.
     */
    private TaskVideoPreviewItemFragment.PlaybackCallback previewCallback;

    private class PreviewPagerAdapter extends FragmentStateAdapter {

        public PreviewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt page instead of creating one.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            if (fragments == null || fragments.isEmpty())
                return 0;
            return fragments.size();
        }
    }

    /**
     * Restored pages have no callback of their own, so they are given this one before the new list
     * is built.
     */
    private void initFragments() {
        // Pages the system restored after a recreation are shown in place of new ones, so they
        // get this screen's callback too.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof TaskVideoPreviewItemFragment) {
                ((TaskVideoPreviewItemFragment) restored).setCallback(previewCallback);
            }
        }
        fragments = new ArrayList<>();
        for (String path : videoPaths) {
            fragments.add(new TaskVideoPreviewItemFragment(requestAction, path, previewCallback));
        }
        viewPager.setAdapter(new PreviewPagerAdapter(this));
        viewPager.setCurrentItem(startPosition);
    }

    private void onBackClick(View view) {
        handleBack();
    }

    /**
     * With no pages, it finishes at once; otherwise the finish waits for the current page's onStop
     * callback.
     */
    private void handleBack() {
        if (fragments == null || fragments.isEmpty()) {
            finish();
            return;
        }
        fragments.get(viewPager.getCurrentItem()).stopPlayback();
    }

    @Override
    protected void initEvents() {
        backButton.setOnClickListener(this::onBackClick);
        previewCallback = new TaskVideoPreviewItemFragment.PlaybackCallback() {
            @Override
            public void onStop() {
                finish();
            }

            @Override
            public void onPlayStateChanged(boolean isPlaying) {
                // Back is visible only while a video is playing.
                if (isPlaying)
                    backButton.setVisibility(View.VISIBLE);
                else
                    backButton.setVisibility(View.GONE);
            }

            @Override
            public void onHideLoading() {
                hideLoading();
            }

            @Override
            public void showLoading() {
                TaskVideoPreviewActivity.this.showLoading("");
            }
        };
    }

    @Override
    protected void initViews() {
        backButton = findViewById(R.id.iv_back);
        viewPager = findViewById(R.id.vp_video);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_task_video_preview);
        initViews();
        initEvents();
        // The intent action is passed to every page.
        requestAction = getIntent().getAction();
        videoPaths = getIntent().getStringArrayListExtra("VIDEO_PATH");
        startPosition = getIntent().getIntExtra("COMMAND_PHOTO_POSITION", 0);
        // Without paths, initFragments is skipped, so fragments stays null and the pager has no
        // adapter.
        if (videoPaths == null || videoPaths.isEmpty()) {
            ToastUtils2.show(getString(R.string.video_path_error));
            return;
        }
        initFragments();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // handleBack runs first, and super's default back handling still follows for every
            // back key.
            handleBack();
        }
        return super.onKeyDown(keyCode, event);
    }
}
