/*
 * Robolectric test of the payout summaries screen for a logged-in pro against a per-test stub
 * server. The screen is added to MainActivity's container on the back stack. Its PayoutsAdapter
 * should list two payout rows, with a month header at the top. Tapping the first row should
 * replace the screen with PayoutNewDetailsFragment, whose first item is a header carrying the
 * formatted total, with the error group hidden.
 */
package com.tornera.tornera.scenes.payoutsummaries

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.payoutdetails.fragment.PayoutNewDetailsFragment
import com.tornera.tornera.scenes.payoutsummaries.adapter.PayoutsAdapter
import com.tornera.tornera.scenes.payoutsummaries.fragment.PayoutSummariesFragment
import com.tornera.tornera.scenes.payoutdetails.model.PayoutDetailsUiItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayoutSummariesFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun browsesPayoutsByMonthAndOpensOnePayoutsBreakdown() {
        val activity = loggedInPro()
        // As MeRouter.navigateToPayouts opens it.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, PayoutSummariesFragment.newInstance()).addToBackStack("Payouts").commit()
        // executePendingTransactions commits the fragment at once, so its recycler exists when
        // findViewById runs on the next step.
        activity.supportFragmentManager.executePendingTransactions()

        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        StandInBackend.idleUntil { (recycler.adapter?.itemCount ?: 0) > 0 }
        val adapter = recycler.adapter as PayoutsAdapter
        // Rows are told apart from headers by view type, so the count does not depend on how many
        // month headers the seeded payouts produce.
        val rows = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == PayoutsAdapter.TYPE_ROW }
        // Both seeded payouts, each under its month header.
        assertEquals(2, rows.size)
        assertEquals(PayoutsAdapter.TYPE_HEADER, adapter.getItemViewType(0))

        // A view holder exists only once the recycler has laid out that position, so the test
        // waits for it before clicking.
        StandInBackend.idleUntil { recycler.findViewHolderForAdapterPosition(rows.first()) != null }
        recycler.findViewHolderForAdapterPosition(rows.first())!!.itemView.performClick()
        StandInBackend.idleUntil {
            // A safe cast is used because the container still holds the summaries until the
            // navigation commits. The details adapter must also be filled before the header is
            // read.
            val details = activity.supportFragmentManager.findFragmentById(R.id.container) as? PayoutNewDetailsFragment
            details != null && details.adapter.itemCount > 0
        }
        val details = activity.supportFragmentManager.findFragmentById(R.id.container) as PayoutNewDetailsFragment
        // currentList.first() is cast to Header, so the details adapter must put its header at
        // position 0.
        val header = details.adapter.currentList.first() as PayoutDetailsUiItem.Header
        // The newest payout: the seeded $120.00, still estimated.
        assertEquals("$120.00", header.totalAmount)
        assertEquals(View.GONE, details.binding.errorGroup.visibility)
    }
}
