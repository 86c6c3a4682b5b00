/*
 * Holds the user part of the app state. The users map is the only field that Java serialization
 * writes. The in-progress flags and errors are transient and are rebuilt empty on deserialization.
 */
package com.tornera.bellhopsredux.state.user

import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.user.models.User
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.UUID

class UserState:Serializable{
    companion object {
        private const val serialVersionUID: Long = 1L
    }
    var users: MutableMap<UUID, User> = mutableMapOf()
    @Transient var loggingIn: Boolean = false
    @Transient var loginError: TorneraError? = null

    @Transient var requestingResetPassword: Boolean = false
    @Transient var requestResetPasswordError: TorneraError? = null

    @Transient var resettingPassword: Boolean = false
    @Transient var resetPasswordError: TorneraError? = null

    @Transient var gettingUser: MutableList<UUID> = mutableListOf()
    @Transient var getUserError: MutableMap<UUID, TorneraError> = mutableMapOf()

    @Transient var updatingUser: Boolean = false
    @Transient var updatingError: TorneraError? = null

    @Transient var postingPhotoProfile: Boolean = false
    @Transient var postPhotoProfileError: TorneraError? = null

    /**
     * Deserialization does not run the Kotlin initializers, so the transient fields would read
     * back as false or null; resetting them here gives the reducer real collections for its add
     * and remove calls and clears every in-progress flag.
     */
    private fun readObject(`in`: ObjectInputStream) {
        `in`.defaultReadObject()
        // Guards against a null users map coming from the stream, since the non-null type is not
        // checked during deserialization.
        this.users = this.users ?: mutableMapOf()

        this.loggingIn = false
        this.loginError = null

        this.requestingResetPassword = false
        this.requestResetPasswordError = null

        this.resettingPassword = false
        this.resetPasswordError = null

        this.gettingUser = mutableListOf()
        this.getUserError = mutableMapOf()

        this.updatingUser = false
        this.updatingError = null

        this.postingPhotoProfile = false
        this.postPhotoProfileError = null
    }
}
