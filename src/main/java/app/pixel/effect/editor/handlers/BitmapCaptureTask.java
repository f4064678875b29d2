/*
 * Runnable that captures what the back image view currently draws into the activity's
 * sourceBitmap, switching the view's drawing cache on only while the capture runs; it reaches the
 * activity through the load listener it is given.
 */
package app.pixel.effect.editor.handlers;

import android.graphics.Bitmap;

import com.zenlavo.pixel.effect.PixelActivity;

public class BitmapCaptureTask implements Runnable {
    public final PixelActivity.BackImageLoadListener owner;

    public BitmapCaptureTask(PixelActivity.BackImageLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // snapshot the displayed image through the view's drawing cache
        owner.activity.backImg.setDrawingCacheEnabled(true);
        owner.activity.sourceBitmap = Bitmap.createBitmap(owner.activity.backImg.getDrawingCache());
        owner.activity.backImg.setDrawingCacheEnabled(false);
    }
}
