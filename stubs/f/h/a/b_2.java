// Stand-in for the colour picker library's swatch shape.
package f.h.a;

public enum b_2 {
    CIRCLE,
    SQUARE
}
