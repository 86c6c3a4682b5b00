package com.tornera.tornera.scenes.walkthrough.clipboard

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.walkthrough.DamagesExamplesFragment
import java.lang.ref.WeakReference

// Defines how the ClipboardFragment can navigate back to the previous scene, or over to the examples
class ClipboardRouter(fragment: ClipboardFragment): ClipboardRouterInterface {

    // Ensure we do NOT leak a reference to the fragment or its context, otherwise we risk having context leaks
    private var fragment: WeakReference<ClipboardFragment> = WeakReference<ClipboardFragment>(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    // Go back to the previous scene
    override fun navigateBack() {
        fragment.get()?.let {
            val activity = it.activity as? MainActivity
            if (activity != null) {
                // Unlike AnswerRouter, this always advances to the next question after popping,
                // unless props read back after the process was ended hold no parent.
                // Nothing happens if the fragment is gone or is not in MainActivity.
                activity.supportFragmentManager.popBackStackImmediate()
                it.props.parent?.moveToNextQuestion()
            }
        }
    }

    // Go to the Examples Scene!
    override fun moveToExamples() {
        fragment.get()?.let {
            val activity = it.activity as? MainActivity
            // Adding to the back stack means Back returns to the clipboard. The safe calls make a
            // missing activity a silent no-op.
            activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.container, DamagesExamplesFragment.newInstance())?.addToBackStack("Damages Examples")?.commit()
        }
    }
}
