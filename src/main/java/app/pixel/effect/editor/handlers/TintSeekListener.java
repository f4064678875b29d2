package app.pixel.effect.editor.handlers;

import android.view.View;

import com.zenlavo.pixel.effect.ImageEditorActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Applies a color from the color seek bar as the tint of the selected sticker.
 */
public class TintSeekListener implements ColorSeekBar.a {
    public final ImageEditorActivity activity;

    public TintSeekListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i, int tintAlpha, int tintColor) {
        ImageEditorActivity act = activity;
        // Only stickers of type c_2 carry the drawable j being tinted; other sticker types are
        // left untouched.
        if (act.stickerView.getCurrentSticker() != null && (act.stickerView.getCurrentSticker() instanceof f.l.a.a.c_2)) {
            f.l.a.a.c_2 sticker = (f.l.a.a.c_2) act.stickerView.getCurrentSticker();

            sticker.j.setTint(tintColor);
            act.stickerView.invalidate();
        }
        // The seek bar row is shown even when no sticker was changed.
        act.llseekbar.setVisibility(View.VISIBLE);
    }
}
