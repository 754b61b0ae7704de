/*
 * Holds the state of a suspended getChannelsMessages coroutine on ChannelRepositoryImpl. While the
 * call is suspended, savedRepository, savedSet, result and label carry its state. When the awaited
 * work completes, invokeSuspend stores the outcome in result and re-enters getChannelsMessages
 * with this same object, so the method can read what it saved.
 */
package app.alarm.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Set;

@DebugMetadata(c = "com.stfalcon.ukrainealarm.data.repositories.ChannelsRepositoryImpl", f = "ChannelsRepositoryImpl.kt", l = 45, m = "getChannelsMessages")
public final class GetChannelsMessagesContinuation extends ContinuationImpl {
    public ChannelRepositoryImpl savedRepository;
    public Set savedSet;
    /**
     * Holds the outcome passed to invokeSuspend. It is assigned just before the repository method
     * is re-entered, so the resumed call can read it.
     */
    public Object result;
    public int label;
    public final ChannelRepositoryImpl repository;

    public GetChannelsMessagesContinuation(ChannelRepositoryImpl repository, Continuation<? super GetChannelsMessagesContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    // Resumes the suspended channel messages call
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption. The resumed call goes to getChannelsMessages, which receives
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getChannelsMessages(this);
    }
}
