package com.tornera.tornera.scenes.support

import android.net.Uri

/**
 * Navigation actions available to the support screen, kept behind an interface so the fragment
 * does not depend on SupportRouter itself.
 */
interface SupportRouterInterface {

    /// Open URL
    /// (url) URL to open
    fun openURL(url: Uri?)

    /// Call URL
    /// (url) URL to call
    fun callURL(url: Uri?)

    /// Text a phone number
    /// (phoneNumber) Phone Number to text
    fun text(phoneNumber: String?)

    /// Compose Email
    /// (recipient) the recipient to mail
    /// (subject) the subject for the email
    /// (messageBody) the email body
    fun emailRecipient(recipient: String?, subject: String, messageBody: String)

    /// Chat with HQ using Intercom
    fun chatWithHQ()

}
