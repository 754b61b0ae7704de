package app.alarm.repository;

import java.util.Set;

@t7.e_2(c = "com.stfalcon.ukrainealarm.data.repositories.ChannelsRepositoryImpl", f = "ChannelsRepositoryImpl.kt", l = 45, m = "getChannelsMessages")
public final class GetChannelsMessagesContinuation extends t7.c_2 {
    public ChannelRepositoryImpl savedRepository;
    public Set savedSet;
    public Object result;
    public int label;
    public final ChannelRepositoryImpl repository;

    public GetChannelsMessagesContinuation(ChannelRepositoryImpl repository, r7.d_2<? super GetChannelsMessagesContinuation> continuation) {
        super((r7.d_2) continuation);
        this.repository = repository;
    }

    // Resumes the suspended channel messages call
    @Override
    public final Object l(Object result) {
        this.result = result;
        // The sign bit flags a resumption. The resumed call goes to fetchChannels, which receives
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchChannels(this);
    }
}
