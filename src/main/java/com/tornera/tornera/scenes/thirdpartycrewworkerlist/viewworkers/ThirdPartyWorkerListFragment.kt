/*
 * Shows the crew's third-party workers in a list and reacts to the view model's workerList stream
 * of loading events. While the view is resumed, each event sets the progress bar and list
 * visibility, puts new data into the adapter, or shows a toast on error. The options menu offers
 * an add action, and both adding and tapping a worker go through the router.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentThirdPartyWorkerListBinding
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.ThirdPartyCrewWorkerListViewModel
import com.tornera.tornera.utils.StringUtils
import com.tornera.kmp.domain.model.LoadingEvent

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ThirdPartyWorkerListFragment :
    Hilt_ThirdPartyWorkerListFragment<FragmentThirdPartyWorkerListBinding>() {

    companion object Static {
        fun newInstance() = ThirdPartyWorkerListFragment()
    }

    /**
     * Built lazily with this fragment; the adapter's tap callback uses the same instance, so all
     * navigation goes through one router.
     */
    val router by lazy { ThirdPartyWorkerRouter(this) }

    val adapter by lazy {
        ThirdPartyWorkerListAdapter(
            navigateToWorkerDetails = { router.navigateToWorkerDetails(it) }
        )
    }
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * along with the fragment.
     */
    val viewModel: ThirdPartyCrewWorkerListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.workersRecyclerView.adapter = adapter

        lifecycleScope.launch {
            // Collection is cancelled when the view leaves RESUMED and restarts on each resume, so
            // the flow is collected again then and binding is only touched while the view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.workerList.collect { response ->
                    var showLoader = false
                    var showWorkerList = false
                    // Each branch sets both flags, so only one view shows at a time; an Error
                    // hides both the loader and the list.
                    when (response) {
                        LoadingEvent.Loading -> {
                            showLoader = true
                            showWorkerList = false
                        }
                        is LoadingEvent.Success -> {
                            showLoader = false
                            showWorkerList = true
                            adapter.submitList(response.data)
                        }
                        is LoadingEvent.Error -> {
                            showLoader = false
                            showWorkerList = false
                            // A blank or whitespace-only responseMessage falls back to the generic
                            // error text; context may be null once detached.
                            Toast.makeText(
                                context,
                                response.error.responseMessage.takeIf { it.isNotBlank() }
                                    ?: context?.getString(R.string.error_generic),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    binding.progressBar.visibility =
                        if (showLoader) View.VISIBLE else View.GONE
                    binding.workersRecyclerView.visibility =
                        if (showWorkerList) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Hides the host's action bar on destroy; the cast requires the host to be MainActivity.
     */
    override fun onDestroy() {
        (activity as MainActivity).supportActionBar?.hide()
        super.onDestroy()
    }

    override fun titleForActionBar() = StringUtils.getString(R.string.crew_leads)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items already in the menu, so inflating does not add duplicates.
        menu.clear()
        inflater.inflate(R.menu.carrierdriver_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.carrierDriversAddMenuItem -> {
                router.navigateToAddWorker()
                true
            }
            else -> {
                // Other items go to the default handling, which returns false unless something
                // else handles them.
                super.onOptionsItemSelected(item)
            }
        }
    }
}
