package steps

/**
 * The element type of AppUtils.EMPTY_STEPS, which nothing reads.
 */
interface Step
