/*
 * Builds a notice strip by inflating its binding into itself, then reading a text and a type from
 * the SuggestNoticeView styleable attributes. Every constructor ends in initView, so mBinding is
 * set before any setText call can reach it. The type read there picks one of three backgrounds.
 */
package com.obdenex.task.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import com.obdenex.R
import com.obdenex.databinding.ViewSuggestNoticeBinding

class SuggestNoticeView : LinearLayout {
    /**
     * Assigned only in initView, which every constructor calls.
     */
    lateinit var mBinding: ViewSuggestNoticeBinding

    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    @RequiresApi(21)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated views become children of this LinearLayout rather
        // than a separate root.
        mBinding = ViewSuggestNoticeBinding.inflate(LayoutInflater.from(context), this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SuggestNoticeView)
        // Attribute index 0 holds the notice text, index 1 the notice type
        setText(ta.getString(0))

        // If the type attribute is absent, the value falls back to 3, which selects the default
        // background below.
        val suggestType = ta.getInt(1, 3)
        // Both values are read before recycling, because the TypedArray must not be used
        // afterwards.
        ta.recycle()

        // Type 3 is the default notice, 10 the accepted notice, anything else the repaired one
        when (suggestType) {
            3 -> setBackgroundResource(R.drawable.bg_suggest_notice_view)
            10 -> setBackgroundResource(R.drawable.bg_suggest_notice_view_accept)
            else -> setBackgroundResource(R.color.task_suggest_repaired_bg)
        }
    }

    fun setText(text: String?) {
        mBinding.tvContent.text = text
    }

    fun setText(@StringRes textRes: Int) {
        mBinding.tvContent.setText(textRes)
    }
}
