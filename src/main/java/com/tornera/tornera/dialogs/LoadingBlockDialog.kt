/*
 * Shows the loading_block layout in an untitled dialog that cannot be cancelled, so the caller
 * must dismiss it; the constructor needs a non-null activity and throws on null.
 */
package com.tornera.tornera.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import com.tornera.tornera.R

class LoadingBlockDialog(activity: Activity?) : Dialog(activity!!) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(View.inflate(context, R.layout.loading_block, null))
        setCancelable(false)
    }
}
