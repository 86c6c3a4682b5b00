/*
 * Defines three top-level compile-time string constants naming report status values.
 */
package com.tornera.bellhopsredux.state.bgreport.model

const val proceedStatus = "proceed"

const val createdStatus = "created"

const val clearStatus = "clear"
