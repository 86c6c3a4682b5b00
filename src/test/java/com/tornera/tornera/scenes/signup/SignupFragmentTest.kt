/*
 * Runs the password reset from the signup screen on a freshly launched MainActivity with no login.
 * A too-short phone number is rejected locally; a valid one makes the server print an SMS code,
 * which the test captures from the printed output and types in. A mismatched second password is
 * rejected, and a matching pair saves the new password on the server and returns to the login
 * screen.
 */
package com.tornera.tornera.scenes.signup

import android.view.View
import android.widget.EditText
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.login.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignupFragmentTest {

    /**
     * Started per test, so the password written here does not carry into other tests.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun newPasswordIsSetWithTheCodeSentBySms() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The new-user button on the start screen opens signup.
        activity.findViewById<View>(R.id.imNewHereButton).performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is SignupFragment }

        // phone
        val phone = activity.findViewById<EditText>(R.id.phoneEditText)
        // Too short to be a phone number; the click gets only a field error, and the code group is
        // not waited for until the number is valid.
        phone.setText("555-01")
        activity.findViewById<View>(R.id.loginButton).performClick()
        assertEquals(activity.getString(R.string.enter_valid_phone), phone.error)

        val codeGroup = activity.findViewById<View>(R.id.enterCodeViewGroup)
        // printedDuring captures what is printed while the block runs, and the server prints the
        // SMS code there.
        val printed = StandInBackend.printedDuring {
            phone.setText("(555) 555-0111")
            activity.findViewById<View>(R.id.loginButton).performClick()
            StandInBackend.idleUntil { codeGroup.visibility == View.VISIBLE }
        }
        // The !! fails the test if no code line for PRO_PHONE was printed; the first group is the
        // digits.
        val code = Regex("SMS reset code for ${StandInBackend.PRO_PHONE}: (\\d+)").find(printed)!!.groupValues[1]

        // code
        activity.findViewById<EditText>(R.id.codeEditText).setText(code)
        activity.findViewById<View>(R.id.submitCodeButton).performClick()
        // Checked at once with no wait, so the code step shows the password group without waiting
        // on anything first.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.createPassViewGroup).visibility)

        // new password
        val pass1 = activity.findViewById<EditText>(R.id.pass1EditText)
        pass1.setText("new-secret")
        // The second field differs by one character, so the pair does not match.
        activity.findViewById<EditText>(R.id.pass2EditText).setText("new-secret!")
        activity.findViewById<View>(R.id.createPassButton).performClick()
        // The mismatch error is set on the first password field.
        assertEquals(activity.getString(R.string.passwords_identitical_error), pass1.error)

        activity.findViewById<EditText>(R.id.pass2EditText).setText("new-secret")
        activity.findViewById<View>(R.id.createPassButton).performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is LoginFragment }
        // The server holds the password as typed.
        assertEquals("new-secret", server.store().user(StandInBackend.PRO_ID)["password"])
    }
}
