/*
 * Decodes the first audio track of a file to 16-bit PCM with MediaExtractor and MediaCodec, either
 * to build a level envelope or to cut a time range and re-encode it. create runs decode without a
 * sink, which fills levels and sets sampleRate and channels. writeFile reruns decode with an
 * AacOutput sink built from those two fields, so create must run first for the encoder to get the
 * right format. decode reports progress through PredicateDouble, which can stop it, and AacOutput
 * pushes PCM through an AAC encoder into a MediaMuxer.
 */
package app.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * An audio file decoded with MediaExtractor and MediaCodec into one level (peak of 16-bit PCM)
 * per FRAME samples of each channel. writeFile decodes the file again and writes a time range as
 * AAC in an MPEG-4 file.
 */
public final class AudioFile {
    /**
     * This is the number of samples per channel folded into one level, so at 44100 Hz each level
     * spans about 23 ms.
     */
    public static final int FRAME = 1024;
    private final String path;
    /**
     * These defaults are kept when a format leaves out the rate or the channel count.
     */
    public int sampleRate = 44100;
    private int channels = 1;
    /**
     * Stays empty until create has decoded the file.
     */
    public int[] levels = new int[0];

    private AudioFile(String path) {
        this.path = path;
    }

    public static AudioFile create(String path, PredicateDouble progress) throws IOException {
        AudioFile file = new AudioFile(path);
        // A null sink means levels are measured only, and the range arguments are ignored.
        file.decode(progress, null, 0, 0);
        return file;
    }

    /**
     * Writes lengthMs of audio from startMs on as AAC in an MPEG-4 file (the render copies this
     * track into the video as it is); an exception leaves a partial file.
     */
    public void writeFile(File out, int startMs, int lengthMs) throws IOException {
        // try-with-resources closes the AacOutput even when decode throws, which ends the encoder
        // stream and stops the muxer.
        try (AacOutput aac = new AacOutput(out, sampleRate, channels)) {
            decode(null, aac, startMs, lengthMs);
        }
    }

    /**
     * Feeds 16-bit PCM to an AAC encoder and its frames to a muxer; close ends the stream.
     */
    private static final class AacOutput extends OutputStream {
        private final MediaCodec codec;
        private final MediaMuxer muxer;
        private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        /**
         * frameBytes is the size of one PCM frame at 2 bytes per channel, e.g. 4 for stereo.
         */
        private final int rate, frameBytes;
        /**
         * Counts the PCM bytes queued so far and serves as the clock for presentation times.
         */
        private long bytes;
        private int track = -1;
        /**
         * Set once the encoder has emitted its end-of-stream buffer, after which drain does
         * nothing.
         */
        private boolean ended;

        AacOutput(File out, int rate, int channels) throws IOException {
            this.rate = rate;
            frameBytes = 2 * channels;
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, rate, channels);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        }

        @Override
        public void write(int b) {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            for (int end = off + len; off < end; ) {
                // When queue returns -1 because no input buffer is free, the offset advances by 0
                // and the loop retries until every byte is queued.
                off += Math.max(0, queue(b, off, end - off, 0));
            }
        }

        // Queues up to len bytes (whole frames) if an input buffer is free: the count, else -1.
        private int queue(byte[] b, int off, int len, int flags) {
            int in = codec.dequeueInputBuffer(10000), n = -1;
            if (in >= 0) {
                ByteBuffer buffer = codec.getInputBuffer(in);
                // Rounds down to whole frames so that no frame spans two buffers, e.g. 4099 free
                // bytes in stereo take 4096.
                n = Math.min(len, buffer.remaining() / frameBytes * frameBytes);
                buffer.put(b, off, n);
                // The presentation time in microseconds comes from the frames queued, e.g. 88200
                // stereo bytes at 44100 Hz are 22050 frames, or 500000 us.
                codec.queueInputBuffer(in, 0, n, bytes / frameBytes * 1000000L / rate, flags);
                bytes += n;
            }
            // Draining after each queue frees encoder buffers for the next call.
            drain(false);
            return n;
        }

        @Override
        public void close() {
            try {
                // Retries until an input buffer is free to carry the empty end-of-stream buffer.
                while (queue(new byte[0], 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM) < 0) {
                }
                drain(true);
                muxer.stop();
            } finally {
                // Release runs in finally, so the encoder and the muxer are freed even if stopping
                // fails.
                codec.release();
                muxer.release();
            }
        }

