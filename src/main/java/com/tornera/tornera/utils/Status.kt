/*
 * Three-valued state marker: SUCCESS, ERROR or LOADING.
 */
package com.tornera.tornera.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
