/*
 * Stand-in for the guide library's shape type (MaterialIntroView's ShapeType), which no registry serves.
 */
package guide.view.core.shape;

public enum ShapeType {
    /** A circle around the target. */
    CIRCLE
}
