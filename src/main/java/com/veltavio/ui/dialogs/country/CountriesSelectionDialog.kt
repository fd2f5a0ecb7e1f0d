/*
 * Bottom sheet that lets the user pick a country from JSON passed in through its constructor.
 * onViewCreated decodes that text with Gson into a CountriesModel, hands its list and the selected
 * code to CountriesAdapter, and scrolls to the given position. A row tap closes the sheet and then
 * reports the item and its index to the listener.
 */
package com.veltavio.ui.dialogs.country

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veltavio.databinding.DialogCountriesSelectionLayoutBinding

class CountriesSelectionDialog(
    private val listener: CountriesSelectionListener? = null,
    private val jsonData: String? = "",
    private val code: String? = "",
    private val position: Int = 0
) : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "CountriesSelectionDialog"
    }

    private lateinit var binding: DialogCountriesSelectionLayoutBinding

    private var countriesAdapter: CountriesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCountriesSelectionLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, the dialog has lost its listener and list, so it closes.
        if (listener == null) {
            dismiss()
            return
        }
        val listCountriesType = object : TypeToken<CountriesModel>() {}.type
        // The TypeToken describes CountriesModel, whose "data" array becomes the adapter's list.
        val countries: CountriesModel = Gson().fromJson(jsonData, listCountriesType)
        countriesAdapter =  CountriesAdapter(countries.data, code) { model, pos ->
            dialog?.dismiss()
            // listener is a val checked non-null above, so it is smart-cast here and needs no safe
            // call.
            listener.onItemClick(
                model,
                pos
            )
        }
        binding.rvList.scrollToPosition(position)
        binding.rvList.adapter = countriesAdapter
    }

}
