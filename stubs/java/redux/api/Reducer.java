// Stand-in for the redux-kotlin library (redux.api.Reducer).
package redux.api;

public interface Reducer<S> {
    S reduce(S state, Object action);
}
