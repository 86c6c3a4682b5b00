/*
 * Holds the market manager id as a plain string, unparsed.
 */
package com.tornera.bellhopsredux.actions

class ActionMarketManagerIdGetSuccess(val managerId: String)
