/*
 * Takes no payload; its type alone requests the market manager id.
 */
package com.tornera.bellhopsredux.actions

class ActionMarketManagerIdGet
