/*
 * Base RecyclerView adapter giving one row per list item, each inflated from the same layout.
 * Subclasses fill rows through bind and handle taps through onItemClick, which only logs by
 * default. The tap listener is attached once per created holder.
 */
package com.sysabex.bizce.util.recyclerView

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractRecyclerAdapter<ITEM>(
    itemList: List<ITEM>,
    private val layoutResId: Int
) :
    RecyclerView.Adapter<AbstractRecyclerAdapter.Holder>() {

    protected var itemList: List<ITEM> = itemList
    protected open fun onItemClick(view: View, position: Int) {
        Log.d("AbstractRecyclerAdapter", "onItemClick: $view, $position")
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        bind(holder.itemView, itemList[position])
    }

    protected open fun bind(view: View, item: ITEM) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val holder = Holder(view)
        view.setOnClickListener {
            // Position is read at tap time because holders are reused across rows; taps that
            // report NO_POSITION are dropped.
            with(holder.adapterPosition) {
                if (this != RecyclerView.NO_POSITION) {
                    onItemClick(view, this)
                }
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
