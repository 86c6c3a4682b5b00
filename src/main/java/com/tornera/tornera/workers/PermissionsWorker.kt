/*
 * Checks runtime permissions for a context and interprets the results of a permission request. The
 * check methods return false when no context is given. permissionsWereGranted handles request code
 * 2 only, showing a toast naming whichever of camera and storage access was denied.
 */
package com.tornera.tornera.workers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tornera.tornera.R
import com.tornera.tornera.utils.StringUtils

class PermissionsWorker : PermissionsWorkerInterface {



    /*
            Misc
         */

    override fun isPermissionGranted(context: Context?, permission: String): Boolean {
        // A null context skips the check and falls to false through the elvis operator.
        return context?.let {
            ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    override fun fineLocationGranted(context: Context?): Boolean {
        return context?.let {
            val permission = Manifest.permission.ACCESS_FINE_LOCATION
            // This return leaves the method directly from inside let; the elvis branch runs only
            // for a null context.
            return ActivityCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    override fun isCameraPermissionGranted(context: Context?): Boolean {
        return context?.let {
            val permission = Manifest.permission.CAMERA
            return ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    override fun isPhotoLibraryPermissionsGranted(context: Context?): Boolean {
        return context?.let {
            // Photo library access is judged by write access to external storage.
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            return ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    /*
        Request
     */

    override fun requestCameraPermission(activity: Activity) {
        // TODO
    }

    /*
        Processing
     */

    override fun permissionsWereGranted(context: Context, requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        // Request code 2 is the photo request; any other code falls through and returns false
        // without a message.
        when (requestCode) {
            // Photo library permissions request
            2 -> {
                var cameraPermissionDenied = false
                var storagePermissionDenied = false
                // Each flag takes the result of the last matching entry, and permissions other
                // than camera and storage are ignored. Example: CAMERA granted and
                // WRITE_EXTERNAL_STORAGE denied set only storagePermissionDenied, so the storage
                // message shows and false is returned.
                for (count in 0 until permissions.size) {
                    val permission = permissions[count]
                    val grantResult = grantResults[count]

                    when (permission) {
                        Manifest.permission.CAMERA ->
                            cameraPermissionDenied = grantResult == PackageManager.PERMISSION_DENIED
                        Manifest.permission.WRITE_EXTERNAL_STORAGE ->
                            storagePermissionDenied = grantResult == PackageManager.PERMISSION_DENIED
                    }
                }
                // When both are denied, one combined message is shown instead of two toasts. When
                // neither flag is set, including when the arrays are empty, the method returns
                // true.
                if (cameraPermissionDenied && storagePermissionDenied) {
                    showPhotoPermissionsError(context, StringUtils.getString(R.string.no_camera_storage_permission))
                } else if (cameraPermissionDenied) {
                    showPhotoPermissionsError(context, StringUtils.getString(R.string.no_camera_permission))
                } else if (storagePermissionDenied) {
                    showPhotoPermissionsError(context, StringUtils.getString(R.string.no_storage_permission))
                } else {
                    return true
                }
                return false
            }
        }
        return false
    }

    /*
        Utilities
     */


    private fun showPhotoPermissionsError(context: Context, errorMessage: String) {
        // Shows the message as a long toast on the given context.
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }

}
