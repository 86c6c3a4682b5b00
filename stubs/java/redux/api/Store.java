// Stand-in for the redux-kotlin library (redux.api.Store): only the members this app uses.
package redux.api;

/**
 * Holds the state; dispatch reduces it and then notifies the subscribers.
 */
public interface Store<S> extends Dispatcher {

    S getState();

    Subscription subscribe(Subscriber subscriber);

    void replaceReducer(Reducer<S> reducer);

    interface Subscriber {
        void onStateChanged();
    }

    interface Subscription {
        void unsubscribe();
    }

    interface Creator<S> {
        Store<S> create(Reducer<S> reducer, S initialState);
    }

    interface Enhancer<S> {
        Creator<S> enhance(Creator<S> next);
    }
}
