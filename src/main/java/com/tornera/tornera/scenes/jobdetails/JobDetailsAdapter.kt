/*
 * Shows one job's details as a RecyclerView list of mixed rows, with one row kind per
 * JobDetailsUiModel subtype. When a new list is submitted, ListAdapter diffs it with the inline
 * callback. getItemViewType turns each item's subtype into a RowType value. onCreateViewHolder
 * inflates the matching binding and wraps it in a holder, giving it its listener. onBindViewHolder
 * then casts the holder and the item back to their concrete types and pushes the data in. Six
 * listeners are kept only as WeakReferences and handed to the holders in that form, while the
 * locations listener is kept and passed as a plain reference.
 */
package com.tornera.tornera.scenes.jobdetails

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.databinding.ItemJobDetailsBellhopTeamBinding
import com.tornera.tornera.databinding.ItemJobDetailsBillOfLadingBinding
import com.tornera.tornera.databinding.ItemJobDetailsContractBinding
import com.tornera.tornera.databinding.ItemJobDetailsCustomerBinding
import com.tornera.tornera.databinding.ItemJobDetailsHeaderBinding
import com.tornera.tornera.databinding.ItemJobDetailsJobNotesBinding
import com.tornera.tornera.databinding.ItemJobDetailsLocationsBinding
import com.tornera.tornera.databinding.ItemJobDetailsPayBinding
import com.tornera.tornera.databinding.ItemJobDetailsThirdPartyCrewSlotsBinding
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsBillOfLadingListItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsBillOfLadingListItemInterface
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsContractItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsCustomerListItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsCustomerListItemListener
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsHeaderListItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsJobNotesListItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsJobNotesListItemListener
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsLocationsListItem.JobDetailsLocationsListItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsLocationsListItem.JobDetailsLocationsListItemLocationCardListener
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsPayListItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsPayListItemListener
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsProTeamListItem.JobDetailsBellhopTeamListItemListener
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsProTeamListItem.JobDetailsProTeamListItem
import com.tornera.tornera.scenes.jobdetails.list.threepartycrewslots.JobDetailsThirdPartyCrewSlotListItem
import com.tornera.tornera.scenes.jobdetails.list.threepartycrewslots.JobDetailsThirdPartyCrewSlotListItemListener

import java.lang.ref.WeakReference

/**
 * Each listener parameter except locationsListener is a plain constructor argument, read only by
 * the init block below.
 */
