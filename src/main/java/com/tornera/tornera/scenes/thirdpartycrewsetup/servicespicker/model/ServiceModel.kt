package com.tornera.tornera.scenes.thirdpartycrewsetup.servicespicker.model

/**
 * A service a crew can offer, known by its id.
 */
data class ServiceModel(
    val id: String,
    val title: String,
)
