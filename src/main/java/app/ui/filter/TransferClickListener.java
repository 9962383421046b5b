/*
 * Handles a tap on a transfer row by recording the tapped position. When the view has a host, it
 * stores the item's sourceId globally, halts playback, rebuilds the session's project from its
 * base with that transfer, reloads the media and restarts. It then refreshes the list so the tick
 * moves.
 */
package app.ui.filter;

import app.iterators.EncoderCallbacks;

import app.ui.SessionHolder;

import constants.AppConstants;

import editor.EditorProject;
import editor.EditorSession;

import android.net.Uri;
import android.view.View;

import com.ralletra.birthday.videomaker.birthdaysong.widget.MovieTransferView;

import helpers.InterstitialHolder;

public final class TransferClickListener implements View.OnClickListener {
    public final TransferAdapter adapter;
    public final int position;
    public final TransferItem item;

    public TransferClickListener(TransferAdapter adapter, int position, TransferItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        TransferAdapter transferAdapter = this.adapter;
        MovieTransferView transferView = transferAdapter.transferView;
        // Set before the host check, so the selection changes even when nothing is replayed.
        transferView.selectedPosition = this.position;
        if (transferView.host != null) {
            AppConstants.transferId = this.item.sourceId;

            EditorSession session = SessionHolder.editorSession;
            // Only a session at state 2 or above is stopped and rewound before its project is
            // replaced.
            if (session.state >= 2) {
                session.stop();
                session.seekTo(0);
            }
            EditorProject project = SessionHolder.project;
            if (project != null) {
                EditorProject base = project.base;
                if (base != null) {
                    // The new project is built from project.base, not from the current project,
                    // and stored back in SessionHolder before the session receives it.
                    SessionHolder.project = InterstitialHolder.applyTransfer(base, AppConstants.transferId);
                    SessionHolder.editorSession.setProject(SessionHolder.project);

                    Uri uri = SessionHolder.mediaUri;
                    if (uri != null) {
                        EditorSession editorSession = SessionHolder.editorSession;
                        editorSession.setDataSource(SessionHolder.context, uri);
                    } else {
                        // A null media uri goes to handleMissingUri, yet the session is still
                        // started below.
                        SessionHolder.handleMissingUri();
                    }

                    EditorSession editorSession = SessionHolder.editorSession;
                    // Fresh callbacks are set before start, so they are in place when playback
                    // begins.
                    editorSession.callbacks = new EncoderCallbacks(2);
                    editorSession.start();
                }
            }
        }
        // Runs on every click, whichever branch was taken.
        transferView.adapter.notifyDataSetChanged();
    }
}
