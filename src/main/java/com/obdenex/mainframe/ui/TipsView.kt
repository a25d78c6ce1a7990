/*
 * A FrameLayout that shows a tutorial button and pulses its iv_view_tips child. setIconVisible
 * sets the visible flag from the task's tutorial fields, applies it, and posts startAnimation when
 * the flag is true. reset clears the flag and stops the animation. iconView is looked up in
 * onFinishInflate, so it is assigned only when the view is inflated from a layout containing that
 * child. openTutorial maps a type string to the activity that opens the URL.
 */
package com.obdenex.mainframe.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.obdenex.R
import com.obdenex.setting.ui.activity.tips.PhotoViewActivity
import com.obdenex.setting.ui.activity.tips.VideoActivity
import com.obdenex.setting.ui.activity.tips.WebViewActivity
import com.obdenex.task.dto.TaskInfoDTO

/**
 * 教程的View
 */
class TipsView : FrameLayout {
    private var iconView: AppCompatImageView? = null
    /**
     * This flag alone drives visibility: updateVisibility maps true to VISIBLE and false to GONE,
     * so a hidden view takes no layout space.
     */
    private var visible = false
    private var animatorSet: AnimatorSet? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
    }

    private fun updateVisibility() {
        setVisibility(if (visible) VISIBLE else GONE)
    }

    fun reset() {
        // Visibility is not reapplied here, so the view keeps its current state until
        // setIconVisible or onFinishInflate calls updateVisibility.
        visible = false
        if (animatorSet != null && animatorSet!!.isRunning) {
            animatorSet!!.cancel()
        }
        if (iconView != null) {
            iconView!!.clearAnimation()
        }
        animatorSet = null
    }

    fun startAnimation() {
        // Despite the names, these animate scale: each axis goes 1 to 0.6 to 1 over 1500 ms and
        // repeats indefinitely.
        val rotation1 = ObjectAnimator.ofFloat(iconView, "scaleX", 1f, 0.6f, 1f)
        val rotation2 = ObjectAnimator.ofFloat(iconView, "scaleY", 1f, 0.6f, 1f)
        rotation1.duration = 1500
        rotation2.duration = 1500
        rotation1.repeatCount = ValueAnimator.INFINITE
        rotation2.repeatCount = ValueAnimator.INFINITE
        // Cancelling the previous set first keeps repeated calls from stacking animators on the
        // icon.
        animatorSet?.cancel()
        animatorSet = AnimatorSet()
        animatorSet!!.playTogether(rotation1, rotation2)
        animatorSet!!.duration = 1500
        animatorSet!!.start()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        iconView = findViewById(R.id.iv_view_tips)
        // Since visible starts false, the inflated view starts GONE.
        updateVisibility()
    }

    /**
     * 如果任务有教程类型和教程地址， 就显示出教程按钮~
     *
     * @param taskInfoDTO
     */
    fun setIconVisible(taskInfoDTO: TaskInfoDTO?) {
        visible = false
        // Both fields must be non-empty; a null DTO or an empty type or URL leaves the view
        // hidden.
        if (taskInfoDTO != null && !TextUtils.isEmpty(taskInfoDTO.tutorialUrlType) && !TextUtils.isEmpty(
                taskInfoDTO.tutorialUrl
            )
        ) {
            visible = true
        }
        updateVisibility()
        if (visible) {
            // Posting defers the start to the view's message queue, after the visibility change is
            // processed.
            post { this.startAnimation() }
        }
    }

    companion object {
        fun openTutorial(
            context: Context, type: String?,
            url: String?
        ) {
            // Matching is case-sensitive, and a null or unknown type matches no branch, so nothing
            // opens.
            when (type) {
                "WEB" -> WebViewActivity.start(context, url)
                "PHOTO" -> PhotoViewActivity.start(context, url)
                "VIDEO" -> VideoActivity.start(context, url)
            }
        }
    }
}
