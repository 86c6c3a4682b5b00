/*
 * Holds one team member row: it finds the row's views once, fills them from a Model on each bind,
 * and turns switch clicks into listener callbacks. updateView stores the model last, so a click
 * before the first bind sends nothing. Later clicks send the proId of the most recently bound
 * model. The listener is held weakly, so callbacks stop once it is collected. Model is a plain
 * mutable holder that the adapter supplies for each position.
 */
package com.tornera.tornera.scenes.captainleaveearly.teamlist

import android.content.Context
import android.content.res.Resources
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

class TeamMemberListItem constructor(itemView: View, val resources: Resources, val listener: WeakReference<TeamListItemListener>) : RecyclerView.ViewHolder(itemView) {

    var model : Model? = null

    val profilePictureImageView = itemView.findViewById(R.id.itemProProfilePicImageView) as ImageView

    val fullNameTextView = itemView.findViewById(R.id.itemProNameTextView) as TextView
    val roleTextView = itemView.findViewById(R.id.itemProRoleTextView) as TextView
    val timeTextView = itemView.findViewById(R.id.itemProTimeWorkedTextView) as TextView
    val checkBox = itemView.findViewById(R.id.itemProCheckBox) as CheckBox
    val switch = itemView.findViewById(R.id.itemProSwitch) as Switch
    val dividerView = itemView.findViewById(R.id.dividerView) as View

    init {
        // isChecked is read after the click has toggled it, so the new state is sent; rows whose
        // model has no proId send nothing.
        switch.setOnClickListener {
            model?.proId?.run {
                listener.get()?.switchSwitched(switch.isChecked, this)
            }
        }
    }

    fun updateView(model: Model, isLast: Boolean, context: Context) {
        dividerView.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        // Invalid pass option rows hide the switch with INVISIBLE rather than GONE, so the view
        // keeps its space in the layout.
        switch.visibility = if (model.isInvalidPassOption) View.INVISIBLE else View.VISIBLE
        checkBox.visibility = if(model.currentUser) View.VISIBLE else View.INVISIBLE

        // Null or empty URLs load the bundled avatar, and the same avatar is the placeholder while
        // a remote photo loads.
        if(model.photoUrl.isNullOrEmpty()) {
            Picasso.with(itemView.context)
                    .load(R.drawable.ic_avatar_pro)
                    .placeholder(R.drawable.ic_avatar_pro)
                    .into(profilePictureImageView)
        } else {
            Picasso.with(itemView.context)
                    .load(model.photoUrl)
                    .placeholder(R.drawable.ic_avatar_pro)
                    .into(profilePictureImageView)
        }

        fullNameTextView.text = model.fullName
        roleTextView.text = model.role
        // Hint text is blanked only on other users' invalid pass option rows; the current user's
        // row still shows it.
        timeTextView.text = if (model.isInvalidPassOption && !model.currentUser) "" else model.hintText

        // The current user's checkbox is forced checked and locked, and their switch state is set
        // from the model like every other row.
        if(model.currentUser) {
            checkBox.isChecked = true
            checkBox.isEnabled = false
        }
        switch.isChecked = model.checked
        switch.isEnabled = !model.isInvalidPassOption

        this.model = model

    }

    class Model {
        var currentUser = false
        var isInvalidPassOption = false
        var photoUrl : String? = null
        var proId : UUID? = null
        var fullName : String = ""
        var role : String = ""
        var hintText : String = ""
        /**
         * Defaults to true, so a model whose checked is never set shows its switch on.
         */
        var checked : Boolean = true
        var active : Boolean = true
        var jobSlots : List<JobSlot> = mutableListOf()
    }

    companion object Static {
        /**
         * Inflates without attaching to the parent; the parent and its context must be non-null,
         * or the !! on resources throws.
         */
        fun create(parent: ViewGroup?, listener: WeakReference<TeamListItemListener>) : TeamMemberListItem {
            val resources = parent?.context?.resources
            return TeamMemberListItem(LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_pro_list_item, parent, false),
                    resources!!, listener)
        }
    }
}
