package repository

import org.koin.core.module.Module
import org.koin.dsl.module
import startup.MainPresenter

/**
 * What the app looks up and nothing else registers: the process-wide presenter.
 */
object RepositoryModule {
    @JvmField
    val modules: Array<Module> = arrayOf(
        module {
            single { MainPresenter(get(), get(), get(), get(), get(), get()) }
        }
    )
}
