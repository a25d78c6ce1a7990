/*
 * Supplies the load-more footer for the library's quick adapter. It builds the footer from the
 * library's own load-more layout, and each state getter returns the child view with the matching
 * id from the holder.
 */
package app.adapter

import android.view.View
import app.view.getItemView
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DefaultLoadMoreView : BaseLoadMoreView() {
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    /**
     * The layout is inflated into the parent through getItemView, so the ids read by the four
     * state getters must exist in brvah_quick_view_load_more.
     */
    override fun getRootView(parent: android.view.ViewGroup): View {
        return parent.getItemView(R.layout.brvah_quick_view_load_more)
    }
}
