package app.render;

/**
 * Holds one GL texture id; -1 when none is held.
 */
public class TextureHolder {
    public int textureId = -1;
}
