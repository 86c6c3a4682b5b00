/*
 * Action with no payload; its class alone marks the job board action.
 */
package com.tornera.bellhopsredux.actions

class ActionJobBoard()
