package app.usecase

/**
 * The name the Java use cases extend [app.base.BaseUseCase] by.
 */
abstract class BaseUseCase<P, R> : app.base.BaseUseCase<P, R>()
