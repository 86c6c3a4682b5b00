/*
 * Receives the four menu actions that HomeMenuDialog forwards before dismissing itself.
 */
package com.tornera.tornera.dialogs

interface HomeMenuDialogInterface {
    fun supportPressed()
    fun inboxPressed()
    fun faqPressed()
    fun logoutPressed()
}
