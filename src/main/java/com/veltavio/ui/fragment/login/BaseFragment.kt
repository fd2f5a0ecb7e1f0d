package com.veltavio.ui.fragment.login

import androidx.fragment.app.Fragment

/**
 * The plain base of the login screens that need nothing more than a Fragment.
 */
abstract class BaseFragment : Fragment()
