/*
 * Fills the second sign-up screen from a country pick. Position 0 hides the phone field and any
 * other position shows it. It stores the code, position and calling code, and a null item leaves
 * phoneCode empty.
 */
package com.veltavio.ui.fragment.signUp

import com.veltavio.ui.dialogs.country.CountriesSelectionListener
import com.veltavio.ui.dialogs.country.DataItem
import com.veltavio.utils.hide
import com.veltavio.utils.show

class CountrySelectionListener(private val fragment: SignUpSecondScreenFragment) : CountriesSelectionListener {
    override fun onItemClick(item: DataItem?, pos: Int) {


        if (pos == 0) {
            fragment.binding.txtPhone.hide()
        } else {
            fragment.binding.txtPhone.show()
        }


        fragment.binding.txtCountry.setText(item?.name)
        fragment.binding.txtPhone.setText(item?.callingCode)

        fragment.countryCode = item?.code
        fragment.countryPosition = pos
        fragment.phoneCode = item?.callingCode.orEmpty()
    }
}
