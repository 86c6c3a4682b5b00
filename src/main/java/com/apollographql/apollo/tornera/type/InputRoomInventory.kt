/*
 * Input value pairing a slug with a count, both required with no defaults.
 */
package com.apollographql.apollo.tornera.type

data class InputRoomInventory(
    val slug: String,
    val count: Int
)
