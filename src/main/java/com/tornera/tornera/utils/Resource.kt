/*
 * Pairs a value with a status and optional message, built through the companion factories.
 */
package com.tornera.tornera.utils

/**
 * A generic class that holds a value with its loading status.
 */

data class Resource<T>(
        val status: Status,
        val data: T,
        val message: String?
    ) {

        companion object {
            /**
             * Only success widens the type to T?, and error is the only factory that sets message.
             */
            fun <T> success(data: T): Resource<T?> {
                return Resource(Status.SUCCESS, data, null)
            }

            fun <T> error(msg: String, data:T): Resource<T> {
                return Resource(Status.ERROR, data, msg)
            }

            fun <T> loading(data:T): Resource<T> {
                return Resource(Status.LOADING, data, null)
            }
        }
    }
