package app.alarm.repository;

@t7.e_2(c = "com.stfalcon.ukrainealarm.data.repositories.AlarmRepositoryImpl", f = "AlarmRepositoryImpl.kt", l = 113, m = "getAlarmsHistory")
public final class GetAlarmsHistoryContinuation extends t7.c_2 {
    public AlarmRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final AlarmRepositoryImpl repository;

    public GetAlarmsHistoryContinuation(AlarmRepositoryImpl repository, r7.d_2<? super GetAlarmsHistoryContinuation> continuation) {
        super((r7.d_2) continuation);
        this.repository = repository;
    }

    // Resumes the suspended getAlarmsHistory call
    @Override
    public final Object l(Object result) {
        this.result = result;
        // The sign bit flags a resumption, so getAlarmsHistory can continue from its saved label
        // rather than start over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getAlarmsHistory(false, this);
    }
}
