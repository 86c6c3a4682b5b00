/*
 * Shows a three-page intro carousel in a ViewPager2 with tab indicators, hidden behind a progress
 * bar until the Redux store yields a current user. The inline adapter binds each page and wires
 * its prev and next arrows to move the pager, while the page-change callback reports analytics and
 * relabels the go button. The go button advances pages or, on the last page, asks the router for
 * the profile-steps screen. The store subscription opens in onResume and closes in onPause, so
 * onStateChanged runs only while resumed, and a missing user sends the activity to login.
 */
package com.tornera.tornera.scenes.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.util.Date
import java.util.Properties

import redux.api.Store

class OnboardingFragment : BaseFragment(), Store.Subscriber {
   private lateinit var userId: String
   private lateinit var onboaringService: OnboardingRemoteService
   /**
    * The !! throws at construction if the shared worker has not been set yet; being a var, another
    * worker can be assigned before the lifecycle starts.
    */
   var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
   private lateinit var router: OnboardingRouterInterface
   private lateinit var viewPager: ViewPager2
   private lateinit var goButton: Button
   private lateinit var introTabLayout: TabLayout
   private lateinit var progressBar: ProgressBar
   /**
    * The three lists are parallel: getItemCount uses heroImages.size, so titles and descriptions
    * must have at least as many entries or binding goes out of range.
    */
   private val adapter: RecyclerView.Adapter<ViewHolder> = object : RecyclerView.Adapter<ViewHolder>() {
      private val heroImages = listOf(R.drawable.ic_welcome_team, R.drawable.ic_tech_enabled, R.drawable.ic_great_money)
      private val titles = listOf(R.string.welcome_to_the_team, R.string.tech_enabled, R.string.great_money)
      private val descriptions = listOf(R.string.welcome_to_the_team_desc, R.string.tech_enabled_desc, R.string.great_money_desc)

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
         val view = LayoutInflater.from(parent.context).inflate(R.layout.onboarding_item, parent, false)
         return ViewHolder(
            view,
            { position ->
               viewPager.adapter?.itemCount?.let {
                  // Skipping an empty adapter avoids a modulo by zero.
                  if (it > 0) {
                     // Wraps past the end, e.g. position 2 of 3 gives 0, though the next arrow is
                     // hidden on the last page.
                     viewPager.currentItem = ((position + 1) % it)
                  }
               }
            },
            { position ->
               viewPager.adapter?.itemCount?.let {
                  if (it > 0) {
                     // The prev arrow is hidden on page 0, so this runs from positions 1 and 2,
                     // giving 0 and 1.
                     viewPager.currentItem = ((position - 1) % it)
                  }
               }
            }
         )
      }

      override fun onBindViewHolder(holder: ViewHolder, position: Int) {
         holder.heroImageView.setImageResource(heroImages[position])
         holder.titleTextView.setText(titles[position])
         holder.descTextView.setText(descriptions[position])

         val maxIndex = heroImages.size - 1
         // The 0 branch is checked first, so with a single page it wins over maxIndex and shows
         // only the next arrow; with three pages maxIndex is 2.
         when (position) {
            0 -> {
               holder.prevImageView.visibility = View.INVISIBLE
               holder.nextImageView.visibility = View.VISIBLE
            }
            maxIndex -> {
               holder.prevImageView.visibility = View.VISIBLE
               holder.nextImageView.visibility = View.INVISIBLE
            }
            else -> {
               holder.prevImageView.visibility = View.VISIBLE
               holder.nextImageView.visibility = View.VISIBLE
            }
         }
      }

