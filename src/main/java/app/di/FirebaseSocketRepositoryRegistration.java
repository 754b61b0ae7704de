package app.di;


import app.repository.FirebaseSocketRepository;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;

/**
 * Options block for a definition that adds FirebaseSocketRepository as an extra type. Lookups by that
 * interface then reach this definition.
 */
public final class FirebaseSocketRepositoryRegistration extends Lambda<Unit> implements Function1<BeanDefinition<?>, Unit> {
    public static final FirebaseSocketRepositoryRegistration INSTANCE = new FirebaseSocketRepositoryRegistration();

    public FirebaseSocketRepositoryRegistration() {
        super(1);
    }

    @Override
    public final Unit invoke(BeanDefinition<?> definition) {
        Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
        // Also bind the definition to this type
        definition.setSecondaryTypes(CollectionsKt.<KClass<?>>plus(definition.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(FirebaseSocketRepository.class)));
        return Unit.INSTANCE;
    }
}
