/*
 * Takes no payload, not even a reservation code; the success action brings one.
 */
package com.tornera.bellhopsredux.actions

class ActionOrderConversationsGet
