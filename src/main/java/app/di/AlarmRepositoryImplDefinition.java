/*
 * Koin definition body that builds an AlarmRepositoryImpl from four dependencies looked up in the
 * calling scope: the alarm API and three storage objects. Each invoke call constructs a new
 * instance from whatever the scope returns for those types.
 */
package app.di;


import app.alarm.repository.AlarmRepositoryImpl;
import api.AlarmApi;
import app.storage.AlarmProvider;
import app.storage.LastRequestStore;
import app.storage.RegionsLoader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AlarmRepositoryImplDefinition extends Lambda<AlarmRepositoryImpl> implements Function2<Scope, ParametersHolder, AlarmRepositoryImpl> {
    public AlarmRepositoryImplDefinition() {
        // Arity 2 matches the Scope and ParametersHolder arguments that invoke takes.
        super(2);
    }

    /**
     * The params holder is never read. Each dependency comes from scope.get with no qualifier and
     * no parameters, so a scope lacking any of the four types fails the lookup before the
     * constructor runs.
     */
    @Override
    public final AlarmRepositoryImpl invoke(Scope scope, ParametersHolder params) {
        // The API goes through Scope.get on this call's receiver. The stores come straight from
        // the scope.
        // Argument order must follow the AlarmRepositoryImpl constructor.
        return new AlarmRepositoryImpl((AlarmApi) scope.get(Reflection.getOrCreateKotlinClass(AlarmApi.class), null, null), (AlarmProvider) scope.get(Reflection.getOrCreateKotlinClass(AlarmProvider.class), null, null), (LastRequestStore) scope.get(Reflection.getOrCreateKotlinClass(LastRequestStore.class), null, null), (RegionsLoader) scope.get(Reflection.getOrCreateKotlinClass(RegionsLoader.class), null, null));
    }
}
