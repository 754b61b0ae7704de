package com.stfalcon.ukrainealarm.map.features.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.stfalcon.ukrainealarm.map.R

/**
 * The launcher: a navigation host that opens the map and, from it, the About screen.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main) {

    /** The map screen's view model, kept by this activity; MapFragment and the About screen share it. */
    val viewModel by lazy(ActivityViewModelLazy(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made with the activity, so the statuses start loading while the map's view is built.
        viewModel
    }
}
