package app.ui;

/**
 * What the editor hands to the render: the current movie project (an editor.EditorProject).
 */
public final class EditorState {
    public Object project;
}
