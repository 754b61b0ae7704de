package receivers

import okio.Source
import okio.buffer

/** A source read through Okio's buffer. */
class ReceiverWrapper(receiver: Source) : Source by receiver.buffer()
