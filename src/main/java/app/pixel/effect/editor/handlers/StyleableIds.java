/*
 * Static int arrays of attribute resource IDs, grouped by name for code that reads styled
 * attributes through them.
 */
package app.pixel.effect.editor.handlers;

public final class StyleableIds {

    /**
     * Each array is in ascending ID order, which Android's obtainStyledAttributes requires of any
     * array passed to it.
     */
    public static final int[] styleAttrs = {
            2130969037,
            2130969038,
            2130969039,
            2130969040,
            2130969263,
            2130969264,
            2130969265,
            2130969266,
            2130969482,
            2130969483,
            2130969484,
            2130969485

    };
    public static final int[] paddingAttrs = {
            2130968892,
            2130968893
    };
    public static final int[] sizeAttrs = {
            2130969186,
            2130969293
    };
    public static final int[] colorAttrs = {
            2130968683,
            2130968684,
            2130968705,
            2130969432,
            2130969435

    };
}
