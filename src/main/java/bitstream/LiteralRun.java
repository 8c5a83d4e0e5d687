/*
 * A run of raw bytes, given by a start offset and count into the data array passed to write, which
 * emits the bytes with length headers placed between them.
 */
package bitstream;

import bitio.BitWriter;

public final class LiteralRun extends Segment {
    public final short start;
    public final short count;

    public LiteralRun(Segment segment, int start, int count) {
        super(segment);
        this.start = (short) start;
        this.count = (short) count;
    }

    @Override
    public final void write(BitWriter bitWriter, byte[] data) {
        for (int i = 0; i < this.count; i++) {
            // A run header goes before the first byte, and again before byte 31 when the run is at most 62 bytes long.
            if (i == 0 || (i == 31 && this.count <= 62)) {
                bitWriter.appendBits(31, 5);
                if (this.count > 62) {
                    // Runs over 62 bytes take one header with a 16-bit length of count − 31.
                    // Shorter runs use 5-bit counts, so 40 bytes give 31 before byte 0 and 9
                    // before byte 31.
                    bitWriter.appendBits(this.count - 31, 16);
                } else if (i == 0) {
                    bitWriter.appendBits(Math.min(this.count, 31), 5);
                } else {
                    bitWriter.appendBits(this.count - 31, 5);
                }
            }
            bitWriter.appendBits(data[this.start + i], 8);
        }
    }

    @Override
    public final String toString() {
        // The end is inclusive: start 7 and count 3 print as <7::9>.
        return "<" + ((int) this.start) + "::" + ((this.start + this.count) - 1) + ">";
    }
}
