package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * url is where the uploaded file will be read from, presignedUrl where it is PUT.
 */
@Serializable
data class PresignedUrlResponse(
    @SerialName("url")
    val url: String,
    @SerialName("presigned_url")
    val presignedUrl: String
)
