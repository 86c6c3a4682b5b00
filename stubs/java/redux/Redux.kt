// Stand-in for the redux-kotlin library (redux.INIT, redux.createStore, redux.applyMiddleware).
package redux

import redux.api.Dispatcher
import redux.api.Reducer
import redux.api.Store
import redux.api.enhancer.Middleware

/**
 * The action a store dispatches when it starts or gets a new reducer.
 */
object INIT

/**
 * A store that reduces each action at once and then notifies its subscribers; [enhancer], such as
 * [applyMiddleware], wraps its creation.
 */
fun <S> createStore(reducer: Reducer<S>, initialState: S, enhancer: Store.Enhancer<S>? = null): Store<S> {
    val creator = Store.Creator<S> { r, s -> SimpleStore(r, s) }
    return (enhancer?.enhance(creator) ?: creator).create(reducer, initialState)
}

private class SimpleStore<S>(private var reducer: Reducer<S>, private var state: S) : Store<S> {
    private val subscribers = mutableListOf<Store.Subscriber>()

    init {
        dispatch(INIT)
    }

    override fun getState(): S = state

    override fun dispatch(action: Any): Any {
        synchronized(this) { state = reducer.reduce(state, action) }
        subscribers.toList().forEach { it.onStateChanged() }
        return action
    }

    override fun subscribe(subscriber: Store.Subscriber): Store.Subscription {
        subscribers.add(subscriber)
        return Store.Subscription { subscribers.remove(subscriber) }
    }

    override fun replaceReducer(reducer: Reducer<S>) {
        this.reducer = reducer
        dispatch(INIT)
    }
}

/**
 * Runs each action through [middlewares] in order before the store's own dispatch; a middleware
 * gets the enhanced store, so actions it dispatches on the store pass through the whole chain again.
 */
fun <S> applyMiddleware(vararg middlewares: Middleware<S>): Store.Enhancer<S> = Store.Enhancer { next ->
    Store.Creator { reducer, initialState ->
        val store = next.create(reducer, initialState)
        object : Store<S> by store {
            override fun dispatch(action: Any): Any? = chain(0).dispatch(action)

            private fun chain(index: Int): Dispatcher =
                if (index == middlewares.size) store
                else Dispatcher { action -> middlewares[index].dispatch(this, chain(index + 1), action) }
        }
    }
}
