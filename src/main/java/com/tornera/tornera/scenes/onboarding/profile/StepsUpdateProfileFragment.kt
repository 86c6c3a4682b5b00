/*
 * Shows an onboarding screen that lists the profile setup steps for the current user and leads on
 * to photo setup. The view is bound in onViewCreated with a spinner showing, and the fragment
 * listens to the Redux store only while resumed. Each store change looks up the current user. With
 * no user it sends the app to login; otherwise it rebuilds the step list, may report an analytics
 * event, and swaps the spinner for the list. The setup button hands navigation to the router
 * created in onCreate.
 */
package com.tornera.tornera.scenes.onboarding.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.model.ThirdPartyAccountType
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.state.user.models.User
import java.lang.ref.WeakReference
import redux.api.Store

class StepsUpdateProfileFragment : BaseFragment(), Store.Subscriber {

  companion object {
    fun newInstance(): StepsUpdateProfileFragment {
      return StepsUpdateProfileFragment()
    }
  }

  /**
   * Holds only resource IDs. Data class equality compares all three IDs.
   */
  private data class StepDescription(@DrawableRes val iconId: Int, @StringRes val titleId: Int, @StringRes val descriptionId: Int) {

    companion object {
      /**
       * Items count as the same only when all three IDs match, and contents are compared by title
       * alone, so a matched pair never reports changed contents.
       */
      val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<StepDescription>() {
        override fun areItemsTheSame(oldItem: StepDescription, newItem: StepDescription): Boolean {
          return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: StepDescription, newItem: StepDescription): Boolean {
          return oldItem.titleId == newItem.titleId
        }
      }
    }
  }

  private val adapter = object : ListAdapter<StepDescription, StepsUpdateProfileFragment.ViewHolder>(StepDescription.DIFF_UTIL_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val inflater = LayoutInflater.from(parent.context)
      val view = inflater.inflate(R.layout.update_profile_step, parent, false)
      return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      val stepDesc = getItem(position)
      holder.iconImageView.setImageResource(stepDesc.iconId)
      holder.titleTextView.setText(stepDesc.titleId)
      holder.descTextView.setText(stepDesc.descriptionId)
      // The last row hides its connector so the line joining the step icons stops at the final
      // step. With three steps, position 2 becomes INVISIBLE, which keeps its layout space.
      holder.verticalConnector.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
    }
  }

  /**
   * Assigned in onResume and released in onPause, so onPause relies on the earlier onResume.
   */
  private lateinit var reduxSubscription: Store.Subscription
  private lateinit var router: StepsUpdateProfileRouterInterface
  private lateinit var setupButton: Button
  private lateinit var recyclerView: RecyclerView
  private lateinit var progressBar: ProgressBar
  private lateinit var titleView: TextView
  private lateinit var userId: String
  /**
   * The store calls onStateChanged on every change, so this flag keeps the intro-view event to one
   * report per fragment instance.
   */
  private var sentAnalytics: Boolean = false

  /**
   * A public var, so another worker can be assigned. The `!!` throws during construction if the
   * shared instance is null.
   */
  var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The weak reference lets the router avoid keeping this fragment alive.
    router = StepsUpdateProfileRouter(WeakReference(this))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_steps_update_profile, container, false)
  }

  override fun shouldShowActionBar(): Boolean = false

  override fun onResume() {
    super.onResume()
    reduxSubscription = reduxWorker.store.subscribe(this)
  }

  override fun onPause() {
    super.onPause()
    reduxSubscription.unsubscribe()
  }

  /**
   * Called by the store for every state change while subscribed. The user is looked up by the
   * current user id in the users map.
   */
  override fun onStateChanged() {
    val appState = reduxWorker.store.state as AppState

    val user = appState.torneraState.userState.users[appState.torneraState.metaState.currentUserId] as User?

    //user is not logged in
    if (user == null) {
      (activity as MainActivity).navigateToLogin()
      return
    }

    userId = user.id.toString()

    generateSteps(user)

    // Crew users never trigger the event. If context is null, the flag stays false so a later
    // state change can try again.
    if (sentAnalytics != true && !ThirdPartyAccountType.isCrew(user)) {
      context?.let {
        analyticsManager.reportEvent(it, AnalyticsManager.Events.threePCIntroView)
        sentAnalytics = true
      }
    }
    showProgress(false)

  }

  private fun generateSteps(user: User) {
    // The availability entry is null for crew users, so filterNotNull leaves two steps for crew
    // and three otherwise. The count is then formatted into the title, for example "2".
    val steps: List<StepDescription?> = arrayListOf(
        StepDescription(R.drawable.ic_contact, R.string.wrap_up_your_profile, R.string.wrap_up_your_profile_desc),
        StepDescription(R.drawable.ic_wallet, R.string.setup_payment, R.string.setup_payment_desc),
        if (!ThirdPartyAccountType.isCrew(user))
          StepDescription(R.drawable.ic_date_range, R.string.add_availability, R.string.add_availability_desc)
        else
          null
    )
    val availableSteps = steps.filterNotNull()
    titleView.text = getString(
        R.string._3_step_onboarding,
        availableSteps.size.toString()
    )
    // ListAdapter diffs this list against the previous one with DIFF_UTIL_CALLBACK and updates
    // only the rows that changed.
    adapter.submitList(availableSteps)

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupButton = view.findViewById(R.id.setupButton)
    recyclerView = view.findViewById(R.id.recyclerView)
    progressBar = view.findViewById(R.id.progress)
    recyclerView.adapter = adapter
    titleView = view.findViewById(R.id.title)
    // The spinner stays up until the first store callback reaches showProgress(false).
    showProgress(true)
    setupButton.setOnClickListener {
      router.gotoPhotoSetup()
    }

  }

  /**
   * The spinner and the list are shown one at a time, never both.
   */
  private fun showProgress(loading: Boolean) {
    progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    recyclerView.visibility = if (loading) View.GONE else View.VISIBLE
  }

  /**
   * Looks up each row's child views once, when the row is inflated.
   */
  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val iconImageView: ImageView = view.findViewById(R.id.iconImageView)
    val titleTextView: TextView = view.findViewById(R.id.titleTextView)
    val descTextView: TextView = view.findViewById(R.id.descTextView)
    val verticalConnector: View = view.findViewById(R.id.verticalConnector)
  }
}
