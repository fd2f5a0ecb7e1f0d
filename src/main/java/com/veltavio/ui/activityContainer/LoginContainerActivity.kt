/*
 * Hosts the login and sign-up screens in a single navigation host and picks the first screen from
 * an integer extra on the launching intent. onCreate inflates the layout and then builds the
 * navigation graph with the chosen start destination. onActivityResult passes activity results on
 * to the fragment currently shown, so fragments that start activities still get their results.
 */
package com.veltavio.ui.activityContainer

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.veltavio.R
import com.veltavio.databinding.ActivityLoginContainerBinding
import com.veltavio.utils.ApplicationConstants
import com.veltavio.utils.getCurrentNavigationFragment
import com.veltavio.websocket.WebSocketManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginContainerActivity : Hilt_LoginContainerActivity() {

    private lateinit var binding: ActivityLoginContainerBinding

    @Inject
    lateinit var socketConnection: WebSocketManager

    //onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run after setContentView, because the NavHostFragment with id fragment only
        // exists once the layout is inflated.
        startLoginFlowWithNavigation()
    }

    private fun startLoginFlowWithNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment

        val navInflater = navHostFragment.navController.navInflater
        val graph = navInflater.inflate(R.navigation.navigation_login_sign_up_flow)

        // The start screen depends on the code passed by the caller
        when (intent.getIntExtra(ApplicationConstants.EXTRAS_BUNDLE, 0)) {
            ApplicationConstants.SIGN_IN -> {
                graph.setStartDestination(R.id.fragment_sign_in_main_screen)
            }
            ApplicationConstants.SIGN_UP -> {
                graph.setStartDestination(R.id.fragment_sign_up_first_screen)
            }
            else -> {
                // A missing extra reads as 0. Any value other than SIGN_IN or SIGN_UP opens the
                // starting screen.
                graph.setStartDestination(R.id.fragment_sign_in_starting_screen)
            }
        }

        // The graph is assigned only after the start destination is set, because the assignment is
        // what shows the first screen.
        navHostFragment.navController.graph = graph
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val currentFragment = getCurrentNavigationFragment(supportFragmentManager)
        // If no current fragment is found, the result is dropped.
        currentFragment?.onActivityResult(requestCode, resultCode, intent)
    }
}
