/*
 * Declares the navigation and outside-app actions the message hub can trigger, so callers depend
 * on this contract rather than on MessageHubRouter.
 */
package com.tornera.tornera.scenes.messagehub.routers

import android.net.Uri

import com.tornera.tornera.scenes.messagehub.conversation.ConversationFragment

interface MessageHubRouterInterface {
	fun navigateToHQInbox()
	fun navigateToJobsInbox()
	fun navigateToJobOpportunity()
	fun navigateToConversations(conversationType: ConversationFragment.ConversationType)
	fun openUri(uri: Uri)
	fun emailRecipient(recipient: String?, subject: String, messageBody: String)
	fun chatWithHQ()
}
