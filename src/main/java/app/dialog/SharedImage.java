/*
 * Lazily created shared holder for one bitmap and one file, which any code can set or read; both
 * start null and stay until overwritten.
 */
package app.dialog;

import android.graphics.Bitmap;

import java.io.File;

public final class SharedImage {
    public static SharedImage instance = null;
    public Bitmap bitmap = null;
    public File file = null;

    public static SharedImage getInstance() {
        if (instance == null) instance = new SharedImage();
        return instance;
    }
}
