/*
 * A badge with a fixed label. After the superclass has applied any XML attributes, initView
 * overwrites the text, text colour, background and padding, so XML values for these four are
 * replaced.
 */
package com.obdenex.task.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dradavel.ciara.util.ScreenUtils
import com.obdenex.R

class SuggestRepairedTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        text = "推修"
        setTextColor(ContextCompat.getColor(context,R.color.ciara_theme))
        setBackgroundResource(R.drawable.bg_round_stroke_alpha_theme_3dp)
        // The values 1.5 and 3.5 go through ScreenUtils.dip2px. setPadding takes left, top, right,
        // bottom, so hor becomes the side padding and ver the top and bottom padding.
        val ver = ScreenUtils.dip2px(context, 1.5f)
        val hor = ScreenUtils.dip2px(context, 3.5f)
        setPadding(hor, ver, hor, ver)
    }
}
