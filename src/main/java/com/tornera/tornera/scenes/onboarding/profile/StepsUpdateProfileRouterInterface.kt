/*
 * Navigation from the steps screen that StepsUpdateProfileFragment depends on.
 */
package com.tornera.tornera.scenes.onboarding.profile

interface StepsUpdateProfileRouterInterface {
    fun gotoPhotoSetup()
}
