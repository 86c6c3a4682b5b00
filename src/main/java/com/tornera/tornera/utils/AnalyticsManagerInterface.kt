package com.tornera.tornera.utils

import android.content.Context

import java.util.Properties

/**
 * reportEvent has three overloads: nullable Properties, a Map, and no properties. A null third
 * argument takes the Properties overload.
 */
interface AnalyticsManagerInterface {
    fun initialize(context: Context)
    fun reportEvent(context: Context?, event: String, properties: Properties?)
    fun reportEvent(context: Context?, event: String, properties: Map<Any, Any?>? = null)
    fun reportEvent(context: Context?, event: String)
    fun reportScreen(context: Context?, screen: String)
}
