package app.data;

import java.util.ArrayList;

/**
 * Groups a list of items under a title and subtitle; every field starts null.
 */
public final class ItemGroup {
    public ArrayList items;
    public String subtitle;
    public String title;
}
