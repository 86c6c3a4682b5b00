/*
 * Shows the first page of the crew setup and passes a tap on its continue button to whichever host
 * implements Listener, which is looked up when the fragment attaches.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.databinding.FragmentThirdPartyCrewSetupIntroBinding

/**
 * First page of the crew setup: what the setup asks for; continue goes to the next page.
 */
class ThirdPartyCrewSetupIntroFragment : BaseViewBindingFragment<FragmentThirdPartyCrewSetupIntroBinding>() {

    interface Listener {
        fun onProceed()
    }

    /**
     * Set in onAttach and never cleared here, so it keeps pointing at the host found on the most
     * recent attach.
     */
    private var listener: Listener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is read when the tap happens, so a tap with no Listener host does nothing.
        binding.btContinue.setOnClickListener { listener?.onProceed() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // As on the other pages, the host activity comes before the parent fragment.
        listener = context as? Listener ?: parentFragment as? Listener
    }

    companion object {
        fun newInstance(): ThirdPartyCrewSetupIntroFragment = ThirdPartyCrewSetupIntroFragment()
    }
}
