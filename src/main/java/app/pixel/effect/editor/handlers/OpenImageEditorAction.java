/*
 * Ad-close callback that starts the image editor for one image, passing the URI as a string extra
 * under the key imageUri, which the editor has to read back and parse.
 */
package app.pixel.effect.editor.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenlavo.pixel.effect.ImageEditorActivity;

import ads.nativead.InterstitialAdManager;

public final class OpenImageEditorAction implements InterstitialAdManager.AdCloseListener {
    public final Context target;
    public final Uri uri;

    public OpenImageEditorAction(Context target, Uri uri) {
        this.target = target;
        this.uri = uri;
    }

    @Override
    public final void onAdClosed() {
        Context task = this.target;
        Uri imageUri = this.uri;
        Intent intent = new Intent(task, ImageEditorActivity.class);
        // uri is dereferenced here, so a null uri throws when the ad closes rather than at
        // construction.
        intent.putExtra("imageUri", imageUri.toString());
        task.startActivity(intent);
    }
}
