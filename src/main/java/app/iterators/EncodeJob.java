package app.iterators;

import app.ui.OutputHolder;
import encoder.EncoderResult;

/**
 * One render job for the recorder thread (SwitchRunnable case 19): an encoder and the output it
 * writes.
 */
public final class EncodeJob {
    public final EncoderResult encoder;
    public final OutputHolder output;

    public EncodeJob(EncoderResult encoder, OutputHolder output) {
        this.encoder = encoder;
        this.output = output;
    }
}
