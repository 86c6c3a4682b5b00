/*
 * Shows an onboarding bottom sheet whose ViewPager pages through a list of layout resources, with
 * a tab strip and a single proceed button. The page list starts with five layouts and gains a
 * sixth when needsShift is set, and the adapter receives that list once the view exists. A scroll
 * listener switches the button between next and done on the last page. The click handler either
 * moves the pager forward or dismisses, and dismissing runs the onDismiss callback before the
 * sheet closes.
 */
package com.tornera.tornera.scenes.availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.tornera.tornera.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout

class IntroBottomSheet(
    private val onDismiss: () -> Unit,
    private val needsShift: Boolean = false
) :
    BottomSheetDialogFragment() {
    private var isLastBtn = false
    private lateinit var proceedBtn: Button
    val layout = arrayListOf(
        R.layout.set_schedule_availability_bottom_sheet_item,
        R.layout.start_times_availability_bottom_sheet_item,
        R.layout.repeat_availability_bottom_sheet_item,
        R.layout.dynamic_pay_day_bottom_sheet_item,
        R.layout.dynamic_pay_details_bottom_sheet_item
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.availability_bottom_sheet_item, container, false)
    }

    override fun getTheme() = R.style.TopRoundBottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pager = view.findViewById<ViewPager>(R.id.availableIntroViewPager)
        // This local name is the tab strip; the page list is reached through this.layout.
        val layout =
            view.findViewById<TabLayout>(R.id.availableIntroTabLayout)

        proceedBtn = view.findViewById(R.id.availableIntroProceedButton)


        // This runs before the adapter is built, so the extra page is counted from the start.
        if (needsShift) {
            this.layout.add(R.layout.item_shifts_onboarding)
        }

        val introPagerAdapter =
            IntroPageAdapter(this.layout)

        pager.adapter = introPagerAdapter

        layout.setupWithViewPager(pager)

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // With five pages, position 4 switches the button to done, and any lower position
                // switches it back to next.
                setLastPageButton(position == (introPagerAdapter.count - 1))
            }

            override fun onPageSelected(position: Int) {
                // keep empty
            }

        })

        proceedBtn.setOnClickListener {
            if (isLastBtn) {
                dismiss()
            } else {
                val count = introPagerAdapter.count
                pager.setCurrentItem(pager.currentItem + 1 % count, true)
            }
        }
    }

    override fun dismiss() {
        onDismiss()
        super.dismiss()
    }

    /**
     * This needs proceedBtn, which onViewCreated assigns before it registers the listener that
     * calls this method.
     */
    private fun setLastPageButton(isLast: Boolean) {
        isLastBtn = isLast
        proceedBtn.text = getString(if (isLastBtn) R.string.done else R.string.next)
    }
}
