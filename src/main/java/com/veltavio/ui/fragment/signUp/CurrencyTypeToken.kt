/*
 * Gson type token for reading JSON as a CountriesModel.
 */
package com.veltavio.ui.fragment.signUp

import com.google.gson.reflect.TypeToken
import com.veltavio.ui.dialogs.country.CountriesModel

class CurrencyTypeToken : TypeToken<CountriesModel>()
