package app.di;


import app.socket.AlarmPreferenceStore;
import app.socket.AlarmSettings;
import app.socket.RegionAlarmSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition body for a RegionAlarmSource. Each call builds a new one from three resolved
 * dependencies.
 */
public final class AlarmServiceFactory extends Lambda<RegionAlarmSource> implements Function2<Scope, ParametersHolder, RegionAlarmSource> {
    public AlarmServiceFactory() {
        super(2);
    }

    @Override
    public final RegionAlarmSource invoke(Scope scope, ParametersHolder params) {
        // The String argument goes through Scope.get on this call's receiver. The other two come
        // straight from the scope.
        return new RegionAlarmSource((String) scope.get(Reflection.getOrCreateKotlinClass(String.class), null, null), (AlarmSettings) scope.get(Reflection.getOrCreateKotlinClass(AlarmSettings.class), null, null), (AlarmPreferenceStore) scope.get(Reflection.getOrCreateKotlinClass(AlarmPreferenceStore.class), null, null));
    }
}
