/*
 * Dialog button handler that captures the flPip layout as a bitmap, writes it as JPEG to temp.jpg
 * in the app cache, then opens it in the image editor through an interstitial ad call. A progress
 * dialog from AppDialogManager covers the work: write failures dismiss it and return, while on
 * success the delayed check dismisses it. The capture is also stored in the SharedImage holder,
 * then recycled once written.
 */
package app.pixel.effect.editor.handlers;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import com.zenlavo.pixel.effect.PixelActivity;

import ads.nativead.InterstitialAdManager;
import app.dialog.AppDialogManager;
import app.dialog.SharedImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImageClickListener implements DialogInterface.OnClickListener {

    public final PixelActivity activity;

    public SaveImageClickListener(PixelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog1, int which1) {

        dialog1.cancel();
        AppDialogManager.getInstance().showProgressDialog(activity);
        activity.flPip.setDrawingCacheEnabled(true);
        SharedImage.getInstance().bitmap = Bitmap.createBitmap(activity.flPip.getDrawingCache());
        try {


            // Fixed name in the cache directory, so each save overwrites the previous file.
            File file = new File(activity.getCacheDir(), "temp.jpg");

            FileOutputStream fOutputStream = new FileOutputStream(file);
            try {
                // Quality 100 is the highest JPEG setting; the finally block closes the stream
                // even if compress or flush throws.
                SharedImage.getInstance().bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                fOutputStream.flush();
            } finally {
                fOutputStream.close();
            }
            // Recycled after writing, so SharedImage's bitmap must not be drawn from this point
            // on.
            SharedImage.getInstance().bitmap.recycle();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            AppDialogManager.getInstance().dismissDialog();
            // Returning here means the editor is never scheduled for this save.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            AppDialogManager.getInstance().dismissDialog();
            return;
        }
        // Built only once the image was written.
        Uri screenshotUri = Uri.fromFile(new File(activity.getCacheDir(), "temp.jpg"));


        // poll every 500 ms until the saved image can be opened
        final Handler handler = new Handler();
        // The first check runs after 500 ms; isAbsolute only tests for a scheme, which a Uri from
        // Uri.fromFile has, so that first check takes the dismiss branch.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (screenshotUri.isAbsolute()) {
                    AppDialogManager.getInstance().dismissDialog();
                    // OpenImageEditorAction is handed to the ad manager together with the activity
                    // and the file Uri.
                    InterstitialAdManager.Holder.instance.showInterstitial(activity, new OpenImageEditorAction(activity, screenshotUri));
                } else {
                    handler.postDelayed(this, 500);
                }
            }
        }, 500);
    }
}
