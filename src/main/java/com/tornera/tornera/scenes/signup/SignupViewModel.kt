/*
 * Runs a two-step password reset for the signup screen. Each step dispatches a store action on the
 * IO dispatcher, awaits the Deferred it returns, and reports LOADING, then SUCCESS or ERROR,
 * through its own LiveData. A successful requestResetCode stores the cleaned phone, which
 * requestResetPass later sends with code. The code property is public and is not assigned in this
 * class.
 */
package com.tornera.tornera.scenes.signup

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.R
import com.tornera.tornera.scenes.onboarding.profile.ContactUpdateViewModel
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignupViewModel(private val app: Application) : AndroidViewModel(app) {
  var phone: String? = null
  var code: String? = null
  /**
   * Falls back to the shared instance, and the !! throws at construction if that is null. Being a
   * var, it can be swapped before either request runs.
   */
  var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

  val requestFormResult = MutableLiveData<ContactUpdateViewModel.Result>()
  val passFormResult = MutableLiveData<ContactUpdateViewModel.Result>()

  fun context(): Context = app.applicationContext

  fun requestResetCode(phone: String) {
    // Only parentheses and hyphens are removed, so "(12)34-56" becomes "123456", while spaces and
    // a leading plus stay.
    val phoneFilter = phone.replace("(", "").replace(")", "").replace("-", "")
    viewModelScope.launch(Dispatchers.IO) {
      try {
        requestFormResult.postValue(ContactUpdateViewModel.Result.LOADING)

        val action = ActionCreators.requestResetPassword(phoneFilter)

        // A dispatch that returns anything other than a Deferred becomes a plain Exception and so
        // shows the generic error text.
        val deferred = reduxWorker.store.dispatch(action) as? Deferred<*> ?: throw Exception()
        deferred.await()

        // Remember the number so the reset step can send it with the code.
        withContext(Dispatchers.Main) {
          requestFormResult.value = ContactUpdateViewModel.Result.SUCCESS
          this@SignupViewModel.phone = phoneFilter
        }
      } catch (e: Exception) {
        requestFormResult.postValue(
            ContactUpdateViewModel.Result.ERROR.apply {
              // Only a TorneraError supplies a server message; any other failure shows the
              // generic text.
              msg =
                  ((e as? TorneraError)?.responseMessage
                      ?: context().getString(R.string.error_generic))
            })
      }
    }
  }

  fun requestResetPass(pass: String) {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        passFormResult.postValue(ContactUpdateViewModel.Result.LOADING)

        // A missing code or phone is sent as an empty string instead of failing before dispatch.
        val action = ActionCreators.resetPassword(code ?: "", phone ?: "", pass)

        val deferred = reduxWorker.store.dispatch(action) as? Deferred<*> ?: throw Exception()
        deferred.await()

        // This step saves nothing on success, so posting from the IO thread is enough.
        passFormResult.postValue(ContactUpdateViewModel.Result.SUCCESS)
      } catch (e: Exception) {
        passFormResult.postValue(
            ContactUpdateViewModel.Result.ERROR.apply {
              msg =
                  ((e as? TorneraError)?.responseMessage
                      ?: context().getString(R.string.error_generic))
            })
      }
    }
  }
}
