/*
 * Callback contract with one no-argument method signalling an OK click.
 */
package com.veltavio.utils

interface PaymentButtonListener {
    fun onOkClick()
}
