package app.pixel.effect.editor.handlers;

import android.app.Activity;
import android.content.Intent;

import com.zenlavo.pixel.effect.ImageEditorActivity;
import com.zenlavo.pixel.effect.OutputActivity;

import ads.nativead.InterstitialAdManager;

/**
 * Ad-close callback for the editor's save dialog listener that starts the output screen from the
 * editor activity that listener holds. It keeps the listener rather than the activity, so the
 * activity is read when the ad closes, not when this object is created.
 */
public final class OpenOutputClick implements InterstitialAdManager.AdCloseListener {
    public final ImageEditorActivity.SaveDialogListener activity;

    public OpenOutputClick(ImageEditorActivity.SaveDialogListener activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        ImageEditorActivity.SaveDialogListener listener = activity;
        Activity host = listener.activity;
        Intent intent = new Intent(listener.activity, OutputActivity.class);
        host.startActivity(intent);
    }
}
