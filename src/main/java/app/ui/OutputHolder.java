/*
 * Immutable bundle that keeps an output file, a duration and the encoder's result together as one
 * value.
 */
package app.ui;

import java.io.File;

import encoder.EncoderResult;

public final class OutputHolder {
    public final File file;
    public final long duration;
    public final EncoderResult result;

    public OutputHolder(File file, long duration, EncoderResult encoderResult) {
        this.file = file;
        this.duration = duration;
        this.result = encoderResult;
    }
}
