package app.iterators;

/**
 * One render job for the recorder thread (SwitchRunnable case 19): an encoder.EncoderResult and
 * the app.ui.OutputHolder it writes.
 */
public final class EncodeJob {
    public final Object encoder;
    public final Object output;

    public EncodeJob(Object encoder, Object output) {
        this.encoder = encoder;
        this.output = output;
    }
}
