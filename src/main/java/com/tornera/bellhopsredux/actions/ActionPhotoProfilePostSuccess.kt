package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.fragment.PhotoFields
import java.util.UUID

/**
 * The user's new photo as the server stores it.
 */
class ActionPhotoProfilePostSuccess(val userId: UUID, val data: PhotoFields)
