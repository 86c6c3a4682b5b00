/*
 * Carries the name, email and phone entered for a new worker.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.add.model

data class CreateThirdPartyWorkerParams(
    val name: String,
    val email: String,
    val phone: String
)
