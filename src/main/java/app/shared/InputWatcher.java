package app.shared;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityRawMusic;

/**
 * Utility class for text-watcher on {@link MusicListActivity} widgets
 */
public final class InputWatcher implements TextWatcher {

    public final int type;
    public final AppCompatActivity activity;


    /**
     * type picks the activity class. 1 is ActivityRawMusic, and any other value is
     * MusicListActivity. A mismatched activity throws ClassCastException on the first text
     * change.
     */
    public InputWatcher(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    //Not required
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    //Not required
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    //Handles text-changed at two edit-text
    @Override
    public void afterTextChanged(Editable s) {
        switch (type) {
            case 0: {
                MusicListActivity musicList = (MusicListActivity) activity;
                // Only the field that holds focus is parsed. Text placed into an unfocused field
                // causes no work here.
                if (musicList.startTimeText.hasFocus()) {
                    try {
                        Double.parseDouble(musicList.startTimeText.getText().toString());
                        // a valid number reaches no handler and fails with a NullPointerException
                        throw null;
                    } catch (NumberFormatException e) {
                        // Text that is not a number, such as "" or "-", is logged and otherwise
                        // ignored.
                        e.printStackTrace();
                    }
                }
                if (musicList.endTimeText.hasFocus()) {
                    try {
                        Double.parseDouble(musicList.endTimeText.getText().toString());
                        // a valid number reaches no handler and fails with a NullPointerException
                        throw null;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                ActivityRawMusic rawMusicActivity = (ActivityRawMusic) activity;
                if (rawMusicActivity.timeView.hasFocus()) {
                    try {
                        Double.parseDouble(rawMusicActivity.timeView.getText().toString());
                        // a valid number reaches no handler and fails with a NullPointerException
                        throw null;
                    } catch (NumberFormatException e) {
                        // Non-numeric text is logged and otherwise ignored.
                        e.printStackTrace();
                    }
                }
                if (rawMusicActivity.titleView.hasFocus()) {
                    try {
                        Double.parseDouble(rawMusicActivity.titleView.getText().toString());
                        // a valid number reaches no handler and fails with a NullPointerException
                        throw null;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default://Wave form calculation methods
                // Start and end are checked separately. Each is read as seconds and converted by
                // waveformView.secondsToOffset, and refreshViews runs only after a successful
                // parse.
                MusicListActivity musicList = (MusicListActivity) activity;
                if (musicList.startTimeText
                        .hasFocus()) {
                    try {
                        musicList.startOffset = musicList.waveformView
                                .secondsToOffset(Double
                                        .parseDouble(musicList.startTimeText
                                                .getText()
                                                .toString()));

                        musicList.refreshViews();
                    } catch (NumberFormatException e) {
                        // Empty or partly typed input such as "-" lands here. It is logged and
                        // startOffset keeps its previous value.
                        e.printStackTrace();
                    }
                }
                if (musicList.endTimeText
                        .hasFocus()) {
                    // Same steps as the start field, but writing endOffset.
                    try {
                        musicList.endOffset = musicList.waveformView.secondsToOffset(
                                Double.parseDouble(musicList.endTimeText.getText()
                                        .toString()));
                        musicList.refreshViews();
                    } catch (NumberFormatException e) {
                        // On a parse failure endOffset keeps its previous value.
                        e.printStackTrace();
                    }
                }
        }
    }
}
