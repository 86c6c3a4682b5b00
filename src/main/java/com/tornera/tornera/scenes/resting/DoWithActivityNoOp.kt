package com.tornera.tornera.scenes.resting

// Default action that does nothing when the fragment is not added.
internal object DoWithActivityNoOp : () -> Unit {
    /**
     * Empty body, so calling it is always harmless.
     */
    override fun invoke() {}
}
