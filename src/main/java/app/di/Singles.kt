package app.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * What Koin's `single { }` does with a definition, for the modules written in Java.
 */
object Singles {
    /** The definition's single instance factory, indexed in [module] under its primary type. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T> single(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
