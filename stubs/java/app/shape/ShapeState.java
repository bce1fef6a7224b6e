// Stand-in for Material's MaterialShapeDrawable.MaterialShapeDrawableState.
package app.shape;

public class ShapeState {
    public float interpolation;
}
