package com.tornera.bellhopsredux

import redux.api.Dispatcher
import redux.api.Store
import redux.api.enhancer.Middleware

class ThunkMiddleware<S> : Middleware<S> {
    /**
     * The thunk gets next, not the store's full dispatch, so actions it dispatches skip the
     * middleware before this one.
     */
    override fun dispatch(store: Store<S>, next: Dispatcher, action: Any): Any? {
        // Plain actions are passed on; thunks are run with the store and the next dispatcher
        val thunkAction = action as? ThunkAction ?: return next.dispatch(action)
        return thunkAction.action(store, next)
    }
}
