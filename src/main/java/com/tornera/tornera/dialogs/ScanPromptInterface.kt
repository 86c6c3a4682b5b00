package com.tornera.tornera.dialogs

/**
 * Gets the result of a QR scan: the contents for the primary action, a secondary action, or a
 * failure.
 */
interface ScanPromptInterface{
    fun qrScanCallbackPrimaryAction(qrContents: String)
    fun qrScanCallbackSecondaryAction()
    fun qrScanCallbackFailed()
}
