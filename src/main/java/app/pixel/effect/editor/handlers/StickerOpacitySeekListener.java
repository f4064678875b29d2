/*
 * Seek bar listener that sets the alpha of the currently selected drawable sticker to the bar's
 * progress and redraws the sticker view. If nothing is selected, or the sticker is of another
 * type, the alpha is left unchanged. The touch start and stop callbacks do nothing.
 */
package app.pixel.effect.editor.handlers;

import android.view.View;
import android.widget.SeekBar;

import com.zenlavo.pixel.effect.ImageEditorActivity;
import com.xiaopo.flying.sticker.DrawableSticker;

public class StickerOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditorActivity activity;

    public StickerOpacitySeekListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ImageEditorActivity act = activity;
        if (act.stickerView.getCurrentSticker() != null && (act.stickerView.getCurrentSticker() instanceof DrawableSticker)) {
            DrawableSticker sticker = (DrawableSticker) act.stickerView.getCurrentSticker();
            // setAlpha takes 0 (transparent) to 255 (opaque); for example, progress 128 leaves the
            // sticker about half transparent.
            sticker.getDrawable().setAlpha(progress);
            act.stickerView.invalidate();
        }
        // The seek bar row is shown even when there is no drawable sticker.
        act.llseekbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
