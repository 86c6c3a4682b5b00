/*
 * Runs a two-step intro inside one child container. Step one is always the intro info child. Step
 * two is the weight info child when the parent's service type is PODS loading, and the packing
 * fundamentals child otherwise. Left swipes and the primary button move forward, and moving
 * forward from step two asks the parent landing fragment for the next screen. isShowingIntro and
 * currentChildFragmentId track which child is showing, and the two progress layouts mirror that
 * through their visibility. onCreate must set isPODSLoading before setupView runs, because that
 * flag decides which step-two child gets built.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.OnSwipeTouchListener

class WalkthroughPODSBellhopIntroInfoParent : BaseFragment(), ContextState {

    /**
     * The context header for this screen has an empty title and message, no logo or start time,
     * and only the active time showing.
     */
    override val contextTitle: String get() {
        return ""
    }

    override val contextMessage: String get() {
        return ""
    }

    override val contextIconIsLarge: Boolean get() {
        return false
    }

    override val contextLogoIsShowing: Boolean get() {
        return false
    }

    override val contextIsShowingStartDateTime: Boolean get() {
        return false
    }

    override val contextIsShowingActiveTime: Boolean get() {
        return true
    }

    override val contextMessageRequiresFormat: Boolean get() {
        return false
    }

    private var isPODSLoading = false
    /**
     * After a child is added or replaced, Fragment.id is the view id of the container it went
     * into, so this ends up holding the container id that replace targets.
     */
    private var currentChildFragmentId = 0
    private var areChildrenInitialized = false
    /**
     * This is true while step one is showing, and both the swipe handlers and the primary button
     * branch on it.
     */
    var isShowingIntro = true

    /**
     * This comes from the parent's view state and falls back to PODS_LOADING when the parent is
     * not a WalkthroughLandingFragment or its view state is null.
     */
    lateinit var serviceType: WalkthroughLandingFragment.ServiceType
    /**
     * setupView rebuilds this list each time, with the intro child first and the service-specific
     * child second.
     */
    private val childFragments = mutableListOf<Fragment>()
    private lateinit var introInfoFragment: WalkthroughPODSBellhopIntroInfo
    private lateinit var weightDistributionFragment: WalkthroughPODSWeightInfoFragment
    private lateinit var packingFundamentalsFragment: WalkthroughPODSPackingFundamentalsFragment

    private lateinit var walkthroughPODSInfoContainerMain: ConstraintLayout
    private lateinit var walkthroughPODSInfoContainer: LinearLayout
    private lateinit var progressViewLinearLayoutStepTwo: LinearLayout
    private lateinit var progressViewLinearLayoutStepOne: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Swallows the back press so the user cannot leave this screen with it
        val callback = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() { } }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        serviceType = (parentFragment as? WalkthroughLandingFragment)?.viewState?.serviceType ?: WalkthroughLandingFragment.ServiceType.PODS_LOADING
        isPODSLoading = serviceType ==  WalkthroughLandingFragment.ServiceType.PODS_LOADING
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.item_walkthrough_pods_info_container, container, false)

        walkthroughPODSInfoContainerMain = view.findViewById(R.id.walkthroughPODSInfoContainerMain)
        // This alias is needed because inside the anonymous listener below, this refers to the
        // listener and not the fragment.
        val parent = this
        context?.let {
            walkthroughPODSInfoContainerMain.setOnTouchListener(object : OnSwipeTouchListener(it) {
                // A left swipe moves forward: from step one to step two, and from step two on to
                // the parent's next screen.
                override fun onSwipeLeft() {
                    if (parent.isShowingIntro) {
                        parent.replaceStepOneWithStepTwo()
                    } else {
                        parent.continueToNextScreen()
                    }
                }

                // A right swipe shows step one in both states, so on step one it replaces the
                // intro with itself.
                override fun onSwipeRight() {
                    if (!parent.isShowingIntro) {
                        parent.replaceStepTwoWithStepOne()
                    } else {
                        parent.replaceStepTwoWithStepOne()
                    }
                }
            })
        }


        walkthroughPODSInfoContainer = view.findViewById(R.id.walkthroughPODSInfoContainer)
        progressViewLinearLayoutStepTwo = view.findViewById(R.id.progressViewLinearLayoutStepTwo)
        progressViewLinearLayoutStepOne = view.findViewById(R.id.progressViewLinearLayoutStepOne)

        // The button follows the same forward logic as a left swipe.
        val primaryButton: Button = view.findViewById(R.id.primaryButton)
        primaryButton.setOnClickListener {
            if (isShowingIntro) {
                replaceStepOneWithStepTwo()
            } else {
                continueToNextScreen()
            }
        }

        // This must run after the container and progress views above are bound, because setupView
        // reads the container id and sets their visibility.
        setupView()

        return view
    }

    private fun setupView() {
        activity?.let {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // After a configuration change, the child manager brings back whichever child was in
            // the container, so that instance is reused and no second one is added.
            val restoredChild = childFragmentManager.findFragmentById(walkthroughPODSInfoContainer.id)
            introInfoFragment = restoredChild as? WalkthroughPODSBellhopIntroInfo ?: WalkthroughPODSBellhopIntroInfo()

            if (isPODSLoading) {
                weightDistributionFragment = restoredChild as? WalkthroughPODSWeightInfoFragment ?: WalkthroughPODSWeightInfoFragment()
            } else {
                packingFundamentalsFragment = restoredChild as? WalkthroughPODSPackingFundamentalsFragment ?: WalkthroughPODSPackingFundamentalsFragment()
            }

            childFragments.clear()
            childFragments.add(introInfoFragment)

            if (isPODSLoading) {
                childFragments.add(weightDistributionFragment)
            } else {
                childFragments.add(packingFundamentalsFragment)
            }

            areChildrenInitialized = true

            val introInfoFragment = introInfoFragment

            // On a fresh start the intro is added and step one shows.
            if (restoredChild == null) {
                fragmentTransaction.add(walkthroughPODSInfoContainer.id, introInfoFragment)
                fragmentTransaction.commit()

                currentChildFragmentId = introInfoFragment.id
                progressViewLinearLayoutStepTwo.visibility = View.INVISIBLE
            } else {
                // For a restored child, the step is decided by identity. For example, if the
                // weight child was restored, introInfoFragment is a new instance, so the
                // comparison is false and the step-one progress layout is hidden.
                currentChildFragmentId = restoredChild.id
                isShowingIntro = restoredChild === introInfoFragment
                if (isShowingIntro) {
                    progressViewLinearLayoutStepTwo.visibility = View.INVISIBLE
                } else {
                    progressViewLinearLayoutStepOne.visibility = View.INVISIBLE
                }
            }
        }
    }

    fun replaceStepTwoWithStepOne() {
        // The flag changes even when the fragment is detached and the transaction is skipped.
        isShowingIntro = true

        activity?.let {
            val fragmentTransaction = childFragmentManager.beginTransaction()

            fragmentTransaction.setCustomAnimations(R.anim.better_slide_in_right, R.anim.slide_out_right)

            fragmentTransaction.replace(currentChildFragmentId, introInfoFragment)
            currentChildFragmentId = introInfoFragment.id
            fragmentTransaction.commit()

            progressViewLinearLayoutStepOne.visibility = View.VISIBLE
            progressViewLinearLayoutStepTwo.visibility = View.INVISIBLE
        }
    }

    fun replaceStepOneWithStepTwo() {
        isShowingIntro = false

        activity?.let {
            val fragmentTransaction = childFragmentManager.beginTransaction()

            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left)

            // Only the step-two child matching isPODSLoading was initialized in setupView, so this
            // must branch on the same flag, or the other lateinit would throw.
            fragmentTransaction.replace(currentChildFragmentId, if(isPODSLoading) weightDistributionFragment else packingFundamentalsFragment)
            currentChildFragmentId = if(isPODSLoading) weightDistributionFragment.id else packingFundamentalsFragment.id
            fragmentTransaction.commit()

            progressViewLinearLayoutStepTwo.visibility = View.VISIBLE
            progressViewLinearLayoutStepOne.visibility = View.INVISIBLE
        }
    }

    fun continueToNextScreen() {
        // This hard cast throws if the parent is not a WalkthroughLandingFragment, unlike the
        // fallback used in onCreate.
        val parentFragment = parentFragment as WalkthroughLandingFragment

        if(isPODSLoading) {
            parentFragment.displayPodsEquipment()
        } else {
            // Every non-loading case passes the packing service type, whatever serviceType holds.
            parentFragment.displayDamages(WalkthroughLandingFragment.ServiceType.PODS_PACKING_SERVICE)
        }
    }
}
