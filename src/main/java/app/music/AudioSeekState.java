package app.music;

/**
 * State of the MP3 seek test: one silent 104-byte MPEG-1 Layer III frame (32 kbit/s, 44.1 kHz,
 * mono, zero side info) and the times the test clip started and completed (0 = not yet).
 */
public final class AudioSeekState {
    public static byte[] silence = new byte[104];
    public static volatile long startedAt;
    public static volatile long completedAt;

    static {
        silence[0] = (byte) 0xFF;
        silence[1] = (byte) 0xFB;
        silence[2] = (byte) 0x10;
        silence[3] = (byte) 0xC4;
    }
}
