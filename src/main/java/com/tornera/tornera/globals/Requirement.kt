/*
 * Serializable data holder for one requirement; every field is optional.
 */
package com.tornera.tornera.globals

import java.io.Serializable

data class Requirement(
    var appText: String? = null,
    var fulfilled: Boolean? = null,
    var requirementName: String? = null,
    var url: String? = null
) : Serializable
