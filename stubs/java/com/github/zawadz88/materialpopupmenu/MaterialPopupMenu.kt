/*
 * Stand-in for material-popup-menu (com.github.zawadz88.materialpopupmenu, not served by any
 * registry). Only the members the app calls: popupMenu { style; dropdownGravity; section { item {
 * label; icon; iconColor; callback } } } and show(context, anchor). The items of all sections are
 * shown in one platform android.widget.ListPopupWindow (icon, tinted when iconColor is not 0, and
 * label per row); tapping a row runs its callback and closes the popup.
 */
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenuBuilder().apply(init).build()

class MaterialPopupMenuBuilder {
    @StyleRes
    var style: Int = 0
    var dropdownGravity: Int = Gravity.NO_GRAVITY
    private val sections = mutableListOf<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        sections.add(SectionHolder().apply(init))
    }

    // Every section's items go into one flat list with no divider between sections, unlike the
    // library, which draws a separator between them.
    fun build(): MaterialPopupMenu = MaterialPopupMenu(style, dropdownGravity, sections.flatMap { it.items })

    class SectionHolder {
        internal val items = mutableListOf<ItemHolder>()

        fun item(init: ItemHolder.() -> Unit) {
            items.add(ItemHolder().apply(init))
        }
    }

    class ItemHolder {
        var label: CharSequence? = null
        @DrawableRes
        var icon: Int = 0
        @ColorInt
        var iconColor: Int = 0
        var callback: () -> Unit = {}
    }
}

class MaterialPopupMenu internal constructor(
    @StyleRes private val style: Int,
    private val dropdownGravity: Int,
    private val items: List<MaterialPopupMenuBuilder.ItemHolder>
) {

    fun show(context: Context, anchor: View) {
        val window = if (style != 0) ListPopupWindow(context, null, 0, style) else ListPopupWindow(context)
        val adapter = ItemAdapter(context, items)
        window.setAdapter(adapter)
        window.anchorView = anchor
        window.setDropDownGravity(dropdownGravity)
        window.isModal = true
        // Wide enough for the widest row rather than the anchor's width.
        window.setContentWidth(adapter.maxRowWidth())
        window.setOnItemClickListener { _, _, position, _ ->
            items[position].callback()
            window.dismiss()
        }
        window.show()
    }

    private class ItemAdapter(
        private val context: Context,
        private val items: List<MaterialPopupMenuBuilder.ItemHolder>
    ) : BaseAdapter() {
        private val padding = (12 * context.resources.displayMetrics.density).toInt()

        override fun getCount() = items.size
        override fun getItem(position: Int) = items[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val item = items[position]
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
            }
            if (item.icon != 0) {
                row.addView(ImageView(context).apply {
                    setImageResource(item.icon)
                    if (item.iconColor != 0) setColorFilter(item.iconColor, PorterDuff.Mode.SRC_IN)
                })
            }
            if (!item.label.isNullOrEmpty()) {
                row.addView(TextView(context).apply {
                    text = item.label
                    setPadding(if (item.icon != 0) padding else 0, 0, 0, 0)
                })
            }
            return row
        }

        fun maxRowWidth(): Int {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            return items.indices.maxOfOrNull { position ->
                getView(position, null, null).also { it.measure(spec, spec) }.measuredWidth
            } ?: 0
        }
    }
}
