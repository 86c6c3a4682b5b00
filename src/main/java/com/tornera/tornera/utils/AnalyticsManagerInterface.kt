package com.tornera.tornera.utils

import android.content.Context

import java.util.Properties

/**
 * reportEvent has three overloads: Properties, a nullable Map that defaults to null, and no
 * properties.
 */
interface AnalyticsManagerInterface {
    fun initialize(context: Context)
    fun reportEvent(context: Context?, event: String, properties: Properties?)
    fun reportEvent(context: Context?, event: String, properties: Map<Any, Any?>? = null)
    fun reportEvent(context: Context?, event: String)
    fun reportScreen(context: Context?, screen: String)
}
