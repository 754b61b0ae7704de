package app.di;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.stfalcon.ukrainealarm.domain.models.notifications.MigType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Builds Gson by hand with the MigType adapter, a fixed date pattern and no hierarchy adapters.
 * NetworkModule binds it with p9.c_2.Factory.
 */
public final class GsonFactory extends a8.m_2 implements z7.p_2 {
    public static final GsonFactory INSTANCE = new GsonFactory();

    public GsonFactory() {
        super(2);
    }

    @Override
    public final Object n(Object receiver, Object parameters) {
        x9.a factory = (x9.a) receiver;
        u9.a it = (u9.a) parameters;
        a8.l_2.f(factory, "$this$factory");
        a8.l_2.f(it, "it");
        Excluder excluder = Excluder.t;
        com.google.gson.o_2 longSerializationPolicy = com.google.gson.o_2.DEFAULT;
        com.google.gson.b_2 fieldNamingPolicy = com.google.gson.b_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        int gsonDefault = Gson.n;
        com.google.gson.p_2 objectToNumberStrategy = com.google.gson.p_2.DOUBLE;
        com.google.gson.p_2 numberToNumberStrategy = com.google.gson.p_2.LAZILY_PARSED_NUMBER;
        MigType.Adapter adapter = new MigType.Adapter();
        boolean isSerializer = (Object) adapter instanceof com.google.gson.m_2;
        if (!isSerializer && !((Object) adapter instanceof com.google.gson.f_2)) {
            boolean isInstanceCreator = (Object) adapter instanceof com.google.gson.d_2;
        }
        // If the adapter also implements com.google.gson.d_2, it becomes MigType's instance
        // creator.
        if ((Object) adapter instanceof com.google.gson.d_2) {
            instanceCreators.put(MigType.class, (com.google.gson.d_2) (Object) adapter);
        }
        // The tree adapter is added only for a com.google.gson.m_2 or com.google.gson.f_2 adapter.
        // The TypeAdapters entry after it is always added.
        if (isSerializer || (Object) adapter instanceof com.google.gson.f_2) {
            factories.add(TreeTypeAdapter.d(new v5.a<>(MigType.class), adapter));
        }
        factories.add(TypeAdapters.c(new v5.a<>(MigType.class), adapter));
        // Capacity is factories plus hierarchy plus 3, leaving room for the date factory and the
        // two SQL factories. With no hierarchy entries and one or two MigType entries, that is 4
        // or 5.
        ArrayList allFactories = new ArrayList<>(factories.size() + hierarchyFactories.size() + 3);
        allFactories.addAll(factories);
        // Reversing puts the last registered factory first, so later registrations take
        // precedence. The factories list passed to Gson keeps its original order.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        boolean sqlTypesSupported = com.google.gson.internal.sql.a.a;
        // All three date factories use one pattern, so plain and SQL dates read and write alike.
        com.google.gson.r_2 dateFactory = DefaultDateTypeAdapter.a.b.a("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        com.google.gson.r_2 firstSqlFactory;
        com.google.gson.r_2 secondSqlFactory;
        if (sqlTypesSupported) {
            firstSqlFactory = com.google.gson.internal.sql.a.c.a("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            secondSqlFactory = com.google.gson.internal.sql.a.b.a("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        } else {
            firstSqlFactory = null;
            secondSqlFactory = null;
        }
        allFactories.add(dateFactory);
        // The SQL factories are null when SQL types are not supported, so they are added only when
        // supported.
        if (sqlTypesSupported) {
            allFactories.add(firstSqlFactory);
            allFactories.add(secondSqlFactory);
        }
        return new Gson(excluder, fieldNamingPolicy, instanceCreators, true, true, longSerializationPolicy, factories,
                hierarchyFactories, allFactories, objectToNumberStrategy, numberToNumberStrategy);
    }
}
