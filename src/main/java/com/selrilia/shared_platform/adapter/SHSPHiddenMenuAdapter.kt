/*
 * Lists hidden-menu entries as text buttons. Each entry shows its toString() value on one of two
 * background drawables, which follow a repeating pattern of four. Taps go to the listener with the
 * row's position, and the item itself is not passed.
 */
package com.selrilia.shared_platform.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrilia.shared_platform.R

class SHSPHiddenMenuAdapter(val context: Context, private val items: List<Any>, private val caller: MenuAdapterListener) : RecyclerView.Adapter<SHSPHiddenMenuAdapter.CustomViewHolder>() {

    interface MenuAdapterListener{
        fun itemClickListener(v: View, pos: Int)
    }

    inner class CustomViewHolder(val view: View, val itemClick: MenuAdapterListener) : RecyclerView.ViewHolder(view) {

        private val tvText: TextView = view.findViewById(R.id.tvText)

        fun bindView(item: Any){
            tvText.text = item.toString()
            // Positions 0 and 3 of each group of four get the first drawable and positions 1 and 2
            // get the second. For example, positions 0 to 5 give first, second, second, first,
            // first, second.
            if (adapterPosition % 4 == 0 || adapterPosition % 4 == 3){
                tvText.background = context.resources.getDrawable(R.drawable.sharedplatform_bule_button)
            }else{
                tvText.background = context.resources.getDrawable(R.drawable.sharedplatform_sky_bule_button)
            }

            // Set again on every bind, and it reads adapterPosition at click time, so a recycled
            // view reports its current row.
            itemView.setOnClickListener {
                caller.itemClickListener(view, adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hidden_menu_adapter, parent, false)
        return CustomViewHolder(view, caller)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, pos: Int) {
        holder.bindView( items[pos] )
    }

    override fun getItemCount(): Int = items.size

}//class
