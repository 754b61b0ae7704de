package streams

import okio.AsyncTimeout
import okio.Sink

/** A sink whose writes the async [timeout] watches (Okio's AsyncTimeout.sink). */
class TimedSink(timeout: AsyncTimeout, sink: Sink) : Sink by timeout.sink(sink)
