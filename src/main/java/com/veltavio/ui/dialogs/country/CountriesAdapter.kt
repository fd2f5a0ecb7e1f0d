/*
 * Shows a list of DataItem countries in a RecyclerView, inflating one row per item. The row whose
 * code equals the given code is colored teal_200 and the rest color_787B74. Tapping a row calls
 * the listener with that row's item and its adapter position.
 */
package com.veltavio.ui.dialogs.country

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.veltavio.R

class CountriesAdapter(
    private val countriesList: List<DataItem>?,
    private val code: String? = "",
    private val listener: ((DataItem?, Int) -> Unit)
) :
    RecyclerView.Adapter<CountriesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvName: TextView = itemView.findViewById(R.id.txt_name)

        fun bind(
            country: DataItem?,
            listener: ((DataItem?, Int) -> Unit),
            code: String?,
            pos: Int
        ) {
            // highlight the currently selected country
            if(country?.code == code) {
                // Matching is plain string equality, so with code "FR" only the row with code "FR"
                // turns teal; a null item and a null code also match.
                tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.teal_200))
            } else {
                tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.color_787B74))
            }
            tvName.text = country?.name
            tvName.setOnClickListener {
                listener.invoke(country, pos)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.countries_selection_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder never calls get on it.
        return countriesList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(countriesList?.get(position), listener, code, position)
    }
}
