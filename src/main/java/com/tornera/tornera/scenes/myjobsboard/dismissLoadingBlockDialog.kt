/*
 * Hides the fragment's loading dialog; the error argument is ignored.
 */
package com.tornera.tornera.scenes.myjobsboard

internal fun MyJobsBoardFragment.dismissLoadingBlockDialog(cause: Throwable?) {
    loadingBlockDialog.dismiss()
}
