/*
 * Takes no constructor arguments and conveys meaning purely through its class type.
 */
package com.tornera.bellhopsredux.actions

class ActionAvailabilitySet()
