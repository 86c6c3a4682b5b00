/*
 * A fragment hosted inside IssuesLandingFragment lets the user pick one issue from a fixed list
 * and continue to the step that fits it. onCreateView inflates a shared checklist layout and sizes
 * its scroll view from the screen height. It then pairs the label strings with the IssueQuestion
 * values by position to build the list models, and hands them to IssueListAdapter. Taps come back
 * through issueItemTap, which keeps a single selected index. The continue button reads that index,
 * stores the chosen model on the parent and picks the next screen by issue type, while both back
 * paths return the parent to its resting state.
 */
package com.tornera.tornera.scenes.issues.issueschildfragments

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.apollographql.apollo.tornera.type.IssueQuestion
import com.apollographql.apollo.tornera.type.IssueQuestion.CUSTOMER_NOT_ON_SITE
import com.apollographql.apollo.tornera.type.IssueQuestion.CUSTOMER_NOT_READY_TO_MOVE
import com.apollographql.apollo.tornera.type.IssueQuestion.DAMAGE_ON_MOVE
import com.apollographql.apollo.tornera.type.IssueQuestion.LIABILITY_FORM_NEEDED
import com.apollographql.apollo.tornera.type.IssueQuestion.MOVE_RUNNING_OVER
import com.apollographql.apollo.tornera.type.IssueQuestion.OTHER
import com.apollographql.apollo.tornera.type.IssueQuestion.OVERSIZED_IMMOVABLE_ITEM
import com.apollographql.apollo.tornera.type.IssueQuestion.PRO_IS_LATE
import com.apollographql.apollo.tornera.type.IssueQuestion.UNSAFE_MOVING_CONDITION
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.issues.IssuesLandingFragment
import com.tornera.tornera.scenes.issues.issueschildfragments.issueslist.IssueListAdapter
import com.tornera.tornera.scenes.issues.issueschildfragments.issueslist.IssueListItem
import com.tornera.tornera.scenes.issues.issueschildfragments.issueslist.IssueListItemListener
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.utils.StringUtils

