/*
 * Shows a picked currency's name in its field and keeps that name and its list position on the
 * second sign-up screen.
 */
package com.veltavio.ui.fragment.signUp

import com.veltavio.ui.dialogs.country.CountriesSelectionListener
import com.veltavio.ui.dialogs.country.DataItem

class CurrencySelectionListener(private val fragment: SignUpSecondScreenFragment) : CountriesSelectionListener {
    override fun onItemClick(item: DataItem?, pos: Int) {
        fragment.binding.txtCurrency.setText(item?.name)
        fragment.currencyName = item?.name
        fragment.currencyPosition = pos
    }
}
