/*
 * Shows a confirmation dialog and suspends the caller until the user answers, returning which
 * button was clicked or that the dialog was cancelled. awaitAction shows the fragment, then on
 * each resume fills the views from UiConfig and wires both buttons and the cancel listener to
 * resume the waiting coroutine. Only the first answer counts, and the dialog is dismissed once it
 * is returned.
 */
package com.tornera.tornera.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tornera.tornera.databinding.DialogConfirmationBinding
import com.tornera.tornera.uikit.UiClause
import com.tornera.tornera.utils.getString
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ConfirmationDialog : DialogFragment() {
    private lateinit var binding: DialogConfirmationBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogConfirmationBinding.inflate(layoutInflater)
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, as on rotation: no config and no await to answer, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    suspend fun awaitAction(
        fragmentManager: FragmentManager,
        config: UiConfig,
        isCancellable: Boolean = false,
        taskName: String = UUID.randomUUID().toString(),
    ): Result = suspendCancellableCoroutine<Result> { continuation ->
        show(fragmentManager, taskName)

        // The binding exists only after onCreateDialog runs, which happens after show, so setup
        // waits for RESUMED. The block runs again on each resume, reapplying texts and listeners.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                configFields(config)
                binding.primaryButton.setOnClickListener {
                    continuation.dispatch(Result.PrimaryActionClick)
                }
                binding.secondaryButton.setOnClickListener {
                    continuation.dispatch(Result.SecondaryActionClick)
                }
                dialog?.setOnCancelListener {
                    continuation.dispatch(Result.Cancelled)
                }
            }
        }
        // When true, back press or an outside tap cancels the dialog, which reaches the cancel
        // listener and resumes with Cancelled.
        isCancelable = isCancellable
    }.also {
        // Runs after a result has resumed the coroutine, closing the dialog for every answer,
        // including Cancelled.
        dismiss()
    }

    /**
     * The isActive check makes only the first answer resume the coroutine. A second click would
     * otherwise resume it twice, which throws IllegalStateException.
     */
    private fun CancellableContinuation<Result>.dispatch(result: Result) {
        if (isActive) {
            resume(result)
        }
    }

    /**
     * A null subtitle or secondary clause hides its view instead of leaving stale text. The title
     * and primary button text are required.
     */
    private fun configFields(uiConfig: UiConfig) {
        binding.titleTextView.text = getString(uiConfig.titleClause)
        binding.descriptionTextView.isVisible = uiConfig.subtitleClause != null
        uiConfig.subtitleClause?.let {
            binding.descriptionTextView.text = getString(it)
        }
        binding.primaryButton.text = getString(uiConfig.primaryButtonTextClause)
        binding.secondaryButton.isVisible = uiConfig.secondaryButtonTextClause != null
        uiConfig.secondaryButtonTextClause?.let {
            binding.secondaryButton.text = getString(it)
        }
        binding.yellowAlertImageView.isVisible = uiConfig.showWarningIcon
    }

    /**
     * Cancelled covers only dismissal through the dialog's cancel path, not a button click.
     */
    sealed interface Result {
        data object PrimaryActionClick : Result
        data object SecondaryActionClick : Result
        data object Cancelled : Result
    }

    data class UiConfig(
        val titleClause: UiClause,
        val subtitleClause: UiClause? = null,
        val primaryButtonTextClause: UiClause,
        val secondaryButtonTextClause: UiClause? = null,
        val showWarningIcon: Boolean = false,
    )

    companion object {
        /**
         * Each call builds a new fragment, so one instance never waits on two answers.
         */
        suspend fun awaitAction(
            fragmentManager: FragmentManager,
            config: UiConfig,
            isCancellable: Boolean = false,
            taskName: String = UUID.randomUUID().toString()
        ) = ConfirmationDialog().awaitAction(fragmentManager, config, isCancellable, taskName)
    }
}
