/*
 * Supplies the tutorial pages to a ViewPager by inflating one layout resource per page. Each
 * inflated view is also the key object that the pager tracks for that page.
 */
package com.tornera.tornera.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.tornera.tornera.R

class ShiftsTutorialPageAdapter: PagerAdapter() {

    /**
     * List order is page order, and getCount returns its size, so adding a layout here adds a page
     * and a tab.
     */
    val layout: ArrayList<Int> = arrayListOf(
        R.layout.item_shifts_tutorial_welcome,
        R.layout.item_shifts_tutorial_what_it_means,
        R.layout.item_shifts_tutorial_matching,
        R.layout.item_shifts_tutorial_functioning)

    override fun getCount(): Int {
        return layout.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view returned by instantiateItem, so removing it undoes the addView there.
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * The view is inflated without attaching and then added by hand. Returning the view itself as
     * the key lets isViewFromObject match it by equality and destroyItem remove it.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(collection.context)
        val layout = layout[position]
        val view = inflater.inflate(layout, collection, false)
        collection.addView(view)
        return view
    }

}
