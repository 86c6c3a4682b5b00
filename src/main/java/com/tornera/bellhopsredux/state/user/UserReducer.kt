/*
 * Applies login, password reset, user fetch, profile photo and user update actions to UserState by
 * changing the given state in place and returning it. Most actions follow a request, success and
 * failure pattern: the request sets an in-progress flag and clears the matching error, success
 * clears the flag and stores its result in the users map, and failure clears the flag and records
 * the error. Logout is the only case that returns a different object, a fresh UserState. Any
 * action that matches no branch falls through and leaves the state untouched.
 */
package com.tornera.bellhopsredux.state.user

import com.tornera.bellhopsredux.actions.ActionLogin
import com.tornera.bellhopsredux.actions.ActionLoginFailure
import com.tornera.bellhopsredux.actions.ActionLoginSuccess
import com.tornera.bellhopsredux.actions.ActionLogout
import com.tornera.bellhopsredux.actions.ActionPhotoProfilePost
import com.tornera.bellhopsredux.actions.ActionPhotoProfilePostFailure
import com.tornera.bellhopsredux.actions.ActionPhotoProfilePostSuccess
import com.tornera.bellhopsredux.actions.ActionRequestResetPassword
import com.tornera.bellhopsredux.actions.ActionRequestResetPasswordFailure
import com.tornera.bellhopsredux.actions.ActionRequestResetPasswordSuccess
import com.tornera.bellhopsredux.actions.ActionResetPassword
import com.tornera.bellhopsredux.actions.ActionResetPasswordFailure
import com.tornera.bellhopsredux.actions.ActionResetPasswordSuccess
import com.tornera.bellhopsredux.actions.ActionStripeAuthCodeSetSuccess
import com.tornera.bellhopsredux.actions.ActionUserGet
import com.tornera.bellhopsredux.actions.ActionUserGetFailure
import com.tornera.bellhopsredux.actions.ActionUserGetSuccess
import com.tornera.bellhopsredux.actions.ActionUserUpdate
import com.tornera.bellhopsredux.actions.ActionUserUpdateFailure
import com.tornera.bellhopsredux.actions.ActionUserUpdateSuccess
import com.tornera.bellhopsredux.state.user.models.PhotoProfile
import com.tornera.bellhopsredux.state.user.models.User
import redux.api.Reducer
import java.util.UUID

class UserReducer : Reducer<UserState> {
    override fun reduce(state: UserState, action: Any): UserState {
        // The rebinding is needed only so ActionLogout can put a new instance in place; every
        // other branch changes fields of the original object.
        var state = state
        when (action) {
            is ActionLogin -> {
                state.loggingIn = true
                state.loginError = null
            }
            is ActionLoginSuccess -> {
                state.loggingIn = false
                state.loginError = null
                // The user is keyed by its own id, so a login for a user already in the map
                // replaces that entry rather than merging into it.
                val user = User.createFromData(action.data)
                state.users[user.id] = user
            }
            is ActionLoginFailure -> {
                state.loggingIn = false
                state.loginError = action.error
            }
            is ActionLogout -> {
                state = UserState()
            }
            is ActionRequestResetPassword -> {
                state.requestingResetPassword = true
                state.requestResetPasswordError = null
            }
            is ActionRequestResetPasswordFailure -> {
                state.requestingResetPassword = false
                state.requestResetPasswordError = action.error
            }
            is ActionRequestResetPasswordSuccess -> {
                state.requestingResetPassword = false
                state.requestResetPasswordError = null
            }
            is ActionResetPassword -> {
                state.resettingPassword = true
                state.resetPasswordError = null
            }
            is ActionResetPasswordFailure -> {
                state.resettingPassword = false
                state.resetPasswordError = action.error
            }
            is ActionResetPasswordSuccess -> {
                state.resettingPassword = false
                state.resetPasswordError = null
            }
            is ActionUserGet -> {
                // gettingUser is a list, so each ActionUserGet appends the id even if it is
                // already there, and each remove below drops one occurrence.
                state.getUserError.remove(action.id)
                state.gettingUser.add(action.id)
            }
            is ActionUserGetSuccess -> {
                state.gettingUser.remove(action.id)
                state.getUserError.remove(action.id)
                // An existing user is updated in place with setUserFields and keeps the same
                // object; only an id that is not yet in the map gets a new User from
                // createFromFields.
                val user = state.users[action.id]
                if (user != null) {
                    user.setUserFields(action.data)
                } else {
                    state.users[action.id] = User.createFromFields(action.data)
                }
            }
            is ActionUserGetFailure -> {
                state.gettingUser.remove(action.id)
                state.getUserError[action.id] = action.error
            }
            is ActionPhotoProfilePost -> {
                state.postingPhotoProfile = true
                state.postPhotoProfileError = null
            }
            is ActionPhotoProfilePostSuccess -> {
                state.postingPhotoProfile = false
                // If action.userId is not in users, the ?. skips the assignment and the photo is
                // dropped; postPhotoProfileError is left as it is, which ActionPhotoProfilePost
                // has already cleared.
                state.users[action.userId]?.photo = PhotoProfile.createFromFields(action.data)
            }
            is ActionPhotoProfilePostFailure -> {
                state.postingPhotoProfile = false
                state.postPhotoProfileError = action.error
            }
            is ActionUserUpdate -> {
                state.updatingUser = true
                state.updatingError = null
            }
            is ActionUserUpdateSuccess -> {
                state.updatingUser = false
                state.updatingError = null
                // As with login success, the updated user replaces any entry under the same id.
                val user = User.createFromData(action.data)
                state.users[user.id] = user
            }
            is ActionUserUpdateFailure -> {
                state.updatingUser = false
                state.updatingError = action.error
            }
            is ActionStripeAuthCodeSetSuccess -> {
                // UUID.fromString throws IllegalArgumentException for an id that is not a valid
                // UUID string, so such a payload fails here; otherwise the user is merged in the
                // same way as for ActionUserGetSuccess.
                val id = UUID.fromString(action.fields.id)
                val user = state.users[id]
                if (user != null) {
                    user.setUserFields(action.fields)
                } else {
                    state.users[id] = User.createFromFields(action.fields)
                }
            }
        }

        return state
    }
}
