/*
 * Turns seek bar progress into letter spacing for the selected text sticker on every change,
 * applying it to both the fill and stroke paints and then redrawing. With nothing selected it
 * shows the select-object toast instead; a selected sticker of another type is left unchanged.
 */
package app.pixel.effect.editor.handlers;

import android.widget.SeekBar;

import com.zenlavo.pixel.effect.ImageEditorActivity;

import app.sticker.TextSticker;

public class LetterSpacingSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditorActivity activity;

    public LetterSpacingSeekListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Checked on every progress change, so dragging with nothing selected raises the toast
            // again for each step.
            if (activity.stickerView.getCurrentSticker() == null) {
                activity.showSelectObjectToast();
            } else {
                // Progress is divided by 100 into em units, so 25 gives 0.25; the value is stored
                // on the sticker and set on both paints so the outline and fill keep the same
                // spacing.
                if (activity.stickerView.getCurrentSticker() instanceof TextSticker) {
                    ((TextSticker) activity.stickerView.getCurrentSticker()).letterSpacing = progress / 100.f;
                    ((TextSticker) activity.stickerView.getCurrentSticker()).textPaint.setLetterSpacing(((TextSticker) activity.stickerView.getCurrentSticker()).letterSpacing);
                    ((TextSticker) activity.stickerView.getCurrentSticker()).strokePaint.setLetterSpacing(((TextSticker) activity.stickerView.getCurrentSticker()).letterSpacing);
                    ((TextSticker) activity.stickerView.getCurrentSticker()).refreshText();
                    // Invalidate so the view redraws with the refreshed sticker.
                    activity.stickerView.invalidate();
                }
            }
        } catch (Exception e) {
            // Any failure is only logged; the seek bar keeps moving regardless.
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
