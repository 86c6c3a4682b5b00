package com.tornera.tornera.pactsafe.data

/**
 * The person accepting the contracts, identified to PactSafe by signerId.
 */
data class PSSigner(val signerId: String, val customData: PSCustomData)
