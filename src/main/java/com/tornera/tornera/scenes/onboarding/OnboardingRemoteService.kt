/*
 * Declares how a user's last onboarding page is read and saved, by callbacks or by coroutine, and
 * supplies the default implementation.
 */
package com.tornera.tornera.scenes.onboarding

interface OnboardingRemoteService {
   fun getLastPage(userId:String, success: (lastPage: Int?) -> Unit, failed: (error: Throwable) -> Unit)
   fun setLastPage(userId:String, page: Int, success: (() -> Unit)? = null, failed: ((error: Throwable) -> Unit)? = null)
   suspend fun getLastPage(userId:String): Int?

   companion object {
    fun newInstance(): OnboardingRemoteService {
        return DefaultOnboardingRemoteService();
    }
   }
}
