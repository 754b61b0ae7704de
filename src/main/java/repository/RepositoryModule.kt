package repository

import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
import startup.MainPresenter
import app.alarm.viewmodel.AlarmStatusViewModel

/**
 * What the app looks up and nothing else registers: the process-wide presenter and the map screen's view model.
 */
object RepositoryModule {
    @JvmField
    val modules: Array<Module> = arrayOf(
        module {
            single { MainPresenter(get(), get(), get(), get(), get(), get()) }
            viewModel { AlarmStatusViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
        }
    )
}
