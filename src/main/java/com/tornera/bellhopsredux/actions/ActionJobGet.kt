/*
 * Takes no payload; the class type alone marks a job request.
 */
package com.tornera.bellhopsredux.actions

class ActionJobGet
