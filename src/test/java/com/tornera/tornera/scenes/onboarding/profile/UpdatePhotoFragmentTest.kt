/*
 * Runs the onboarding profile-photo step against a StubServer that is started before each test and
 * stopped after it. The fragment is put straight into the onboarding container and the user
 * refreshed onto it. The first test goes through both validation toasts, a gallery pick, the crop,
 * a shirt size, the contract signing and the hand-over to the payout intro. Robolectric records
 * activities started for result without running them, so each intent is taken from the shadow,
 * answered or built by hand, and its result fed back with receiveResult. The second test wraps
 * CircularSelect's onClick to record the ids that taps report.
 */
package com.tornera.tornera.scenes.onboarding.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragment
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.onboarding.STARTER_ID
import com.tornera.tornera.scenes.onboarding.contract.SignContractActivity
import com.tornera.tornera.scenes.onboarding.onboardingApp
import com.tornera.tornera.scenes.onboarding.onboardingContainerManager
import com.tornera.tornera.scenes.onboarding.onboardingStep
import com.tornera.tornera.scenes.onboarding.refreshUserOn
import com.tornera.tornera.scenes.stripe.StripeIntroFragment
import com.tornera.tornera.views.CircularSelect
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdatePhotoFragmentTest {

    /**
     * Set anew before each test; the first test reads the stored user from it.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    /** Opens the photo step inside onboarding as StepsUpdateProfileRouter.gotoPhotoSetup does. */
    @Test
    fun uploadsAPhotoAndAShirtSizeThenSignsTheAgreement() {
        val activity = onboardingApp()
        activity.onboardingContainerManager().beginTransaction()
            .replace(R.id.onboardContainer, UpdatePhotoFragment.newInstance()).commit()
        activity.refreshUserOn<UpdatePhotoFragment>()
        val continueBtn = activity.findViewById<View>(R.id.continueBtn)
        StandInBackend.idleUntil { continueBtn.isShown }

        continueBtn.performClick()
        // With no photo the first Continue is refused with profile_required, so the photo is
        // checked before the shirt size.
        assertEquals(activity.getString(R.string.profile_required), ShadowToast.getTextOfLatestToast())

        // A gallery photo, cropped square by uCrop.
        activity.findViewById<View>(R.id.addPreviewImageView).performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.fragments.any { it is BottomSheetPhotosDialogFragment } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetPhotosDialogFragment>().single()
        sheet.requireDialog().findViewById<View>(R.id.photoLibraryLinearLayout).performClick()
        // The picked file is written to the cache directory so that the crop step gets a real
        // image.
        val photo = File(activity.cacheDir, "picked.png")
        // A 40 by 30 PNG; its sides differ, so the square crop has something to cut.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the gallery request as if this file had been chosen;
        // nextStartedActivityForResult also takes that request off the queue.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        StandInBackend.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        // The crop activity is really run from the app's intent; setup takes it through create,
        // start and resume, and it finishes without any input.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        StandInBackend.idleUntil { cropper.isFinishing }
        // Its result code and intent go back to the onboarding activity as the system would
        // deliver them.
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        // uploadBitmap is set only once the crop result has been handled.
        StandInBackend.idleUntil { (activity.onboardingStep() as UpdatePhotoFragment).uploadBitmap != null }
        continueBtn.performClick()
        // With a photo, Continue is now refused for the missing shirt size.
        assertEquals(activity.getString(R.string.tshirt_required), ShadowToast.getTextOfLatestToast())

        // Child 2 is the "L" size, as the stored shirt size and the second test show.
        activity.findViewById<ViewGroup>(R.id.tshirtCircularSelect).getChildAt(2).performClick()
        continueBtn.performClick()
        StandInBackend.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val sign = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SignContractActivity::class.java.name, sign.component!!.className)
        // By the time signing starts, the server already holds the shirt size and a photo.
        val starter = server.store().user(STARTER_ID)
        assertEquals("L", starter["shirtSize"])
        assertNotNull(starter["photo"])

        // Signed, the agreement hands over to the payout step.
        val signer = Robolectric.buildActivity(SignContractActivity::class.java, sign).setup().get()
        // The agreement box is checked before Confirm is tapped.
        signer.findViewById<CheckBox>(R.id.agreementCheckbox).isChecked = true
        signer.findViewById<View>(R.id.confirmBtn).performClick()
        StandInBackend.idleUntil { signer.isFinishing }
        shadowOf(activity).receiveResult(sign, shadowOf(signer).resultCode, shadowOf(signer).resultIntent)
        // Only after the signing result comes back does onboarding move to the payout intro.
        StandInBackend.idleUntil { activity.onboardingStep() is StripeIntroFragment }
    }

    @Test
    fun aShirtSizeTapReportsTheTappedSize() {
        val activity = onboardingApp()
        activity.onboardingContainerManager().beginTransaction()
            .replace(R.id.onboardContainer, UpdatePhotoFragment.newInstance()).commit()
        activity.refreshUserOn<UpdatePhotoFragment>()
        val sizes = activity.findViewById<CircularSelect>(R.id.tshirtCircularSelect)
        StandInBackend.idleUntil { sizes.isShown }
        // the screen's own handler still runs; the tapped size is noted on the way
        val tapped = mutableListOf<String?>()
        // The screen's own handler is kept and called after the size is recorded, so the screen
        // behaves as before.
        val screenOnClick = sizes.onClick
        sizes.onClick = { tapped.add(it?.id); screenOnClick?.invoke(it) }

        sizes.getChildAt(2).performClick()
        sizes.getChildAt(0).performClick()
        // Taps on child 2 and then child 0 report "L" and then "S", in tap order.
        assertEquals(listOf("L", "S"), tapped)
    }
}
