package com.veltavio.model

/**
 * The envelope of every socket reply, read first to tell which request it answers and how.
 */
data class CommonSocketModel(
    val code: Int? = null,
    val rid: String? = null,
    val msg: String? = null
)
