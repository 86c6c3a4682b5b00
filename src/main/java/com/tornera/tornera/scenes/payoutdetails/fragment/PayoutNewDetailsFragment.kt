/*
 * Shows one payout's breakdown from three arguments that newInstance packs into a Bundle and the
 * getters read back on each use. The view model is created lazily through owner, store and factory
 * providers that share one lazy owner. onCreateView binds the list and the retry button.
 * onViewCreated starts sending view model state to a collector for as long as the view lives, and
 * it requests the first load only on a fresh start, not after recreation.
 */
package com.tornera.tornera.scenes.payoutdetails.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornera.tornera.databinding.FragmentPayoutDetailsBinding
import com.tornera.tornera.scenes.payoutdetails.PayoutDetailsViewModel
import com.tornera.tornera.scenes.payoutdetails.adapter.PayoutDetailsAdapter
import kotlinx.coroutines.launch

/**
 * Shows one payout's breakdown: header, summary and the per-job earnings.
 */
class PayoutNewDetailsFragment : Fragment() {

    companion object {
        private const val ACCOUNT_CODE = "accountCode"
        private const val PAYOUT_STATUS = "payoutStatus"
        private const val PAYOUT_DATE = "payoutDate"

        fun newInstance(accountCode: String, payoutStatus: String, payoutDate: Int): PayoutNewDetailsFragment =
            PayoutNewDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ACCOUNT_CODE, accountCode)
                    putString(PAYOUT_STATUS, payoutStatus)
                    putInt(PAYOUT_DATE, payoutDate)
                }
            }
    }

    /**
     * Created on first use and shared by the store and factory providers, so both resolve the same
     * owner; the NONE mode takes no lock.
     */
    private val ownerDelegate: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelsOwnerProvider(ViewModelsFragmentProvider(this)))
    private val viewModel: PayoutDetailsViewModel by createViewModelLazy(
        PayoutDetailsViewModel::class,
        ViewModelsStoreProvider(ownerDelegate),
        ViewModelsFactoryProvider(this, ownerDelegate)
    )

    internal lateinit var binding: FragmentPayoutDetailsBinding
    internal val adapter = PayoutDetailsAdapter()

    /**
     * A missing string argument reads as an empty string, and a missing date reads as 0.
     */
    private val accountCode get() = requireArguments().getString(ACCOUNT_CODE).orEmpty()
    private val payoutStatus get() = requireArguments().getString(PAYOUT_STATUS).orEmpty()
    private val payoutDate get() = requireArguments().getInt(PAYOUT_DATE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPayoutDetailsBinding.inflate(inflater, container, false)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.retryBtn.setOnClickListener { viewModel.retry(accountCode, payoutStatus, payoutDate) }
        // A clickable root takes touches itself, so taps do not pass through to a screen lying
        // beneath this one.
        binding.root.isClickable = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val collector = PayoutNewDetailsStateCollector(this)
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // does not keep writing to that view's binding.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.state.collect(collector) }
        // On recreation the load is not repeated, and the collector shows whatever state the view
        // model still holds.
        if (savedInstanceState == null) viewModel.loadPayoutDetails(accountCode, payoutStatus, payoutDate)
    }
}
