// Stand-in for the image picker library's image source.
package com.mlsdev.rximagepicker;

public enum Sources {
    GALLERY,
    CAMERA
}
