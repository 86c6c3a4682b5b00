/*
 * Runs the third-party crew setup flow as a series of pages in a full-height bottom sheet, using a
 * ViewPager2 fed by the pager adapter. Swiping is turned off, so the page changes only when a
 * child step calls back through one of the listener interfaces or the user presses back.
 * Proceeding from the last page dismisses the sheet instead of advancing. Before leaving the
 * worker picker, the chosen worker count is pushed into the invite step.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tornera.tornera.databinding.BottomSheetThirdPartyCrewSetupBinding
import com.tornera.tornera.dialogs.FullHeightBottomSheetDialogFragment
import com.tornera.tornera.scenes.thirdpartycrewsetup.inviteworkers.ThirdPartyCrewSetupInviteWorkersFragment
import com.tornera.tornera.scenes.thirdpartycrewsetup.numberpicker.BaseThirdPartyCrewSetupNumberPickerFragment
import com.tornera.tornera.scenes.thirdpartycrewsetup.numberpicker.workerpicker.ThirdPartyCrewSetupWorkerPickerFragment
import com.tornera.tornera.scenes.thirdpartycrewsetup.servicespicker.ThirdPartyCrewSetupServicePickerFragment

/**
 * Class to display the 'Add Third Party Crew to Tornera' workflow to the user.
 */
class ThirdPartyCrewSetupBottomSheet : FullHeightBottomSheetDialogFragment(),
    BaseThirdPartyCrewSetupNumberPickerFragment.Listener,
    ThirdPartyCrewSetupInviteWorkersFragment.Listener,
    ThirdPartyCrewSetupServicePickerFragment.Listener,
    ThirdPartyCrewSetupIntroFragment.Listener{
    /**
     * The backing field is set only between onCreateView and onDestroyView, so reading binding
     * outside that window throws a NullPointerException.
     */
    private var _binding: BottomSheetThirdPartyCrewSetupBinding? = null
    private val binding get() = _binding!!

    /**
     * Built once, on first use in onViewCreated, and kept for the life of this fragment; its
     * fragmentList is how this sheet reaches the live invite page.
     */
    private val adapter by lazy { ThirdPartyCrewSetupBottomSheetPagerAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = BottomSheetThirdPartyCrewSetupBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = false
    }

    override fun onBackPressed() {
        // On the first page this override does nothing, so back does not step below page 0.
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.currentItem -= 1
        }
    }

    override fun onProceedWithCount(
        callerFragment: BaseThirdPartyCrewSetupNumberPickerFragment,
        selectedCount: Int
    ) {
        // With five pages, the last index is 4: from page 3 the sheet advances, and from page 4 it
        // dismisses.
        if (binding.viewPager.currentItem < adapter.itemCount - 1) {
            // If the invite page has not been created, firstOrNull yields null and no count is
            // passed on.
            if (callerFragment is ThirdPartyCrewSetupWorkerPickerFragment) {
                // Pass the chosen worker count on to the invite step
                adapter.fragmentList
                    .filterIsInstance<ThirdPartyCrewSetupInviteWorkersFragment>().firstOrNull()
                    ?.changeWorkerCount(selectedCount)
            }
            // onProceed runs the same bound check and moves forward one page.
            onProceed()
        } else {
            dismiss()
        }
    }

    override fun onProceed() {
        if (binding.viewPager.currentItem < adapter.itemCount - 1) {
            binding.viewPager.currentItem += 1
        } else {
            dismiss()
        }
    }
}
