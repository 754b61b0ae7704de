/*
 * Abstract base combining main-thread coroutine dispatching with delay scheduling support.
 */
package handler.tasks;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class ScopedDispatcherBase extends MainCoroutineDispatcher implements Delay {

}
