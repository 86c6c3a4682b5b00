/*
 * Supplies the setup pages to the ViewPager2 in a fixed order, building each page on demand from a
 * factory lambda. Each created instance is recorded in fragmentList at its position so the host
 * sheet can reach a live page. A lifecycle callback registered on the host's parent fragment
 * manager removes destroyed fragments from that list.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.scenes.thirdpartycrewsetup.inviteworkers.ThirdPartyCrewSetupInviteWorkersFragment
import com.tornera.tornera.scenes.thirdpartycrewsetup.numberpicker.truckpicker.ThirdPartyCrewSetupTruckPickerFragment
import com.tornera.tornera.scenes.thirdpartycrewsetup.numberpicker.workerpicker.ThirdPartyCrewSetupWorkerPickerFragment
import com.tornera.tornera.scenes.thirdpartycrewsetup.servicespicker.ThirdPartyCrewSetupServicePickerFragment

class ThirdPartyCrewSetupBottomSheetPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    /**
     * The array index is the page position: 0 intro, 1 service picker, 2 truck picker, 3 worker
     * picker, 4 invite. getItemCount reports this array's size.
     */
    private val fragmentBuilders =
        arrayOf<() -> BaseFragment>(
            { ThirdPartyCrewSetupIntroFragment.newInstance() },
            { ThirdPartyCrewSetupServicePickerFragment.newInstance() },
            { ThirdPartyCrewSetupTruckPickerFragment.newInstance() },
            { ThirdPartyCrewSetupWorkerPickerFragment.newInstance() },
            { ThirdPartyCrewSetupInviteWorkersFragment.newInstance() }
        )
    val fragmentList: MutableList<Fragment?> = MutableList(fragmentBuilders.size) { null }

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            fragmentList.remove(f)
        }
    }

    init {
        // Passing false registers the callback for this manager only, not for its nested child
        // managers.
        fragment.parentFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks,
            false
        )
    }

    override fun getItemCount() = fragmentBuilders.size
    override fun createFragment(position: Int): Fragment {
        val fragment = fragmentBuilders[position]()
        // This replaces any earlier instance stored at the same position, so a page created again
        // overwrites the old reference.
        fragmentList[position] = fragment
        return fragment
    }
}
