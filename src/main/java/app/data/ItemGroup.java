package app.data;

import java.util.ArrayList;

/**
 * A chosen photo: its file path, with a list of items and a subtitle; every field starts null.
 */
public final class ItemGroup {
    public ArrayList items;
    public String subtitle;
    public String path;
}
