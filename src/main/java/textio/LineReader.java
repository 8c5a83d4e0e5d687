/*
 * Splits a byte stream into lines, decoding each one as text. Bytes from the stream land in
 * buffer, and the range from pos to end marks the bytes not yet returned, so readLine scans that
 * range first and reads more only when a line runs past the buffer's end. readLine and close both
 * lock on the stream, so threads sharing one reader take turns. After close the buffer is null,
 * and further reads fail with IOException.
 */
package textio;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads '\n'-terminated lines through an 8192-byte buffer. Only the US-ASCII charset is
 * accepted.
 */
public final class LineReader implements Closeable {
    public byte[] buffer;
    public final Charset charset;
    public int end;
    public final InputStream in;
    public int pos;

    public LineReader(FileInputStream inputStream, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        // Any other charset is rejected, even one that decodes ASCII bytes the same way.
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.in = inputStream;
            this.charset = charset;
            this.buffer = new byte[8192];
        }
    }

    // Reads up to the next '\n'; a '\r' right before it is dropped.
    public final String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }

            // The buffer is refilled only when it is used up. At end of stream with nothing
            // buffered, readLine throws EOFException rather than returning null.
            if (this.pos >= this.end) {
                int read = this.in.read(this.buffer, 0, this.buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }

                this.pos = 0;
                this.end = read;
            }

            int i = this.pos;
            while (i != this.end) {
                if (this.buffer[i] == 10) {
                    // Trace: a buffer holding "ab\r\n" with pos 0 finds '\n' at index 3; byte 2 is
                    // '\r', so lineEnd is 2, the line is "ab", and pos moves to 4. The i == pos
                    // test keeps an empty line from looking at the byte before pos.
                    int lineEnd = i - 1;
                    if (i == this.pos || this.buffer[lineEnd] != 13) {
                        lineEnd = i;
                    }

                    String str = new String(this.buffer, this.pos, lineEnd - this.pos, this.charset.name());
                    this.pos = i + 1;
                    return str;
                }

                i++;
            }

            // The line spans several buffer fills; collect it here.
            ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
                @Override
                public final String toString() {
                    // The '\r' before the '\n' may have arrived in an earlier fill, so it is
                    // stripped from the joined bytes rather than from the buffer.
                    int i = this.count;
                    if (i > 0 && this.buf[i - 1] == 13) {
                        i--;
                    }

                    try {
                        return new String(this.buf, 0, i, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            while (true) {
                out.write(this.buffer, this.pos, this.end - this.pos);
                // Marking the buffer empty before the read means that if the read throws, the
                // bytes already copied are not returned again on the next call, which then refills
                // at once.
                this.end = -1;
                int read = this.in.read(this.buffer, 0, this.buffer.length);
                // End of stream in the middle of a line discards the bytes collected so far, so a
                // final line with no '\n' is never returned.
                if (read == -1) {
                    throw new EOFException();
                }

                this.pos = 0;
                this.end = read;
                int j = this.pos;

                while (j != this.end) {
                    if (this.buffer[j] == 10) {
                        // When '\n' is the first byte of the new fill, nothing more is written,
                        // and the line is what was collected before it.
                        if (j != this.pos) {
                            out.write(this.buffer, this.pos, j - this.pos);
                        }

                        this.pos = j + 1;
                        return out.toString();
                    }

                    j++;
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.in) {
            // A second close does nothing, so the stream is closed only once.
            if (this.buffer != null) {
                this.buffer = null;
                this.in.close();
            }
        }
    }
}
