/*
 * Produces a Gson by collecting the pieces a GsonBuilder keeps in local variables: policies,
 * instance creators, factory lists and date adapters. It then feeds them to a fresh GsonBuilder.
 * How MigType is registered depends on which Gson interfaces MigType.Adapter implements. invoke
 * uses nothing from the scope or the parameters.
 */
package app.di;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.sql.SqlTypesSupport;
import com.google.gson.reflect.TypeToken;
import com.stfalcon.ukrainealarm.domain.models.notifications.MigType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.lang.reflect.Type;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds Gson by hand with the MigType adapter, a fixed date pattern and no hierarchy adapters.
 * NetworkModule binds it with definition.Kind.Factory.
 */
public final class GsonFactory extends Lambda<Gson> implements Function2<Scope, ParametersHolder, Gson> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    public GsonFactory() {
        super(2);
    }

    @Override
    public final Gson invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // DEFAULT writes long values as JSON numbers, and IDENTITY keeps Java field names
        // unchanged in JSON.
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        // Nothing is ever added to this list, so it contributes no factories below.
        ArrayList hierarchyFactories = new ArrayList<>();
        // A number read into an Object field becomes a Double. A number read into a Number field
        // becomes a LazilyParsedNumber, which keeps the text until a value is asked for.
        ToNumberPolicy objectToNumberStrategy = ToNumberPolicy.DOUBLE;
        ToNumberPolicy numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        MigType.Adapter adapter = new MigType.Adapter();
        boolean isSerializer = (Object) adapter instanceof JsonSerializer;
        if (!isSerializer && !((Object) adapter instanceof JsonDeserializer)) {
            boolean isInstanceCreator = (Object) adapter instanceof InstanceCreator;
        }
        // If the adapter also implements com.google.gson.InstanceCreator, it becomes MigType's instance
        // creator.
        if ((Object) adapter instanceof InstanceCreator) {
            instanceCreators.put(MigType.class, (InstanceCreator) (Object) adapter);
        }
        // The tree adapter is added only for a com.google.gson.JsonSerializer or com.google.gson.JsonDeserializer adapter.
        // The TypeAdapters entry after it is always added.
        if (isSerializer || (Object) adapter instanceof JsonDeserializer) {
            factories.add(TreeTypeAdapter.newFactoryWithMatchRawType(TypeToken.get(MigType.class), adapter));
        }
        factories.add(TypeAdapters.newFactory(TypeToken.get(MigType.class), adapter));
        // The capacity leaves room for the date adapter and two SQL adapters. With only the
        // TypeAdapters entry and no hierarchy factories it is 1 + 0 + 3 = 4.
        ArrayList allFactories = new ArrayList<>(factories.size() + hierarchyFactories.size() + 3);
        allFactories.addAll(factories);
        // With both MigType factories present, the list [tree adapter, TypeAdapters entry] becomes
        // [TypeAdapters entry, tree adapter].
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // SQL date types are handled only when the java.sql classes are available at runtime.
        boolean sqlTypesSupported = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        // java.util.Date values use this fixed pattern. When SQL types are supported,
        // java.sql.Timestamp and java.sql.Date use the same pattern.
        TypeAdapterFactory dateFactory = DefaultDateTypeAdapter.DateType.DATE.createAdapterFactory("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        TypeAdapterFactory firstSqlFactory;
        TypeAdapterFactory secondSqlFactory;
        if (sqlTypesSupported) {
            firstSqlFactory = SqlTypesSupport.TIMESTAMP_DATE_TYPE.createAdapterFactory("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            secondSqlFactory = SqlTypesSupport.DATE_DATE_TYPE.createAdapterFactory("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        } else {
            firstSqlFactory = null;
            secondSqlFactory = null;
        }
        // The date adapter is appended after the MigType factories, and the two SQL adapters, if
        // present, come after it.
        allFactories.add(dateFactory);
        if (sqlTypesSupported) {
            allFactories.add(firstSqlFactory);
            allFactories.add(secondSqlFactory);
        }
        // Gson's constructor is not public: its builder takes the same pieces, and its default excluder.
        GsonBuilder builder = new GsonBuilder().setFieldNamingPolicy(fieldNamingPolicy).setLongSerializationPolicy(longSerializationPolicy)
                .setObjectToNumberStrategy(objectToNumberStrategy).setNumberToNumberStrategy(numberToNumberStrategy);
        // The map holds at most one entry, MigType's creator, and only when the adapter implements
        // InstanceCreator.
        instanceCreators.forEach((type, creator) -> builder.registerTypeAdapter((Type) type, creator));
        // Factories are registered with the builder in list order.
        allFactories.forEach(adapterFactory -> builder.registerTypeAdapterFactory((TypeAdapterFactory) adapterFactory));
        return builder.create();
    }
}
