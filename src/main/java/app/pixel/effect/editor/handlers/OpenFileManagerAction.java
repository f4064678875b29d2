/*
 * Ad-close callback that starts the file list activity from the main activity; it is handed to the
 * interstitial ad manager, so navigation runs when that manager reports the ad closed.
 */
package app.pixel.effect.editor.handlers;

import android.content.Intent;

import com.zenlavo.pixel.effect.MainActivity;
import com.zenlavo.pixel.effect.MyFileActivity;

import ads.nativead.InterstitialAdManager;

public final class OpenFileManagerAction implements InterstitialAdManager.AdCloseListener {
    public final MainActivity activity;

    public OpenFileManagerAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        MainActivity mainActivity = this.activity;
        Intent myFileIntent = new Intent(mainActivity, MyFileActivity.class);
        mainActivity.startActivity(myFileIntent);
    }
}
