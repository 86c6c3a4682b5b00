package com.tornera.tornera.scenes.scores

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragment
import com.tornera.tornera.scenes.CropViewFragment
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.workers.ReduxWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ScoresFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Opens the scores as MeRouter.navigateToScores does: the me hub (helper menu's) is not in the
     * build yet.
     */
    @Test
    fun showsMyScoresAndChangesMyPhotoFromThere() {
        val activity = loggedInPro()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, ScoresFragment.newInstance()).addToBackStack("Scores").commit()
        val store = ReduxWorker.sharedInstance!!.store
        activity.retrieveAppState(store.state.torneraState.userState.users[UUID.fromString(StandInBackend.PRO_ID)]!!)
        StandInBackend.idleUntil { activity.findViewById<TextView?>(R.id.scoresNameTextView)?.text.toString() == "Pat Rivera" }
        val scores = activity.supportFragmentManager.findFragmentById(R.id.container) as ScoresFragment
        // The seeded pro has 142 jobs: past the 50-job banner and rated.
        assertEquals(activity.getString(R.string.more_than_50_jobs), scores.viewState.movesCompletedText)
        assertEquals("4.90", scores.viewState.starRating)

        // Picks a photo from the gallery, then crops it; the device's media store keeps the crop.
        activity.findViewById<View>(R.id.scoresProfilePicImageView).performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.fragments.any { it is BottomSheetPhotosDialogFragment } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetPhotosDialogFragment>().single()
        sheet.requireDialog().findViewById<View>(R.id.photoLibraryLinearLayout).performClick()
        val photo = File(activity.cacheDir, "picked.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val saved = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun insert(uri: Uri, values: ContentValues?) = saved
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
            override fun getType(uri: Uri): String? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        val cropped = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(saved, cropped)
        shadowOf(activity.contentResolver).registerInputStreamSupplier(saved) { ByteArrayInputStream(cropped.toByteArray()) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is CropViewFragment }
        activity.findViewById<View>(R.id.doneImageButton).performClick()

        val oldPhoto = (server.store().user(StandInBackend.PRO_ID)["photo"] as Map<*, *>)["url"]
        StandInBackend.idleUntil { store.state.torneraState.userState.users[UUID.fromString(StandInBackend.PRO_ID)]?.photo?.url != oldPhoto }
        val newPhoto = (server.store().user(StandInBackend.PRO_ID)["photo"] as Map<*, *>)["url"]
        assertNotEquals(oldPhoto, newPhoto)
        assertEquals(newPhoto, scores.viewState.profileImageUrl)
    }
}
