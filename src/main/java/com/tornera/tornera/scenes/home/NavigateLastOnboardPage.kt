package com.tornera.tornera.scenes.home

/**
 * Page 5 is the final onboarding page, so reaching it ends onboarding and restarts background
 * check polling.
 */
fun HomeFragment.navigateLastOnboardPage(lastPage: Int?, userId: String) {
    if (lastPage == 5) {
        userIsOnboarding = false
        backgroundCheckAttempts = 0
        bgCheckStatus()
    } else {
        dismissBGCheckDialog()
        userIsOnboarding = true
    }

    // Clear the onboarding flag before navigating to the last page
    viewState.canUserOnboard = false
    router.navigateLastOnboardingPage(userId, lastPage)
}
