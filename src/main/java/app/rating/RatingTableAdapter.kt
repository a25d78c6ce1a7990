/*
 * Feeds a BaseTableAdapter host a table of rule rows with three columns: row -1 is the header row
 * and column -1 is the fixed left column. The constructor builds every cell once into a throwaway
 * view so that createCellView records each cell's measured height. getHeight then reports the
 * tallest cell in each row. After that pass, getView inflates a fresh cell on every call, ignores
 * convertView and measures nothing.
 */
package app.rating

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

class RatingTableAdapter(
    context: Context?,
    dataList: List<UserRateLevelRuleRsp.RatingDetailListData>?
) : BaseTableAdapter() {

    private var context: Context? = context
    private var dataList: List<UserRateLevelRuleRsp.RatingDetailListData>? = dataList
    private var heightsMeasured: Boolean = false
    /**
     * Heights are indexed as [row + 1][column + 1], so header row -1 and fixed column -1 land at
     * index 0. The array stays null when the list is null or empty, which turns off measuring.
     */
    private var measuredHeights: Array<IntArray>? = null
    private var headerViewType = 0
    private val contentViewType = 1
    private val columnCount = 2

    init {
        this.dataList?.let {
            if (it.isNotEmpty()) {
                // Example: 3 data rows give a 4 x 3 array, which covers the header plus rows 0..2
                // and columns -1..1.
                this.measuredHeights = Array(it.size + 1, { IntArray(columnCount + 1) })
                // 预先创建所有单元格以记录各单元格高度
                for (row in -1 until it.size)
                    for (column in -1 until columnCount)
                        createCellView(row, column, View(this.context))
                // Set only after both loops, so heights are stored during construction and never
                // afterwards.
                heightsMeasured = true
            }
        }
    }

    /**
     * Returns the largest recorded height across the row's three column slots, or 0 when nothing
     * was measured.
     */
    private fun maxRowHeight(row: Int): Int {
        var max = 0
        val heights = measuredHeights ?: return max
        for (i in 0..columnCount) {
            if (heights[row + 1][i] > max) {
                max = heights[row + 1][i]
            }
        }
        return max
    }

    @SuppressLint("InflateParams")
    private fun createCellView(row: Int, column: Int, convertView: View?): View {
        val view: View
        val textView: TextView
        if (getItemViewType(row, column) == headerViewType) {
            view =
                LayoutInflater.from(context).inflate(R.layout.item_user_rate_level_rule_group, null, false)
            textView = view.findViewById(R.id.tv_column1)
            when (column) {
                -1 -> {
                    textView.text = "评分项目"
                    textView.gravity = Gravity.LEFT
                }
                0 -> {
                    textView.text = "分值范围"
                    textView.gravity = Gravity.LEFT
                }
                1 -> {
                    textView.text = "分值计算"
                    textView.gravity = Gravity.RIGHT
                }
            }
        } else {
            view =
                LayoutInflater.from(context).inflate(R.layout.item_user_rate_level_rule_content, null, false)
            textView = view.findViewById(R.id.tv_column1)
            when (column) {
                -1 -> {
                    // Gives the text view its column's fixed width from getWidth, the same value
                    // the host uses for that column.
                    textView.layoutParams = LinearLayout.LayoutParams(getWidth(column), ViewGroup.LayoutParams.WRAP_CONTENT)
                    textView.text = dataList?.get(row)?.item
                }
                0 -> {
                    textView.layoutParams = LinearLayout.LayoutParams(getWidth(column), ViewGroup.LayoutParams.WRAP_CONTENT)
                    textView.text = dataList?.get(row)?.score
                }
                1 -> {
                    textView.layoutParams = LinearLayout.LayoutParams(getWidth(column), ViewGroup.LayoutParams.WRAP_CONTENT)
                    textView.gravity = Gravity.RIGHT
                    // Rewrites scoreCalc in the shared list itself, turning "a;b" into "a\nb".
                    // Later calls find no ';' left, so the text stays stable.
                    dataList?.get(row)?.scoreCalc = dataList?.get(row)?.scoreCalc?.replace(";","\n")
                    textView.text = dataList?.get(row)?.scoreCalc
                }
            }
        }
        // Runs only during the constructor pass. measure(0, 0) passes UNSPECIFIED specs, so the
        // cell takes its natural height.
        if (!heightsMeasured && measuredHeights != null) {
            view.measure(0, 0)
            measuredHeights!![row + 1][column + 1] = view.measuredHeight
        }
        return view
    }

    override fun getColumnCount(): Int {
        return columnCount
    }

    override fun getHeight(row: Int): Int {
        return maxRowHeight(row)
    }

    override fun getItemViewType(row: Int, col: Int): Int {
        // Row -1 is a header for every column; rows 0 and up are content.
        return if (row < 0) headerViewType else contentViewType
    }

    override fun getRowCount(): Int {
        dataList?.let {
            if (it.isNotEmpty()) {
                // A null or empty list gives 0 rows.
                return it.size
            }
        }
        return 0
    }

    override fun getView(row: Int, column: Int, convertView: View?, parent: ViewGroup?): View? {
        return createCellView(row, column, convertView)
    }
    override fun getViewTypeCount(): Int {
        return 2
    }
    override fun getWidth(column: Int): Int {
        // Column -1 and column 0 are 100 dp and column 1 is 130 dp, converted to pixels. This
        // needs a non-null context.
        when (column) {
            -1 -> return ScreenUtils.dip2px(context!!, 100f)
            0 -> return ScreenUtils.dip2px(context!!, 100f)
            1 -> return ScreenUtils.dip2px(context!!, 130f)
        }
        // Any other column index gets width 0.
        return 0
    }
}
