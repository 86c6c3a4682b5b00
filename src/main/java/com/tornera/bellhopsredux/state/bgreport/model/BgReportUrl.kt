/*
 * Plain data holder for a report URL and its status, both nullable.
 */
package com.tornera.bellhopsredux.state.bgreport.model

data class BgReportUrl(
        val url: String?,
        val status: String?
)
