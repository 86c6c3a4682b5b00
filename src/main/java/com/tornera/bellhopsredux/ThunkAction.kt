package com.tornera.bellhopsredux

import redux.api.Dispatcher
import redux.api.Store

/**
 * An action that carries a function instead of plain data.
 * [ThunkMiddleware] runs the function with the store and the next dispatcher
 * rather than passing the action down the chain.
 *
 * @see ThunkMiddleware
 */
class ThunkAction(var action: (store: Store<*>, dispatch: Dispatcher) -> Any?)
