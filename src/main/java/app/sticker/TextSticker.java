package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.xiaopo.flying.sticker.Sticker;

/**
 * A sticker that draws its text, outlined by the stroke paint when enabled, over its background.
 * Changes to the paints or fields take effect in size and layout after refreshText().
 */
public class TextSticker extends Sticker {

    private final Context context;
    public TextPaint textPaint;
    public TextPaint strokePaint;
    public String text;
    public Layout.Alignment alignment;
    public float letterSpacing;
    public boolean strokeEnabled;

    private Drawable background;
    private StaticLayout textLayout;
    private StaticLayout strokeLayout;
    private int width;
    private int height;

    public TextSticker(Context context) {
        this.context = context;
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.text = "";
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        // Laid out once here so draw and getWidth work before any caller sets text; empty text
        // gives a 0-wide layout.
        refreshText();
    }

    /**
     * Lays the text out again; the size is the widest line by the line heights, plus the outline.
     */
    public TextSticker refreshText() {
        // Spacing goes on both paints before measuring, since it changes the desired width and
        // both layouts must match.
        textPaint.setLetterSpacing(letterSpacing);
        strokePaint.setLetterSpacing(letterSpacing);
        // The widest paragraph, rounded up so the layout wraps only at line breaks, never inside
        // the widest line.
        int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
        textLayout = new StaticLayout(text, textPaint, textWidth, alignment, 1.0F, 0.0F, false);
        // Same width and alignment as the fill, so the outline lies over it glyph for glyph.
        strokeLayout = new StaticLayout(text, strokePaint, textWidth, alignment, 1.0F, 0.0F, false);
        // A stroke width of 2.5 gives outline 3 and width textWidth + 6.
        int outline = strokeEnabled ? (int) Math.ceil(strokePaint.getStrokeWidth()) : 0;
        width = textWidth + 2 * outline;
        height = textLayout.getHeight() + 2 * outline;
        return this;
    }

    /**
     * Sets the size of both paints, in sp.
     */
    public TextSticker setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(px);
        strokePaint.setTextSize(px);
        return this;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /**
     * The drawable fills the sticker's bounds, tinted with the color.
     */
    public TextSticker setBackground(Drawable drawable, int color) {
        drawable.setTint(color);
        this.background = drawable;
        return this;
    }

    public void setTextAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        // Width minus the layout width is twice the outline, so this gives the outline back.
        int outline = (width - textLayout.getWidth()) / 2;
        canvas.translate(outline, outline);
        // The outline is drawn first so the fill covers its inner half.
        if (strokeEnabled) {
            strokeLayout.draw(canvas);
        }
        textLayout.draw(canvas);
        canvas.restore();
    }
}
