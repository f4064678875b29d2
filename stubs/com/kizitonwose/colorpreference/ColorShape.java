// Stand-in for the colour picker library's swatch shape.
package com.kizitonwose.colorpreference;

public enum ColorShape {
    CIRCLE,
    SQUARE
}
