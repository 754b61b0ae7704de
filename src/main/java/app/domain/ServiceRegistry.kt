package app.domain

/**
 * The extra type that the Koin graph binds the regions holder (TaskHolder) under. Nothing looks
 * anything up through it.
 */
interface ServiceRegistry
