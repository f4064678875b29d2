// Stand-in for the sticker library's delete icon event: removes the current sticker when the touch ends on its icon.
package f.l.a.a;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerView;

public class b_2 implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getCurrentSticker() != null) {
            stickerView.remove(stickerView.getCurrentSticker());
        }
    }
}
