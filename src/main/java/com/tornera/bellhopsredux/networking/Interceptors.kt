/*
 * Keeps one RequestInterceptor instance, created once, for callers to share.
 */
package com.tornera.bellhopsredux.networking

object Interceptors {

    val torneraRequestInterceptor: RequestInterceptor = RequestInterceptor()

}
