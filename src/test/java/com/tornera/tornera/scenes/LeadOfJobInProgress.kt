/*
 * Helpers that put the app into a job the seeded pro leads and that drive that job's resting
 * screen. leadOfJobInProgress edits the server's seeded job, starts MainActivity, logs in and
 * loads the job through the store, and writes a resting-state row to Room. openRestingScreen and
 * tapRestingTile work on that job and that row. onIo runs Room calls off the main thread,
 * closeAppDatabase drops the cached database between tests, and pickedPhoto with pickPhotoToCrop
 * feed a picture through a gallery result into the crop screen.
 */
package com.tornera.tornera.scenes

import android.content.Context
import android.view.View
import android.provider.MediaStore
import android.database.Cursor
import android.content.Intent
import android.content.ContentValues
import android.content.ContentProvider
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import androidx.fragment.app.Fragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.entities.JobRestingStateModel
import com.tornera.tornera.workers.ReduxWorker
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The seeded full-service job of today that the seeded pro leads (reservation R-1004). */
val LEAD_JOB_ID: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000000004")

/**
 * Starts the app with the seeded pro logged in (through the store) as the lead of [LEAD_JOB_ID],
 * which the server has in progress and the store holds; the job's resting state is stored as the resting screen
 * creates it. [podsPartnerCode] turns the job into a PODS move.
 */
fun leadOfJobInProgress(server: StubServer, podsPartnerCode: String? = null): MainActivity {
    // single throws unless exactly one seeded job has this id. The status and partner code are set
    // before the app starts and logs in, so the job the store fetches already carries them.
    val job = server.store().all("jobs").single { it["id"] == LEAD_JOB_ID.toString() }
    job["status"] = "IN_PROGRESS"
    // With no partner code given, the job keeps its seeded one.
    podsPartnerCode?.let { job["partnerCode"] = it }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val store = ReduxWorker.sharedInstance!!.store
    // Logging in through the store skips the landing and login screens. The wait ends once the
    // store records a current user id.
    store.dispatch(ActionCreators.login(StandInBackend.PRO_EMAIL, StandInBackend.PRO_PASSWORD))
    StandInBackend.idleUntil { store.state.torneraState.metaState.currentUserId != null }
    // the resting screen has the job in the store before it opens any flow
    store.dispatch(ActionCreators.getJob(LEAD_JOB_ID, false))
    StandInBackend.idleUntil { store.state.torneraState.jobState.jobs[LEAD_JOB_ID] != null }
    // The row is keyed by the job id as a string, the same key the DAO setters in
    // openRestingScreen use.
    val restingState = JobRestingStateModel(LEAD_JOB_ID.toString(), false, false, 0, false)
    onIo { AppDatabase.getDatabase(activity).jobRestingStateDAO().insert(restingState) }
    return activity
}

/**
 * Opens the resting screen of [LEAD_JOB_ID] for its lead, with the pre-move check and the
 * walkthrough done or not; the screen sends the lead on to the first one not done.
 */
fun MainActivity.openRestingScreen(preMoveDone: Boolean, walkthroughDone: Boolean): JobRestingFragment {
    // Both flags are written before the fragment is created, so the screen's first read of the row
    // already sees them.
    onIo { AppDatabase.getDatabase(this).jobRestingStateDAO().run {
        setPreMoveComplete(LEAD_JOB_ID.toString(), preMoveDone)
        setWalkthroughComplete(LEAD_JOB_ID.toString(), walkthroughDone)
    } }
    val resting = JobRestingFragment.newInstance(JobRestingFragment.Props(LEAD_JOB_ID, JobRestingFragment.Role.LEAD))
    supportFragmentManager.beginTransaction().replace(R.id.container, resting).addToBackStack("Job Resting").commit()
    // Returns only once the screen's view state holds the job, so callers get a screen bound to
    // it.
    StandInBackend.idleUntil { resting.viewState.job != null }
    return resting
}

/** Taps the resting screen's module tile of type [M] (both start checks done); returns the screen it opens. */
inline fun <reified M : Fragment> MainActivity.tapRestingTile(): Fragment {
    // With both checks done, the lead stays on the resting screen, which is where the tiles are.
    val resting = openRestingScreen(preMoveDone = true, walkthroughDone = true)
    // The tiles are child fragments. The wait needs one of type M that has a view, because first
    // and requireView below would throw otherwise.
    StandInBackend.idleUntil { resting.childFragmentManager.fragments.any { it is M && it.view != null } }
    resting.childFragmentManager.fragments.first { it is M }.requireView().performClick()
    // The tap counts as done once the container holds a different fragment, compared by identity,
    // that has its view.
    StandInBackend.idleUntil { supportFragmentManager.findFragmentById(R.id.container).let { it !== resting && it?.view != null } }
    return supportFragmentManager.findFragmentById(R.id.container)!!
}

/** Runs [block] off the main thread (Room refuses queries on it) and returns its result. */
fun <T> onIo(block: () -> T): T = Executors.newSingleThreadExecutor().let { io ->
    try { io.submit(Callable { block() }).get() } finally { io.shutdown() }
}

/** Closes the app database: the next test gets a fresh data directory, so it must open a fresh one. */
fun closeAppDatabase() {
    // Reads AppDatabase's private static INSTANCE by reflection and closes it if one is set. It is
    // then set to null so no later code reaches the closed instance.
    val instance = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (instance.get(null) as AppDatabase?)?.close()
    instance.set(null, null)
}

/** A small picture handed over by the camera or gallery as a content URI the app can read. */
fun pickedPhoto(context: Context): Uri {
    // Encodes an 8x8 ARGB bitmap, fully transparent as created, as PNG; the quality value is
    // ignored for PNG. The bytes are made once, and each read gets a new stream over them.
    val bytes = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    // The nanoTime suffix gives each call its own URI, so suppliers registered by earlier calls
    // are never hit.
    val uri = Uri.parse("content://com.tornera.tornera.test/picked-${System.nanoTime()}.png")
    shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
    return uri
}

/**
 * With the photo sheet opening, picks [pickedPhoto] from the gallery and waits for the crop screen;
 * the device's media store keeps the crop.
 */
fun MainActivity.pickPhotoToCrop() {
    // The sheet is a dialog fragment, so its views are looked up in its dialog rather than in the
    // activity.
    StandInBackend.idleUntil { supportFragmentManager.fragments.any { it is BottomSheetPhotosDialogFragment } }
    val sheet = supportFragmentManager.fragments.filterIsInstance<BottomSheetPhotosDialogFragment>().single()
    sheet.requireDialog().findViewById<View>(R.id.photoLibraryLinearLayout).performClick()
    // The registered provider answers every media-store insert with this fixed URI. Queries and
    // types come back null, and deletes and updates count 0.
    val saved = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
    ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?) = saved
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    })
    // Whatever the app writes to the saved URI lands in this buffer and is served back on each
    // later read, so reading the crop returns what was written.
    val cropped = ByteArrayOutputStream()
    shadowOf(contentResolver).registerOutputStream(saved, cropped)
    shadowOf(contentResolver).registerInputStreamSupplier(saved) { ByteArrayInputStream(cropped.toByteArray()) }
    // Delivers RESULT_OK with the picked photo's URI for the request the gallery tap started. The
    // provider and streams are registered before this, so the result's handling can already use
    // them.
    shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(pickedPhoto(this)))
    StandInBackend.idleUntil { supportFragmentManager.findFragmentById(R.id.container) is CropViewFragment }
}
