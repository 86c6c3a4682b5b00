/*
 * Calls the job board paging source directly, outside any screen, with a load size of 2 against a
 * StubServer restarted per test. It pins down how pages are keyed: the key is the offset of the
 * next job, and a page shorter than the load size ends paging. The auth token must be set before
 * the first load, because the source's use case calls the server.
 */
package com.tornera.tornera.scenes.jobboard

import androidx.paging.PagingSource
import com.tornera.kmp.TorneraKmp
import com.tornera.kmp.data.rest.dataSource.JobBoardNetworkPagingSource
import com.tornera.kmp.domain.useCase.GetClaimableJobsUseCase
import com.tornera.stubserver.StubServer
import com.tornera.tornera.scenes.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JobBoardPagingTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun pagesTheBoardByOffsetUntilAShortPage() = runBlocking {
        TorneraKmp.setAuthToken(server.tokenFor(StandInBackend.PRO_ID))
        val source = JobBoardNetworkPagingSource(StandInBackend.PRO_ID, GetClaimableJobsUseCase())

        // A refresh with a null key starts at offset 0; with a load size of 2 it returns 2 jobs
        // and nextKey 2, which is 0 + 2.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(2, first.data.size)
        assertEquals(2, first.nextKey)

        // Appending from offset 2 returns only the third job; because 1 is less than the load size
        // of 2, nextKey is null and paging stops.
        val second = source.load(PagingSource.LoadParams.Append(2, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(1, second.data.size)
        assertNull(second.nextKey)
        // Three distinct ids across both pages means no job repeated at the page boundary.
        assertEquals(3, (first.data + second.data).map { it.id }.toSet().size)
    }
}
