package com.tornera.tornera.scenes.walkthrough.answer

import com.tornera.tornera.MainActivity
import java.lang.ref.WeakReference

// Defines how the AnswerFragment can navigate back to the previous scene
class AnswerRouter(fragment: AnswerFragment): AnswerRouterInterface {

    // Ensure we do NOT leak a reference to the fragment or its context, otherwise we risk having context leaks
    private var fragment: WeakReference<AnswerFragment> = WeakReference<AnswerFragment>(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    // Go back to the previous scene
    override fun navigateBack(toNextQuestion: Boolean) {
        fragment.get()?.let {
            val activity = it.activity as? MainActivity
            if (activity != null) {
                // Pop first, then advance the parent. Nothing happens if the fragment is gone or
                // is not hosted in MainActivity.
                activity.supportFragmentManager.popBackStackImmediate()

                if (toNextQuestion) {
                    it.props.parent?.moveToNextQuestion()
                }
            }

        }
    }
}
