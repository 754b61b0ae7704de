package functions

/**
 * A role of the merged AppUtils class that no caller uses through this type.
 */
interface ValueProducer
