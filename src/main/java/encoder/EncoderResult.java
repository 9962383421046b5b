/*
 * Encodes the renderer's project to an MP4 on handlerThread: start checks configured and posts an
 * EncodeJob there. encode builds the H.264 encoder, its input surface, the muxer and the audio
 * extractor, then an EGL context bound to that surface. Each frame is rendered, stamped and
 * swapped into the encoder, and the encoder's output is drained into the muxer. After the end of
 * stream, audio samples are copied up to the video's length. The finally block tears everything
 * down and quits handlerThread, so the thread serves this one encode.
 */
package encoder;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import app.audio.AudioFile;
import app.iterators.EncodeJob;
import app.render.GLRenderer;
import app.scar.SwitchRunnable;
import app.ui.OutputHolder;
import app.ui.ProgressRunnable;
import task.TaskRunner;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Renders the renderer's project into an MP4 at outputPath: an H.264 encoder fed through its input
 * surface, which an EGL context on the recorder thread draws each frame into at frameRate, with the
 * audio of audioPath copied in up to the video's length. Progress goes to ProgressRunnable.
 */
public class EncoderResult {
    public HandlerThread handlerThread;
    public int width;
    public int height;
    public int bitRate;
    public int frameRate;
    public int iFrameInterval;
    public Context context;
    public String outputPath;
    public boolean configured;
    public String audioPath;
    public GLRenderer renderer;
    private MediaCodec codec;
    private MediaMuxer muxer;
    private MediaExtractor audio;
    private MediaFormat audioFormat;
    private int videoTrack;
    private int audioTrack;
    private boolean muxing;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

    // Encodes on handlerThread; SwitchRunnable case 19 then reports the outcome on the main thread.
    public void start(OutputHolder output) {
        if (!configured) {
            throw new IllegalStateException("EncoderResult is not configured");
        }
        new Handler(handlerThread.getLooper()).post(new SwitchRunnable(new EncodeJob(this, output), 19));
    }

    public void encode(OutputHolder output) throws IOException {
        // H.264 encoders commonly need even sizes: 721 becomes 720, and a width of 0 or 1 falls
        // back to 720.
        int videoWidth = width > 1 ? width & ~1 : 720;
        int videoHeight = height > 1 ? height & ~1 : 720;
        Handler main = new Handler(Looper.getMainLooper());
        Surface input = null;
        EGLDisplay display = EGL14.EGL_NO_DISPLAY;
        EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
        EGLSurface surface = EGL14.EGL_NO_SURFACE;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, videoWidth, videoHeight);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The input surface has to be created between configure and start.
            input = codec.createInputSurface();
            codec.start();
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            openAudio();

