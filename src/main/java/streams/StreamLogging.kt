/*
 * Holds one shared JDK logger, named okio.Okio, behind a static field.
 */
package streams

import java.util.logging.Logger

/** Okio's logger. */
object StreamLogging {
    @JvmField
    val logger: Logger = Logger.getLogger("okio.Okio")
}
