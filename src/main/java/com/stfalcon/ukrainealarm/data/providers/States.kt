/*
 * Holds the full list of country states as one value object.
 */
package com.stfalcon.ukrainealarm.data.providers

import com.stfalcon.ukrainealarm.domain.models.region.CountryState

data class States(
    val states: List<CountryState>
)
