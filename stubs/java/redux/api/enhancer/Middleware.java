// Stand-in for the redux-kotlin library (redux.api.enhancer.Middleware).
package redux.api.enhancer;

import redux.api.Dispatcher;
import redux.api.Store;

/**
 * Sees every action on its way to the reducer; calls next to pass it on.
 */
public interface Middleware<S> {
    Object dispatch(Store<S> store, Dispatcher next, Object action);
}
