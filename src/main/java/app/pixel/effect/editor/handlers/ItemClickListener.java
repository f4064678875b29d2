/*
 * Tap handler for a file row. Outside selection mode it stores the row's file in the SharedImage
 * singleton, then asks the interstitial ad manager to show an ad with an OpenOutputAction that
 * opens the output screen when the ad closes. In selection mode a tap does nothing here.
 */
package app.pixel.effect.editor.handlers;

import android.view.View;

import com.zenlavo.pixel.effect.MyFileActivity;

import ads.nativead.InterstitialAdManager;
import app.dialog.SharedImage;

public class ItemClickListener implements View.OnClickListener {
    public final MyFileActivity.FileAdapter owner;
    public final int index;

    public ItemClickListener(MyFileActivity.FileAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (!owner.activity.selectionMode) {
            SharedImage.getInstance().file = owner.activity.fileItems.get(index).file;
            InterstitialAdManager.Holder.instance.showInterstitial(owner.activity, new OpenOutputAction(this));
        }
    }
}
