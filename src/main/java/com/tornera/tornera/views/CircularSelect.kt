/*
 * A horizontal row of round buttons works as a single-choice picker. setTitles rebuilds one button
 * per item and clears any selection. A tap calls selectPosition, which records the index, reports
 * the item through onClick and restyles every child so only the tapped one looks selected.
 * getSelectedItem maps the stored index back into the list last given to setTitles.
 */
package com.tornera.tornera.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.tornera.tornera.R

class CircularSelect(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    var onClick: ((SelectItem?) -> Unit)? = null
    private var selectItems = emptyList<SelectItem>()
    /**
     * This is an index into selectItems. It is null until a button is tapped and is reset by every
     * setTitles call.
     */
    private var selectedPosition: Int? = null

    init {
        this.orientation = LinearLayout.HORIZONTAL
    }

    fun setTitles(labels: List<SelectItem>) {
        this.selectItems = labels
        this.removeAllViews()
        this.selectedPosition = null

        // Each click listener captures its own idx. That idx matches the child index because
        // children are removed first and then added in list order.
        labels.mapIndexed { idx, option ->
            val param = LayoutParams(getDp(48), getDp(48))
            val button = Button(context)
            param.setMargins(getDp(10), getDp(10), getDp(10), getDp(10))
            button.layoutParams = param
            button.text = option.label
            normalStyle(button)
            this.addView(button)
            button.setOnClickListener {
                selectPosition(idx)
            }
        }
        this.invalidate()
    }

    fun getSelectedItem() = selectedPosition?.let { selectItems[it] }

    private fun selectPosition(selectIndex: Int) {
        // selectedPosition is updated first, so onClick receives the tapped item.
        this.selectedPosition = selectIndex
        this.onClick?.invoke(getSelectedItem())
        // Every child is cast to Button, which matches the children that setTitles adds.
        repeat(childCount) { idx ->
            val button = getChildAt(idx) as Button
            if (selectIndex == idx) {
                selectedStyle(button)
            } else {
                normalStyle(button)
            }
        }
    }

    private fun selectedStyle(button: Button) {
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_blue_button))
        button.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
    private fun normalStyle(button: Button) {
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_grey_button))
        button.setTextColor(ContextCompat.getColor(context, R.color.Black))
    }

    companion object {
        fun getDp(dp: Int): Int {
            val r = Resources.getSystem()
            // Integer division truncates the density ratio. At 480 dpi, 480/160 = 3, so getDp(48)
            // returns 144 px, but at 420 dpi the ratio drops to 2 and returns 96 px. System
            // resources are used, not the view's context.
            return dp * (r.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT)
        }
    }
}
