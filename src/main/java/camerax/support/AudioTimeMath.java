/*
 * Converts audio quantities: a sample count to nanoseconds at a given sample rate, and a byte
 * count to whole frames.
 */
package camerax.support;

import java.util.concurrent.TimeUnit;

public abstract class AudioTimeMath {
    public static long samplesToNanos(long sampleCount, int sampleRate) {
        long rate = sampleRate;
        ArgumentChecks.check("sampleRate must be greater than 0.", rate > 0L);
        // Multiplying before dividing keeps precision: 480 samples at 48000 Hz gives 1e9 * 480 /
        // 48000 = 10,000,000 ns. The product must fit in a long.
        return TimeUnit.SECONDS.toNanos(1L) * sampleCount / rate;
    }

    public static long bytesToFrames(long byteCount, int bytesPerFrame) {
        long frameSize = bytesPerFrame;
        ArgumentChecks.check("bytesPerFrame must be greater than 0.", frameSize > 0L);
        // Integer division drops a partial frame: 10 bytes at 4 bytes per frame gives 2 frames.
        return byteCount / frameSize;
    }
}
