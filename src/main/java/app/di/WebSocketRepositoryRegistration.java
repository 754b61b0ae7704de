/*
 * Koin options block that adds WebSocketRepository to a definition's secondary types, so a lookup
 * by that interface returns the same bean that the definition registers under its own type.
 */
package app.di;


import app.repository.WebSocketRepository;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;

/**
 * Options block for a definition that adds WebSocketRepository as an extra type. Lookups by that
 * interface reach this definition.
 */
public final class WebSocketRepositoryRegistration extends Lambda<Unit> implements Function1<BeanDefinition<?>, Unit> {
    /**
     * Holds no state, so this one instance can serve every registration.
     */
    public static final WebSocketRepositoryRegistration INSTANCE = new WebSocketRepositoryRegistration();

    public WebSocketRepositoryRegistration() {
        super(1);
    }

    @Override
    public final Unit invoke(BeanDefinition<?> definition) {
        // The name is the Kotlin receiver of singleOf's options lambda; a null definition fails
        // here.
        Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
        // plus returns a new list with the type appended and does not deduplicate, so applying
        // this twice lists WebSocketRepository twice.
        definition.setSecondaryTypes(CollectionsKt.<KClass<?>>plus(definition.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(WebSocketRepository.class)));
        return Unit.INSTANCE;
    }
}
