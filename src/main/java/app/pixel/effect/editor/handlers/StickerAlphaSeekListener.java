/*
 * Sets the selected text sticker's text alpha from seek bar progress on every change, then
 * refreshes and redraws it; with nothing selected it shows the select-object toast, and other
 * sticker types are ignored.
 */
package app.pixel.effect.editor.handlers;

import android.widget.SeekBar;

import com.zenlavo.pixel.effect.ImageEditorActivity;

import app.sticker.TextSticker;

public class StickerAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ImageEditorActivity activity;

    public StickerAlphaSeekListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            if (activity.stickerView.getCurrentSticker() == null) {
                activity.showSelectObjectToast();
            } else {
                // Progress goes to setTextAlpha unscaled, so the bar's range is the alpha range.
                if (activity.stickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) activity.stickerView.getCurrentSticker()).setTextAlpha(progress);
                    ((TextSticker) activity.stickerView.getCurrentSticker()).refreshText();
                    // Redraw after refreshText so the new alpha shows.
                    activity.stickerView.invalidate();
                }
            }
        } catch (Exception e) {
            // Exceptions are only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
