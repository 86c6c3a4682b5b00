/*
 * Keeps a profile photo's id and url, copied straight from PhotoFields, as a serializable value
 * with read-only fields.
 */
package com.tornera.bellhopsredux.state.user.models

import com.apollographql.apollo.tornera.fragment.PhotoFields
import java.io.Serializable

class PhotoProfile(val id: String, val url: String) : Serializable {
    companion object Factory {
        private const val serialVersionUID = 1L

        fun createFromFields(fields: PhotoFields) = PhotoProfile(fields.id, fields.url)
    }
}
