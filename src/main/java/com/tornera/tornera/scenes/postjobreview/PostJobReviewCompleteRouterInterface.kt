/*
 * Navigation contract the complete screen uses to leave the flow.
 */
package com.tornera.tornera.scenes.postjobreview

interface PostJobReviewCompleteRouterInterface {

    fun navigateToMyJobs()
}
