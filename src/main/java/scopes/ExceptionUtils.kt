package scopes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.WorkScope

/**
 * The view model's Java name for lifecycle's viewModelScope.
 */
object ExceptionUtils {
    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): WorkScope = WorkScope(viewModel.viewModelScope)
}