class IssuesSelectIssueFragment : BaseFragment(), ContextState,
    IssueListItemListener {
    override val contextTitle = StringUtils.getString(R.string.issues)
    override val contextMessage = StringUtils.getString(R.string.what_is_the_issue)
    override val contextMessageRequiresFormat = false
    override val contextIsShowingStartDateTime = false
    override val contextLogoIsShowing = false
    override val contextIsShowingActiveTime = false
    override val contextIconIsLarge = false

    /**
     * The same list object is passed to the adapter and mutated by issueItemTap, so a change to
     * isChecked here is what notifyItemChanged later redraws.
     */
    private var issuesItemsList = mutableListOf<IssueListItem.Model>()
    /**
     * Position in issuesItemsList of the chosen item, or null when nothing is selected; the
     * continue button shows a toast instead of advancing in the null case.
     */
    private var currentIssueIndexSelected: Int? = null

    // Views
    private lateinit var promptTextView: TextView
    private lateinit var issuesRecyclerView: RecyclerView
    private lateinit var issuesScrollView: NestedScrollView
    private lateinit var continueButton: Button
    private lateinit var progressViewLinearLayout: LinearLayout
    private lateinit var backButton: ImageView

    private val issues = arrayListOf(
        StringUtils.getString(R.string.issues_damage),
        StringUtils.getString(R.string.issues_running_over),
        StringUtils.getString(R.string.liability_form_needed),
        StringUtils.getString(R.string.issues_pro_late),
        StringUtils.getString(R.string.issues_unsafe),
        StringUtils.getString(R.string.issues_oversized),
        StringUtils.getString(R.string.issues_no_customer),
        StringUtils.getString(R.string.issues_customer_not_ready),
        StringUtils.getString(R.string.other)
    )
    /**
     * Paired with issues by position: issues[i] is the label shown for issuesAnswers[i], so both
     * lists must keep the same order and length.
     */
    private val issuesAnswers = arrayListOf(DAMAGE_ON_MOVE, MOVE_RUNNING_OVER, LIABILITY_FORM_NEEDED, PRO_IS_LATE, UNSAFE_MOVING_CONDITION, OVERSIZED_IMMOVABLE_ITEM, CUSTOMER_NOT_ON_SITE,
        CUSTOMER_NOT_READY_TO_MOVE,
        OTHER
    )

    // Adapters
    private lateinit var issuesListAdapter: IssueListAdapter

    // Private variables
    private var displayHeight = 0

    /**
     * The cast requires this fragment to be a child of IssuesLandingFragment; hosted anywhere else
     * it throws ClassCastException.
     */
    fun onBackPressed() {
        (parentFragment as IssuesLandingFragment).transitionToRestingState(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // presses while the fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
            R.layout.item_checklist_with_prompt_and_button, container, false
        )

        // initialize variables
        progressViewLinearLayout = view.findViewById(R.id.progressViewLinearLayout)
        // The shared layout's progress row is not used on this screen.
        progressViewLinearLayout.visibility = View.GONE

        promptTextView = view.findViewById(R.id.promptTextView)
        promptTextView.text = getString(R.string.issues_one_at_a_time)

        issuesScrollView = view.findViewById(R.id.checkListScrollView)
        continueButton = view.findViewById(R.id.truckInventoryContinueButton)
        backButton = view.findViewById(R.id.backButton)

        // set dimensions for scrollview
        // obtain display dimensions, density to determine dp pixels for constraints
        val dm = DisplayMetrics().apply {
            // getMetrics fills dm in place with the current display size.
            activity?.windowManager?.defaultDisplay?.getMetrics(this)
        }
        displayHeight = dm.heightPixels

        // Leaves a margin of 200 scaled units below the list: on a 1920 px tall screen with
        // scaledDensity 3.0, the scroll view gets 1920 - 600 = 1320 px.
        val displayShadowDifference =
            displayHeight - (200 * dm.scaledDensity).toInt()
        issuesScrollView.layoutParams = LinearLayout.LayoutParams(
            issuesScrollView.layoutParams.width,
            displayShadowDifference
        )

        // set listeners
        backButton.setOnClickListener { onBackPressed() }
        continueButton.text = getString(R.string.continue_string)
        continueButton.setOnClickListener {
            // With a selection, DAMAGE_ON_MOVE leads to photo upload, LIABILITY_FORM_NEEDED to the
            // liability form, and every other issue to displayNext.
            currentIssueIndexSelected?.let {
                (parentFragment as IssuesLandingFragment).apply {
                    this.currentIssueSelected = issuesItemsList[it]
                    when (issuesItemsList[it].issue) {
                        DAMAGE_ON_MOVE -> displayUploadPhotoDamage()
                        LIABILITY_FORM_NEEDED -> displayLiabilityForm()
                        else -> displayNext()
                    }
                }
            } ?: run {
                Toast.makeText(context, activity?.getString(R.string.please_select_issue), Toast.LENGTH_SHORT).show()
            }
        }

        activity?.let {
            // drop items left from an earlier view creation so they aren't duplicated
            if (issuesItemsList.isNotEmpty())
                issuesItemsList.clear()

            // Each model starts unchecked; for example index 0 pairs DAMAGE_ON_MOVE with the
            // issues_damage label.
            issuesItemsList.addAll(issuesAnswers.mapIndexed { index: Int, issue: IssueQuestion ->
                IssueListItem.Model(
                    issue = issue,
                    labelText = issues[index] ?: "",
                    isChecked = false
                )
            })

            issuesRecyclerView = view.findViewById(R.id.checklistRecyclerView)
            // This fragment is passed as the listener, so row taps arrive in issueItemTap.
            issuesListAdapter = IssueListAdapter(it, issuesItemsList, this)
            issuesRecyclerView.adapter = issuesListAdapter
            issuesRecyclerView.layoutManager = LinearLayoutManager(this.context)
        }

        return view
    }

    /**
     * Unchecks and redraws any previously selected row, then toggles: tapping a new row selects
     * it, and tapping the selected row again clears the selection. With row 2 selected, tapping
     * row 5 unchecks 2 and stores 5. Tapping 5 again unchecks 5 and stores null.
     */
    override fun issueItemTap(item: IssueListItem.Model, position: Int) {
        currentIssueIndexSelected?.let {
            issuesItemsList[it].isChecked = false
            issuesListAdapter.notifyItemChanged(it)
        }
        currentIssueIndexSelected = if (currentIssueIndexSelected == null || currentIssueIndexSelected != position) position else null
    }

    /**
     * This screen runs without the action bar.
     */
    override fun shouldShowActionBar() = false
}
