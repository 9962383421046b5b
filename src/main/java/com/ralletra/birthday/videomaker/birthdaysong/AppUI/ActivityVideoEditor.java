package com.ralletra.birthday.videomaker.birthdaysong.AppUI;

import android.content.Intent;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.render.GLRenderer;
import app.render.GLTextureMovieRender;
import app.scar.SwitchRunnable;
import app.ui.ActivityClickListener;
import app.ui.EditorState;
import app.ui.LayoutSizeListener;
import app.ui.MusicPlayer;
import app.ui.PlayPauseClickListener;
import app.ui.SessionHolder;
import app.ui.VideoSeekBarListener;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;
import com.ralletra.birthday.videomaker.birthdaysong.R;
import com.ralletra.birthday.videomaker.birthdaysong.widget.MovieTransferView;

import constants.AppConstants;

import editor.EditorProject;
import editor.EditorSession;
import task.TaskRunner;

import java.io.File;
import java.util.List;

import media.BitmapResource;

/**
 * Video editor: plays the chosen photos as a slideshow with the song (an EditorSession drawing
 * into movieView), with play/pause, a seek bar over the movie, seconds per photo (level 0..6 is
 * 1..7 s), filters and transitions. Music opens the song trimmer; Save renders the movie.
 */
public class ActivityVideoEditor extends AppCompatActivity {
    public static ActivityVideoEditor context;
    public static ProgressBar progressBar;
    public static ImageView playPauseButton;
    public static TextView currentTimeText;
    public static SeekBar musicSeekBar;
    public View movieView;
    public View previewLayout;
    public TextView levelText0, levelText1, levelText2, levelText3, levelText4, levelText5, levelText6;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object shown;
    private String musicStamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_editor);
        context = this;
        movieView = findViewById(R.id.movieView);
        previewLayout = findViewById(R.id.previewLayout);
        previewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this));
        progressBar = findViewById(R.id.progressBar);
        playPauseButton = findViewById(R.id.playPause);
        currentTimeText = findViewById(R.id.currentTime);
        musicSeekBar = findViewById(R.id.musicSeekBar);
        levelText0 = findViewById(R.id.levelText0);
        levelText1 = findViewById(R.id.levelText1);
        levelText2 = findViewById(R.id.levelText2);
        levelText3 = findViewById(R.id.levelText3);
        levelText4 = findViewById(R.id.levelText4);
        levelText5 = findViewById(R.id.levelText5);
        levelText6 = findViewById(R.id.levelText6);
        MovieTransferView transferView = findViewById(R.id.transferView);
        transferView.selectedPosition = AppConstants.transferId;
        transferView.host = this;

        MusicPlayer player = new MusicPlayer();
        SessionHolder.context = this;
        SessionHolder.editor = this;
        SessionHolder.currentActivity = this;
        SessionHolder.movieRender = new GLTextureMovieRender();
        SessionHolder.project = new EditorProject(AppConstants.selectedImages);
        SessionHolder.editorState = new EditorState();
        SessionHolder.editorState.project = SessionHolder.project;
        SessionHolder.session = SessionHolder.editorSession = new EditorSession();
        // The session's frames go to the slideshow on screen (movieRender has no visible surface).
        SessionHolder.editorSession.owner.callback = new GLRenderer() {
            {
                renderDirect = true;
            }

            @Override
            public void renderFrame(int frameTime) {
                showPosition(frameTime);
            }
        };

        playPauseButton.setOnClickListener(new PlayPauseClickListener());
        musicSeekBar.setOnSeekBarChangeListener(new VideoSeekBarListener(player, 1));
        SeekBar levelBar = findViewById(R.id.levelSeekBar);
        levelBar.setProgress(AppConstants.selectedLevel);
        VideoSeekBarListener levels = new VideoSeekBarListener(this, 0);
        levelBar.setOnSeekBarChangeListener(levels);
        findViewById(R.id.btnSave).setOnClickListener(new ActivityClickListener(this, 5));
        findViewById(R.id.btnMusic).setOnClickListener(v -> startActivity(new Intent(this, MusicListActivity.class)));

        // SwitchRunnable 11 copies the movie's progress onto the bar twice a second.
        SessionHolder poll = new SessionHolder(0);
        poll.owner = handler;
        SessionHolder.instance = poll;
        handler.post(new SwitchRunnable(poll, 11));
        // Colours the current level, hands the movie to the session and plays it from the start.
        levels.onStopTrackingTouch(levelBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clip saved by the music screen, else the saved song, becomes the music when it is new.
        File music = SessionHolder.musicPath != null ? new File(SessionHolder.musicPath) : AppConstants.musicFile;
        String stamp = music + "@" + music.lastModified();
        if (music.exists() && !stamp.equals(musicStamp)) {
            musicStamp = stamp;
            SessionHolder.mediaUri = Uri.fromFile(music);
            SessionHolder.editorSession.setDataSource(this, SessionHolder.mediaUri);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The render (ActivityVideoProgress) takes the movie as it is now.
        SessionHolder.editorState.project = SessionHolder.project;
        MusicPlayer.player.pause();
        playPauseButton.setImageResource(R.drawable.icon_resume);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        SessionHolder.instance = null;
        if (SessionHolder.editor == this) {
            SessionHolder.editorSession.stop();
            SessionHolder.editorSession.release();
        }
        super.onDestroy();
    }

    /** Shows the photo, time and seek bar at ms into the movie. */
    public void showPosition(int ms) {
        EditorProject project = SessionHolder.project;
        musicSeekBar.setMax(project.getDuration());
        musicSeekBar.setProgress(ms);
        List<BitmapResource> segments = project.tasks;
        int end = 0;
        for (BitmapResource segment : segments) {
            end += segment.duration;
            if (ms < end || segment == segments.get(segments.size() - 1)) {
                if (segment.bitmap != shown) {
                    shown = segment.bitmap;
                    ((ImageView) movieView).setImageBitmap(segment.bitmap);
                }
                return;
            }
        }
    }

    /** Filter 0 none, 1 grey, 2 sepia, 3 invert, 4 vivid: on the preview and in the movie. */
    public void applyFilter(int filter) {
        SessionHolder.project.setFilter(filter);
        ((ImageView) movieView).setColorFilter(filter == 0 ? null : new ColorMatrixColorFilter(TaskRunner.colorMatrix(filter)));
    }
}
