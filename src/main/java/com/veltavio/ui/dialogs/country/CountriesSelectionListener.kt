/*
 * Callback for the chosen country and its row index in the list.
 */
package com.veltavio.ui.dialogs.country

interface CountriesSelectionListener {
    fun onItemClick(item: DataItem?, pos: Int)
}
