/*
 * Reads the bundled prod_states raw resource, a Gson-parsed tree of states, their districts and
 * the districts' communities, and answers lookups on it. Each call opens and parses the resource
 * again, and nothing is kept between calls. loadStates returns the whole tree with parentRef links
 * set in place, while findRegion returns a single node whose parentRef is set on a copy.
 */
package app.storage

import android.content.Context
import com.google.gson.Gson
import com.stfalcon.ukrainealarm.data.providers.States
import com.stfalcon.ukrainealarm.domain.models.region.CountryState
import com.stfalcon.ukrainealarm.map.R
import tree.NodeRef as ParentRef
import tree.TreeNode as Region

internal class RegionsLoader(private val context: Context) {

    private val rawResId: Int = R.raw.prod_states

    /**
     * Matches id against stateId, districtId and communityId in file order and returns the first
     * match: a state as parsed, a district or community copied with its parent, or null when
     * nothing matches.
     */
    fun findRegion(id: Int): Region? {
        return context.resources.openRawResource(rawResId).use { inputStream ->
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            val jsonString = String(buffer)
            val gson = Gson()
            val states = gson.fromJson(jsonString!!, States::class.java).states
            val region: MutableList<Region> = mutableListOf()
            var found = false
            states.forEach { state ->
                if (state.stateId == id) {
                    found = true
                    region.add(state)
                }
                state.districts.forEach { district ->
                    if (district.districtId == id) {
                        found = true
                        region.add(
                            district.copy(
                                parentRef = ParentRef(parent = state)
                            )
                        )
                    }
                    // The found flag is never reset, so after any state or district match no
                    // further communities are searched.
                    if (!found) {
                        district.communities.firstOrNull { it.communityId == id }?.let {
                            region.add(it.copy(parentRef = ParentRef(parent = district)))
                        }
                    }
                }
            }

            region.firstOrNull()
        }
    }


    fun loadStates(): List<CountryState> {
        return try {
            context.resources.openRawResource(rawResId).use { inputStream ->
                //read json file to String
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                val jsonString = String(buffer)

                //parse json string with Gson
                val gson = Gson()
                val states =
                    gson.fromJson(jsonString!!, States::class.java).states

                states.forEach { state ->
                    state.districts.forEach { district ->
                        district.parentRef = ParentRef(parent = state)
                        district.communities.forEach { community ->
                            community.parentRef = ParentRef(parent = district)
                        }
                    }
                }
                states
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
