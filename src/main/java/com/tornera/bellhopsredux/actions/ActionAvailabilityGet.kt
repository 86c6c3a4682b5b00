/*
 * Empty action class with no fields, so only its type carries meaning.
 */
package com.tornera.bellhopsredux.actions

class ActionAvailabilityGet()
