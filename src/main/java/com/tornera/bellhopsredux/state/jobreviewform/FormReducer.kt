/*
 * Reduces review-form actions by mutating the given FormState in place and returning that same
 * instance; any action other than the three handled here leaves the state untouched.
 */
package com.tornera.bellhopsredux.state.jobreviewform

import com.tornera.bellhopsredux.actions.ActionReviewsGet
import com.tornera.bellhopsredux.actions.ActionReviewsGetFailure
import com.tornera.bellhopsredux.actions.ActionReviewsGetSuccess
import com.tornera.bellhopsredux.state.jobreviewform.models.Form
import com.tornera.bellhopsredux.util.MockedReviewForms
import java.util.UUID
import redux.api.Reducer

class FormReducer : Reducer<FormState> {
    override fun reduce(state: FormState, action: Any?): FormState {
        if (action is ActionReviewsGet) {
            state.gettingJobReviewForm = true

            state.forms[UUID.randomUUID()] = MockedReviewForms.buildPeerReviewForm()
        } else if (action is ActionReviewsGetSuccess) {
            state.gettingJobReviewForm = false
            // Success clears the loading flag and stores the converted form under the first job
            // slot id, replacing any form already held for that id; an empty id list throws.
            state.forms[
                action.jobSlotIds[0]
            ] = Form.createFromFields(
                action.data
            )
        } else if (action is ActionReviewsGetFailure) {
            state.gettingJobReviewForm = false
        }

        return state
    }
}
