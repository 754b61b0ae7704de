package receivers

/** Okio's Source. */
typealias Receiver = okio.Source
