package com.tornera.tornera.scenes.myinfo

import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.LoggingManager
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import redux.api.Store

suspend fun CoroutineScope.refreshUser(store: Store<AppState>, fragment: MyInfoFragment) {
	try {
		// Throws NullPointerException when no current user id is set; that is not caught here.
		val dispatcher = store.dispatch(ActionCreators.getUser(fragment.viewState.currentUserId!!))
		// The view is refreshed only when dispatch returns a Deferred; any other result throws.
		if (dispatcher is Deferred<*>) {
			dispatcher.await()
			fragment.updateView(state = fragment.viewState)
			fragment.loadingBlockDialog.dismiss()
		} else {
			// This plain Exception is not a TorneraError, so it escapes the catch below.
			throw Exception()
		}
	} catch (error: TorneraError) {
		// On a TorneraError the loading dialog is dismissed and a log line is written.
		fragment.loadingBlockDialog.dismiss()
		LoggingManager.logMessage(
			tag = this.javaClass.toString(),
			message = "Error refreshing user payout account",
			level = LoggingManager.LogLevel.ERROR
		)
	}
}
