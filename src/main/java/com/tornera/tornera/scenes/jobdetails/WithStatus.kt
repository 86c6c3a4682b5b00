package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.dialogs.ActionStatusDialog
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.TorneraError
import kotlinx.coroutines.flow.Flow

/**
 * Runs [action] inside an [ActionStatusDialog]. Without a config for an outcome the dialog closes
 * as soon as that outcome arrives; with one it shows the result until the user acts.
 */
internal suspend fun <T> JobDetailsFragment.withStatus(
    action: Flow<LoadingEvent<T>>,
    successConfig: ((T) -> ActionStatusDialog.UiConfig)? = null,
    failureConfig: ((TorneraError) -> ActionStatusDialog.UiConfig)? = null,
): ActionStatusDialog.Result<T> =
    ActionStatusDialog.doActionWithStatus(
        requireContext(),
        action,
        successConfigBuilder = { data -> data?.let { successConfig?.invoke(it) } },
        failureConfigBuilder = { error -> error?.let { failureConfig?.invoke(it) } },
    )
