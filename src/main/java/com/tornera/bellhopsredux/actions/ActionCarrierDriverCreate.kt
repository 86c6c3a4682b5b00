/*
 * Create action with no payload, unlike Remove and Update, which carry a userId.
 */
package com.tornera.bellhopsredux.actions

class ActionCarrierDriverCreate()
