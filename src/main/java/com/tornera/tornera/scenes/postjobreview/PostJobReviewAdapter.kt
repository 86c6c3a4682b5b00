/*
 * Shows a post-job review form as a RecyclerView list and picks one of five row holders for each
 * model from its field type. getItemViewType turns a model's type into an enum int.
 * onCreateViewHolder uses that int to build the matching holder and gives it the listener wrapped
 * in a WeakReference. onBindViewHolder casts the holder back by the same int, fills it from the
 * model and then reports the model id with the holder to the listener. Row order and count follow
 * the given model list.
 */
package com.tornera.tornera.scenes.postjobreview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.scenes.postjobreview.items.ReviewFieldItem
import com.tornera.tornera.scenes.postjobreview.items.ReviewFieldItemListener
import com.tornera.tornera.scenes.postjobreview.items.ReviewFieldMultiSelectItem
import com.tornera.tornera.scenes.postjobreview.items.ReviewFieldRadioItem
import com.tornera.tornera.scenes.postjobreview.items.ReviewFieldRatingItem
import com.tornera.tornera.scenes.postjobreview.items.ReviewFieldRatingMultiItem
import com.tornera.tornera.scenes.postjobreview.items.ReviewFieldTextItem
import java.lang.ref.WeakReference

/**
 * The model list sets the rows one to one: row n shows itemModels[n].
 */
class PostJobReviewAdapter(
    private var itemModels: List<ReviewFieldItem.Model>,
    private var listener: ReviewFieldItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These ints are the view types RecyclerView stores on each holder, so they must stay
     * distinct. The create and bind branches both compare against them.
     */
    enum class ItemViewType(val value: Int) {
        RADIO(0), MULTI_SELECT(1), RATING(2), RATING_MULTI(3), TEXT(4)
    }

    override fun getItemCount(): Int {
        return this.itemModels.count()
    }

    /**
     * The when covers every field type and yields a value, so the compiler rejects a new field
     * type until it is mapped here. For example, a RATING_MULTI model gives 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (this.itemModels[position].type) {
            ReviewFieldItem.ReviewFieldType.RADIO -> {
                ItemViewType.RADIO.value
            }
            ReviewFieldItem.ReviewFieldType.MULTI_SELECT -> {
                ItemViewType.MULTI_SELECT.value
            }
            ReviewFieldItem.ReviewFieldType.RATING -> {
                ItemViewType.RATING.value
            }
            ReviewFieldItem.ReviewFieldType.RATING_MULTI -> {
                ItemViewType.RATING_MULTI.value
            }
            ReviewFieldItem.ReviewFieldType.TEXT -> {
                ItemViewType.TEXT.value
            }
        }
    }

    /**
     * A view type outside the five values also gets a text holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemViewType.RADIO.value) {
            ReviewFieldRadioItem.create(parent, WeakReference(this.listener))
        } else if (viewType == ItemViewType.MULTI_SELECT.value) {
            ReviewFieldMultiSelectItem.create(parent, WeakReference(this.listener))
        } else if (viewType == ItemViewType.RATING.value) {
            ReviewFieldRatingItem.create(parent, WeakReference(this.listener))
        } else if (viewType == ItemViewType.RATING_MULTI.value) {
            ReviewFieldRatingMultiItem.create(parent, WeakReference(this.listener))
        } else if (viewType == ItemViewType.TEXT.value) {
            ReviewFieldTextItem.create(parent, WeakReference(this.listener))
        } else {
            ReviewFieldTextItem.create(parent, WeakReference(this.listener))
        }
    }

    /**
     * Each cast is correct only because onCreateViewHolder built the class that matches this view
     * type, and a mismatch would throw ClassCastException. itemCreated runs on every bind,
     * including rebinds of recycled holders, so the listener can receive the same id more than
     * once and one holder under several ids.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ItemViewType.RADIO.value -> {
                val viewHolder = holder as ReviewFieldRadioItem
                viewHolder.updateView(this.itemModels[position])
                this.listener.itemCreated(this.itemModels[position].id, viewHolder)
            }
            ItemViewType.MULTI_SELECT.value -> {
                val viewHolder = holder as ReviewFieldMultiSelectItem
                viewHolder.updateView(this.itemModels[position])
                this.listener.itemCreated(this.itemModels[position].id, viewHolder)
            }
            ItemViewType.RATING.value -> {
                val viewHolder = holder as ReviewFieldRatingItem
                viewHolder.updateView(this.itemModels[position])
                this.listener.itemCreated(this.itemModels[position].id, viewHolder)
            }
            ItemViewType.RATING_MULTI.value -> {
                val viewHolder = holder as ReviewFieldRatingMultiItem
                viewHolder.updateView(this.itemModels[position])
                this.listener.itemCreated(this.itemModels[position].id, viewHolder)
            }
            ItemViewType.TEXT.value -> {
                val viewHolder = holder as ReviewFieldTextItem
                viewHolder.updateView(this.itemModels[position])
                this.listener.itemCreated(this.itemModels[position].id, viewHolder)
            }
        }
    }
}
