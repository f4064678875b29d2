// Stand-in for the sticker library's delete icon event: removes the current sticker when the touch ends on its icon.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getCurrentSticker() != null) {
            stickerView.remove(stickerView.getCurrentSticker());
        }
    }
}
