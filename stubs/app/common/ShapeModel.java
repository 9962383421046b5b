// Stand-in for the material shape-appearance model and its builder.
package app.common;

import android.content.Context;

public class ShapeModel {
    public static Builder builder(Context context, int shapeRes, int overlayRes, CornerSize cornerSize) {
        return new Builder();
    }

    public static final class Builder {
        public ShapeModel build() {
            return new ShapeModel();
        }
    }
}
