/*
 * Feeds a RecyclerView from a list of ViewItems, creating holders through delegates kept in a map
 * keyed by each delegate's layoutRes. getItemViewType asks the item at a position for its view
 * type. onCreateViewHolder looks that key up and uses ViewHolderFactory2 when no delegate matches.
 * onBindViewHolder hands the item to the holder, and setItems swaps the whole list before
 * redrawing.
 */
package unnamed

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

class DelegateAdapter : RecyclerView.Adapter<ItemBindingViewHolder<ViewItem>>() {

    private val delegates = SparseArrayCompat<ItemDelegate<ItemBindingViewHolder<ViewItem>>>()
    private val fallbackDelegate = ViewHolderFactory2()
    private val items = mutableListOf<ViewItem>()

    init {
        addDelegate(fallbackDelegate)
    }

    // delegateをそのlayoutResをキーにして登録する
    @Suppress("UNCHECKED_CAST")
    private fun registerDelegate(delegate: ItemDelegate<*>) {
        val layoutId = delegate.layoutRes
        // Putting a second delegate with the same layoutRes replaces the earlier one, including
        // the fallback registered in init; the unchecked cast lets one map hold delegates of any
        // holder type.
        delegates.put(layoutId, delegate as ItemDelegate<ItemBindingViewHolder<ViewItem>>)
    }

    //region 型を指定してadapterに渡したいRecyclerView.ViewHolderを作成する
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemBindingViewHolder<ViewItem> {
        // 未登録のviewTypeや生成できなかった場合は既定のdelegateで生成する
        return delegates.get(viewType)
            ?.createViewHolder(parent)
            ?: fallbackDelegate.createViewHolder(parent)
    }
    //endregion

    override fun onBindViewHolder(holder: ItemBindingViewHolder<ViewItem>, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    //region リストに登録
    fun addDelegate(delegate: ItemDelegate<*>) {
        registerDelegate(delegate)
    }

    fun addDelegates(list: List<ItemDelegate<*>>) {
        for (delegate in list) {
            registerDelegate(delegate)
        }
    }
    //endregion

    //region 登録された要素リストを設定する
    fun setItems(list: List<ViewItem>) {
        items.clear()
        items.addAll(list)
        // Signals a full data change, so every visible row is rebound even when its item is
        // unchanged.
        notifyDataSetChanged()
    }
    //endregion

    //region ItemCount, ViewTypeを取得する
    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getViewType()
    //endregion
}
