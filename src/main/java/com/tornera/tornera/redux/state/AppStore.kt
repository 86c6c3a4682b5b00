/*
 * Redux store that schedules every dispatch as a coroutine on the main dispatcher. A mutex lets
 * only one reduce run at a time, and subscribers are notified after each reduce. The reducer and
 * the current state are replaced in place, and getState returns whatever the last completed reduce
 * produced.
 */
package com.tornera.tornera.redux.state

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import redux.INIT
import redux.api.Reducer
import redux.api.Store
import java.util.concurrent.ConcurrentLinkedQueue

class AppStore private constructor(reducer: Reducer<AppState>, state: AppState) : Store<AppState> {

    private var reducer: Reducer<AppState> = reducer
    private var state: AppState = state
    private var isDispatching = false
    private val subscribers: ConcurrentLinkedQueue<Store.Subscriber> = ConcurrentLinkedQueue()
    private val mutex: Mutex = Mutex()

    init {
        // INIT is only scheduled here, so getState still returns the initial state until the main
        // thread runs it.
        this.dispatch(INIT)
    }

    override fun getState(): AppState = state

    /**
     * Returns Unit at once rather than the action. The reduce happens later, so state read right
     * after dispatch may not include this action yet.
     */
    override fun dispatch(action: Any): Any {
        GlobalScope.launch(Dispatchers.Main) {
            doDispatch(action)
        }
        return Unit
    }

    private suspend fun doDispatch(action: Any): Any {
        mutex.withLock {
            if (isDispatching) throw IllegalAccessError("Reducers may not dispatch actions.")
            try {
                this.isDispatching = true
                this.state = reducer.reduce(state, action)
            } finally {
                this.isDispatching = false
            }
            // Iterating a snapshot lets subscribers subscribe or unsubscribe during their callback
            // without affecting this round.
            for (subscriber in subscribers.toList()) {
                subscriber.onStateChanged()
            }
        }
        return action
    }

    override fun subscribe(subscriber: Store.Subscriber): Store.Subscription? {
        subscribers.add(subscriber)
        // Calls the new subscriber right away so it sees the current state without waiting for a
        // dispatch.
        subscriber.onStateChanged()
        return Store.Subscription {
            subscribers.remove(subscriber)
        }
    }

    override fun replaceReducer(reducer: Reducer<AppState>) {
        this.reducer = reducer
        // Schedules INIT again so the new reducer runs once on the current state.
        dispatch(INIT)
    }

    class Creator : Store.Creator<AppState> {
        override fun create(reducer: Reducer<AppState>, initialState: AppState): Store<AppState> {
            return AppStore(reducer, initialState)
        }
    }
}
