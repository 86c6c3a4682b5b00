/*
 * Request body holding a new third-party worker's name, phone and email.
 */
package com.tornera.bellhopsredux.data.model

data class ThirdPartyWorkerCreationEntity (
    val name: String,
    val phone: String,
    val email: String
)
