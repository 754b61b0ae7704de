package com.stfalcon.ukrainealarm.map.features.main

import androidx.appcompat.app.AppCompatActivity
import com.stfalcon.ukrainealarm.map.R

/**
 * The launcher: a navigation host that opens the map and, from it, the About screen.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main)
