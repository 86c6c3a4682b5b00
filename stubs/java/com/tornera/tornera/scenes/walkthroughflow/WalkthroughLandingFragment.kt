// Temporary stand-in for the service types of scenes/walkthroughflow/WalkthroughLandingFragment (helper walkthrough), which needs JobRestingFragment to compile: delete this file when the real one joins the build.
package com.tornera.tornera.scenes.walkthroughflow

class WalkthroughLandingFragment {
    enum class ServiceType() {
        PODS_UNLOADING, PODS_LOADING, PODS_PACKING_SERVICE, UNLOADING, LOADING, LOADING_AND_UNLOADING
    }
}
