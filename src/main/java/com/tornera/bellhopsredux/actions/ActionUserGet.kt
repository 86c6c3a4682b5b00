/*
 * Names the user to fetch by UUID; success and failure results also carry an id.
 */
package com.tornera.bellhopsredux.actions

import java.util.UUID

class ActionUserGet(val id: UUID)
