package util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Statics the map screen shares: the channel sheet's last resting state before a header tap moved it to half
 * expanded, and the view model's coroutine scope.
 */
public final class ExceptionUtils {
    /** The state (collapsed or expanded) the channel sheet left for half expanded; 0 before any such step. */
    public static int lastSheetState;

    private ExceptionUtils() {
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
