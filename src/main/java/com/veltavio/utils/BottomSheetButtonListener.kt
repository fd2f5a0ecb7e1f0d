/*
 * Callback contract with one no-argument method for a bottom sheet click.
 */
package com.veltavio.utils

interface BottomSheetButtonListener {
    fun onSheetClick()
}
