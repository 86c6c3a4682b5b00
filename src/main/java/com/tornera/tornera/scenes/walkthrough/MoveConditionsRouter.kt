/*
 * Moves the move-conditions walkthrough on to its follow-up screens by replacing the main
 * container of the host MainActivity. Each method gets the weakly held fragment and its activity,
 * and does nothing if either is missing. The clipboard, examples, answers and release-of-liability
 * screens get named back stack entries, so back returns to move conditions. The resting screen
 * never gets one, and the interstitial gets one only on request. Several routes pass this fragment
 * and its answers map into the next screen's Props.
 */
package com.tornera.tornera.scenes.walkthrough

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.scenes.walkthrough.answer.AnswerFragment
import com.tornera.tornera.scenes.walkthrough.clipboard.ClipboardFragment
import com.tornera.tornera.scenes.walkthrough.clipboard.ClipboardListener
import com.tornera.tornera.scenes.walkthrough.releaseofliability.ReleaseOfLiabilityFragment
import com.tornera.tornera.globals.WalkthroughAnswer
import com.tornera.tornera.utils.StringUtils
import com.tornera.bellhopsredux.state.walkthroughquestion.models.WalkthroughQuestion
import java.lang.ref.WeakReference
import java.util.UUID

class MoveConditionsRouter(fragment: MoveConditionsFragment) : MoveConditionsRouterInterface {
    private val fragment = WeakReference(fragment)

    override fun navigateToDamagesTabbed(clipboardListener: ClipboardListener) {
        val f = fragment.get()
        f?.let {
            val activity = f.activity as? MainActivity
            activity?.let {
                // The clipboard gets the fragment's answers and the fragment itself in its props,
                // with the listener passed separately.
                val clipboardFragment = ClipboardFragment.newInstance(ClipboardFragment.Props(f.answers, f), clipboardListener)
                activity.supportFragmentManager.beginTransaction().replace(R.id.container, clipboardFragment).addToBackStack("Damages Tabbed").commit()
            }
        }
    }

    override fun navigateBack() {
        val activity = fragment.get()?.activity as? MainActivity
        activity?.let {
            // Pops synchronously, back to whatever entry precedes the current one.
            activity.supportFragmentManager?.popBackStackImmediate()
        }
    }

    override fun moveToExamples() {
        val f = fragment.get()
        f?.let {
            val activity = f.activity as? MainActivity
            activity?.let {
                val examplesFragment = DamagesExamplesFragment.newInstance()
                activity.supportFragmentManager.beginTransaction().replace(R.id.container, examplesFragment).addToBackStack("Damages Examples").commit()
            }
        }
    }

    override fun moveToAnswers(questions: List<WalkthroughQuestion>) {
        val f = fragment.get()
        f?.let {
            val activity = f.activity as? MainActivity
            activity?.let {
                // The !! throws if the fragment is no longer attached to a context when this route
                // runs.
                val fragment = AnswerFragment.newInstance(AnswerFragment.Props(questions, f.answers, f, f.context!!))
                activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("Answer").commit()
            }
        }
    }

    override fun navigateToReleaseOfLiability() {
        val f = fragment.get()
        f?.let {
            val activity = f.activity as? MainActivity
            activity?.let {
                // The cast to MutableMap changes only the static type, and the same answers map is
                // passed on. The job id and the fromResting flag come from this screen's props.
                val props = ReleaseOfLiabilityFragment.Props(f.answers as MutableMap<String, List<WalkthroughAnswer>>, f.props.jobId, f, f.props.fromResting)
                val fragment = ReleaseOfLiabilityFragment.newInstance(props)
                activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("Release of Liability").commit()
            }
        }
    }

    override fun navigateToInterstitial(jobId: UUID, toFragment: InterstitialFragment.ToFragment, parent: MoveConditionsFragment?, addToBackStack: Boolean) {
        val f = fragment.get()
        f?.let {
            val activity = f.activity as? MainActivity
            activity?.let {
                // The title and message are resolved through StringUtils at call time. The parent
                // lets the interstitial reach this screen's router later, as InterstitialRouter
                // does for release of liability.
                val props = InterstitialFragment.Props(jobId, StringUtils.getString(R.string.thank_you), StringUtils.getString(R.string.better_move_experience), toFragment, parent)
                val fragment = InterstitialFragment.newInstance(props)
                // With true, a "Thank You" entry is recorded so back returns here. With false,
                // back skips this replacement.
                when(addToBackStack) {
                    true -> activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("Thank You").commit()
                    else -> activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
                }
            }
        }
    }

    override fun navigateToResting(jobId: UUID) {
        val f = fragment.get()
        f?.let {
            val activity = f.activity as? MainActivity
            activity?.let {
                val fragment = JobRestingFragment.newInstance(JobRestingFragment.Props(jobId, JobRestingFragment.Role.LEAD))
                // Replaces the main container with the lead-role resting screen, with no back
                // stack entry.
                activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
            }
        }
    }
}
