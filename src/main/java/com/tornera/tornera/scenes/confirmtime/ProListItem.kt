/*
 * Draws one pro in the confirm-time lists and reports check box taps. The adapter binds a Model
 * through updateView, which sets every view first and stores the model last. The click listener
 * set in init reads that stored model for the pro's id and passes the tap through the weak
 * listener, dropping the tap once the listener is gone. The switch is hidden on every bind.
 */
package com.tornera.tornera.scenes.confirmtime

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Row view holder for one pro and the time they worked; active pros get a check box that puts
 * them in or out of the team clock-out. The listener is held weakly.
 */
class ProListItem constructor(itemView: View, val listener: WeakReference<ProListItemListener>) : RecyclerView.ViewHolder(itemView) {

    /**
     * Null until the first bind. A tap before then, or on a model whose proId is null, is dropped.
     */
    var model : Model? = null

    val profilePictureImageView = itemView.findViewById(R.id.itemProProfilePicImageView) as ImageView
    val fullNameTextView = itemView.findViewById(R.id.itemProNameTextView) as TextView
    val roleTextView = itemView.findViewById(R.id.itemProRoleTextView) as TextView
    val timeTextView = itemView.findViewById(R.id.itemProTimeWorkedTextView) as TextView
    val checkBox = itemView.findViewById(R.id.itemProCheckBox) as CheckBox
    val switch = itemView.findViewById(R.id.itemProSwitch) as Switch
    val dividerView = itemView.findViewById(R.id.dividerView) as View

    /**
     * One click listener per holder reads the currently bound model, so recycled rows report the
     * right pro.
     */
    init {
        checkBox.setOnClickListener {
            model?.proId?.run {
                listener.get()?.checkBoxClicked(checkBox.isChecked, this)
            }
        }
    }

    fun updateView(model: Model, isLast: Boolean) {
        // INVISIBLE keeps the divider's space, so the last row keeps the same height as the
        // others.
        dividerView.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        switch.visibility = View.GONE
        // Only pros still on the clock can be clocked out; the lead always goes with the team.
        checkBox.visibility = if (model.active) View.VISIBLE else View.INVISIBLE
        // Set on every bind because holders are recycled. Setting isChecked in code does not run
        // the click listener, so no tap is reported.
        checkBox.isChecked = model.checked
        // The current user's box still shows but cannot be changed.
        checkBox.isEnabled = !model.currentUser

        // A null or empty URL loads the bundled avatar instead of a remote image.
        if (model.photoUrl.isNullOrEmpty()) {
            Picasso.with(itemView.context)
                    .load(R.drawable.ic_avatar_pro)
                    .placeholder(R.drawable.ic_avatar_pro)
                    .into(profilePictureImageView)
        } else {
            // The bundled avatar shows until the remote image arrives.
            Picasso.with(itemView.context)
                    .load(model.photoUrl)
                    .placeholder(R.drawable.ic_avatar_pro)
                    .into(profilePictureImageView)
        }

        fullNameTextView.text = model.fullName
        roleTextView.text = model.role
        timeTextView.text = model.time

        // Stored only after the views are set, so taps report the pro now on screen.
        this.model = model
    }

    /**
     * The defaults describe an active, checked row with no photo and no id. A row whose proId
     * stays null never reports a tap.
     */
    class Model {
        var currentUser = false
        var photoUrl : String? = null
        var proId : UUID? = null
        var fullName : String = ""
        var role : String = ""
        var time : String = ""
        var checked : Boolean = true
        var active : Boolean = true
        var jobSlots : List<JobSlot> = mutableListOf()
    }

    companion object Static {
        fun create(parent: ViewGroup, listener: WeakReference<ProListItemListener>) : ProListItem {
            return ProListItem(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_pro_list_item, parent, false), listener)
        }
    }
}
