// Stand-in for the image picker library's image source.
package f.i.a;

public enum c_2 {
    GALLERY,
    CAMERA
}
