/*
 * Base ArrayAdapter for spinners that inflates separate layouts for the closed view and the
 * dropdown rows. It reuses recycled views and hands each row to a bind hook that subclasses
 * override.
 */
package com.sysabex.bizce.util.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractSpinnerAdapter<ITEM>(context: Context, protected var itemList: List<ITEM>,
                                            @LayoutRes private val layoutResId: Int,
                                            @LayoutRes private val dropDownLayoutResId: Int) : ArrayAdapter<ITEM>(context, layoutResId, itemList) {

    /**
     * A new view stores its holder in its tag. A recycled view's holder is read back from that
     * tag.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: DropdownHolder
        val resultView: View
        if (convertView == null) {
            resultView = LayoutInflater.from(context).inflate(dropDownLayoutResId, parent, false)
            holder = DropdownHolder(resultView)
            resultView.tag = holder
        } else {
            resultView = convertView
            // The cast only holds if convertView was inflated by this method. A view from getView
            // carries a Holder instead and would throw here.
            holder = resultView.tag as DropdownHolder
        }
        // itemList is indexed directly, so a position beyond its size throws rather than showing
        // an empty row.
        bindDropdown(holder.itemView, itemList[position])
        return resultView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: Holder
        val resultView: View
        if (convertView == null) {
            resultView = LayoutInflater.from(context).inflate(layoutResId, parent, false)
            holder = Holder(resultView)
            resultView.tag = holder
        } else {
            resultView = convertView
            holder = resultView.tag as Holder
        }
        bind(holder.itemView, itemList[position])
        return resultView
    }

    /**
     * The default does nothing, so the row keeps its inflated layout unless a subclass binds it.
     */
    protected open fun bind(view: View, item: ITEM) {

    }

    protected open fun bindDropdown(view: View, item: ITEM) {

    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class DropdownHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
