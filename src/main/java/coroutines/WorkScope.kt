package coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine scope under the name the view model's Java holds it by; it hands on to [scope].
 */
class WorkScope(scope: CoroutineScope) : CoroutineScope by scope
