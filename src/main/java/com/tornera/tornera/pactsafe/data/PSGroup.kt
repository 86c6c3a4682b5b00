package com.tornera.tornera.pactsafe.data

/**
 * A PactSafe clickwrap group as loaded from the Activity API. contract_ids and contract_versions
 * are comma-separated, in matching order; contract_data is keyed by contract id.
 */
data class PSGroup(
    val id: Long,
    val key: String?,
    val contract_ids: String,
    val contract_versions: String,
    val confirmation_email: Boolean?,
    val acceptance_language: String?,
    val legal_center_url: String?,
    val contract_data: Map<String, PSContract>?
)

/**
 * One contract of a group; key is its anchor in the legal center.
 */
data class PSContract(
    val key: String?,
    val title: String?
)