      override fun getItemCount(): Int {
         return heroImages.size
      }
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setHasOptionsMenu(true)
      // The router keeps only a weak reference back to this fragment.
      router = OnboardingRouter(this)
   }

   override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      // Inflate the layout for this fragment
      return inflater.inflate(R.layout.fragment_onboarding, container, false)
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      viewPager = view.findViewById(R.id.viewPager)
      goButton = view.findViewById(R.id.goButton)
      introTabLayout = view.findViewById(R.id.introTabLayout)
      progressBar = view.findViewById(R.id.progressBar)

      viewPager.adapter = adapter
      // The empty lambda leaves each tab untitled, so the tabs act as page dots; attach needs the
      // pager's adapter set first.
      TabLayoutMediator(introTabLayout, viewPager) { tab, position ->
      }.attach()
      // Stays on until onStateChanged finds the current user.
      showProgress(true)

      onboaringService = OnboardingRemoteService.newInstance()
      viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
         override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            adapter.itemCount.let{
               reportPageView(position)
               // With three pages, only position 2 shows the lets_go label.
               goButton.text = if (position == (it - 1)) getString(R.string.lets_go) else getString(R.string.next)
            }
         }
      })
      goButton.setOnClickListener {
         // On the last page the click leaves onboarding; otherwise it moves one page on.
         if (viewPager.currentItem == adapter.itemCount - 1) {
            router.stepsProfileUpdate()
         } else {
            viewPager.currentItem = viewPager.currentItem + 1
         }
         // The same click event is reported whichever page is showing.
         analyticsManager.reportEvent(requireContext(),
            AnalyticsManager.Events.onboardingPage3Click, Properties().apply {
               put(AnalyticsManager.PropertyKeys.timestamp, Date().toString())
            } as Properties?)
      }
   }

   private fun showProgress(loading: Boolean) {
      progressBar.visibility = if (loading) View.VISIBLE else View.GONE
      viewPager.visibility = if (loading) View.GONE else View.VISIBLE
   }

   override fun onResume() {
      super.onResume()
      // Stored here and released in onPause, which always follows onResume, so the lateinit
      // subscription is set by then.
      reduxSubscription = reduxWorker.store.subscribe(this)
   }

   override fun onPause() {
      super.onPause()
      reduxSubscription.unsubscribe()
   }

   override fun onStateChanged() {
      val state = reduxWorker.store.state as AppState
      // Looks up the user map by the current user id from the meta state.
      val user = state.torneraState.userState.users[state.torneraState.metaState.currentUserId]
      if (user == null) {
         (activity as MainActivity).navigateToLogin()
         return
      }
      userId = user.id.toString()
      // Reveals the pager only once a user was found.
      showProgress(false)
   }

   override fun onOptionsItemSelected(item: MenuItem): Boolean {
      // Every menu item is consumed without any action.
      return true
   }

   override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
      inflater.inflate(R.menu.onboarding, menu)
      super.onCreateOptionsMenu(menu, inflater)
   }

   override fun titleForActionBar(): String {
      return resources.getString(R.string.welcome_to_bellhop)
   }

   override fun shouldShowActionBar() = false

   private fun reportPageView(position: Int) {
      // Positions 0 to 2 map to their page events; any other position reports an empty event name.
      analyticsManager.reportEvent(requireContext(), when(position) {
         0 -> AnalyticsManager.Events.onboardingPage1
         1 -> AnalyticsManager.Events.onboardingPage2
         2 -> AnalyticsManager.Events.onboardingPage3
         else -> ""
      }, Properties().apply {
         put(AnalyticsManager.PropertyKeys.timestamp, Date().toString())
      } as Properties?)
   }

   companion object {
      fun newInstance() =
         OnboardingFragment()
   }

   class ViewHolder(
      view: View,
      nextOnClick: (position: Int) -> Unit,
      prevOnClick: (position: Int) -> Unit
   ) : RecyclerView.ViewHolder(view) {
      val heroImageView: ImageView = view.findViewById(R.id.heroImageView)
      val prevImageView: ImageView = view.findViewById(R.id.prevImageView)
      val nextImageView: ImageView = view.findViewById(R.id.nextImageView)
      val titleTextView: TextView = view.findViewById(R.id.titleTextView)
      val descTextView: TextView = view.findViewById(R.id.descTextView)

      init {
         // layoutPosition is read at click time, so a recycled holder reports its current page,
         // not the one it was created for.
         prevImageView.setOnClickListener { prevOnClick(layoutPosition) }
         nextImageView.setOnClickListener { nextOnClick(layoutPosition) }
      }
   }

   // Store.Subscriber
   private lateinit var reduxSubscription: Store.Subscription
}