        // Moves encoded frames to the muxer, started at the format change; at the end, until the
        // end of the stream.
        private void drain(boolean end) {
            while (!ended) {
                int index = codec.dequeueOutputBuffer(info, end ? 10000 : 0);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The muxer can only start after its track is added, so no sample reaches it
                    // before this point.
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (index >= 0) {
                    // Codec config buffers are not samples; the output format added as the track
                    // already carries that data.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        muxer.writeSampleData(track, codec.getOutputBuffer(index), info);
                    }
                    codec.releaseOutputBuffer(index, false);
                    ended = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER && !end) {
                    return;
                }
            }
        }
    }

    // Selects the first audio track of extractor: its format, or null without one.
    public static MediaFormat selectAudioTrack(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            // The "" default keeps a track without a MIME type from failing in startsWith.
            if (format.getString(MediaFormat.KEY_MIME, "").startsWith("audio/")) {
                extractor.selectTrack(i);
                return format;
            }
        }
        return null;
    }

    /**
     * Without out, measures the levels; with out, copies the PCM of [fromMs, fromMs + lengthMs)
     * to it.
     */
    private void decode(PredicateDouble progress, OutputStream out, int fromMs, int lengthMs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(path);
            MediaFormat format = selectAudioTrack(extractor);
            if (format == null) {
                throw new IOException("No audio track in " + path);
            }
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
            channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT, channels);
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // The file size is the progress denominator, and the max of 1 avoids dividing by zero
            // for an empty or unreadable file.
            double size = Math.max(1, new File(path).length());
            // read counts the compressed bytes fed to the decoder; pos counts the PCM frames
            // decoded so far.
            long read = 0, pos = 0;
            int[] found = new int[256];
            int frames = 0, peak = 0, count = 0;
            boolean inputDone = false, stop = false;
            while (true) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        // Once stop is set, the next free input buffer gets end-of-stream instead
                        // of data, so the decoder flushes what it holds and the loop ends.
                        int n = stop ? -1 : extractor.readSampleData(codec.getInputBuffer(in), 0);
                        if (n < 0) {
                            // An empty buffer flagged end-of-stream lets the codec drain and end.
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, n, extractor.getSampleTime(), 0);
                            extractor.advance();
                            read += n;
                            // For example, 500000 bytes read of a 2000000-byte file report 0.25; a
                            // false reply stops further input.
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
                // Format changes and timeouts carry no data, so the loop goes round again.
                if (index < 0) {
                    continue;
                }
                ByteBuffer buffer = codec.getOutputBuffer(index);
                buffer.limit(info.offset + info.size).position(info.offset);
                // This assumes 16-bit samples, 2 bytes per channel.
                int frameBytes = 2 * channels;
                long chunk = info.size / frameBytes;
                if (out == null) {
                    ShortBuffer pcm = buffer.slice().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                    for (int i = 0; i < chunk * channels; i++) {
                        peak = Math.max(peak, Math.abs(pcm.get(i)));
                        // A frame ends on its last interleaved channel. In stereo, i = 1, 3, 5, …
                        // each complete one frame, so 1024 frames (2048 shorts) close one level.
                        if ((i + 1) % channels == 0 && ++count == FRAME) {
                            if (frames == found.length) {
                                found = Arrays.copyOf(found, frames * 2);
                            }
                            found[frames++] = peak;
                            peak = count = 0;
                        }
                    }
                } else {
                    // Converts the range to PCM frames, e.g. fromMs 2000 and lengthMs 5000 at
                    // 44100 Hz give from 88200 and to 308700.
                    long from = (long) fromMs * sampleRate / 1000;
                    long to = from + (long) lengthMs * sampleRate / 1000;
                    // Takes the overlap of the range with this chunk, which covers frames [pos,
                    // pos + chunk). With pos 88000, chunk 1024 and from 88200, it copies frames
                    // 88200 to 89024, starting 200 frames into the buffer.
                    long first = Math.max(from, pos), last = Math.min(to, pos + chunk);
                    if (last > first) {
                        byte[] bytes = new byte[(int) ((last - first) * frameBytes)];
                        buffer.position(info.offset + (int) ((first - pos) * frameBytes));
                        buffer.get(bytes);
                        out.write(bytes);
                    }
                    // Once the end of the range is reached, input stops and the decoder drains to
                    // end of stream.
                    stop |= pos + chunk >= to;
                }
                pos += chunk;
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
            if (out == null) {
                // A trailing partial group of frames still gets its own level.
                if (count > 0) {
                    found = Arrays.copyOf(found, frames + 1);
                    found[frames++] = peak;
                }
                levels = Arrays.copyOf(found, frames);
            }
        } finally {
            // Release happens on every path; codec is still null if its creation failed.
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }
}
