/*
 * Routes menu actions to other screens and apps: scene screens are added over R.id.container with
 * a named back-stack entry, links and mail go to outside apps through ACTION_VIEW or ACTION_SENDTO
 * intents, and sign-out is handed to the hosting MainActivity. The menu fragment is held only
 * weakly, so no screen or app opens once it has been collected. Several actions first report an
 * analytics event through that fragment.
 */
package com.tornera.tornera.scenes.menu

import android.content.Intent
import android.net.Uri
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.carrierdrivers.CarrierDriversFragment
import com.tornera.tornera.scenes.myinfo.MyInfoFragment
import com.tornera.tornera.scenes.notificationinbox.NotificationInboxFragment
import com.tornera.tornera.scenes.preferences.PreferencesFragment
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.ThirdPartyWorkerListFragment
import com.tornera.tornera.utils.TorneraManager
import java.lang.ref.WeakReference

class MenuFragmentRouter(fragment: MenuFragment) : MenuFragmentRouterInterface {
  /**
   * Weak so the router never keeps the fragment alive; it starts empty and is filled in init.
   */
  private var fragment = WeakReference<MenuFragment>(null)

  init {
    this.fragment = WeakReference(fragment)
  }

  override fun navigateToLogin() {
    // The safe cast means a host other than MainActivity skips sign-out, though the event is still
    // reported.
    fragment.get()?.apply {
      reportEvent(MenuFragment.MenuAnalyticsType.menuSignOut)

      (activity as? MainActivity)?.signOut()
    }
  }

  /**
   * Navigate to inbox scene
   */
  override fun navigateToInbox() {
    fragment.get()?.apply {
      reportEvent(MenuFragment.MenuAnalyticsType.menuInboxOpen)
      val fragToAdd = NotificationInboxFragment.newInstance()
      // add rather than replace keeps the menu underneath, and the back-stack entry lets Back pop
      // the inbox to return to the menu.
      activity?.supportFragmentManager
              ?.beginTransaction()
              ?.add(R.id.container, fragToAdd)
              ?.addToBackStack("NotificationInbox")
              ?.commit()
    }
  }

  override fun navigateToFAQ(isPro: Boolean) {
    fragment.get()?.apply {
      reportEvent(MenuFragment.MenuAnalyticsType.menuFAQOpen)
    }

    // The event is reported first; the URL is looked up even if the fragment is gone, but nothing
    // opens then.
    if (isPro) {
      openUrlOutsideOfApp(TorneraManager.helpfulHintsBellhopUrl())
    } else {
      openUrlOutsideOfApp(TorneraManager.helpfulHintsDriverUrl())
    }
  }

  override fun navigateToPreferences() {
    fragment.get()?.apply {
      val fragToAdd = PreferencesFragment.newInstance()
      activity?.supportFragmentManager
              ?.beginTransaction()
              ?.add(R.id.container, fragToAdd)
              ?.addToBackStack("Preferences")
              ?.commit()
    }
  }

  override fun navigateToProfile() {
    fragment.get()?.apply{
      this.reportEvent(MenuFragment.MenuAnalyticsType.menuProfileView)
      val fragToAdd = MyInfoFragment.newInstance()
      activity?.supportFragmentManager
              ?.beginTransaction()
              ?.add(R.id.container, fragToAdd)
              ?.addToBackStack("My Info")
              ?.commit()
    }
  }

  override fun openUrlOutsideOfApp(uri: Uri?) {
    // A null uri gives a view intent with no data.
    val intent = Intent(Intent.ACTION_VIEW, uri)
    fragment.get()?.startActivity(intent)
  }

  override fun navigateToDrivers() {
    fragment.get()?.apply {
      val fragToAdd = CarrierDriversFragment.newInstance()
      activity?.supportFragmentManager
              ?.beginTransaction()
              ?.add(R.id.container, fragToAdd)
              ?.addToBackStack("Drivers")
              ?.commit()
    }
  }

  override fun openUri(uri: Uri) {
    fragment.get()?.apply {
      // The intent is only built while the fragment exists, and uri is non-null here.
      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = uri
      startActivity(intent)
    }
  }

  override fun emailRecipient(recipient: String?, subject: String, messageBody: String) {
    val selectorIntent = Intent(Intent.ACTION_SENDTO)
    // Each part is percent-encoded so spaces, ? or & in the subject or body don't break the mailto
    // query; e.g. subject "A&B" becomes "A%26B".
    selectorIntent.data = Uri.parse(
            "mailto:" +
                    Uri.encode(recipient) +
                    "?subject=" +
                    Uri.encode(subject) +
                    "&body=" +
                    Uri.encode(messageBody)
    )

    // SENDTO with mailto data offers only apps that handle mailto.
    fragment.get()?.startActivity(selectorIntent)
  }

  override fun navigateToThirdPartyWorkerList() {
    fragment.get()?.apply {
      val fragToAdd = ThirdPartyWorkerListFragment.newInstance()
      activity?.supportFragmentManager
              ?.beginTransaction()
              ?.add(R.id.container, fragToAdd)
              ?.addToBackStack("Third Party Worker List")
              ?.commit()
    }
  }
}
