/*
 * Shows a tap-to-focus marker image. showAt centres the view on a point inside a FrameLayout
 * parent, shows the focusing drawable and plays the show animation. showFocused or showFailed then
 * swap the drawable and schedule a check one second later, which hides the view only if the
 * disappear flag is set. All delayed work runs through one main-looper Handler. showFocused and
 * showFailed clear earlier callbacks before posting, so only the newest timer can act, and hide
 * cancels them and hides at once.
 */
package com.obdenex.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.obdenex.R;

public class FocusImageView extends AppCompatImageView {

  /**
   * Time between a focus result being shown and the check that may hide the marker.
   */
  private static final long DISMISS_DELAY_MILLIS = 1000;

  private int focusingResId;
  private int focusedResId;
  private int failedResId;

  /**
   * Volatile so that a write from any thread is seen by the delayed check, which runs on the main
   * looper.
   */
  private volatile boolean disappear;

  private Animation showAnimation;

  private Handler handler;

  public FocusImageView(Context context) {
    super(context);
    init();
  }

  public FocusImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
    TypedArray typedArray =
        context.obtainStyledAttributes(attrs, com.rabtman.wsmanager.R.styleable.CxFocusImageView);
    // Styleable entries are read by index: 1 for focusing, 2 for focused, 0 for failed. Each falls
    // back to the bundled drawable when the attribute is unset.
    focusingResId = typedArray.getResourceId(1, R.drawable.focus_focusing);
    focusedResId = typedArray.getResourceId(2, R.drawable.focus_focused);
    failedResId = typedArray.getResourceId(0, R.drawable.focus_failed);
    typedArray.recycle();
  }

  private void hideIfDisappear() {
    if (disappear) {
      setVisibility(INVISIBLE);
    }
  }

  private void init() {
    // The marker stays hidden until showAt is called.
    setVisibility(INVISIBLE);
    showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.focusview_show);
    // Bound to the main looper so the posted runnables can change visibility on the UI thread.
    handler = new Handler(Looper.getMainLooper());
  }

  private void setFocusResource(@DrawableRes int resId) {
    setImageResource(resId);
  }

  public void hide() {
    // Passing null drops every pending runnable, so a queued hide check cannot fire after this.
    handler.removeCallbacksAndMessages(null);
    setVisibility(View.INVISIBLE);
  }

  public void showFailed() {
    setFocusResource(failedResId);
    // Clearing first means a later result replaces an earlier result's timer instead of adding a
    // second one.
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        FocusImageView.this.hideIfDisappear();
      }
    }, DISMISS_DELAY_MILLIS);
  }

  public void showFocused() {
    setFocusResource(focusedResId);
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        FocusImageView.this.hideIfDisappear();
      }
    }, DISMISS_DELAY_MILLIS);
  }

  public void showAt(Point point) {
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
    // Offsets by half the measured size so the point lands in the centre. For example, point (300,
    // 400) with a 60×60 view gives top 370 and left 270. Before the first measure the size is 0,
    // so the top-left corner sits on the point.
    layoutParams.topMargin = point.y - getMeasuredHeight() / 2;
    layoutParams.leftMargin = point.x - getMeasuredWidth() / 2;
    setLayoutParams(layoutParams);
    setVisibility(View.VISIBLE);
    setFocusResource(focusingResId);
    // Played on each showAt. The drawable is already switched back to focusing.
    startAnimation(showAnimation);
  }

  public void setDisappear(boolean disappear) {
    this.disappear = disappear;
  }
}
