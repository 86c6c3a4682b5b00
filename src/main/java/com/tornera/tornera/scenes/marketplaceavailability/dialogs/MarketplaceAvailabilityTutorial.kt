/*
 * Runs a four-page swipeable onboarding sheet about automatic claiming, with a Continue button, a
 * back arrow and tab dots. Scroll callbacks decide whether the back arrow, dots and Continue
 * button show, and on the last page they wire the turn-on and skip buttons. Events go to analytics
 * through the view model. Dismissal marks the tutorial as seen and then runs the callback the host
 * set through doOnDismiss, while the turn-on action comes from onTurnOnAutoClaim.
 */
package com.tornera.tornera.scenes.marketplaceavailability.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.tornera.tornera.R
import com.tornera.tornera.dialogs.FullHeightBottomSheetDialogFragment
import com.tornera.tornera.scenes.availability.IntroPageAdapter
import com.google.android.material.tabs.TabLayout

class MarketplaceAvailabilityTutorial: FullHeightBottomSheetDialogFragment() {

    private lateinit var viewModel: MarketplaceAvailabilityTutorialViewModel
    private lateinit var tabLayout: TabLayout
    private lateinit var continueButtonLayout: ConstraintLayout
    private lateinit var backImageView: ImageView
    private lateinit var proceedBtn: Button
    private var isLastBtn = false

    private var onDismissAction: (() -> Unit)? = null
    private var onTurnOnAutoClaimAction: (() -> Unit)? = null

    /**
     * Page layouts in display order, handed to the pager's adapter; the code treats the final
     * position as the turn-on or skip page.
     */
    val layout  = arrayListOf<Int>()

    init {
        layout.apply {
            add(R.layout.auto_claim_intro_bottom_sheet)
            add(R.layout.auto_book_your_availability_bottom_sheet)
            add(R.layout.auto_claim_first_dibs_bottom_sheet)
            add(R.layout.auto_claim_set_it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model survives a configuration change of the
        // sheet.
        viewModel = ViewModelProvider(this).get(MarketplaceAvailabilityTutorialViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.marketplace_bottom_sheet_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backImageView = view.findViewById(R.id.backImageView)
        val viewPager = view.findViewById<ViewPager>(R.id.availableIntroViewPager)
        tabLayout = view.findViewById(R.id.availableIntroTabLayout)
        continueButtonLayout = view.findViewById(R.id.continueButtonLayout)
        proceedBtn = continueButtonLayout.findViewById(R.id.continueButton)

        val adapter = IntroPageAdapter(layout)

        viewPager.adapter = adapter

        tabLayout.setupWithViewPager(viewPager)

        proceedBtn.setOnClickListener {
            val totalCount = adapter.count
            val currentItem = viewPager.currentItem

            // Only pages 1 and 2 report a next event; page 0 sends none, and on the last page the
            // Continue button is hidden.
            when (currentItem) {
                1 -> {
                    viewModel.reportEvent("Onboarding-AC slider 1-next")
                }
                2 -> {
                    viewModel.reportEvent("Onboarding-AC slider 2-next")
                }
            }

            // Moves one page forward: with four pages, Continue on page 1 selects page 2.
            val setPosition = currentItem + 1 % totalCount
            viewPager.setCurrentItem(setPosition, true)
        }

        backImageView.setOnClickListener {
            // On page 0 this asks for page -1, which the pager does not move to; the arrow is
            // hidden there anyway.
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on every scroll step, so the controls follow the page at the left edge, not
                // only the settled page.
                setLastPageButton(position == adapter.count - 1)
                backImageView.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE

                if (position == adapter.count-1) {

                    val setAutoClaimButton = view.findViewById<Button>(R.id.setAutoClaimButton)
                    // setOnClickListener replaces any earlier listener, so reassigning it on each
                    // scroll step does not stack handlers.
                    setAutoClaimButton.setOnClickListener {
                        viewModel.reportEvent("Onboarding-AC slider 3-Turn on")
                        // Does not dismiss the sheet; closing it is left to the caller's action.
                        onTurnOnAutoClaimAction?.invoke()
                    }

                    val noAutoClaimButton = view.findViewById<Button>(R.id.noAutoClaimButton)
                    noAutoClaimButton.setOnClickListener {
                        viewModel.reportEvent("Onboarding-AC slider 3-Skip for now")
                        dismiss()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Marked as seen on every dismissal, including Skip, before the caller's callback runs.
        viewModel.setHasSeenTutorial()
        onDismissAction?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * Only one dismissal action is kept; a later call replaces the earlier one.
     */
    fun doOnDismiss(action: () -> Unit) {
        this.onDismissAction = action
    }

    fun onTurnOnAutoClaim(action: () -> Unit) {
        this.onTurnOnAutoClaimAction = action
    }

    private fun setLastPageButton(isLast: Boolean) {
        if (isLast) {
            tabLayout.visibility = View.GONE
        } else {
            tabLayout.visibility = View.VISIBLE
        }

        isLastBtn = isLast
        proceedBtn.text = getString(R.string.continue_action)
        continueButtonLayout.visibility = if(isLast) View.GONE else View.VISIBLE
    }
}
