/*
 * Shows the section title of a header row in the FAQ list. create inflates the header layout from
 * the parent and passes the parent's resources to the private constructor; updateView copies the
 * model's section text into the label.
 */
package com.tornera.tornera.scenes.resting.faq.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.R
import com.tornera.tornera.scenes.resting.faq.FAQFragment.FAQModel

class FAQSectionHeaderListItem private constructor(itemView: View, val resources: Resources): RecyclerView.ViewHolder(itemView) {

    private val sectionHeader: TextView = itemView.findViewById<View>(R.id.sectionHeader) as TextView

    fun updateView(model: FAQModel) {
        // Only section is read; a header model's question and answer are ignored.
        sectionHeader.text = model.section
    }

    companion object Static {
        /**
         * A null parent ends in a NullPointerException at the !! below.
         */
        fun create(parent: ViewGroup?): FAQSectionHeaderListItem {
            val inflater = LayoutInflater.from(parent?.context)
            val view: View = inflater.inflate(R.layout.item_faq_section_header, parent, false)

            val resources = parent?.context?.resources
            return FAQSectionHeaderListItem(view, resources!!)
        }
    }
}
