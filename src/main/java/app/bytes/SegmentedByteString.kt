/*
 * Represents one logical byte string as slices of several byte arrays, without copying them up
 * front. The directory has two halves of equal length: entry s is the cumulative end offset of
 * segment s in the logical string, and entry segments.size + s is where that slice starts inside
 * segments[s]. Reads, comparisons and buffer writes find the segment that holds a position and
 * walk forward slice by slice. Text, base64 and lowercase conversions flatten everything into one
 * array and delegate to a plain ByteString.
 */
package app.bytes

import app.util.collect.ArrayUtils
import app.utils.LocalDataHelper
import common2.AuthUtils
import java.security.MessageDigest

/**
 * Encodes a byte string with a directory of offsets and all byte segments that it references.
 */
class SegmentedByteString(
    @Transient @JvmField val segments: Array<ByteArray>,
    @Transient @JvmField val directory: IntArray,
) : ByteString(EMPTY.data) {
    override fun toVerbatimString(): String {
        return ByteString(this.flatten()).toVerbatimString()
    }

    /**
     * Matches only another ByteString of the same size whose bytes agree all the way through,
     * compared slice by slice through startsWith so no flat copy is made.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
                || (other is ByteString
                && other.size() == this.size()
                && this.startsWith(other, this.size()))
    }

    /**
     * Feeds each slice to the digest in logical order; each slice's length is its end offset minus
     * the previous one.
     */
    override fun digest(algorithm: String): ByteString {
        val digestBytes: MessageDigest = MessageDigest.getInstance(algorithm)
        var segmentOffset = 0

        for (s in this.segments.indices) {
            val segmentPos: Int = this.directory.get(segments.size + s)
            val nextSegmentOffset: Int = this.directory.get(s)
            digestBytes.update(this.segments.get(s), segmentPos, nextSegmentOffset - segmentOffset)
            segmentOffset = nextSegmentOffset
        }

        return ByteString(digestBytes.digest())
    }

    /**
     * Caches the value in the inherited hashCode field, where 0 means not yet computed, so a hash
     * that really is 0 is recomputed on every call. The fold runs in logical order over signed
     * bytes, so bytes 1, 2 give (1*31+1)*31+2 = 994.
     */
    override fun hashCode(): Int {
        var result: Int = this.hashCode
        if (result != 0) {
            return result
        } else {
            var segmentOffset = 0
            result = 1

            for (s in segments.indices) {
                val segmentPos: Int = this.directory.get(segments.size + s)
                val nextSegmentOffset: Int = this.directory.get(s)
                val segment: ByteArray = this.segments.get(s)

                for (i in segmentPos until segmentPos + (nextSegmentOffset - segmentOffset)) {
                    result = result * 31 + segment.get(i)
                }

                segmentOffset = nextSegmentOffset
            }

            this.hashCode = result
            return result
        }
    }

    /**
     * The last cumulative end offset is the total length: for slices of 3 and 4 bytes starting at
     * 2 and 0, the directory is [3, 7, 2, 0] and the size is 7.
     */
    override fun size(): Int {
        return this.directory.get(this.segments.size - 1)
    }

    override fun base64(): String {
        return ByteString(this.flatten()).base64()
    }

    override fun toByteArray(): ByteArray {
        return this.flatten()
    }

    /**
     * Bounds-checks pos against the total size, then maps it into its slice: with directory [3, 7,
     * 2, 0], pos 4 lies in segment 1, whose logical start is 3 and whose slice starts at 0, so it
     * reads segments[1][1].
     */
    override fun getByte(pos: Int): Byte {
        AuthUtils.checkOffsetAndCount(this.directory.get(segments.size - 1).toLong(), pos.toLong(), 1L)
        val s: Int = LocalDataHelper.findSegmentIndex(this, pos)
        val segmentOffset = if (s == 0) 0 else this.directory.get(s - 1)
        val segmentPos: Int = this.directory.get(segments.size + s)
        return this.segments.get(s).get(pos - segmentOffset + segmentPos)
    }

    /**
     * Returns false when either range falls outside its array. Otherwise each step ends at the
     * nearer of endOffset and the current slice's end, and both offsets advance by that step
     * before moving to the next segment.
     */
    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        if (offset >= 0 && offset <= this.size() - byteCount && otherOffset >= 0 && otherOffset <= other.size - byteCount) {
            var offset = offset
            var otherOffset = otherOffset
            val endOffset = byteCount + offset
            var s: Int = LocalDataHelper.findSegmentIndex(this, offset)

            while (offset < endOffset) {
                val segmentOffset = if (s == 0) 0 else this.directory.get(s - 1)
                val segmentSize: Int = this.directory.get(s) - segmentOffset
                val segmentPos: Int = this.directory.get(segments.size + s)
                val stepSize: Int = minOf(endOffset, segmentSize + segmentOffset) - offset
                if (!AuthUtils.sameRange(
                        offset - segmentOffset + segmentPos,
                        otherOffset,
                        stepSize,
                        this.segments.get(s),
                        other
                    )
                ) {
                    return false
                }

                otherOffset += stepSize
                offset += stepSize
                ++s
            }

            return true
        } else {
            return false
        }
    }

    /**
     * Checks the first byteCount bytes one slice at a time by asking prefix to compare each slice;
     * a byteCount larger than this string, or any range that prefix rejects, gives false.
     */
    override fun startsWith(prefix: ByteString, byteCount: Int): Boolean {
        if (this.size() - byteCount >= 0) {
            val endOffset = byteCount + 0
            var s = LocalDataHelper.findSegmentIndex(this, 0)
            var pos = 0
            var prefixPos = 0

            while (pos < endOffset) {
                val segmentOffset = if (s == 0) 0 else this.directory.get(s - 1)
                val segmentSize: Int = this.directory.get(s) - segmentOffset
                val segmentPos: Int = this.directory.get(segments.size + s)
                val stepSize: Int = minOf(endOffset, segmentSize + segmentOffset) - pos
                if (!prefix.rangeEquals(
                        prefixPos,
                        this.segments.get(s),
                        pos - segmentOffset + segmentPos,
                        stepSize
                    )
                ) {
                    return false
                }

                prefixPos += stepSize
                pos += stepSize
                ++s
            }

            return true
        } else {
            return false
        }
    }

    override fun toAsciiLowercase(): ByteString {
        return ByteString(this.flatten()).toAsciiLowercase()
    }

    /**
     * Appends the first byteCount bytes without copying: each slice becomes a Segment over the
     * same backing array, marked shared and not owned.
     */
    override fun write(buffer: Buffer, byteCount: Int) {
        val endOffset = 0 + byteCount
        var s = LocalDataHelper.findSegmentIndex(this, 0)

        var pos = 0
        while (pos < endOffset) {
            val segmentOffset = if (s == 0) 0 else this.directory.get(s - 1)
            val segmentSize: Int = this.directory.get(s) - segmentOffset
            val segmentPos: Int = this.directory.get(segments.size + s)
            val useSize: Int = minOf(endOffset, segmentSize + segmentOffset) - pos
            val begin = pos - segmentOffset + segmentPos
            val segment: Segment = Segment(
                this.segments.get(s),
                begin,
                begin + useSize,
                shared = true,
                owner = false
            )
            // An empty buffer gets the first segment as a one-element circular list; after that,
            // each segment is pushed after the tail, which is head.prev.
            if (buffer.head == null) {
                segment.prev = segment
                segment.next = segment.prev
                buffer.head = segment.next
            } else {
                buffer.head!!.prev!!.push(segment)
            }

            pos += useSize
            ++s
        }

        buffer.size += byteCount.toLong()
    }

    override fun toString(): String {
        return ByteString(this.flatten()).toString()
    }

    /**
     * Copies each slice in order into a new array of size() bytes; the text, base64, lowercase,
     * array and serialization paths all go through this.
     */
    private fun flatten(): ByteArray {
        val result = ByteArray(this.size())
        var segmentOffset = 0
        var resultPos = 0

        for (s in this.segments.indices) {
            val segmentPos: Int = this.directory.get(segments.size + s)
            val nextSegmentOffset: Int = this.directory.get(s)
            val segment: ByteArray = this.segments.get(s)
            val segmentSize = nextSegmentOffset - segmentOffset
            ArrayUtils.copyRange(resultPos, segmentPos, segmentPos + segmentSize, segment, result)
            resultPos += segmentSize
            segmentOffset = nextSegmentOffset
        }

        return result
    }

    /**
     * Java serialization writes this flattened plain ByteString in its place, because segments and
     * directory are transient.
     */
    private fun writeReplace(): Any {
        return ByteString(this.flatten())
    }
}
