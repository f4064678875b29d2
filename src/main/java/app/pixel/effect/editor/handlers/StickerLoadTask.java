/*
 * Runnable that closes the shared progress dialog and adds the image in the editor's tempFile to
 * the sticker view as a drawable sticker. decodeFile reads the whole file at full size and returns
 * null if it cannot decode it, so tempFile must already hold a complete image when this runs.
 */
package app.pixel.effect.editor.handlers;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.zenlavo.pixel.effect.ImageEditorActivity;
import com.xiaopo.flying.sticker.DrawableSticker;

import app.dialog.AppDialogManager;

public class StickerLoadTask implements Runnable {
    public final ImageEditorActivity.ImageDownloadTask owner;

    public StickerLoadTask(ImageEditorActivity.ImageDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppDialogManager.getInstance().dismissDialog();
        owner.activity.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(owner.activity.getResources(), BitmapFactory.decodeFile(owner.activity.tempFile.getAbsolutePath()))));
    }
}
