/*
 * Describes one candidate encoding state: the chain of Segments emitted so far (step), the current
 * mode (type), the length of a pending literal run (bytes) and the total bits spent. Fields are
 * final, so each operation returns a new node and earlier nodes can be shared by several paths.
 * advance adds a literal byte, flushLiterals turns pending bytes into a LiteralRun,
 * withDistanceCode and withCopyCode append codes, and fitsWithin compares costs. Each SWITCH_CODES
 * entry packs a code length in its upper 16 bits and the code in its lower 16.
 */
package bitstream;

public final class CostNode {
    public final int bits;
    public final int bytes;
    public final Segment step;
    public final int type;
    public static final CostNode INITIAL = new CostNode(Segment.EMPTY, 0, 0, 0);

    public CostNode(Segment segment, int type, int bytes, int bits) {
        this.step = segment;
        this.type = type;
        this.bytes = bytes;
        this.bits = bits;
    }

    /**
     * Modes 2 and 4 first switch back to mode 0 with SWITCH_CODES[mode][0], adding its length. i
     * is the index of the byte being added.
     */
    public final CostNode advance(int i) {
        Segment bitValue;
        int totalBits;
        Segment segment = this.step;
        int mode = this.type;
        int bits = this.bits;
        if (mode == 4 || mode == 2) {
            int[][] switchCodes = EncodingTables.SWITCH_CODES;
            int code = switchCodes[mode][0];
            int length = code >> 16;
            bitValue = new BitValue(segment, 65535 & code, length);
            totalBits = bits + length;
            mode = 0;
        } else {
            bitValue = segment;
            totalBits = bits;
        }
        int bytes = this.bytes;
        // Bits added by one more literal byte, including changes to the run header.
        int addedBits = (bytes == 0 || bytes == 31) ? 18 : (bytes == 62 ? 9 : 8);
        // E.g. the first byte costs 18 (5-bit marker, 5-bit count, 8 data bits), the 32nd another
        // 18 for the second header, and the 63rd only 9 because two 10-bit headers become one
        // 21-bit header.
        CostNode costNode = new CostNode(bitValue, mode, bytes + 1, totalBits + addedBits);
        // A pending run is capped at 2078 bytes and then flushed as the run ending at byte i.
        return (costNode.bytes == 2078 ? costNode.flushLiterals(i + 1) : costNode);
    }

    /**
     * i is the index just past the run's last byte, so 3 pending bytes flushed at i = 10 cover
     * bytes 7 to 9. Bits stay unchanged because advance already counted the run headers.
     */
    public final CostNode flushLiterals(int i) {
        if (this.bytes == 0) {
            return this;
        }
        Segment segment = this.step;
        return new CostNode(new LiteralRun(segment, i - this.bytes, this.bytes), this.type, 0, this.bits);
    }

    /**
     * Adds the cost of switching into the other node's mode, plus 10 when that node has a pending
     * run and this one has none or a longer one. E.g. bits 20 and switch length 5 against a node
     * with bits 34 and 3 pending bytes: 20 + 5 + 10 = 35 > 34, so false.
     */
    public final boolean fitsWithin(CostNode costNode) {
        int i = this.bits + ((EncodingTables.SWITCH_CODES[this.type][costNode.type]) >> 16);
        if (costNode.bytes > 0 && (this.bytes == 0 || this.bytes > costNode.bytes)) {
            i += 10;
        }
        return i <= costNode.bits;
    }

    /**
     * Charges a SWITCH_CODES switch only when the mode changes, then appends value in 4 bits for
     * mode 2 and 5 bits otherwise. The result has no pending literal bytes.
     */
    public final CostNode withDistanceCode(int mode, int value) {
        int totalBits = this.bits;
        Segment segment = this.step;
        int currentMode = this.type;
        if (mode != currentMode) {
            int code = EncodingTables.SWITCH_CODES[currentMode][mode];
            int length = code >> 16;
            totalBits += length;
            segment = new BitValue(segment, code & 65535, length);
        }
        int valueBits = mode == 2 ? 4 : 5;
        return new CostNode(new BitValue(segment, value, valueBits), mode, 0, totalBits + valueBits);
    }

    /**
     * Stays in the current mode and appends the SHIFT_CODES entry for index, then value in 5 bits;
     * in mode 0 this adds 10 bits.
     */
    public final CostNode withCopyCode(int index, int value) {
        Segment segment = this.step;
        int mode = this.type;
        int codeBits = mode == 2 ? 4 : 5;
        return new CostNode(new BitValue(new BitValue(segment, EncodingTables.SHIFT_CODES[mode][index], codeBits), value, 5), this.type, 0, this.bits + codeBits + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", EncodingTables.MODE_NAMES[this.type], Integer.valueOf(this.bits), Integer.valueOf(this.bytes));
    }
}
