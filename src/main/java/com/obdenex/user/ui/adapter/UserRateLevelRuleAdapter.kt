/*
 * Supplies a two-column table of rating rules to a fixed-header table view, where row -1 is the
 * header row and column -1 is the leading column. The constructor builds every cell once to record
 * its measured height in mCellHeight, then turns recording off. getHeight later returns the
 * tallest recorded cell of a row, so all cells in a row share one height. Each getView call
 * inflates a new view, and convertView is never reused.
 */
package com.obdenex.user.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dradavel.ciara.util.ScreenUtils
import com.obdenex.R
import com.obdenex.user.dto.UserRateLevelRuleRsp
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter

/**
 * 评级规则表格
 */
class UserRateLevelRuleAdapter(
    private var mContext: Context?,
    private var mDataList: List<UserRateLevelRuleRsp.RatingDetailListData>?
) :
    BaseTableAdapter() {
    /**
     * 第一行为头部，其余行为内容
     */
    private var TYPE_HEADER: Int = 0
    private val TYPE_CONTENT: Int = 1
    private val COLUMN_COUNT: Int = 2

    /**
     * 二维数组存每一个cell的高度
     */
    private var mCellHeight: Array<IntArray>? = null

    /**
     * 是否已经预先计算了每一个cell的高度
     */
    private var mHasPreCalculateCellHeight = false

    init {
        if (mDataList != null && mDataList!!.isNotEmpty()) {
            // Both axes are shifted by one so the header row and the leading column (index -1)
            // land at 0; for example, 3 rules give a 4×3 grid.
            mCellHeight = Array<IntArray>(mDataList!!.size + 1)
            { IntArray(COLUMN_COUNT + 1) }

            // Includes the header row and the leading column. The View argument is ignored, and
            // the call only records heights.
            for (i in -1 until mDataList!!.size) {
                for (j in -1 until COLUMN_COUNT) {
                    getView(i, j, View(mContext))
                }
            }
            // Set after the loop so that later getView calls from the table no longer overwrite
            // the measured heights.
            mHasPreCalculateCellHeight = true
        }
    }

    override fun getRowCount(): Int {
        // Counts only data rows, so header row -1 is not included, and a null or empty list gives
        // no rows.
        return if (mDataList != null && mDataList!!.isNotEmpty()) {
            mDataList!!.size
        } else 0
    }

    override fun getColumnCount(): Int {
        return COLUMN_COUNT
    }


    override fun getView(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View? {
        return getView(row, column, convertView)
    }

    @SuppressLint("InflateParams")
    private fun getView(row: Int, column: Int, convertView: View?): View {
        val view: View
        // Row -1 is a header for every column, including the corner cell at column -1.
        if (getItemViewType(row, column) == TYPE_HEADER) {
            view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_user_rate_level_rule_group, null, false)

            val tvHeader = view.findViewById<TextView>(R.id.tv_column1)

            when (column) {
                -1 -> {
                    tvHeader.text = "评分项目"
                    tvHeader.gravity = Gravity.LEFT
                }
                0 -> {
                    tvHeader.text = "分值范围"
                    tvHeader.gravity = Gravity.LEFT
                }
                1 -> {
                    tvHeader.text = "分值计算"
                    tvHeader.gravity = Gravity.RIGHT
                }
            }
        } else {
            view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_user_rate_level_rule_content, null, false)
            val tvCell = view.findViewById<TextView>(R.id.tv_column1)
            when (column) {
                -1 -> {
                    // -2 is WRAP_CONTENT height. The width is fixed per column, so the measured
                    // height reflects how the text wraps at that width.
                    tvCell.layoutParams = LinearLayout.LayoutParams(getWidth(column), -2)
                    tvCell.text = mDataList?.get(row)?.item
                }
                0 -> {
                    tvCell.layoutParams = LinearLayout.LayoutParams(getWidth(column), -2)
                    tvCell.text = mDataList?.get(row)?.score
                }
                1 -> {
                    tvCell.layoutParams = LinearLayout.LayoutParams(getWidth(column), -2)
                    tvCell.gravity = Gravity.RIGHT
                    // Writes back into the shared data item, turning each ';' into a line break.
                    // Later calls find no ';' left, so the text stays the same.
                    mDataList?.get(row)?.scoreCalc = mDataList?.get(row)?.scoreCalc?.replace(";", "\n")
                    tvCell.text = mDataList?.get(row)?.scoreCalc

                }
            }

        }
        /**
         * 预先计算每一个cell的高度，为后面计算每行最大高度提供数据基础
         */
        if (!mHasPreCalculateCellHeight && mCellHeight != null) {
            // 0 is an unspecified MeasureSpec on both axes, so the view reports the size it wants.
            view.measure(0, 0)
            // Uses the +1 offset: the corner (-1,-1) goes to [0][0], and row 2, column 1 goes to
            // [3][2].
            mCellHeight?.get(row + 1)!![column + 1] = view.measuredHeight

        }
        return view

    }

    /**
     * Columns -1 and 0 are 100dp wide and column 1 is 130dp; any other index gets 0.
     */
    override fun getWidth(column: Int): Int {
        return when (column) {
            -1 -> ScreenUtils.dip2px(mContext!!, 100f)
            0 -> ScreenUtils.dip2px(mContext!!, 100f)
            1 -> ScreenUtils.dip2px(mContext!!, 130f)
            else -> 0
        }
    }

    override fun getHeight(row: Int): Int {
        return getRowMaxHeight(row)
    }

    override fun getItemViewType(row: Int, column: Int): Int {

        return if (row < 0) TYPE_HEADER else TYPE_CONTENT
    }

    override fun getViewTypeCount(): Int {

        return 2
    }

    /**
     * Takes the largest of a row's three recorded heights, so 40, 60 and 90 px give 90. With no
     * grid (empty list), every row is 0 high.
     */
    private fun getRowMaxHeight(row: Int): Int {
        if (mCellHeight == null) return 0
        var rowMaxHeight = 0
        for (i in 0 until COLUMN_COUNT + 1) {
            if (mCellHeight?.get(row + 1)!![i] > rowMaxHeight) {
                rowMaxHeight = mCellHeight?.get(row + 1)!![i]

            }
        }
        return rowMaxHeight
    }
}
