/*
 * Turns support actions into Android intents started from the fragment, which it reaches through a
 * weak reference. If that fragment has been collected, get() returns null and the intent-based
 * methods start nothing. chatWithHQ uses Intercom's message composer instead of an intent.
 */
package com.tornera.tornera.scenes.support

import android.content.Intent
import android.net.Uri
import io.intercom.android.sdk.Intercom
import java.lang.ref.WeakReference

class SupportRouter(newFragment: SupportFragment) : SupportRouterInterface {

    private var fragment: WeakReference<SupportFragment> = WeakReference(null)
    init {
        this.fragment = WeakReference(newFragment)
    }

    override fun openURL(url: Uri?) {
        val theIntent = Intent(Intent.ACTION_VIEW)
        theIntent.data = url
        this.fragment.get()?.startActivity(theIntent)
    }

    override fun callURL(url: Uri?) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = url
        this.fragment.get()?.startActivity(callIntent)
    }

    override fun chatWithHQ() {
        Intercom.client().displayMessageComposer()
    }

    override fun emailRecipient(recipient: String?, subject: String, messageBody: String) {
        val mailIntent = Intent(Intent.ACTION_SENDTO)

        // Each part is percent-encoded, so spaces, '&' or '?' in the subject or body cannot break
        // the mailto query.
        val uriText = "mailto:" + Uri.encode(recipient) +
                "?subject=" + Uri.encode(subject) +
                "&body=" + Uri.encode(messageBody)
        val uri = Uri.parse(uriText)
        mailIntent.data = uri

        this.fragment.get()?.startActivity(mailIntent)
    }

    override fun text(phoneNumber: String?) {
        val smsIntent = Intent(Intent.ACTION_VIEW)
        // Unlike the mailto path, the number is appended without encoding.
        smsIntent.data = Uri.parse("sms:" + phoneNumber)
        this.fragment.get()?.startActivity(smsIntent)
    }
}
