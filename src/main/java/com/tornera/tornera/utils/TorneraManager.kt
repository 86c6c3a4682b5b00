/*
 * Provides the app's fixed external links, support phone numbers and email addresses as
 * companion-object members, so callers need no instance. Most accessors parse a hard-coded string
 * into a new Uri on every call, and several help links point to the same page. Only two values are
 * computed: the Stripe onboarding link, built from the user's details and a carrier flag, and the
 * urgent support number, which switches on a RemoteConfig launch-date check.
 * urgentSupportNumberUrl is derived from that number, so the two always agree.
 */
package com.tornera.tornera.utils

import android.net.Uri

import com.tornera.tornera.Constants

class TorneraManager {
    companion object Static {
        /**
         * Because this is a getter, the Uri is parsed again on each read and not stored.
         */
        val availabilityTimeOffRequestUrl: Uri
            get() {
                return Uri.parse("https://submit.jotform.com/222094376696063")
            }

        val faqUrl: Uri
            get() {
                return Uri.parse("https://help.movers.example/hc/en-us/categories/13327170331419-Pros")
            }

        fun availabilityInfoWebUrl(): Uri? {
            return Uri.parse("https://help.movers.example/hc/en-us/categories/13327170331419-Pros")
        }

        fun bellhopHandbookWebUrl(): Uri? {
            return Uri.parse("https://help.movers.example/hc/en-us/categories/13327170331419-Pros")
        }


        fun helpfulHintsBellhopUrl(): Uri? {
            return Uri.parse("https://help.movers.example/hc/en-us/categories/13327170331419-Pros")
        }

        fun helpfulHintsDriverUrl(): Uri? {
            return Uri.parse("https://help.movers.example/hc/en-us/categories/13327170331419-Pros")
        }

        fun matchBonusInfoWebURL(): Uri? {
            return Uri.parse("https://help.movers.example/hc/en-us/categories/13327170331419-Pros")
        }


        fun payoutsFAQUrl(): Uri? {
            return Uri.parse("https://help.movers.example/hc/en-us/categories/13327170331419-Pros")
        }

        fun scoresFAQUrl(): Uri? {
            return Uri.parse("https://help.movers.example/hc/en-us/categories/13327170331419-Pros")
        }

        fun signupUrl(): Uri? {
            return Uri.parse("https://www.movers.example/being-a-mover/")
        }

        fun newApplicationUrl(): Uri? {
            return Uri.parse("https://bellhop.breezy.hr/p/9e725828a919-bellhop-mover/apply")
        }

        fun specialInstructionsUrl(): Uri? {
            return Uri.parse("https://help.movers.example/hc/en-us/categories/13327170331419-Pros")
        }

        /**
         * Builds a Stripe Connect Express OAuth authorize link with the user's names, email and
         * phone filled in. Uri.Builder percent-encodes each key and value, so brackets in keys and
         * spaces or plus signs in names are escaped. Both suggested_capabilities[] entries are
         * kept, because appendQueryParameter adds a new pair instead of replacing an existing one.
         */
        fun stripeSignupUrl(firstName: String, lastName: String, email: String, phone: String, isCarrier: Boolean): Uri? {
            val uriBuilder = Uri.Builder()
                    .scheme("https")
                    .authority("connect.stripe.com")
                    .appendPath("express")
                    .appendPath("oauth")
                    .appendPath("authorize")
                    .appendQueryParameter("redirect_uri", Constants.torneraBaseUrl + "stripe-express-registration-confirmation/")
                    .appendQueryParameter("stripe_user[first_name]", firstName)
                    .appendQueryParameter("stripe_user[last_name]", lastName)
                    .appendQueryParameter("stripe_user[email]", email)
                    .appendQueryParameter("stripe_user[phone_number]", phone)
                    .appendQueryParameter("suggested_capabilities[]", "transfers")
                    .appendQueryParameter("suggested_capabilities[]", "tax_reporting_us_1099_misc")

            // Carriers get the carrier client id and no business type or site prefill. Everyone
            // else is registered as an individual, with the base URL as their site.
            if (isCarrier) {
                uriBuilder.appendQueryParameter("client_id", Constants.stripeCarrierClientId)
            } else {
                uriBuilder.appendQueryParameter("client_id", Constants.stripeClientId)
                uriBuilder.appendQueryParameter("stripe_user[business_type]", "individual")
                uriBuilder.appendQueryParameter("stripe_user[url]", Constants.torneraBaseUrl)
            }

            return uriBuilder.build()
        }

        fun suggestionBoxUrl(): Uri? {
            return Uri.parse("https://docs.google.com/forms/d/e/1FAIpQLSe2qedQ1l31ZozZVT4zV2seRRI3DxE1gh1xXnjAn653XNgQ7Q/viewform?usp=sf_link")
        }

        fun swagStoreWebUrl(): Uri? {
            return Uri.parse("https://swag.movers.example/?utm_source=android&utm_medium=moverapp&utm_campaign=swagstore")
        }

        fun trainingAcademyUrl(): Uri? {
            return Uri.parse("https://help.movers.example/hc/en-us/sections/13327388320155-Using-the-Pro-App")
        }

        fun urgentSupportNumber(): String {
            return when {
                // The first number applies once the ZENDESK launch date has passed, otherwise the
                // second. The check runs on every call and is not cached here.
                RemoteConfig.isPassedLaunchDate(RemoteConfig.LaunchType.ZENDESK) -> "5555550100"
                else -> "5555550199"
            }
        }

        fun urgentSupportNumberUrl(): Uri? {
            return Uri.parse("tel://${urgentSupportNumber()}")
        }

        fun howRewardsWorkURL(): Uri? {
            return Uri.parse("https://help.movers.example/hc/en-us/categories/13327170331419-Pros")
        }

        fun hqEmailAddress(): String {
            return "support-team@movers.example"
        }

        fun qualityControlEmailAddress(): String {
            return "support@movers.example"
        }
    }
}
