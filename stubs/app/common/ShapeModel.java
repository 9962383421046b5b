// Stand-in for the material shape-appearance model: its shape and overlay styles and default corner size.
package app.common;

import android.content.Context;

public class ShapeModel {
    public final int shapeRes;
    public final int overlayRes;
    public final CornerSize cornerSize;

    ShapeModel(int shapeRes, int overlayRes, CornerSize cornerSize) {
        this.shapeRes = shapeRes;
        this.overlayRes = overlayRes;
        this.cornerSize = cornerSize;
    }

    public static Builder builder(Context context, int shapeRes, int overlayRes, CornerSize cornerSize) {
        return new Builder(new ShapeModel(shapeRes, overlayRes, cornerSize));
    }

    public static final class Builder {
        private final ShapeModel model;

        Builder(ShapeModel model) {
            this.model = model;
        }

        public ShapeModel build() {
            return model;
        }
    }
}