            display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] values = new int[2];
            // values receives the EGL major and minor version numbers.
            EGL14.eglInitialize(display, values, 0, values, 1);
            EGLConfig[] configs = new EGLConfig[1];
            // EGL_RECORDABLE_ANDROID asks for a config whose surfaces can feed a video encoder.
            EGL14.eglChooseConfig(display, new int[]{EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE},
                    0, configs, 0, 1, values, 0);
            eglContext = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            // Without an input surface nothing is presented, but frames are still rendered and
            // progress is still reported.
            if (input != null) {
                surface = EGL14.eglCreateWindowSurface(display, configs[0], input, new int[]{EGL14.EGL_NONE}, 0);
            }
            // The context is made current before the renderer's GL setup, which needs a current
            // context on this thread.
            EGL14.eglMakeCurrent(display, surface, surface, eglContext);

            // The preview's effect runner holds objects of the preview's GL context.
            renderer.effect = new TaskRunner();
            renderer.initGl();
            renderer.setViewport(videoWidth, videoHeight);
            int duration = renderer.project == null ? 0 : renderer.project.getDuration();
            // A 15000 ms project at 30 fps gives 450 frames; the long product avoids int overflow,
            // and an empty project still gets one frame.
            int frames = Math.max(1, (int) ((long) duration * frameRate / 1000));
            int shown = -1;
            for (int i = 0; i < frames; i++) {
                // Draining without waiting before each frame keeps the encoder's output from
                // backing up while frames are fed in.
                drain(false);
                renderer.renderFrame((int) (i * 1000L / frameRate));
                if (input != null) {
                    // Presentation time is in nanoseconds: frame 45 at 30 fps is stamped 1.5 s.
                    EGLExt.eglPresentationTimeANDROID(display, surface, i * 1000000000L / frameRate);
                    EGL14.eglSwapBuffers(display, surface);
                }
                // Progress is in hundredths of a percent and is posted only when the whole percent
                // changes: frame 224 of 450 gives 5000, which is 50 percent, so there are at most
                // about 100 posts.
                int progress = (int) ((i + 1) * 10000L / frames);
                if (progress / 100 != shown) {
                    shown = progress / 100;
                    main.post(new ProgressRunnable(progress));
                }
            }
            // 450 frames at 30 fps give 15000000 µs, the end time for the audio copy.
            long videoUs = frames * 1000000L / frameRate;
            if (input != null) {
                codec.signalEndOfInputStream();
            } else {
                // Without an input surface the end of the stream goes in as an empty input buffer.
                int index = codec.dequeueInputBuffer(100000);
                if (index >= 0) {
                    codec.queueInputBuffer(index, 0, 0, videoUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }
            }
            // Waits 10 ms per try for the end of stream and gives up after 500 empty tries, about
            // five seconds.
            drain(true);
            // Starts the muxer here as well, in case draining never did, because writing audio and
            // stop both need it started.
            startMuxer();
            if (audio != null) {
                copyAudio(videoUs);
            }
            muxer.stop();
        } catch (RuntimeException e) {
            // Runtime failures of the codec, muxer or EGL surface as one IOException.
            throw new IOException(e);
        } finally {
            if (eglContext != EGL14.EGL_NO_CONTEXT) {
                // GL resources are released while the recording context is still current.
                if (renderer.filter != null) {
                    quietly(renderer::releaseResources);
                }
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                if (surface != EGL14.EGL_NO_SURFACE) {
                    EGL14.eglDestroySurface(display, surface);
                }
                EGL14.eglDestroyContext(display, eglContext);
                EGL14.eglReleaseThread();
                EGL14.eglTerminate(display);
            }
            if (input != null) {
                input.release();
            }
            if (codec != null) {
                // stop may throw in an error state; release still runs afterwards.
                quietly(codec::stop);
                codec.release();
            }
            if (muxer != null) {
                quietly(muxer::release);
            }
            if (audio != null) {
                audio.release();
            }
            handlerThread.quitSafely();
        }
    }

    /**
     * Logs a failing cleanup step so the later steps still run.
     */
    private static void quietly(Runnable step) {
        try {
            step.run();
        } catch (RuntimeException e) {
            Log.w("GLMovieRecorder", e);
        }
    }

    // Picks the first audio track of audioPath; without one the video has no sound.
    private void openAudio() {
        if (audioPath == null) {
            return;
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(audioPath);
            // The extractor is kept only when an audio track is found; otherwise it is released
            // below.
            if ((audioFormat = AudioFile.selectAudioTrack(extractor)) != null) {
                audio = extractor;
                return;
            }
        } catch (IOException e) {
            Log.w("GLMovieRecorder", "no audio from " + audioPath, e);
        }
        extractor.release();
    }

    // Adds the tracks and starts the muxer, once.
    private void startMuxer() {
        // Called from both drain and encode; tracks can only be added before the muxer starts.
        if (muxing) {
            return;
        }
        videoTrack = muxer.addTrack(codec.getOutputFormat());
        if (audio != null) {
            audioTrack = muxer.addTrack(audioFormat);
        }
        muxer.start();
        muxing = true;
    }

    // Moves the encoded frames into the muxer; at the end, until the end of the stream.
    private void drain(boolean end) {
        int waits = 0;
        while (true) {
            // Polls without blocking while frames are fed, and waits 10 ms per try at the end.
            int index = codec.dequeueOutputBuffer(info, end ? 10000 : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!end || ++waits > 500) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                startMuxer();
            } else if (index >= 0) {
                ByteBuffer data = codec.getOutputBuffer(index);
                // Codec config buffers are skipped because the output format carries that data;
                // empty buffers are skipped too.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    startMuxer();
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    muxer.writeSampleData(videoTrack, data, info);
                }
                // Every buffer goes back to the codec, whether or not it was written.
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void copyAudio(long endUs) {
        // The buffer is sized by the track's maximum input size, or 1 MiB when the track has none.
        ByteBuffer buffer = ByteBuffer.allocate(audioFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                ? audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1 << 20);
        MediaCodec.BufferInfo sample = new MediaCodec.BufferInfo();
        while (true) {
            int size = audio.readSampleData(buffer, 0);
            long time = audio.getSampleTime();
            // Stops at the end of the track or at the first sample past the video's end, so longer
            // music is cut.
            if (size < 0 || time > endUs) {
                return;
            }
            // readSampleData wrote from offset 0; a sync sample becomes a key frame.
            sample.set(0, size, time, (audio.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
            muxer.writeSampleData(audioTrack, buffer, sample);
            audio.advance();
        }
    }
}
