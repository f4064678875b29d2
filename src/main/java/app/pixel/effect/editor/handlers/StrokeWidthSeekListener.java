/*
 * Outlines the selected text sticker from seek bar progress: the width goes to the activity's
 * borderWidth and to the stroke paint, the stroke takes the current textColor and is switched on,
 * then the sticker refreshes and redraws. Anything other than a text sticker, including no
 * selection, shows the select-object toast instead.
 */
package app.pixel.effect.editor.handlers;

import android.widget.SeekBar;

import com.zenlavo.pixel.effect.ImageEditorActivity;

import app.sticker.TextSticker;

public class StrokeWidthSeekListener implements SeekBar.OnSeekBarChangeListener {


    public final ImageEditorActivity activity;

    public StrokeWidthSeekListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // instanceof is false for null, so an empty selection also falls to the toast branch.
            if (activity.stickerView.getCurrentSticker() instanceof TextSticker) {
                // A tenth of a pixel per step: progress 25 gives a stroke width of 2.5, and 0
                // gives 0, which Paint draws as a hairline.
                activity.borderWidth = (float) progress / 10;
                ((TextSticker) activity.stickerView.getCurrentSticker()).strokePaint.setColor(activity.textColor);
                ((TextSticker) activity.stickerView.getCurrentSticker()).strokeEnabled = true;

                ((TextSticker) activity.stickerView.getCurrentSticker()).strokePaint.setStrokeWidth(activity.borderWidth);
                ((TextSticker) activity.stickerView.getCurrentSticker()).refreshText();
                activity.stickerView.invalidate();
            } else
                activity.showSelectObjectToast();
        } catch (Exception e) {
            // Failures are only logged.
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
