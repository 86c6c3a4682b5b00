/*
 * Shows the blocking loading dialog while the view model's auto claim setting flag is true, and
 * dismisses it otherwise.
 */
package com.tornera.tornera.scenes.home

import kotlinx.coroutines.flow.collectLatest

/**
 * Turns on/off setting auto claim loading dialog
 */
suspend fun HomeFragment.observeAutoClaimSetting() {
    viewModel.isSettingAutoClaimOn.collectLatest { isLoading ->
        if (isLoading) {
            loadingBlockDialog.show()
        } else {
            loadingBlockDialog.dismiss()
        }
    }
}
