/*
 * Sets up the process-wide singletons in a fixed order when the app starts: string lookups, then
 * the redux store loaded from its file, then the GraphQL and KMP clients configured from that
 * store, and finally analytics.
 */
package com.tornera.tornera

import com.tornera.bellhopsredux.TorneraRedux
import com.tornera.kmp.TorneraKmp
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.VersionWorker
import dagger.hilt.android.HiltAndroidApp
import java.io.File

/**
 * The application: before any screen starts it restores the redux store from its file and points
 * the GraphQL, REST and workforce clients at the servers that [Constants] names.
 */
@HiltAndroidApp
class MainApplication : Hilt_MainApplication() {

    override fun onCreate() {
        // super runs Hilt injection first.
        super.onCreate()
        StringUtils.setContext(this)

        // Same file as AppModule.provideStorageFile, so both read and write one persisted state.
        ReduxWorker.configure(File(filesDir, "ApplicationStateGql"))

        val appVersion = VersionWorker().getAppVersionString()
        // The store must already exist here; the configure call above creates it, otherwise
        // sharedInstance!! throws.
        val state = ReduxWorker.sharedInstance!!.store.state
        TorneraRedux.configure(Constants.graphQlBaseUrl, Constants.restBaseUrl, state.torneraState, appVersion, Constants.platform)
        // Both clients are given the same version and platform strings.
        TorneraKmp.configure(Constants.restBaseUrl, Constants.workforceBaseUrl, appVersion, Constants.platform, ReduxWorker.authToken)

        AnalyticsManager.initialize(this)
    }
}
