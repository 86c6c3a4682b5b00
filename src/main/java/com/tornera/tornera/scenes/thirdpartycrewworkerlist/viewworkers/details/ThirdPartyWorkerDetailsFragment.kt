/*
 * Shows one worker's details as a read-only list. newInstance packs the four strings into a
 * Parcelable Props in the arguments bundle. The lazy props property reads that bundle back.
 * onViewCreated turns it into four title-and-content rows for the adapter, in the order name,
 * status, phone, email.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.details

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentThirdPartyWorkerDetailsBinding
import com.tornera.tornera.utils.StringUtils

import kotlinx.parcelize.Parcelize

class ThirdPartyWorkerDetailsFragment :
    BaseViewBindingFragment<FragmentThirdPartyWorkerDetailsBinding>() {
    /**
     * Parcelize generates the Parcelable code, so Props can travel in the arguments bundle and
     * survive fragment recreation.
     */
    @Parcelize
    data class Props(val name: String, val email: String, val phone: String, val status: String):
        Parcelable

    /**
     * Lazy, so one adapter lives per fragment instance and is reattached whenever the view is
     * recreated.
     */
    val adapter by lazy { ThirdPartyWorkerFieldsAdapter() }
    /**
     * requireArguments throws when no bundle is set, and !! throws when the key is absent, so a
     * fragment built without newInstance crashes on first access.
     */
    val props: Props by lazy { requireArguments().getParcelable(ARG_PROPS)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (binding) {
            fieldsRecyclerView.adapter = adapter
            // The list literal always yields exactly four rows, with localized titles and the raw
            // props values as content.
            adapter.submitList(listOf(
                ThirdPartyWorkerFieldViewHolder.Model(
                    fieldTitle = getString(R.string.hint_name),
                    fieldContent = props.name
                ),
                ThirdPartyWorkerFieldViewHolder.Model(
                    fieldTitle = getString(R.string.status),
                    fieldContent = props.status
                ),
                ThirdPartyWorkerFieldViewHolder.Model(
                    fieldTitle = getString(R.string.phone_number),
                    fieldContent = props.phone
                ),
                ThirdPartyWorkerFieldViewHolder.Model(
                    fieldTitle = getString(R.string.primary_email),
                    fieldContent = props.email
                )
            ))
        }
    }

    /**
     * The title is a fixed string and does not depend on which worker is shown.
     */
    override fun titleForActionBar() = StringUtils.getString(R.string.details)

    companion object Static {
        private const val ARG_PROPS = "props"

        fun newInstance(name: String, email: String, phone: String, status: String) = ThirdPartyWorkerDetailsFragment().apply {
            arguments = Bundle().apply {
                // ARG_PROPS must match the key that props reads back.
                putParcelable(ARG_PROPS, Props(name, email, phone, status))
            }
        }
    }
}
