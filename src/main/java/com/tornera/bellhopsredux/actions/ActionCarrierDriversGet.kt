/*
 * Action with no parameters or filters, requesting the driver list.
 */
package com.tornera.bellhopsredux.actions

class ActionCarrierDriversGet()
