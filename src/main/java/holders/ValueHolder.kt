package holders

/**
 * The type of AppUtils.valueHolder, which nothing sets or reads.
 */
interface ValueHolder
