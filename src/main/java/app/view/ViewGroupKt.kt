package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 使用此 [ViewGroup] 的上下文为指定布局资源膨胀一个新的 [View]，不添加到此 [ViewGroup] 中。
 *
 * 这是一个助手扩展函数。在幕后，它使用 [LayoutInflater] 对传入的布局资源进行膨胀。
 *
 * @param layoutResId 要从中膨胀视图的 XML 布局文件的 ID。
 *
 * @see [LayoutInflater]
 */
fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    // Passing this as root gives the view this parent's layout params, while false keeps it
    // unattached.
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
