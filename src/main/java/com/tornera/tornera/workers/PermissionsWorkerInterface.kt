/*
 * Contract for checking individual runtime permissions, requesting camera access and deciding from
 * a request's results whether the needed permissions were granted.
 */
package com.tornera.tornera.workers

import android.app.Activity
import android.content.Context

interface PermissionsWorkerInterface {

    fun isPermissionGranted(context: Context?, permission: String): Boolean
    fun fineLocationGranted(context: Context?): Boolean
    fun isCameraPermissionGranted(context: Context?): Boolean
    fun isPhotoLibraryPermissionsGranted(context: Context?): Boolean
    fun requestCameraPermission(activity: Activity)
    fun permissionsWereGranted(context: Context, requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean

}
