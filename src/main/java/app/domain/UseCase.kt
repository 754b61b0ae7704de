package app.domain

import app.usecase.BaseUseCase

/**
 * A use case whose work is written as [remoteWork], with params that may be null.
 */
abstract class UseCase<P, R> : BaseUseCase<P, R>() {

    abstract suspend fun remoteWork(params: P?): R

    override suspend fun execute(params: P): R = remoteWork(params)
}
