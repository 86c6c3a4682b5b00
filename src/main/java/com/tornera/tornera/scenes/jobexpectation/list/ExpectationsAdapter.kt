package com.tornera.tornera.scenes.jobexpectation.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R

/**
 * Each entry pairs a title from the job_expectations string array with its checked flag, and every
 * entry starts unchecked. The callback receives the adapter's own mutable list, not a copy, so
 * later toggles show through any reference the caller keeps.
 */
class ExpectationsAdapter(context: Context, private val onItemSelectChange: (expectations: List<Pair<String, Boolean>>) -> Unit) : RecyclerView.Adapter<ExpectationsAdapter.ViewHolder>() {

    /**
     * A mutable array of job expectation titles and their associated booleans indicating if the
     * expectation has been checked
     */
    private val expectations: MutableList<Pair<String, Boolean>> =
        context.resources.getStringArray(R.array.job_expectations).map { it to false }.toMutableList()

    /**
     * Runs during construction, so the caller gets the all-unchecked state before any row is bound
     * or tapped.
     */
    init {
        // Immediately call onItemSelectChange with a list with all items unchecked
        onItemSelectChange(expectations)
    }

    /**
     * Here is where you define the ViewHolder, which is a container for the ViewHolder items that the user sees on screen.
     * @param [itemView] The inflated item view.
     * @param [adapter] The ExpectationsAdapter itself so you can call methods in onClick.
     */
    class ViewHolder(itemView: View, val adapter: ExpectationsAdapter) : RecyclerView.ViewHolder(itemView) {

        /** Check image view. */
        val checkImageView: ImageView = itemView.findViewById(R.id.checkImageView)

        /** Expectation text view label. */
        val expectationTextView: TextView = itemView.findViewById(R.id.expectationTextView)

        init {
            itemView.setOnClickListener {
                // Toggle the appropriate item checked state.
                val item = adapter.expectations[layoutPosition]
                // Pairs are immutable, so the toggle swaps in a new pair at the tapped position
                // rather than editing the old one.
                adapter.expectations[layoutPosition] = item.first to !item.second
                // Rebinds only the tapped row so its check image matches the new flag.
                adapter.notifyItemChanged(layoutPosition)
                // Callback with the new state
                adapter.onItemSelectChange(adapter.expectations)
            }
        }
    }

    /**
     * Override onCreateViewHolder which will inflate the cell layout from the XML we created.
     * It should end with this line: return ViewHolder(view, this).
     * Here is where you finally instantiate your ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_job_expect, parent, false)
        return ViewHolder(view, this)
    }

    /** Override onBindViewHolder() which will set the cell data and custom changes, such as image or color. */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The title and flag both come from the entry at this position, so the image and label
        // always describe the same expectation.
        val expectationTitle = expectations[position].first
        val isChecked = expectations[position].second

        // Set the imageViews value based on checked state
        val image = if (isChecked) R.drawable.green_check else R.drawable.ic_empty_check
        holder.checkImageView.setImageResource(image)

        // Set text label
        holder.expectationTextView.text = expectationTitle
    }

    /** Override getItemCount() which will return the total count of expectations. */
    override fun getItemCount(): Int {
        return expectations.count()
    }
}