class JobDetailsAdapter(
        payListener: JobDetailsPayListItemListener,
        customerListener: JobDetailsCustomerListItemListener,
        private val locationsListener: JobDetailsLocationsListItemLocationCardListener,
        bellhopTeamListener: JobDetailsBellhopTeamListItemListener,
        billOfLadingListener: JobDetailsBillOfLadingListItemInterface,
        jobNotesListener: JobDetailsJobNotesListItemListener,
        thirdPartyCrewListener: JobDetailsThirdPartyCrewSlotListItemListener
) : ListAdapter<JobDetailsUiModel, RecyclerView.ViewHolder>(object :
                                                                    DiffUtil.ItemCallback<JobDetailsUiModel>() {
    /**
     * Identity is the runtime class alone, so any two items of the same subtype count as the same
     * row. For example, an old PayData replaced by a PayData with a different amount is treated as
     * a changed row, not as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: JobDetailsUiModel, newItem: JobDetailsUiModel) =
            oldItem.javaClass == newItem.javaClass

    /**
     * Called only for items that passed the class check above. It uses equals, and a false result
     * makes the row rebind.
     */
    override fun areContentsTheSame(oldItem: JobDetailsUiModel, newItem: JobDetailsUiModel) =
            oldItem == newItem
}) {

    // The values must stay distinct, because they are the view type ints that the three overrides
    // below switch on.
    enum class RowType(val value: Int) {
        JOB_DETAILS_HEADER(0),
        PAY(1),
        CUSTOMER(2),
        CONTRACT(3),
        LOCATIONS(4),
        PRO_TEAM(5),
        /**
         * onCreateViewHolder has no explicit branch for this value, so it reaches the job notes
         * holder through the else case.
         */
        ORDER_NOTES(6),
        BILL_OF_LADING(7),
        THIRD_PARTY_CREW_SLOTS(8),
    }

    // These fields are assigned once in init and never reassigned in this class. The holders
    // receive these WeakReference objects as they are, not the listeners inside them.
    private var payListener: WeakReference<JobDetailsPayListItemListener>
    private var customerListener: WeakReference<JobDetailsCustomerListItemListener>
    private var bellhopTeamListener: WeakReference<JobDetailsBellhopTeamListItemListener>
    private var billOfLadingListener: WeakReference<JobDetailsBillOfLadingListItemInterface>
    private var jobNotesListener: WeakReference<JobDetailsJobNotesListItemListener>
    private val thirdPartyCrewListener: WeakReference<JobDetailsThirdPartyCrewSlotListItemListener>

    // Wraps each constructor listener so the adapter does not keep it strongly reachable. If a
    // listener is collected, get() on its reference returns null.
    init {
        this.payListener = WeakReference(payListener)
        this.customerListener = WeakReference(customerListener)
        this.bellhopTeamListener = WeakReference(bellhopTeamListener)
        this.billOfLadingListener = WeakReference(billOfLadingListener)
        this.jobNotesListener = WeakReference(jobNotesListener)
        this.thirdPartyCrewListener = WeakReference(thirdPartyCrewListener)
    }

    // This when has no else branch, so for it to compile it must cover every subtype. Adding a
    // JobDetailsUiModel subtype therefore needs a new branch here and a matching row in
    // onCreateViewHolder and onBindViewHolder.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is JobDetailsUiModel.BillOfLadingData -> RowType.BILL_OF_LADING.value
            is JobDetailsUiModel.ContractData -> RowType.CONTRACT.value
            is JobDetailsUiModel.CustomerData -> RowType.CUSTOMER.value
            is JobDetailsUiModel.Header -> RowType.JOB_DETAILS_HEADER.value
            is JobDetailsUiModel.LocationsData -> RowType.LOCATIONS.value
            is JobDetailsUiModel.OrderNotesData -> RowType.ORDER_NOTES.value
            is JobDetailsUiModel.PayData -> RowType.PAY.value
            is JobDetailsUiModel.ProSlotsData -> RowType.PRO_TEAM.value
            is JobDetailsUiModel.ThirdPartyCrewSlotsData -> RowType.THIRD_PARTY_CREW_SLOTS.value
        }
    }

    // Each binding is inflated with attachToParent false, because RecyclerView attaches the item
    // view itself. Any viewType that no branch names, including ORDER_NOTES, falls through to the
    // job notes holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RowType.JOB_DETAILS_HEADER.value -> JobDetailsHeaderListItem(
                    ItemJobDetailsHeaderBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
            )
            RowType.PAY.value -> JobDetailsPayListItem(
                    ItemJobDetailsPayBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    ),
                    payListener
            )
            RowType.CUSTOMER.value -> JobDetailsCustomerListItem(
                    ItemJobDetailsCustomerBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    ),
                    customerListener
            )
            // The locations holder gets the strongly held listener directly, not a WeakReference.
            RowType.LOCATIONS.value -> JobDetailsLocationsListItem(
                    ItemJobDetailsLocationsBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    ),
                    locationsListener
            )
            RowType.PRO_TEAM.value -> JobDetailsProTeamListItem(
                    ItemJobDetailsBellhopTeamBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    ), bellhopTeamListener
            )
            // The contract row takes no listener.
            RowType.CONTRACT.value -> JobDetailsContractItem(
                    ItemJobDetailsContractBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
            )
            RowType.BILL_OF_LADING.value -> JobDetailsBillOfLadingListItem(
                    ItemJobDetailsBillOfLadingBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    ), billOfLadingListener
            )
            // This holder is created with its listener like the others, but it is filled through
            // bind instead of updateView.
            RowType.THIRD_PARTY_CREW_SLOTS.value -> JobDetailsThirdPartyCrewSlotListItem(
                ItemJobDetailsThirdPartyCrewSlotsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                thirdPartyCrewListener,
            )
            else -> JobDetailsJobNotesListItem(
                    ItemJobDetailsJobNotesBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    ), jobNotesListener
            )
        }
    }

    // Dispatch uses the holder's own view type, which was fixed when onCreateViewHolder built it,
    // so the holder cast matches the branch taken there. The item is cast with as?, so if the item
    // at this position were of another subtype, updateView would receive null.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            RowType.JOB_DETAILS_HEADER.value -> (holder as JobDetailsHeaderListItem).updateView(getItem(position) as? JobDetailsUiModel.Header)
            RowType.PAY.value -> (holder as JobDetailsPayListItem).updateView(getItem(position) as? JobDetailsUiModel.PayData)
            RowType.CUSTOMER.value -> (holder as JobDetailsCustomerListItem).updateView(getItem(position) as? JobDetailsUiModel.CustomerData)
            RowType.LOCATIONS.value -> (holder as JobDetailsLocationsListItem).updateView(getItem(position) as? JobDetailsUiModel.LocationsData)
            RowType.PRO_TEAM.value -> (holder as JobDetailsProTeamListItem).updateView(getItem(position) as? JobDetailsUiModel.ProSlotsData)
            // Unlike the other branches, this one casts with as, so an item that is not
            // ContractData throws ClassCastException instead of passing null.
            RowType.CONTRACT.value -> (holder as JobDetailsContractItem).updateView(getItem(position) as JobDetailsUiModel.ContractData)
            RowType.BILL_OF_LADING.value -> (holder as JobDetailsBillOfLadingListItem).updateView(getItem(position) as? JobDetailsUiModel.BillOfLadingData)
            RowType.ORDER_NOTES.value -> (holder as JobDetailsJobNotesListItem).updateView(getItem(position) as? JobDetailsUiModel.OrderNotesData)
            RowType.THIRD_PARTY_CREW_SLOTS.value -> (holder as JobDetailsThirdPartyCrewSlotListItem).bind(getItem(position) as? JobDetailsUiModel.ThirdPartyCrewSlotsData)
        }
    }
}
