/*
 * Handles a pick from the province or state list. It shows the name in its field and stores the
 * name and position on the second sign-up screen.
 */
package com.veltavio.ui.fragment.signUp

import com.veltavio.ui.dialogs.country.CountriesSelectionListener
import com.veltavio.ui.dialogs.country.DataItem

class ProvinceSelectionListener(private val fragment: SignUpSecondScreenFragment) : CountriesSelectionListener {
    override fun onItemClick(item: DataItem?, pos: Int) {
        fragment.binding.txtProvinceState.setText(item?.name)
        fragment.stateProvinceName = item?.name
        fragment.statePosition = pos
    }
}
