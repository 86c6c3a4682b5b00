/*
 * Shows the pre-move question about existing damages and routes the walkthrough onward from the
 * answer. The fragment gets its service type as a serializable Props in its arguments. It must be
 * built through newInstance so that onCreate can read Props back. The primary button opens photo
 * upload for that service type. The secondary button chooses the next step in the parent: submit
 * answers, ask about blankets, or ask about an unboxed TV.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.StringUtils
import java.io.Serializable

class WalkthroughDamagesFragment : BaseFragment(), ContextState {

    override val contextIconIsLarge: Boolean =
        false
    override val contextIsShowingStartDateTime: Boolean =
        false
    override val contextLogoIsShowing: Boolean =
        false
    override val contextTitle: String =
        StringUtils.getString(R.string.walkthrough)
    override val contextMessage: String =
        StringUtils.getString(R.string.damages_existing)
    override val contextMessageRequiresFormat: Boolean =
        false
    override val contextIsShowingActiveTime: Boolean =
        true

    /**
     * Props has to be Serializable because newInstance stores it in the Bundle with
     * putSerializable under the "props" key.
     */
    data class Props(
        val serviceType: WalkthroughLandingFragment.ServiceType
    ): Serializable

    /** Companion Object **/

    companion object Static {

        /**
         * This is the only path shown that sets the "props" argument, and onCreate depends on it.
         */
        fun newInstance(props: Props): WalkthroughDamagesFragment {
            // Build args
            val args = Bundle().apply {
                putSerializable("props", props)
            }
            // Build fragment
            val fragment = WalkthroughDamagesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /** Members **/

    lateinit var props: WalkthroughDamagesFragment.Props

    /** Fragment Lifecycle **/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If arguments or "props" are missing, casting null to the non-null Props type throws, so
        // a fragment created without newInstance crashes here.
        props = arguments?.getSerializable("props") as WalkthroughDamagesFragment.Props
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val parentView = inflater.inflate(R.layout.item_walkthrough_damages, container, false)

        val primaryBtn = parentView.findViewById<Button>(R.id.primaryButton)
        val secondaryBtn = parentView.findViewById<Button>(R.id.secondaryButton)
        // INVISIBLE hides the progress row but keeps its space in the layout.
        parentView.findViewById<LinearLayout>(R.id.walkthroughProgressViewLinearLayout).visibility = View.INVISIBLE

        val landingFragment = parentFragment as? WalkthroughLandingFragment
        landingFragment?.reportEvent(AnalyticsManager.Events.preMoveDamageCWView)

        primaryBtn.setOnClickListener {
            // The parent is cast at tap time rather than captured earlier, and the cast throws if
            // the parent is not a WalkthroughLandingFragment.
            val parentFragment = parentFragment as WalkthroughLandingFragment
            parentFragment.displayPhotoUpload(props.serviceType)
        }
        secondaryBtn.setOnClickListener {
            val parentFragment = parentFragment as WalkthroughLandingFragment
            // The packing check reads the parent's viewState, while the loading check reads this
            // fragment's props. For example, a PODS_PACKING_SERVICE parent submits even if props
            // says PODS_LOADING, and any other type falls through to the TV question.
            if (parentFragment.viewState.serviceType == WalkthroughLandingFragment.ServiceType.PODS_PACKING_SERVICE) {
                parentFragment.prepareAnswersForSubmission()
            } else if (props.serviceType == WalkthroughLandingFragment.ServiceType.PODS_LOADING) {
                parentFragment.displayBlanketsQuestion()
            } else {
                parentFragment.displayUnboxedTVQuestion()
            }
        }

        return parentView
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
