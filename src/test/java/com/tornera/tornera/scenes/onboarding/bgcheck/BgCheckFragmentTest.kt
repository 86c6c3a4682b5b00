package com.tornera.tornera.scenes.onboarding.bgcheck

import android.webkit.WebView
import android.widget.Button
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.onboarding.contract.SignContractActivityTest.Companion.RECRUIT_EMAIL
import com.tornera.tornera.scenes.onboarding.contract.SignContractActivityTest.Companion.RECRUIT_PASSWORD
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BgCheckFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun createdCheckOpensTheFormAndAskedAgainTellsToFinishIt() {
        val store = ReduxWorker.sharedInstance!!.store
        runBlocking { (store.dispatch(ActionCreators.login(RECRUIT_EMAIL, RECRUIT_PASSWORD)) as Deferred<*>).await() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, BgCheckFragment.newInstance()).commit()

        // The seeded recruit's check is "created", so the form the server reports is loaded.
        StandInBackend.idleUntil { activity.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertTrue(shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl.endsWith("/reports/bg-recruit"))

        activity.findViewById<Button>(R.id.checkStatusButton).performClick()
        StandInBackend.idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.form_in_created_instruction), ShadowToast.getTextOfLatestToast())
    }
}
