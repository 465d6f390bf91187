// Stand-in for Fresco 0.10's NativeMemoryChunk, whose memory lives in Fresco's native library (memchunk), which no
// JVM host has. The same chunk of bytes over a Java byte array, with the members that Fresco's pool, byte buffer and
// output stream call; the build leaves the AAR's own class out (see pom.xml).
package com.facebook.imagepipeline.memory;

import java.io.Closeable;

public class NativeMemoryChunk implements Closeable {
    private final byte[] mBytes;
    private boolean mClosed;

    public NativeMemoryChunk(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size " + size);
        }
        mBytes = new byte[size];
    }

    /** An empty chunk, closed from the start. */
    public NativeMemoryChunk() {
        mBytes = new byte[0];
        mClosed = true;
    }

    @Override
    public synchronized void close() {
        mClosed = true;
    }

    public synchronized boolean isClosed() {
        return mClosed;
    }

    public int getSize() {
        return mBytes.length;
    }

    /** Copies up to count bytes of byteArray into the chunk at offset; returns how many fitted. */
    public synchronized int write(int offset, byte[] byteArray, int byteArrayOffset, int count) {
        int actual = adjust(offset, count);
        System.arraycopy(byteArray, byteArrayOffset, mBytes, offset, actual);
        return actual;
    }

    /** Copies up to count bytes of the chunk at offset into byteArray; returns how many there were. */
    public synchronized int read(int offset, byte[] byteArray, int byteArrayOffset, int count) {
        int actual = adjust(offset, count);
        System.arraycopy(mBytes, offset, byteArray, byteArrayOffset, actual);
        return actual;
    }

    public synchronized byte read(int offset) {
        checkOpen();
        return mBytes[offset];
    }

    /** Copies up to count bytes of this chunk at offset into other at otherOffset. */
    public void copy(int offset, NativeMemoryChunk other, int otherOffset, int count) {
        byte[] bytes = new byte[Math.max(0, count)];
        other.write(otherOffset, bytes, 0, read(offset, bytes, 0, count));
    }

    /** There is no native memory: 0, as Fresco's own pointer is only handed to its native code. */
    public long getNativePtr() {
        return 0;
    }

    private void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("chunk is closed");
        }
    }

    /** How many of count bytes from offset lie in the chunk; System.arraycopy checks the bounds. */
    private int adjust(int offset, int count) {
        checkOpen();
        return Math.min(Math.max(0, mBytes.length - offset), count);
    }
}
