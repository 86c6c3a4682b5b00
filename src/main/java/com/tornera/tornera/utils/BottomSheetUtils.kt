/*
 * Builds and shows a bottom sheet that offers urgent support by phone call or text message, with
 * the email button hidden. Both visible buttons get ThrottleOnClickListener subclasses whose
 * onThrottledClick reports an analytics event (only when a manager was passed) and then calls a
 * private helper that starts the dialer or messaging activity. The support number is read from
 * TorneraManager when a button is clicked, not when the sheet is built. A null context does
 * nothing.
 */
package com.tornera.tornera.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat

import com.tornera.tornera.R
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetUtils {
    fun displayContactBottomSheet(context: Context?, analyticsManager: AnalyticsManagerInterface? = null) {
        context?.let {
            val bottomSheetDialog = BottomSheetDialog(context)
            bottomSheetDialog.setContentView(R.layout.bottom_sheet)
            // findViewById returns null if the inflated layout lacks an id, so each button below
            // is set up only inside its own null check.
            val phoneBtn = bottomSheetDialog.findViewById<Button>(R.id.buttonBottomSheetCall)
            val emailBtn = bottomSheetDialog.findViewById<Button>(R.id.buttonBottomSheetEmail)
            val messageBtn = bottomSheetDialog.findViewById<Button>(R.id.buttonBottomSheetMessage)

            phoneBtn?.let {
                // The icon goes in the start slot; the other three drawable slots are cleared.
                phoneBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_phone), null, null, null)
                phoneBtn.text = context.getString(R.string.call_move_support)
                phoneBtn.setOnClickListener(
                    object : ThrottleOnClickListener() {
                        override fun onThrottledClick(view: View) {
                            analyticsManager?.apply {
                                reportEvent(context, AnalyticsManager.Events.calledUrgentSupport, null)
                            }
                            // urgentSupportNumber is evaluated per click, so its launch-date check
                            // runs again on every tap.
                            callPhoneNumber(context, TorneraManager.urgentSupportNumber())
                        }
                    }
                )
            }
            emailBtn?.let {
                // Email is hidden rather than wired, leaving call and text as the only choices.
                emailBtn.visibility = View.GONE
            }
            messageBtn?.let {
                messageBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.icon_message), null, null, null)
                messageBtn.text = context.getString(R.string.text_support)
                messageBtn.setOnClickListener(
                    object : ThrottleOnClickListener() {
                        override fun onThrottledClick(view: View) {
                            analyticsManager?.apply {
                                reportEvent(context, AnalyticsManager.Events.textedUrgentSupport, null)
                            }
                            sendSms(context, TorneraManager.urgentSupportNumber())
                        }
                    }

                )
            }

            // Shown only after every button found in the layout has been configured.
            bottomSheetDialog.show()
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    private fun callPhoneNumber(context: Context, phoneNumber: String) {
        // ACTION_DIAL only fills in the number, so no call permission is needed; the user still
        // has to place the call.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /**
     * Opens the messaging app with a new text to the number.
     */
    private fun sendSms(context: Context, phoneNumber: String) {
        // The smsto: scheme makes ACTION_SENDTO open only messaging apps, with the number as
        // recipient.
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")))
    }
}
