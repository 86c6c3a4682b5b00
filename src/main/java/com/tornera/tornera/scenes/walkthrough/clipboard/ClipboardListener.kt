package com.tornera.tornera.scenes.walkthrough.clipboard

// Callbacks that ClipboardFragment handles itself
interface ClipboardListener {
    /**
     * Takes no data; it only signals that a risk was added.
     */
    fun riskAdded()
}
