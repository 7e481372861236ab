/*
 * Shows asset rows in a RecyclerView. Each element is cast to SHSPAssetModel and bound to its
 * title, an optional icon and an amount formatted as money in an animated text view. A row tap is
 * sent to the listener with the row's position. The adapter never changes the list it is given, so
 * the caller must make any change and notify the adapter.
 */
package com.selrilia.shared_platform.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.model.SHSPAssetModel
import com.selrilia.shared_platform.utils.SHSPCommonUtil

import net.lanvador.widget.CXSlotAnimatedTextView

class SHSPAssetSectionAdapter(val context: Context, private val items: List<Any>, private val caller: SHSPAssetSectionAdapterListener) : RecyclerView.Adapter<SHSPAssetSectionAdapter.CustomViewHolder>() {

    interface SHSPAssetSectionAdapterListener{
        fun itemClickListener(v: View, pos: Int)
    }

    inner class CustomViewHolder(val view: View, val itemClick: SHSPAssetSectionAdapterListener) : RecyclerView.ViewHolder(view) {
        private val tvText: TextView = view.findViewById(R.id.shsp_membership_asset_member_title)
        private val ivIcon: ImageView = view.findViewById(R.id.shsp_membership_asset_member_icon)
        private val tvAmount: CXSlotAnimatedTextView = view.findViewById(R.id.shsp_membership_asset_member_amount)

        fun bindView(item: Any){
            // Items are typed Any, so an element that is not SHSPAssetModel throws
            // ClassCastException here.
            val data = item as SHSPAssetModel
            tvText.text = data.title
            // A null type sets no image, so a recycled row can keep the icon of the row it showed
            // before.
            data.type?.let{
                ivIcon.setImageResource(it)
            }
            tvAmount.text = SHSPCommonUtil.parseIntergerToMoney( data.amount )
            tvAmount.breaking(tvAmount.text)

            // The listener is set again on every bind, so each click reports the row the view
            // shows now.
            itemView.setOnClickListener {
                // adapterPosition is read when the click happens, not when the row is bound. It is
                // NO_POSITION (-1) while the row is being removed.
                caller.itemClickListener( view, this.adapterPosition  )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.shsp_main_membership_section_asset_member_item, parent, false)
        return CustomViewHolder(view, caller)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, pos: Int) {
        val item = items[pos]
        holder.bindView( item )
    }
    override fun getItemCount(): Int = items.size
}
