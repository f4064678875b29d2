// Stand-in for the sticker library's zoom icon event: dragging the icon scales and rotates the current sticker about its centre.
package com.xiaopo.flying.sticker;

import android.graphics.Matrix;
import android.view.MotionEvent;

/**
 * Touch-up does nothing in this stub. The library's zoom event reports the finished zoom to the
 * view's sticker operation listener.
 */
public class ZoomIconEvent implements StickerIconEvent {

    private final Matrix startMatrix = new Matrix();
    private float centerX;
    private float centerY;
    private float startDistance;
    private double startAngle;

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null) {
            return;
        }
        startMatrix.set(sticker.matrix);
        float[] center = sticker.getMappedCenter();
        centerX = center[0];
        centerY = center[1];
        startDistance = (float) Math.hypot(event.getX() - centerX, event.getY() - centerY);
        startAngle = Math.atan2(event.getY() - centerY, event.getX() - centerX);
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null || startDistance == 0) {
            return;
        }
        float scale = (float) Math.hypot(event.getX() - centerX, event.getY() - centerY) / startDistance;
        double angle = Math.atan2(event.getY() - centerY, event.getX() - centerX);
        sticker.matrix.set(startMatrix);
        sticker.matrix.postScale(scale, scale, centerX, centerY);
        sticker.matrix.postRotate((float) Math.toDegrees(angle - startAngle), centerX, centerY);
        stickerView.invalidate();
    }
}
