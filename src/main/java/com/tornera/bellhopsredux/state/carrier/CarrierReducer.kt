/*
 * Applies carrier-driver actions to a CarrierState by changing the given instance in place and
 * returning it, except on logout, when a fresh state replaces it. Each network operation arrives
 * as a start, success and failure action. The start action clears the old error and marks work in
 * progress. Success stores the result and clears both, and failure records the error and clears
 * the flag. Fetching the list and creating a driver use single flags, while remove, update and
 * assign are tracked per driver id.
 */
package com.tornera.bellhopsredux.state.carrier

import com.tornera.bellhopsredux.actions.ActionCarrierDriverAssign
import com.tornera.bellhopsredux.actions.ActionCarrierDriverAssignFailure
import com.tornera.bellhopsredux.actions.ActionCarrierDriverAssignSuccess
import com.tornera.bellhopsredux.actions.ActionCarrierDriverCreate
import com.tornera.bellhopsredux.actions.ActionCarrierDriverCreateFailure
import com.tornera.bellhopsredux.actions.ActionCarrierDriverCreateSuccess
import com.tornera.bellhopsredux.actions.ActionCarrierDriverRemove
import com.tornera.bellhopsredux.actions.ActionCarrierDriverRemoveFailure
import com.tornera.bellhopsredux.actions.ActionCarrierDriverRemoveSuccess
import com.tornera.bellhopsredux.actions.ActionCarrierDriverUpdate
import com.tornera.bellhopsredux.actions.ActionCarrierDriverUpdateFailure
import com.tornera.bellhopsredux.actions.ActionCarrierDriverUpdateSuccess
import com.tornera.bellhopsredux.actions.ActionCarrierDriversGet
import com.tornera.bellhopsredux.actions.ActionCarrierDriversGetFailure
import com.tornera.bellhopsredux.actions.ActionCarrierDriversGetSuccess
import com.tornera.bellhopsredux.actions.ActionLogout
import com.tornera.bellhopsredux.state.carrier.models.CarrierDriver
import redux.api.Reducer

class CarrierReducer : Reducer<CarrierState> {

    override fun reduce(state: CarrierState, action: Any): CarrierState {
        // s aliases the incoming state, so every branch except logout changes the caller's object;
        // an unmatched action falls through and returns it untouched.
        var s = state

        if (action is ActionLogout) {
            // Logout drops all drivers, flags and errors by building a new default state rather
            // than clearing fields one by one.
            s = CarrierState()
        } else if (action is ActionCarrierDriversGet) {
            s.getCarrierDriversError = null
            s.gettingCarrierDrivers = true
        } else if (action is ActionCarrierDriversGetSuccess) {
            // Null entries in the response are skipped, and each driver is put by id. Existing
            // entries are overwritten, and drivers missing from the response stay in the map.
            for (driver in action.data.filterNotNull()) {
                val carrierDriver = CarrierDriver.Factory.createFromFields(driver.carrierDriverFields)
                s.carrierDrivers.put(carrierDriver.id, carrierDriver)
            }
            s.getCarrierDriversError = null
            s.gettingCarrierDrivers = false
        } else if (action is ActionCarrierDriversGetFailure) {
            s.getCarrierDriversError = action.error
            s.gettingCarrierDrivers = false
        } else if (action is ActionCarrierDriverCreate) {
            s.createCarrierDriverError = null
            s.creatingCarrierDriver = true
        } else if (action is ActionCarrierDriverCreateSuccess) {
            // The created driver is added under the id found in its returned fields.
            val data = CarrierDriver.Factory.createFromFields(action.data.carrierDriverFields)
            s.carrierDrivers.put(data.id, data)
            s.createCarrierDriverError = null
            s.creatingCarrierDriver = false
        } else if (action is ActionCarrierDriverCreateFailure) {
            s.createCarrierDriverError = action.error
            s.creatingCarrierDriver = false
        } else if (action is ActionCarrierDriverRemove) {
            // Remove, update and assign key their progress and errors by userId, so several
            // drivers can be in flight at once without one clearing another's state.
            s.removeCarrierDriverError.remove(action.userId)
            s.removingCarrierDriver.add(action.userId)
        } else if (action is ActionCarrierDriverRemoveSuccess) {
            // Only a successful remove drops the driver from carrierDrivers; after a failure it
            // stays listed, with its error under its userId.
            s.carrierDrivers.remove(action.userId)
            s.removeCarrierDriverError.remove(action.userId)
            s.removingCarrierDriver.remove(action.userId)
        } else if (action is ActionCarrierDriverRemoveFailure) {
            s.removeCarrierDriverError.put(action.userId, action.error)
            s.removingCarrierDriver.remove(action.userId)
        } else if (action is ActionCarrierDriverUpdate) {
            s.updateCarrierDriverError.remove(action.userId)
            s.updatingCarrierDriver.add(action.userId)
        } else if (action is ActionCarrierDriverUpdateSuccess) {
            val data = CarrierDriver.Factory.createFromFields(action.data.carrierDriverFields)
            s.carrierDrivers.put(data.id, data)
            // This branch takes the id from the returned driver data, not from the action, and
            // uses it for the map entry and for clearing progress and error.
            s.updateCarrierDriverError.remove(data.id)
            s.updatingCarrierDriver.remove(data.id)
        } else if (action is ActionCarrierDriverUpdateFailure) {
            s.updateCarrierDriverError.put(action.userId, action.error)
            s.updatingCarrierDriver.remove(action.userId)
        } else if (action is ActionCarrierDriverAssign) {
            s.assignCarrierDriverError.remove(action.userId)
            s.assigningCarrierDriver.add(action.userId)
        } else if (action is ActionCarrierDriverAssignSuccess) {
            // Assign success touches only the progress and error tracking; carrierDrivers is left
            // as it was.
            s.assignCarrierDriverError.remove(action.userId)
            s.assigningCarrierDriver.remove(action.userId)
        } else if (action is ActionCarrierDriverAssignFailure) {
            s.assignCarrierDriverError.put(action.userId, action.error)
            s.assigningCarrierDriver.remove(action.userId)
        }

        return s
    }
}
