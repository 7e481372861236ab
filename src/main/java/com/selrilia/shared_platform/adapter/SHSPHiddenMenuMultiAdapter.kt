/*
 * Shows a hidden-menu list of mixed HiddenModel rows. getItemViewType maps each item's subtype to
 * a type code, onCreateViewHolder picks a layout for that code, and bind fills the row according
 * to its subtype. Button rows report taps and switch rows report toggles through the same
 * listener, which receives the item and its position. Switch rows also write the new state back
 * into the item, so the list holds the current values. Any element that is not a HiddenModel fails
 * the cast in onBindViewHolder.
 */
package com.selrilia.shared_platform.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.model.HiddenModel

class SHSPHiddenMenuMultiAdapter( val context: Context, private val items: List<Any>, private val caller: AdapterListener) :
    RecyclerView.Adapter<SHSPHiddenMenuMultiAdapter.MultiViewHolder>() {

    companion object {
        /**
         * TYPE_NO covers every item that is not a button, switch or subject. It gets the button
         * layout but keeps its own type, so its holders are not shared with button rows.
         */
        private const val TYPE_NO = 0
        private const val TYPE_BUTTON = 1
        private const val TYPE_SWITCH = 2
        private const val TYPE_SUBJECT = 3
    }

    inner class MultiViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        // Not every layout has both views, so these may be null.
        private val tvText = itemView.findViewById<TextView>(R.id.tvText)
        private val swView = itemView.findViewById<Switch>(R.id.swView)

        private fun bindNo(item: HiddenModel) {
            val hItem = item as HiddenModel.NoItem
            tvText.text = hItem.title
        }

        private fun bindSubject(item: HiddenModel) {
            val hItem = item as HiddenModel.SubjectItem
            tvText.text = hItem.title

            // Subject rows get a color resource as their background and no click listener, so they
            // act as headings.
            tvText.background = itemView.context.resources.getDrawable(R.color.md_brown_700)
        }

        private fun bindButton(item: HiddenModel) {
            val hItem = item as HiddenModel.ButtonItem
            tvText.text = hItem.title

            // Same pattern of four as the single-type menu: positions 0 and 3 modulo 4 get the
            // first drawable, and positions 1 and 2 get the second.
            if (adapterPosition % 4 == 0 || adapterPosition % 4 == 3){
                tvText.background = itemView.context.resources.getDrawable(R.drawable.sharedplatform_bule_button)
            }else{
                tvText.background = itemView.context.resources.getDrawable(R.drawable.sharedplatform_sky_bule_button)
            }
            itemView.setOnClickListener {
                caller.itemClickListener(item, adapterPosition)
            }
        }

        private fun bindSwitch(item: HiddenModel) {
            val hItem = item as HiddenModel.SwitchItem
            tvText.text = hItem.title
            // The old listener is cleared before isChecked is set. Otherwise setting the state of
            // a recycled switch would fire the listener of the row it last showed and write into
            // that row's item.
            swView.setOnCheckedChangeListener(null)
            swView.isChecked = hItem.value

            swView.setOnCheckedChangeListener { _, isChecked ->
                hItem.value = isChecked
                caller.itemClickListener(hItem, adapterPosition)
            }
        }

        fun bind(item: HiddenModel ) {
            if( item is HiddenModel.NoItem){
                bindNo(item)
            }else if( item is HiddenModel.ButtonItem){
                bindButton(item)
            }else if( item is HiddenModel.SwitchItem){
                bindSwitch(item)
            }else if( item is HiddenModel.SubjectItem){
                bindSubject(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiViewHolder {
        val layout = when (viewType) {
            TYPE_BUTTON -> R.layout.item_hidden_button // Button 레이아웃
            TYPE_SWITCH -> R.layout.item_hidden_switch // Switch 레이아웃
            // Subject rows reuse the button layout, and the bind step then gives them a different
            // background.
            TYPE_SUBJECT -> R.layout.item_hidden_button // Button 레이아웃
            else -> R.layout.item_hidden_button // Button 레이아웃
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return MultiViewHolder(view)
    }

    var listener: AdapterListener = caller

    override fun onBindViewHolder(holder: MultiViewHolder, position: Int) {
        holder.bind(items[position] as HiddenModel)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // Any other element, including a NoItem or a non-HiddenModel, falls through to TYPE_NO.
        return when (items[position]) {
            is HiddenModel.ButtonItem -> TYPE_BUTTON
            is HiddenModel.SwitchItem -> TYPE_SWITCH
            is HiddenModel.SubjectItem -> TYPE_SUBJECT
            else -> TYPE_NO
        }
    }

    interface AdapterListener{
        fun itemClickListener(v: HiddenModel, pos: Int)
    }
}
