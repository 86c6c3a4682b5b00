package com.tornera.tornera.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import com.tornera.tornera.databinding.DialogStatusActionBinding
import com.tornera.tornera.uikit.UiClause
import com.tornera.tornera.utils.getString
import com.tornera.kmp.domain.model.TorneraError
import com.tornera.kmp.domain.model.LoadingEvent
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

/**
 * dialog builder that allows to show an action in progress (LoadingEvent.Loading), when the action is done,
 * user is presented with a dialog that has a title, a description and a confirmation button.
 * You can then provide a UiConfig for each case (success or failure) as your dialog
 * logic requires. You can observe the result from the value returned by [doActionWithStatus].
 *
 * @see doActionWithStatus
 */
class ActionStatusDialog(context: Context) : Dialog(context) {

    private lateinit var binding: DialogStatusActionBinding

    companion object {
        /**
         * @param action: Flow<LoadingEvent<T>>: The action that is being displayed
         * @param isCancellable: Bool -> allows the user to cancel the action/dismiss the dialog (just in case)
         * @param successConfigBuilder: (T?) -> UiConfig?: How does the UI display the result when action succeeds
         * @param failureConfigBuilder: (TorneraError?) -> UiConfig?: How does the UI display the result when action fails
         * @return Result<T>: The result of the action, and also if user dismissed the dialog or clicked the action button.
         */
        suspend fun <T> doActionWithStatus(context: Context,
                               action: Flow<LoadingEvent<out T>>,
                               isCancellable: Boolean = false,
                                           successConfigBuilder: (T?) -> UiConfig?,
                                           failureConfigBuilder: (TorneraError?) -> UiConfig?) =
            ActionStatusDialog(context).doActionWithStatus(
                action,
                isCancellable,
                successConfigBuilder,
                failureConfigBuilder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView; window features cannot be requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogStatusActionBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
    }

    /**
     * @param action: Flow<LoadingEvent<T>>: The action that is being displayed
     * @param isCancellable: Bool -> allows the user to cancel the action/dismiss the dialog (just in case)
     * @param successConfigBuilder: (T?) -> UiConfig?: How does the UI display the result when action succeeds
     * @param failureConfigBuilder: (TorneraError?) -> UiConfig?: How does the UI display the result when action fails
     * @return Result<T>: The result of the action, and also if user dismissed the dialog or clicked the action button.
     */
    suspend fun <T> doActionWithStatus(
        action: Flow<LoadingEvent<out T>>,
        isCancellable: Boolean = false,
        successConfigBuilder: (T?) -> UiConfig?,
        failureConfigBuilder: (TorneraError?) -> UiConfig?): Result<T> {
        // The dialog is shown before suspending, so the loading view is visible even before the
        // flow's first emission.
        show() // show the dialog, displays the loading view

        return suspendCancellableCoroutine { continuation ->
            val placeholderScope = CoroutineScope(EmptyCoroutineContext) // prepare the scope, so we can cancel it later
            // The job runs outside the caller's scope, so cancelling the suspended caller does not
            // stop collection; only the cancel listener cancels it.
            val job = placeholderScope.launch {
                // With collectLatest, a new emission cancels the UI update for the previous one,
                // so the dialog reflects only the newest state.
                action.collectLatest { loadingState ->
                    withContext(Dispatchers.Main) {
                        updateUi(loadingState, // the loadingState of the action
                            successConfigBuilder, // use it to display the result depending on the success or failure
                            failureConfigBuilder,
                            continuation)
                    }
                }
            }
            continuation.invokeOnCancellation {
                job.cancel() // stop collecting when the caller goes away
                dismiss() // close the dialog, the result path below does not run on cancellation
            }
            setCancelable(isCancellable) // if we want to allow dismissing the dialog when it is on a loading state
            // After this listener resumes, the dismiss that cancel triggers finds the continuation
            // inactive, so the caller gets the cancel result.
            setOnCancelListener {
                job.cancel() // cancel scope -> cancel flow
                // A cancel resumes with no action result and no user action, telling it apart from
                // a dismiss or button click.
                dispatch(continuation, Result(null)) // a cancel always returns a null result
            }

        }.also {
            // Runs after the continuation resumes from any path (result shown without config,
            // button, dismiss or cancel), so the dialog is always closed by this method and
            // callers never dismiss it themselves.
            dismiss() // dismiss on any case, once the result has been handled, no implicit handling
        }
    }

    internal fun <T> updateUi(
        loadingState: LoadingEvent<out T>,
        successConfigBuilder: (T?) -> UiConfig?,
        failureConfigBuilder: (TorneraError?) -> UiConfig?,
        continuation: CancellableContinuation<Result<T>>
    ) {
        when {

            // display the appropriate ui for each state
            loadingState == LoadingEvent.Loading -> {
                binding.loadingView.visibility = View.VISIBLE
                binding.resultView.visibility = View.GONE
            }

            loadingState is LoadingEvent.Error -> {
                binding.loadingView.visibility = View.GONE
                binding.resultView.visibility = View.VISIBLE
                // A null config means no result screen: the caller resumes at once with the error
                // state and no user action.
                failureConfigBuilder(loadingState.error)?.let {
                    configResultFields(it)
                } ?: run {
                    // if no config provided, we expect just to return the given state
                    dispatch(continuation, Result(loadingState as LoadingEvent.Result<T>))
                }
            }

            loadingState is LoadingEvent.Success -> {
                binding.loadingView.visibility = View.GONE
                binding.resultView.visibility = View.VISIBLE
                // Same rule for success: a null config resumes at once with the data state and no
                // user action.
                successConfigBuilder(loadingState.data)?.let {
                    configResultFields(it)
                } ?: run {
                    // if no config provided, we expect just to return the given state
                    dispatch(continuation, Result(loadingState as LoadingEvent.Result<T>))
                }
            }
        }

        // handles when user performs some action, we return it
        setOnDismissListener {
            // Listeners are re-registered on every emission, so they always capture the latest
            // state. A dismiss while still loading yields a null actionResult through the safe
            // cast, while the button cast below assumes a result state has already arrived.
            dispatch(continuation, Result(loadingState as? LoadingEvent.Result<T>, UserAction.DISMISSED))
        }
        binding.actionButton.setOnClickListener {
            dispatch(continuation, Result(loadingState as LoadingEvent.Result<T>, UserAction.ACTION_BUTTON_CLICKED))
        }
    }

    internal fun <T> dispatch(continuation: CancellableContinuation<Result<T>>, result: Result<T>) {
        // Several paths can fire for one dialog: the collector, the button, the dismiss listener
        // and the cancel listener. Only the first resume counts; later calls are ignored because
        // resuming twice would throw.
        if (continuation.isActive) continuation.resume(result)
    }

    private fun configResultFields(uiConfig: UiConfig) {
        binding.titleTextView.text = context.getString(uiConfig.titleClause)

        // The description is hidden when no subtitle is given, so it never shows stale text from
        // an earlier config.
        binding.descriptionTextView.visibility =
            if (uiConfig.subtitleClause != null) View.VISIBLE
            else View.GONE

        uiConfig.subtitleClause?.also {
            binding.descriptionTextView.text = context.getString(it)
        }

        binding.actionButton.text = context.getString(uiConfig.actionButtonTextClause)
    }

    /**
     * userAction is null when the result came back without any user interaction, either because no
     * config was given or the dialog was cancelled.
     */
    data class Result<T>(
        val actionResult: LoadingEvent.Result<T>?,
        val userAction: UserAction? = null
    )

    data class UiConfig(
        val titleClause: UiClause,
        val subtitleClause: UiClause? = null,
        val actionButtonTextClause: UiClause,
    )

    enum class UserAction {
        ACTION_BUTTON_CLICKED,
        DISMISSED
    }
}
