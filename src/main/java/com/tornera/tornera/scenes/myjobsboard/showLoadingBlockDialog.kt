/*
 * Shows the fragment's loading dialog; dismissLoadingBlockDialog hides it again.
 */
package com.tornera.tornera.scenes.myjobsboard

internal fun MyJobsBoardFragment.showLoadingBlockDialog() {
    loadingBlockDialog.show()
}
