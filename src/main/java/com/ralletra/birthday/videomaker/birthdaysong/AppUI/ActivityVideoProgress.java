/*
 * Starts encoding the edited project into a video file while showing a progress screen. onCreate
 * stops the live editor session, configures an EncoderResult with size and bit rate taken from the
 * editor's movie view, builds the project and renderer from state held in SessionHolder, picks an
 * audio track, and starts the recorder on its own HandlerThread with an OutputHolder for the
 * result. progressView and progressText are static fields reassigned on each onCreate, reachable
 * from other classes while encoding runs. An optional MREC banner is added when the shared flag
 * allows and is destroyed with the activity.
 */
package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import app.ui.OutputHolder;
import app.ui.SessionHolder;

import editor.EditorProject;
import editor.EditorSession;

import encoder.EncoderResult;

import app.render.GLRenderer;
import app.render.GLTextureMovieRender;

import constants.AppConstants;

import helpers.InterstitialHolder;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ralletra.birthday.videomaker.birthdaysong.AppUtills.FreshDownloadView;
import com.ralletra.birthday.videomaker.birthdaysong.R;
import com.bumptech.glide.GlideAppContext;

import java.io.File;

public class ActivityVideoProgress extends AppCompatActivity {

    public static FreshDownloadView progressView;
    public static TextView progressText;
    public MaxAdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progressor_lay);
        progressView = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.percentTv);

        // The banner is built only when the shared flag is on; otherwise adView stays null.
        if (GlideAppContext.showInnerBanner) {
            RelativeLayout bottomLayout = findViewById(R.id.ad);
            adView = new MaxAdView(GlideAppContext.innerBannerId, MaxAdFormat.MREC, this);
            // A 300 by 250 dp MREC size converted to pixels for this screen's density.
            int width = AppLovinSdkUtils.dpToPx( this, 300 );
            int height = AppLovinSdkUtils.dpToPx( this, 250 );
            adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            adView.setBackgroundColor(Color.BLACK);
            bottomLayout.addView( adView );
            adView.loadAd();
        }
        // An exception anywhere in setup, such as a failed cast or missing session state, stops
        // the recorder thread, shows the render's failure toast and closes this screen.
        HandlerThread recorderThread = null;
        try {
            // Stops any running editor session before rendering; null means none is active.
            EditorSession session = SessionHolder.session;
            if (session != null) {
                session.stop();
            }
            // Taken before setup and passed to OutputHolder when the recorder starts.
            long startTime = System.currentTimeMillis();
            Context context = SessionHolder.context;
            EncoderResult recorder = new EncoderResult();
            recorderThread = recorder.handlerThread = new HandlerThread("GLMovieRecorder");
            // Placeholder values; size and bit rate are replaced below, and frame settings are set
            // again before configured is marked true.
            recorder.width = -1;
            recorder.height = -1;
            recorder.bitRate = -1;
            recorder.frameRate = 30;
            recorder.iFrameInterval = 10;
            recorder.context = context.getApplicationContext();
            // The thread is running from here on, which is why the catch block quits it if a later
            // step throws.
            recorderThread.start();
            File outputFile = SessionHolder.getOutputFile();
            // Requires SessionHolder.editor to be an ActivityVideoEditor; any other type throws
            // and ends in the catch block.
            View movieView = ((ActivityVideoEditor) SessionHolder.editor).movieView;
            int videoWidth = movieView.getWidth();
            int videoHeight = movieView.getHeight();
            // higher bit rate for outputs above 1.5 megapixels
            int bitRate = movieView.getWidth() * movieView.getHeight() > 1500000 ? 8000000 : 4000000;
            String outputPath = outputFile.getAbsolutePath();
            recorder.width = videoWidth;
            recorder.height = videoHeight;
            recorder.bitRate = bitRate;
            recorder.frameRate = 30;
            recorder.iFrameInterval = 1;
            recorder.outputPath = outputPath;
            // Set only after every encoder field has been filled in.
            recorder.configured = true;
            EditorProject project = InterstitialHolder.buildProject((EditorProject) SessionHolder.editorState.project, AppConstants.projectConfig);
            GLTextureMovieRender movieRender = SessionHolder.movieRender;
            GLRenderer renderer = new GLRenderer(movieRender);
            renderer.setProject(project);
            Log.d("oooooo", "mMusicUri : " + SessionHolder.musicPath);
            // Audio source order: the session's music path, then the stored music file if it
            // exists, otherwise no audio.
            String audioPath = SessionHolder.musicPath;
            if (audioPath != null) {
                Log.d("oooooo", "mMusicUri_audioPath : ".concat(audioPath));
                Log.d("oooooo", "mMusicUri : " + SessionHolder.musicUri);
            } else {
                File musicFile = AppConstants.musicFile;
                Log.d("musicdir", "aaaaaaaaaaaa: " + musicFile);
                if (musicFile.exists()) {
                    audioPath = InterstitialHolder.getPathFromUri(SessionHolder.context, Uri.fromFile(musicFile));
                    Log.d("oooooo", "filemusic_audioPath : " + audioPath);
                    Log.d("oooooo", "filemusic : " + Uri.fromFile(musicFile));
                } else {
                    Log.d("oooooo", "dir not found : ");
                    audioPath = null;
                }
            }
            // A null or empty path leaves recorder.audioPath unset, so the video is recorded
            // without that track.
            if (!TextUtils.isEmpty(audioPath)) {
                recorder.audioPath = audioPath;
            }
            recorder.renderer = renderer;
            recorder.start(new OutputHolder(outputFile, startTime, recorder));
        } catch (Exception e) {
            Log.e("GLMovieRecorder", "render not started", e);
            // Null when the failure happened before the thread was created.
            if (recorderThread != null) {
                recorderThread.quit();
            }
            Toast.makeText(this, "Video could not be created", Toast.LENGTH_SHORT).show();
            finish();
        }



    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the banner flag was off, so there is nothing to destroy.
        if ( adView != null ) adView.destroy();
    }
}
