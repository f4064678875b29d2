/*
 * Colour seek bar listener that tints the selected drawable sticker with the chosen colour,
 * redraws the sticker view and then shows the seek bar row. The bar position and alpha arguments
 * are ignored; only tintColor is used.
 */
package app.pixel.effect.editor.handlers;

import android.view.View;

import com.zenlavo.pixel.effect.ImageEditorActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.DrawableSticker;

public class TintSeekListener implements ColorSeekBar.OnColorChangeListener {
    public final ImageEditorActivity activity;

    public TintSeekListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChangeListener(int colorBarPosition, int tintAlpha, int tintColor) {
        ImageEditorActivity act = activity;
        // Only drawable stickers carry a drawable to tint; other sticker types are
        // left untouched.
        if (act.stickerView.getCurrentSticker() != null && (act.stickerView.getCurrentSticker() instanceof DrawableSticker)) {
            DrawableSticker sticker = (DrawableSticker) act.stickerView.getCurrentSticker();

            // setTint replaces any earlier tint, so picking a new colour does not layer it over
            // the previous one.
            sticker.getDrawable().setTint(tintColor);
            act.stickerView.invalidate();
        }
        act.llseekbar.setVisibility(View.VISIBLE);
    }
}
