/*
 * A single fixed-width bit field in a chain of Segments: it keeps a value and a width, both cut to
 * short. When written it emits them to the BitWriter and ignores the data array.
 */
package bitstream;

import bitio.BitWriter;

public final class BitValue extends Segment {
    public final short bitCount;
    public final short value;

    public BitValue(Segment segment, int value, int bitCount) {
        super(segment);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override // bitstream.Segment
    public final void write(BitWriter writer, byte[] data) {
        writer.appendBits(this.value, this.bitCount);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("<");
        short value = this.value;
        short bitCount = this.bitCount;
        // Masking keeps the low bitCount bits, and the extra leading 1 stops toBinaryString from
        // dropping leading zeros until substring(1) removes it; e.g. value 5, bitCount 5 gives
        // 100101, shown as <00101>.
        sb.append(Integer.toBinaryString((value & ((1 << bitCount) - 1)) | (1 << bitCount) | (1 << this.bitCount)).substring(1));
        sb.append(">");
        return sb.toString();
    }
}
