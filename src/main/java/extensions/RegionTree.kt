package extensions

import app.util.AppUtils
import com.stfalcon.ukrainealarm.domain.models.region.CountryState
import tree.TreeNode

/** [AppUtils.findStateByChild] on the loaded states. */
fun List<CountryState>.findStateByChild(region: TreeNode): TreeNode = AppUtils.findStateByChild(this, region)

/** [AppUtils.findDistrictByChild] on the loaded states. */
fun List<CountryState>.findDistrictByChild(stateRegion: TreeNode, region: TreeNode): TreeNode =
    AppUtils.findDistrictByChild(this, stateRegion, region)
