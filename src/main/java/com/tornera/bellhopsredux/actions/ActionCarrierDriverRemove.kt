/*
 * Identifies the driver to remove solely by the user's UUID.
 */
package com.tornera.bellhopsredux.actions

import java.util.UUID

class ActionCarrierDriverRemove(val userId: UUID)
