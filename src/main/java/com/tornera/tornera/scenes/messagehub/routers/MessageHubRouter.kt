/*
 * Routes the message hub screen to its sub-screens and to outside apps. Each navigate method reads
 * the hosting fragment through a weak reference. When that fragment's activity is a MainActivity,
 * it swaps a new fragment into the shared container with the same four slide animations and a back
 * stack entry, so Back returns to the hub. openUri and emailRecipient start system intents from
 * the fragment and do nothing once it has been released. chatWithHQ opens the Intercom composer
 * without using the fragment.
 */
package com.tornera.tornera.scenes.messagehub.routers

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.messagehub.MessageHubFragment
import com.tornera.tornera.scenes.messagehub.MessagesJobsFragment
import com.tornera.tornera.scenes.messagehub.conversation.ConversationFragment
import com.tornera.tornera.scenes.messagehub.hqmessages.MessagesHQFragment
import com.tornera.tornera.scenes.messagehub.jobopportunities.JobOppListFragment

import io.intercom.android.sdk.Intercom

import java.lang.ref.WeakReference

class MessageHubRouter(fragment: MessageHubFragment) : MessageHubRouterInterface {
	/**
	 * Held weakly so the router does not keep a destroyed fragment alive. It starts empty and is
	 * filled in init.
	 */
	private var fragment: WeakReference<MessageHubFragment> = WeakReference<MessageHubFragment>(null)

	init {
		this.fragment = WeakReference(fragment)
	}

	override fun navigateToHQInbox() {
		val fragment: MessageHubFragment? = fragment.get()
		val activity: FragmentActivity? = fragment?.activity
		// The type check fails when the reference is cleared, when the fragment is detached and
		// its activity is null, or when another activity hosts it, so navigation is skipped
		// silently.
		if (activity is MainActivity) {
			val jobFragment: Fragment = MessagesHQFragment.newInstance()
			// The animations are, in order, enter, exit, pop enter and pop exit. replace removes
			// the hub from the container, and addToBackStack keeps that step reversible.
			activity.supportFragmentManager
				.beginTransaction()
				.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.better_slide_in_right, R.anim.slide_out_right)
				.replace(R.id.container, jobFragment)
				.addToBackStack("Messages HQ")
				.commit()
		}
	}

	override fun navigateToJobsInbox() {
		val fragment: MessageHubFragment? = fragment.get()
		val activity: FragmentActivity? = fragment?.activity
		if (activity is MainActivity) {
			val jobFragment: Fragment = MessagesJobsFragment.newInstance()
			activity.supportFragmentManager
				.beginTransaction()
				.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.better_slide_in_right, R.anim.slide_out_right)
				.replace(R.id.container, jobFragment)
				.addToBackStack("Messages HQ")
				.commit()
		}
	}

	override fun navigateToJobOpportunity() {
		val fragment: MessageHubFragment? = fragment.get()
		val activity: FragmentActivity? = fragment?.activity
		if (activity is MainActivity) {
			val jobFragment: Fragment = JobOppListFragment.newInstance()
			activity.supportFragmentManager
				.beginTransaction()
				.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.better_slide_in_right, R.anim.slide_out_right)
				.replace(R.id.container, jobFragment)
				.addToBackStack("Job Opp List")
				.commit()
		}
	}

	override fun navigateToConversations(conversationType: ConversationFragment.ConversationType) {
		val fragment: MessageHubFragment? = fragment.get()
		val activity: FragmentActivity? = fragment?.activity
		if (activity is MainActivity) {
			// The conversation type reaches the new fragment only through Props passed to
			// newInstance.
			val props = ConversationFragment.Props(conversationType)
			val messageFragment: Fragment = ConversationFragment.newInstance(props)
			activity.supportFragmentManager
				.beginTransaction()
				.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.better_slide_in_right, R.anim.slide_out_right)
				.replace(R.id.container, messageFragment)
				.addToBackStack("Conversations")
				.commit()
		}
	}

	override fun openUri(uri: Uri) {
		// ACTION_VIEW lets the system choose an app that can show this uri.
		val intent = Intent(Intent.ACTION_VIEW)
		intent.data = uri

		val fragment: MessageHubFragment? = fragment.get()
		// If no installed app handles the intent, the ActivityNotFoundException from startActivity
		// reaches the caller.
		fragment?.startActivity(intent)
	}

	override fun emailRecipient(recipient: String?, subject: String, messageBody: String) {
		val intent = Intent(Intent.ACTION_SENDTO)
		// Each part is percent-encoded so that spaces, "&" or "?" in the text cannot split the
		// query. For example, the subject "A & B" becomes "A%20%26%20B".
		intent.data = Uri.parse("mailto:" + Uri.encode(recipient)
			+ "?subject=" + Uri.encode(subject)
			+ "&body=" + Uri.encode(messageBody))

		val fragment: MessageHubFragment? = fragment.get()
		fragment?.startActivity(intent)
	}

	override fun chatWithHQ() {
		// Goes through the Intercom singleton client, so it does not depend on the fragment
		// reference.
		Intercom.client().displayMessageComposer()
	}
}
