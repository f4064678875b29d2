package app.pixel.effect.editor.handlers;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.zenlavo.pixel.effect.ImageEditorActivity;

import app.dialog.AppDialogManager;

/**
 * Runs after the download task has written tempFile and adds that image to the sticker view as a
 * new sticker.
 */
public class StickerLoadTask implements Runnable {
    public final ImageEditorActivity.ImageDownloadTask owner;

    public StickerLoadTask(ImageEditorActivity.ImageDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Closes the progress dialog before the sticker is added.
        AppDialogManager.getInstance().dismissDialog();
        owner.activity.stickerView.a(new f.l.a.a.c_2(new BitmapDrawable(owner.activity.getResources(), BitmapFactory.decodeFile(owner.activity.tempFile.getAbsolutePath()))));
    }
}
