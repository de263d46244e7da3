/*
 * Byte sink whose behaviour is picked by the kind number: write(int) drops the byte for every
 * kind, while kind 1 also gives its own array writes, with argument checks, and a fixed toString
 * text.
 */
package app.card;

import app.core.ConstraintsFactory;

import java.io.IOException;
import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    public final int kind;

    public NullOutputStream(int i) {
        this.kind = i;
    }

    private final void consumeCount(int i) {
    }

    private final void consumeLimit(int i) {
    }

    public String toString() {
        switch (this.kind) {
            case 1:
                return "ByteStreams.nullOutputStream()";
            default:
                return super.toString();
        }
    }

    public final void write(int b) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    public void write(byte[] bytes) throws IOException {
        switch (this.kind) {
            case 1:
                bytes.getClass();
                return;
            default:
                // The inherited path ends in write(int) calls, so these bytes are dropped as well.
                super.write(bytes);
                return;
        }
    }

    public void write(byte[] bArr, int i, int i2) throws IOException {
        switch (this.kind) {
            case 1:
                bArr.getClass();
                // Kind 1 only checks the range and writes nothing: offset 2 and length 3 on a
                // 4-byte array pass start 2, end 5 and size 4.
                ConstraintsFactory.checkPositionIndexes(i, i + i2, bArr.length);
                return;
            default:
                super.write(bArr, i, i2);
                return;
        }
    }
}
