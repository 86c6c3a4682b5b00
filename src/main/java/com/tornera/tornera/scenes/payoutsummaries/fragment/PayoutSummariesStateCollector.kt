/*
 * Each call to collect hands the given UiState straight to the fragment's render method.
 */
package com.tornera.tornera.scenes.payoutsummaries.fragment

import com.tornera.tornera.scenes.payoutsummaries.PayoutsViewModel

class PayoutSummariesStateCollector(private val fragment: PayoutSummariesFragment) {
    suspend fun collect(state: PayoutsViewModel.UiState) {
        fragment.render(state)
    }
}
