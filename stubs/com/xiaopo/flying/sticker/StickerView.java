// Stand-in for the sticker library's StickerView: holds stickers, draws them with a border and corner icons, drags them.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
    }

    // True while the view is captured: no border, no icons.
    private boolean locked;
    // A dragged sticker's centre stays inside the view.
    private boolean constrained;
    private OnStickerOperationListener onStickerOperationListener;

    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private Sticker currentSticker;
    private BitmapStickerIcon currentIcon;
    private float lastX;
    private float lastY;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    public void addSticker(Sticker sticker) {
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        // Centred, shrunk to fit half the view when larger.
        float scale = Math.min(getWidth() / 2f / width, getHeight() / 2f / height);
        // Before layout, getWidth() and getHeight() are 0, so scale is 0 and the sticker is only
        // shifted up and left by half its size. The library instead waits until the view is laid
        // out.
        sticker.matrix.setTranslate((getWidth() - width) / 2f, (getHeight() - height) / 2f);
        if (scale > 0 && scale < 1) {
            sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    public void remove(Sticker sticker) {
        stickers.remove(sticker);
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /**
     * The listener is stored but never called in this stub, unlike the library, which reports
     * adds, clicks, drags, zooms, flips and deletes through it.
     */
    public void setOnStickerOperationListener(OnStickerOperationListener onStickerOperationListener) {
        this.onStickerOperationListener = onStickerOperationListener;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker == null || locked) {
            return;
        }
        float[] c = currentSticker.getMappedCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.draw(canvas, c[icon.position * 2], c[icon.position * 2 + 1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentIcon = null;
                // Locking only turns off icon hits here, so stickers can still be picked and
                // dragged. In the library a locked view ignores touches.
                if (currentSticker != null && !locked) {
                    float[] c = currentSticker.getMappedCorners();
                    for (BitmapStickerIcon icon : icons) {
                        if (icon.contains(c[icon.position * 2], c[icon.position * 2 + 1], event.getX(), event.getY())) {
                            currentIcon = icon;
                        }
                    }
                }
                if (currentIcon != null) {
                    if (currentIcon.iconEvent != null) {
                        currentIcon.iconEvent.onActionDown(this, event);
                    }
                    return true;
                }
                currentSticker = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        currentSticker = stickers.get(i);
                        break;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return currentSticker != null;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    if (currentIcon.iconEvent != null) {
                        currentIcon.iconEvent.onActionMove(this, event);
                    }
                } else if (currentSticker != null) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    if (constrained) {
                        float[] center = currentSticker.getMappedCenter();
                        dx = Math.max(0, Math.min(getWidth(), center[0] + dx)) - center[0];
                        dy = Math.max(0, Math.min(getHeight(), center[1] + dy)) - center[1];
                    }
                    currentSticker.matrix.postTranslate(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                }
                currentIcon = null;
                invalidate();
                return true;
            // Events from a second finger fall through here and are ignored, so this stub has none
            // of the library's two-finger zoom and rotation.
            default:
                return true;
        }
    }
}
