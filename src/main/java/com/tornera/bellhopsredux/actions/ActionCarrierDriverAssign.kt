/*
 * Carries the UUID of the user that the assign action targets.
 */
package com.tornera.bellhopsredux.actions

import java.util.UUID

class ActionCarrierDriverAssign(val userId: UUID)
