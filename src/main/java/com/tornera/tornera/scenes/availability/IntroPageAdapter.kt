/*
 * Supplies ViewPager pages by inflating one layout resource per position and using each inflated
 * view as its own page key.
 */
package com.tornera.tornera.scenes.availability

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class IntroPageAdapter(val layout: ArrayList<Int>) : PagerAdapter() {
    override fun getCount(): Int {
        return layout.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * The view is added to the container and returned, so isViewFromObject and destroyItem can
     * match it and later remove it.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(collection.context)
        val layoutRes: Int = layout[position]
        val layout = inflater.inflate(layoutRes, collection, false)
        collection.addView(layout)
        return layout
    }
}
