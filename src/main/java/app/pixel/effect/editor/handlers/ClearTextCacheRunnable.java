/*
 * When run, switches off the drawing cache on the activity's tvText view; it keeps no state beyond
 * the activity reference.
 */
package app.pixel.effect.editor.handlers;

import com.zenlavo.pixel.effect.ImageEditorActivity;

public class ClearTextCacheRunnable implements Runnable {
    public final ImageEditorActivity activity;

    public ClearTextCacheRunnable(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tvText.setDrawingCacheEnabled(false);
    }
}
