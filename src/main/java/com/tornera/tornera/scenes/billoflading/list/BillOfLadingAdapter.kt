/*
 * Lays out a fixed-order bill of lading list: reservation info, origin, any additional stops, the
 * optional destination, then driver info. getItemViewType maps a position to a RowType value from
 * the stop count and whether destinationModel is set, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder fills it from the fields. The fields are vars, so a caller that
 * replaces them must notify the adapter for the list to redraw.
 */
package com.tornera.tornera.scenes.billoflading.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BillOfLadingAdapter(
    var reservationInfoModel: BillOfLadingReservationInfoListItem.Model,
    var originModel: BillOfLadingLocationInfoListItem.Model,
    var destinationModel: BillOfLadingLocationInfoListItem.Model?,
    var additionalStops: List<BillOfLadingAdditionalStopListItem.Model>,
    var driverInfoModel: BillOfLadingDriverInfoListItem.Model
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * value is the view type id handed to RecyclerView; Origin and Destination share a holder
     * class but keep separate ids so binding can pick the right model.
     */
    enum class RowType(val value: Int) {
        ReservationInfo(0), Origin(1), AdditionalStop(2), Destination(3), DriverInfo(4)
    }

    /**
     * One row each for reservation, origin and driver, plus one per stop and one for a destination
     * when present; 2 stops with a destination gives 4 + 2 = 6.
     */
    override fun getItemCount(): Int {
        return if (destinationModel != null) {
            4 + additionalStops.size
        } else {
            3 + additionalStops.size
        }
    }

    /**
     * The last row is always driver info; stops occupy positions 2 through additionalStops.size + 1.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> RowType.ReservationInfo.value
        position == 1 -> RowType.Origin.value
        (2 until 2 + additionalStops.size).contains(position) -> {
            if (additionalStops.size > 0) {
                RowType.AdditionalStop.value
            } else {
                RowType.DriverInfo.value
            }
        }
        // Checked only after the stop range, so with no destination the second-to-last position is
        // already origin or a stop; with 2 stops and a destination, 6 rows put the destination at
        // 4 and driver info at 5.
        position == itemCount - 2 -> RowType.Destination.value
        else -> {
            RowType.DriverInfo.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RowType.ReservationInfo.value -> BillOfLadingReservationInfoListItem.create(parent)
            RowType.Origin.value -> BillOfLadingLocationInfoListItem.create(parent)
            RowType.Destination.value -> BillOfLadingLocationInfoListItem.create(parent)
            RowType.AdditionalStop.value -> BillOfLadingAdditionalStopListItem.create(parent)
            else -> BillOfLadingDriverInfoListItem.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            RowType.ReservationInfo.value -> (holder as BillOfLadingReservationInfoListItem).updateView(
                reservationInfoModel
            )
            RowType.Origin.value -> (holder as BillOfLadingLocationInfoListItem).updateView(
                originModel
            )
            RowType.Destination.value -> (holder as BillOfLadingLocationInfoListItem).updateView(
                destinationModel
            )
            // Subtracting 2 skips the reservation and origin rows, so position 2 binds the first
            // stop.
            RowType.AdditionalStop.value -> (holder as BillOfLadingAdditionalStopListItem).updateView(
                additionalStops[position - 2]
            )
            RowType.DriverInfo.value -> (holder as BillOfLadingDriverInfoListItem).updateView(
                driverInfoModel
            )
        }
    }
}
