/*
 * Ad-close callback that opens the file list screen from the main activity it holds, running its
 * startActivity call when the interstitial manager signals that the ad has closed.
 */
package app.pixel.effect.editor.handlers;

import android.content.Intent;

import com.zenlavo.pixel.effect.MainActivity;
import com.zenlavo.pixel.effect.MyFileActivity;

import ads.nativead.InterstitialAdManager;

public final class OpenFileManagerClick implements InterstitialAdManager.AdCloseListener {
    public final MainActivity activity;

    public OpenFileManagerClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent(mainActivity, MyFileActivity.class);
        mainActivity.startActivity(intent);
    }
}
