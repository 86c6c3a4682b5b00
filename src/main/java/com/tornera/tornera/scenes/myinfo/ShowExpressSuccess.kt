/*
 * Picks the success or failure string resource from the flag and shows it to the user in a long
 * Snackbar on the fragment's rootLayout.
 */
package com.tornera.tornera.scenes.myinfo

import com.tornera.tornera.R
import com.tornera.tornera.utils.StringUtils
import com.google.android.material.snackbar.Snackbar

fun showExpressSuccess(success: Boolean, fragment: MyInfoFragment) {
	val text = if (success) {
		StringUtils.getString(R.string.stripe_dashboard_success)
	} else {
		StringUtils.getString(R.string.stripe_dashboard_fail)
	}
	
	// Snackbar.make climbs up from rootLayout to find a parent layout, and it throws if none fits.
	Snackbar.make(fragment.rootLayout, text, Snackbar.LENGTH_LONG).show()
}
