package com.tornera.tornera.scenes.payoutsummaries.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.scenes.payoutsummaries.adapter.PayoutsAdapter
import com.tornera.tornera.scenes.payoutsummaries.model.PayoutUiItem

/**
 * Draws horizontal dividers between consecutive [PayoutUiItem.Row] items,
 * using the `dividerColor` color and `divider_height` dimension resources.
 *
 * Only row-to-row boundaries get a divider; the bottom of a row followed
 * by a non-row item, or by nothing, stays unmarked. Nothing is drawn when
 * the list holds at most one row.
 *
 * Items are looked up in `parent.adapter.currentList`.
 */
class PayoutItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val dividerHeight: Int = context.resources
        .getDimensionPixelSize(R.dimen.divider_height)

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.dividerColor)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val pos = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound report NO_POSITION and get no offset.
        if (pos == RecyclerView.NO_POSITION) return
        // Any other adapter type leaves the item offsets unchanged.
        val adapter = parent.adapter as? PayoutsAdapter ?: return
        val items = adapter.currentList
        val current = items.getOrNull(pos) ?: return
        val next = items.getOrNull(pos + 1)
        // Space is reserved only between two rows; matching the check in onDraw keeps reserved
        // gaps and drawn dividers aligned.
        if (current is PayoutUiItem.Row && next is PayoutUiItem.Row) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? PayoutsAdapter ?: return
        val items = adapter.currentList
        // With at most one row there is no row-to-row boundary, so the whole pass is skipped.
        if (items.filterIsInstance<PayoutUiItem.Row>().size <= 1) return
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(view)
            if (pos == RecyclerView.NO_POSITION) continue
            val current = items.getOrNull(pos) ?: continue
            // A last item has no successor, so no divider is drawn below it.
            val next = items.getOrNull(pos + 1) ?: continue
            if (current is PayoutUiItem.Row && next is PayoutUiItem.Row) {
                val left = parent.paddingLeft.toFloat()
                val right = (parent.width - parent.paddingRight).toFloat()
                // The divider fills the gap that getItemOffsets reserved below the row, from its
                // bottom edge down dividerHeight pixels.
                val top = view.bottom.toFloat()
                canvas.drawRect(left, top, right, top + dividerHeight, paint)
            }
        }
    }
}
