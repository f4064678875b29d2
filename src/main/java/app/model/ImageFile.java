/*
 * A file paired with a selection flag that starts as false.
 */
package app.model;

import java.io.File;

public class ImageFile {
    public File file;
    public boolean selected = false;
}
