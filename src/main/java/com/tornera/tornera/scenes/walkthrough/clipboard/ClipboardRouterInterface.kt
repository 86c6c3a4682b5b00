package com.tornera.tornera.scenes.walkthrough.clipboard

// A Router responsible for controlling navigation within a module
interface ClipboardRouterInterface {
    // Go back to the previous scene
    fun navigateBack()

    // Go to the Examples Scene!
    fun moveToExamples()
}
