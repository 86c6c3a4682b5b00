// Stand-in for the redux-kotlin library (redux.api.Dispatcher).
package redux.api;

public interface Dispatcher {
    Object dispatch(Object action);
}
