/*
 * Holds three optional context values, each null by default, carried as the ctx field of Data.
 */
package com.veltavio.model.session

data class Ctx(
    val treeMode: String? = null,
    val site: Int? = null,
    val kType: String? = null
)
