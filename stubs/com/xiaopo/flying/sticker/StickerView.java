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

    // Sticker event listener.
    public interface a {
    }

    // True while the view is captured: no border, no icons.
    public boolean L;
    // Constrained: a dragged sticker's centre stays inside the view.
    public boolean M;
    public a N;

    private final List<Sticker> stickers = new ArrayList<>();
    private List<f.l.a.a.a> icons = new ArrayList<>();
    private Sticker currentSticker;
    private f.l.a.a.a currentIcon;
    private float lastX;
    private float lastY;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    public void a(Sticker sticker) {
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        // Centred, shrunk to fit half the view when larger.
        float scale = Math.min(getWidth() / 2f / width, getHeight() / 2f / height);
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

    public void setIcons(List<f.l.a.a.a> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker == null || L) {
            return;
        }
        float[] c = currentSticker.getMappedCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        for (f.l.a.a.a icon : icons) {
            icon.draw(canvas, c[icon.position * 2], c[icon.position * 2 + 1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentIcon = null;
                if (currentSticker != null && !L) {
                    float[] c = currentSticker.getMappedCorners();
                    for (f.l.a.a.a icon : icons) {
                        if (icon.contains(c[icon.position * 2], c[icon.position * 2 + 1], event.getX(), event.getY())) {
                            currentIcon = icon;
                        }
                    }
                }
                if (currentIcon != null) {
                    if (currentIcon.p != null) {
                        currentIcon.p.onActionDown(this, event);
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
                    if (currentIcon.p != null) {
                        currentIcon.p.onActionMove(this, event);
                    }
                } else if (currentSticker != null) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    if (M) {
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
                if (currentIcon != null && currentIcon.p != null) {
                    currentIcon.p.onActionUp(this, event);
                }
                currentIcon = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
