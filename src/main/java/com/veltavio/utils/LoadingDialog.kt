package com.veltavio.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.veltavio.R

/**
 * The no-arg constructor leaves dialog unset, and setLoading on such an instance throws
 * UninitializedPropertyAccessException.
 */
class LoadingDialog constructor() {

    private lateinit var dialog : Dialog


    /**
    * Constructor of the class
    * @param context The context given
    * */
    constructor(context: Context?) : this() {
        // Inflate the progress dialog on the Context given
        val dialogView = View.inflate(context, R.layout.progress_dialog, null)

        // Instantiate the Dialog
        dialog = Dialog(context!!)

        // Set content view on dialog
        dialog.setContentView(dialogView)

        // Set background transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //Disable outside’s touch
        dialog.setCancelable(false)

    }

    /**
     * Show the progress bar dialog
     * */
    private fun show() {

        // Checking if the progress is visible or not
        if (!dialog.isShowing) {
            // Dialog.show() throws when the owning window is gone; the error is logged and the
            // dialog stays hidden.
            try {
                // Clean-up on memory drop
                System.gc()

                // Show Progress
                dialog.show()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hide the progress bar dialog
     * */
    private fun dismiss() {
        // Clean-up on memory drop
        System.gc()

        // Checking if is not hidden
        if (dialog.isShowing) {
            // Dismissing only while showing makes repeated setLoading(false) calls no-ops.
            dialog.dismiss() // Hide progress
        }
    }

    /**
     * Set the visibility progress
     * */
    fun setLoading(isLoading: Boolean) {
        // Repeated true calls never stack dialogs, because show() checks isShowing first.
        if (isLoading) show() else dismiss()
    }


}
