package binding;

import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * The heading of the map screen's region history sheet: the title that names the selected region. Null where the
 * layout has no history sheet.
 */
public final class RegionInfo {
    @Nullable
    public final TextView title;

    public RegionInfo(@Nullable TextView title) {
        this.title = title;
    }
}
