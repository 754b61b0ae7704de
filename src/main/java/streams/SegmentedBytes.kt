package streams

/**
 * Okio's segmented byte string, as its segment search reads it: the segments, and a directory
 * that holds each segment's end offset and then each segment's start position in its array.
 */
class SegmentedBytes(@JvmField val segments: Array<ByteArray>, @JvmField val directory: IntArray)
