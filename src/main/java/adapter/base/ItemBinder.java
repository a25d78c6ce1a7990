package adapter.base;

import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder;

/**
 * Each binder pairs one view type with one layout. getItemViewType must differ between binders in
 * the same adapter.
 */
public abstract class ItemBinder<E> {
    /**
     * 绑定数据
     *
     * @param position 位置
     * @param item     数据
     */
    public abstract void bindItem(RecyclerViewViewHolder holder, int position, E item);

    /**
     * 在 Adapter.getItemViewType()中返回当前 Binder的唯一标记
     */
    public abstract int getItemViewType();

    /**
     * 获取每一项的布局Id
     */
    public abstract int getItemLayoutId();
}
