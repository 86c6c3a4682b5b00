/*
 * Specializes the shared number-picker fragment for workers, overriding its view model and the
 * title, subtitle, count-title and icon resources.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.numberpicker.workerpicker

import androidx.lifecycle.ViewModelProvider
import com.tornera.tornera.R
import com.tornera.tornera.scenes.thirdpartycrewsetup.numberpicker.BaseThirdPartyCrewSetupNumberPickerFragment

/**
 * A number-selection fragment that asks for the worker count.
 */
class ThirdPartyCrewSetupWorkerPickerFragment : BaseThirdPartyCrewSetupNumberPickerFragment() {

    /**
     * Created on first access and scoped to this fragment; the default factory needs the
     * no-argument constructor Kotlin emits from the defaulted repository parameter, whose default
     * throws if the shared worker instance is null.
     */
    override val viewModel: ThirdPartyCrewSetupWorkerPickerViewModel by lazy {
        ViewModelProvider(this).get(ThirdPartyCrewSetupWorkerPickerViewModel::class.java)
    }

    override val titleRes: Int = R.string.thirdpc_worker_selection_title

    override val subtitleRes: Int = R.string.thirdpc_worker_selection_subtitle

    override val countTitleRes: Int = R.string.thirdpc_worker_selection_count_title

    override val iconRes: Int = R.drawable.ic_gym

    companion object {

        fun newInstance(): ThirdPartyCrewSetupWorkerPickerFragment = ThirdPartyCrewSetupWorkerPickerFragment()
    }
}
