/*
 * Holds the state of a suspended getAlarmsHistory coroutine on AlarmRepositoryImpl. Between
 * suspension and resumption, savedRepository, result and label carry that call's state. When the
 * awaited work completes, invokeSuspend records its outcome and calls getAlarmsHistory again,
 * passing this same object as the continuation.
 */
package app.alarm.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.stfalcon.ukrainealarm.data.repositories.AlarmRepositoryImpl", f = "AlarmRepositoryImpl.kt", l = 113, m = "getAlarmsHistory")
public final class GetAlarmsHistoryContinuation extends ContinuationImpl {
    public AlarmRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final AlarmRepositoryImpl repository;

    public GetAlarmsHistoryContinuation(AlarmRepositoryImpl repository, Continuation<? super GetAlarmsHistoryContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    // Resumes the suspended getAlarmsHistory call
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as a resumption. The lower bits of label keep the step
        // that was reached.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getAlarmsHistory(false, this);
    }
}
