/*
 * Serializable error entry whose message and type are both required strings.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.Serializable

@Serializable
public data class ValidationError(
    public val msg: String,
    public val type: String,
)
