package streams

import okio.AsyncTimeout
import okio.Source

/** A source whose reads the async [timeout] watches (Okio's AsyncTimeout.source). */
class TimedSource(timeout: AsyncTimeout, source: Source) : Source by timeout.source(source)
