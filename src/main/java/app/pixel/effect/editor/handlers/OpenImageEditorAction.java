package app.pixel.effect.editor.handlers;

import android.content.Intent;
import android.net.Uri;

import com.zenlavo.pixel.effect.ImageEditorActivity;

import ads.nativead.InterstitialAdManager;

/**
 * Launches the image editor after the ad closes, passing the image URI as a string extra named
 * imageUri.
 */
public final class OpenImageEditorAction implements InterstitialAdManager.AdCloseListener {
    public final ImagePickCallback.OpenEditorTask target;
    public final Uri uri;

    public OpenImageEditorAction(ImagePickCallback.OpenEditorTask target, Uri uri) {
        this.target = target;
        this.uri = uri;
    }

    @Override
    public final void onAdClosed() {
        ImagePickCallback.OpenEditorTask task = this.target;
        Uri imageUri = this.uri;
        Intent intent = new Intent(task.activity.context, ImageEditorActivity.class);
        intent.putExtra("imageUri", imageUri.toString());
        task.activity.context.startActivity(intent);
    }
}
