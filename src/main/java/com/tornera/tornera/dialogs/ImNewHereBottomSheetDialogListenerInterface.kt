/*
 * Callbacks for the two buttons of ImNewHereBottomSheetDialog, one per button.
 */
package com.tornera.tornera.dialogs

interface ImNewHereBottomSheetDialogListenerInterface {
    fun becomeAProButtonClicked()
    fun newRecruitButtonClicked()
}
