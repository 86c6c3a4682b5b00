/*
 * Targets a driver by user UUID, but the new values are not carried here.
 */
package com.tornera.bellhopsredux.actions

import java.util.UUID

class ActionCarrierDriverUpdate(val userId: UUID)
