/*
 * Feeds a flat list of FAQ models into a RecyclerView, drawing header rows and question-and-answer
 * rows from the same list. getItemViewType picks the row kind from isHeader. onCreateViewHolder
 * builds the holder for that kind, and onBindViewHolder casts the holder back and hands it the
 * model at the same position.
 */
package com.tornera.tornera.scenes.resting.faq.list

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.scenes.resting.faq.FAQFragment.FAQModel

class FAQAdapter(private var itemsModel: List<FAQModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        val model = itemsModel[position]
        // Example: a model with isHeader true gives 0, so a section header holder is built for it;
        // any other model gives 1.
        return if (model.isHeader) RowType.SECTION.value else RowType.QUESTION_AND_ANSWER.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == RowType.SECTION.value) {
            FAQSectionHeaderListItem.create(parent)
        } else {
            FAQQuestionAndAnswerListItem.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because the view type returned by getItemViewType decided which
        // holder class onCreateViewHolder created.
        if (holder.itemViewType == RowType.SECTION.value) {
            val header = holder as FAQSectionHeaderListItem
            header.updateView(itemsModel[position])
        } else if (holder.itemViewType == RowType.QUESTION_AND_ANSWER.value) {
            val questionAndAnswer = holder as FAQQuestionAndAnswerListItem
            questionAndAnswer.updateView(itemsModel[position])
        }
    }

    override fun getItemCount(): Int {
        return itemsModel.size
    }

    enum class RowType(val value: Int) {
        SECTION(0), QUESTION_AND_ANSWER(1)
    }
}
