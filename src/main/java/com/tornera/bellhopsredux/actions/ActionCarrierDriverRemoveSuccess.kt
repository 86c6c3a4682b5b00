/*
 * Carries only the userId and keeps no server response data.
 */
package com.tornera.bellhopsredux.actions

import java.util.UUID

class ActionCarrierDriverRemoveSuccess(val userId: UUID)
