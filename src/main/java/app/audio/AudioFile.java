package app.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An audio file decoded with MediaExtractor and MediaCodec into one level (peak of 16-bit PCM)
 * per FRAME samples of each channel. writeFile decodes the file again and writes a time range as
 * a PCM WAV file.
 */
public final class AudioFile {
    public static final int FRAME = 1024;
    private final String path;
    public int sampleRate = 44100;
    private int channels = 1;
    public int[] levels = new int[0];

    private AudioFile(String path) {
        this.path = path;
    }

    public static AudioFile create(String path, PredicateDouble progress) throws IOException {
        AudioFile file = new AudioFile(path);
        file.decode(progress, null, 0, 0);
        return file;
    }

    /**
     * Writes lengthMs of audio from startMs on; an exception leaves a partial file.
     */
    public void writeFile(File out, int startMs, int lengthMs) throws IOException {
        long bytes;
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
            os.write(new byte[44]);
            bytes = decode(null, os, startMs, lengthMs);
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) bytes + 36)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1)
                .putShort((short) channels).putInt(sampleRate).putInt(sampleRate * channels * 2)
                .putShort((short) (channels * 2)).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) bytes);
        try (RandomAccessFile raf = new RandomAccessFile(out, "rw")) {
            raf.write(header.array());
        }
    }

    /**
     * Without out, measures the levels; with out, copies the PCM of [fromMs, fromMs + lengthMs)
     * to it and returns the number of bytes written.
     */
    private long decode(PredicateDouble progress, OutputStream out, int fromMs, int lengthMs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(path);
            MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                MediaFormat track = extractor.getTrackFormat(i);
                if (track.getString(MediaFormat.KEY_MIME, "").startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = track;
                }
            }
            if (format == null) {
                throw new IOException("No audio track in " + path);
            }
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
            channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT, channels);
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            double size = Math.max(1, new File(path).length());
            long read = 0, pos = 0, written = 0;
            int[] found = new int[256];
            int frames = 0, peak = 0, count = 0;
            boolean inputDone = false, stop = false;
            while (true) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        int n = stop ? -1 : extractor.readSampleData(codec.getInputBuffer(in), 0);
                        if (n < 0) {
                            // An empty buffer flagged end-of-stream lets the codec drain and end.
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, n, extractor.getSampleTime(), 0);
                            extractor.advance();
                            read += n;
                            stop = progress != null && !progress.accept(Math.min(1, read / size));
                        }
                    }
                }
                int index = codec.dequeueOutputBuffer(info, 10000);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat decoded = codec.getOutputFormat();
                    sampleRate = decoded.getInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
                    channels = decoded.getInteger(MediaFormat.KEY_CHANNEL_COUNT, channels);
                }
                if (index < 0) {
                    continue;
                }
                ByteBuffer buffer = codec.getOutputBuffer(index);
                buffer.limit(info.offset + info.size).position(info.offset);
                int frameBytes = 2 * channels;
                long chunk = info.size / frameBytes;
                if (out == null) {
                    ShortBuffer pcm = buffer.slice().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                    for (int i = 0; i < chunk * channels; i++) {
                        peak = Math.max(peak, Math.abs(pcm.get(i)));
                        if ((i + 1) % channels == 0 && ++count == FRAME) {
                            if (frames == found.length) {
                                found = Arrays.copyOf(found, frames * 2);
                            }
                            found[frames++] = peak;
                            peak = count = 0;
                        }
                    }
                } else {
                    long from = (long) fromMs * sampleRate / 1000;
                    long to = from + (long) lengthMs * sampleRate / 1000;
                    long first = Math.max(from, pos), last = Math.min(to, pos + chunk);
                    if (last > first) {
                        byte[] bytes = new byte[(int) ((last - first) * frameBytes)];
                        buffer.position(info.offset + (int) ((first - pos) * frameBytes));
                        buffer.get(bytes);
                        out.write(bytes);
                        written += bytes.length;
                    }
                    stop |= pos + chunk >= to;
                }
                pos += chunk;
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
            if (out == null) {
                if (count > 0) {
                    found = Arrays.copyOf(found, frames + 1);
                    found[frames++] = peak;
                }
                levels = Arrays.copyOf(found, frames);
            }
            return written;
        } finally {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }
}
