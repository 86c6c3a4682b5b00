/*
 * Shows a bottom-sheet tutorial whose pages come from ShiftsTutorialPageAdapter, in a ViewPager
 * linked to a TabLayout indicator. Page events drive the controls: onPageSelected sets which
 * chevrons are visible, and onPageScrolled rewrites the proceed button's label and the isLastBtn
 * flag. The proceed button reads that flag to either advance one page or dismiss. dismiss runs the
 * supplied onDismiss callback before closing.
 */
package com.tornera.tornera.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.tornera.tornera.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout

/**
 * onDismiss is called from the overridden dismiss, so it runs whenever the proceed button closes
 * the sheet on the last page.
 */
class ShiftsTutorialDialog(private val onDismiss: () -> Unit) : BottomSheetDialogFragment() {

    /**
     * The no-argument form supplies a no-op callback, so dismiss can always invoke onDismiss even
     * when no real callback was given.
     */
    constructor() : this({})

    private lateinit var viewPager: ViewPager
    private lateinit var proceedBtn: Button
    private lateinit var forwardChevron: ImageView
    private lateinit var backChevron: ImageView
    private lateinit var pageAdapter: ShiftsTutorialPageAdapter
    /**
     * True while the last page is in view; only setLastPageButton writes it, and the proceed
     * button's click reads it.
     */
    private var isLastBtn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment hands the returned view to its container
        // itself.
        return inflater.inflate(R.layout.bottom_shifts_tutorial_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewPager = view.findViewById(R.id.shiftsIntroViewPager)
        val layout = view.findViewById<TabLayout>(R.id.shiftsIntroTabLayout)
        proceedBtn = view.findViewById(R.id.shiftsProceedButton)
        forwardChevron = view.findViewById(R.id.shiftsChevronForward)
        backChevron = view.findViewById(R.id.shiftsChevronBack)
        pageAdapter = ShiftsTutorialPageAdapter()
        viewPager.adapter = pageAdapter
        // Creates one tab indicator per adapter page and keeps the tab selection in step with
        // swipes.
        layout.setupWithViewPager(viewPager)

        // The page listener is registered after this call, so the chevrons for the starting page
        // must be set here.
        setupChevrons(viewPager.currentItem)
        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // position is the page at the left edge during a drag. With 4 pages, being on page
                // 3 gives 3 == 4 - 1, so the label becomes "lets_go". Dragging back from page 3
                // drops position to 2, which reverts the label to "next".
                val isOnLastPage = position == pageAdapter.count.minus(1)
                setLastPageButton(isOnLastPage)
            }

            override fun onPageScrollStateChanged(state: Int) { }

            override fun onPageSelected(position: Int) {
                setupChevrons(position)
            }
        })

        proceedBtn.setOnClickListener {
            // On the last page the button closes the sheet, which also fires onDismiss; on any
            // other page it moves forward one page with animation.
            if(isLastBtn) {
                dismiss()
            }
            else {
                viewPager.setCurrentItem(viewPager.currentItem + 1 % pageAdapter.count, true)
            }
        }
    }

    /**
     * With 4 pages, position 0 hides the back chevron, position 3 hides the forward one, and
     * positions 1 and 2 show both. INVISIBLE keeps each chevron's layout space, so the row does
     * not shift. If there were a single page, the first branch would win and the forward chevron
     * would stay visible.
     */
    fun setupChevrons(position: Int) {
        when {
            position == 0 -> {
                backChevron.visibility = View.INVISIBLE
                forwardChevron.visibility = View.VISIBLE
            }
            position == pageAdapter.count - 1 -> {
                backChevron.visibility = View.VISIBLE
                forwardChevron.visibility = View.INVISIBLE
            }
            else -> {
                backChevron.visibility = View.VISIBLE
                forwardChevron.visibility = View.VISIBLE
            }
        }

        // Both click listeners are set again on every call, each replacing the previous one. They
        // read currentItem when clicked, not the position passed in.
        backChevron.setOnClickListener {
            viewPager.setCurrentItem(viewPager.currentItem - 1 % pageAdapter.count, true)
        }
        forwardChevron.setOnClickListener {
            viewPager.setCurrentItem(viewPager.currentItem + 1 % pageAdapter.count, true)
        }
    }

    override fun dismiss() {
        // The callback runs before the fragment is removed.
        onDismiss.invoke()
        super.dismiss()
    }

    override fun getTheme(): Int {
        return R.style.TopRoundBottomSheetDialogTheme
    }

    private fun setLastPageButton(isLast: Boolean) {
        isLastBtn = isLast
        // The text resource is re-fetched on each scroll callback; getString needs the fragment to
        // be attached.
        proceedBtn.text = getString(if(isLast) R.string.lets_go else R.string.next)
    }
}
