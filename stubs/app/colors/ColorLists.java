// Stand-in for the material resources helper: a colour list from a styled attribute.
package app.colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;

public class ColorLists {
    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        int id = array.getResourceId(index, 0);
        return id != 0 ? ContextCompat.getColorStateList(context, id) : array.getColorStateList(index);
    }
}
