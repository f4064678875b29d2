/*
 * Ad-close callback created by a file-row click; it reaches the file list activity through that
 * listener's adapter and starts the output screen from it.
 */
package app.pixel.effect.editor.handlers;

import android.content.Intent;

import com.zenlavo.pixel.effect.OutputActivity;

import ads.nativead.InterstitialAdManager;

public final class OpenOutputAction implements InterstitialAdManager.AdCloseListener {
    public final ItemClickListener owner;

    public OpenOutputAction(ItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClosed() {
        owner.owner.activity.startActivity(new Intent(owner.owner.activity, OutputActivity.class));
    }
}
