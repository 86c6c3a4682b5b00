package com.tornera.tornera.scenes.home

import com.tornera.bellhopsredux.state.user.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Setup accounts: if their last onboard page is null, set it to 5 and end onboarding,
// otherwise load the stored last onboard page.
suspend fun HomeFragment.runThirdPartySetup(user: User) {
    val userId = user.id.toString()
    // The lookup runs on the IO dispatcher; the result handling below resumes on the caller's
    // context.
    val lastPage = withContext(Dispatchers.IO) { onboardingRemoteService.getLastPage(userId) }

    // If their last page is null, set it to 5 and end onboarding
    if (lastPage == null) {
        // The page is only re-read in the callback, after the write has been issued, so the read
        // sees the new value.
        onboardingRemoteService.setLastPage(userId, 5, {
            getLastOnboardPage(userId)
        })
    } else {
        getLastOnboardPage(userId)
    }
}
