/*
 * Binds each answer option string in the model to a row made by AnswerListItem.create, with one
 * row per entry in model.questions. Rows get the listener only through a weak reference, so taps
 * reach it while something else still holds it.
 */
package com.tornera.tornera.scenes.walkthrough.answer

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

class AnswerAdapter(var model: AnswerFragment.Model,
                    answerListener: AnswerListItemListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only this weak reference is kept, so the adapter alone does not keep the listener reachable,
     * and the same reference is handed to every row built in onCreateViewHolder.
     */
    private val answerListener: WeakReference<AnswerListItemListener> = WeakReference(answerListener)

    override fun getItemCount(): Int {
        return model.questions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnswerListItem.create(parent, answerListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row comes from AnswerListItem.create, so this cast holds for all view
        // types.
        holder as AnswerListItem
        holder.updateView(model.questions[position], position)
    }
}
