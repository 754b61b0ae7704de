/*
 * Checks RegionsLoader's region tree as loaded from the app's resources. findRegion returns a
 * state, district or community by id with its parent link set. The RegionTree helpers find a
 * community's state and district within the state list.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.stfalcon.ukrainealarm.domain.models.region.Community;
import com.stfalcon.ukrainealarm.domain.models.region.CountryState;
import com.stfalcon.ukrainealarm.domain.models.region.District;
import extensions.RegionTreeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tree.TreeNode;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RegionsLoaderTest {
    private final RegionsLoader loader = new RegionsLoader(RuntimeEnvironment.getApplication());

    @Test
    public void findRegionGivesEachLevelWithItsParent() {
        // State 3 is top level, so it has no parent.
        CountryState state = (CountryState) loader.findRegion(3);
        assertEquals("Хмельницька область", state.label());
        assertNull(state.getParent());

        District district = (District) loader.findRegion(32);
        // District 32 hangs under state 3.
        assertEquals(3, district.getParent().id());
        // The parent link takes no part in equality, hashing or text, so these neither differ nor recurse.
        assertEquals(district, loader.findRegion(32));
        assertEquals(district.hashCode(), loader.findRegion(32).hashCode());
        assertTrue(district.toString().startsWith("District("));

        // Community 1032 hangs under district 32.
        Community community = (Community) loader.findRegion(1032);
        assertEquals(32, community.getParent().id());

        // An id that no level holds yields null.
        assertNull(loader.findRegion(5000));
    }

    @Test
    public void communityIsLinkedToItsDistrictAndState() {
        List<CountryState> states = loader.loadStates();
        // containsAll only checks that these ids are present; the list may hold more.
        assertTrue(states.stream().map(CountryState::id).collect(Collectors.toList()).containsAll(List.of(3, 4, 5, 31, 9999)));
        TreeNode community = loader.findRegion(1040);

        // Starting from community 1040, findStateByChild gives state 4, and findDistrictByChild
        // within that state gives district 40.
        TreeNode state = RegionTreeKt.findStateByChild(states, community);
        assertEquals(4, state.id());
        assertEquals(40, RegionTreeKt.findDistrictByChild(states, state, community).id());
    }
}
