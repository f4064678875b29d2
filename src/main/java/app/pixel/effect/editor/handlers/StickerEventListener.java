/*
 * Sticker operation listener for StickerView that keeps a reference to the editor activity.
 */
package app.pixel.effect.editor.handlers;

import com.zenlavo.pixel.effect.ImageEditorActivity;
import com.xiaopo.flying.sticker.StickerView;

public class StickerEventListener implements StickerView.OnStickerOperationListener {

    public final ImageEditorActivity activity;

    public StickerEventListener(ImageEditorActivity activity) {
        this.activity = activity;
    }
}
