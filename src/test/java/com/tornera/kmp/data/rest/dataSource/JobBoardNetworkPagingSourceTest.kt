/*
 * Serves one job board page from a loopback server and loads it through
 * JobBoardNetworkPagingSource. It then checks the session headers and query string the request
 * carried and the job parsed from the reply.
 */
package com.tornera.kmp.data.rest.dataSource

import androidx.paging.PagingSource
import com.sun.net.httpserver.HttpServer
import com.tornera.kmp.TorneraKmp
import com.tornera.kmp.domain.model.ClaimableJob
import com.tornera.kmp.domain.useCase.GetClaimableJobsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.net.InetSocketAddress

class JobBoardNetworkPagingSourceTest {
    /**
     * Port 0 picks a free port, and each test instance gets its own server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun jobBoardPageIsFetchedWithSessionHeadersAndParsed() {
        val seen = mutableMapOf<String, String?>()
        server.createContext("/v1/accounts/u1/jobs") { exchange ->
            seen["query"] = exchange.requestURI.rawQuery
            listOf("Authorization", "App-Version", "Platform").forEach { seen[it] = exchange.requestHeaders.getFirst(it) }
            // Two BASE transactions for one slot, 9000 and 12000; the test expects a payout of
            // 12000.0.
            val body = """[{"job_slot_code":"s1","job_code":"job-1","order_code":"o1","job_start":1767261600,
                "job_end":1767276000,"service_code":"LOADING","pricing_strategy":"HOURLY",
                "transactions":[{"job_slot_code":"s1","amount":9000,"transaction_type":"BASE"},
                {"job_slot_code":"s1","amount":12000,"transaction_type":"BASE"}]}]""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        // The version, platform and token come back as the App-Version, Platform and Authorization
        // headers asserted below.
        TorneraKmp.configure("$base/", "$base/v1", "7.1.0", "android", "jwt-1")

        val page = runBlocking {
            // A Refresh with no key loads the first page, which the query shows as offset 0 with
            // limit 10; any LoadResult other than Page fails the cast.
            JobBoardNetworkPagingSource("u1", GetClaimableJobsUseCase())
                .load(PagingSource.LoadParams.Refresh(key = null, loadSize = 10, placeholdersEnabled = false))
        } as PagingSource.LoadResult.Page<Int, ClaimableJob>

        assertEquals("Bearer jwt-1", seen["Authorization"])
        assertEquals("7.1.0", seen["App-Version"])
        assertEquals("android", seen["Platform"])
        assertEquals("include=claimable&limit=10&offset=0", seen["query"])
        // single() also asserts that exactly one job was parsed.
        val job = page.data.single()
        assertEquals("job-1", job.id)
        assertEquals(12000.0, job.estimatedPayout, 0.0)
        assertEquals(Pair(4, 5), job.estimatedInterval)
        // a page shorter than the load size is the last one
        assertNull(page.nextKey)
    }
}
