/*
 * Gson type token with the same CountriesModel target as CurrencyTypeToken.
 */
package com.veltavio.ui.fragment.signUp

import com.google.gson.reflect.TypeToken
import com.veltavio.ui.dialogs.country.CountriesModel

class ListCountriesTypeToken : TypeToken<CountriesModel>()
