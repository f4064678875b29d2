/*
 * Home screen. Start opens a gallery/camera list whose choice goes to PickerDialogClickListener;
 * the crop it leads to returns to onActivityResult as UCrop.REQUEST_CROP, and its output uri is
 * passed on to PixelActivity. My files goes through InterstitialAdManager, which runs
 * OpenFileManagerClick when it is done. onCreate requests two native ads: one for the placeholder,
 * one kept for the exit dialog.
 */
package com.zenlavo.pixel.effect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.yalantis.ucrop.UCrop;
import com.zenlavo.pixel.shatteringeffect.R;

import ads.nativead.InterstitialAdManager;
import ads.nativead.NativeAdLoader;
import app.ad.binding.AdNativeBinding;
import app.dialog.AppDialogManager;
import app.dialog.PickerDialogClickListener;
import app.pixel.effect.editor.handlers.DismissClickListener;
import app.pixel.effect.editor.handlers.FinishClickListener;
import app.pixel.effect.editor.handlers.OpenFileManagerClick;

/**
 * Main screen: picks and crops a photo for PixelActivity, opens my files, shows the native ad and
 * asks before leaving.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Same gallery/camera picker as the pixel screen; the pick goes on to the crop.
        findViewById(R.id.btnStart).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_replace))
                .setItems(new String[]{getString(R.string.gallery), getString(R.string.camera)},
                        new PickerDialogClickListener(AppDialogManager.getInstance(), this))
                .show());
        // The manager runs OpenFileManagerClick whether it shows an ad, has none, or fails, so the
        // files screen always opens.
        findViewById(R.id.btnMyFiles).setOnClickListener(v -> InterstitialAdManager.Holder.instance.showInterstitial(this, new OpenFileManagerClick(this)));
        // The shimmer container stands in until the ad is placed in fl_adplaceholder.
        NativeAdLoader.Holder.instance.loadNativeAd(this, findViewById(R.id.fl_adplaceholder), findViewById(R.id.shimmer_container_native));
        NativeAdLoader.Holder.instance.preloadNativeAdsExit(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop leaves the screen as it was.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(this, PixelActivity.class);
            // Sent as the uri's string form, not as a Uri extra. getOutput reads it from the crop
            // result intent.
            intent.putExtra("imageUri", UCrop.getOutput(data).toString());
            startActivity(intent);
        }
    }

    /**
     * super is never called, so Back does not close the screen by itself; only the dialog's Yes
     * button finishes it.
     */
    @Override
    public void onBackPressed() {
        // Inflated with a null parent because the AlertDialog hosts the view through setView.
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // The exit ad preloaded in onCreate, when one has arrived.
        NativeAd nativeAd = NativeAdLoader.Holder.instance.nativeAd;
        if (nativeAd != null) {
            // A new ad view is inflated for each dialog, and the stored NativeAd is populated into
            // it each time.
            AdNativeBinding binding = AdNativeBinding.bind(getLayoutInflater());
            NativeAdLoader.Holder.instance.populateNativeAdView(nativeAd, binding.rootView.findViewById(R.id.unifiedAdView));
            ((FrameLayout) view.findViewById(R.id.fl_exit_ad)).addView(binding.rootView);
        }
        view.findViewById(R.id.btnYes).setOnClickListener(new FinishClickListener(this));
        // No only dismisses this dialog, which is why it gets the dialog rather than the activity.
        view.findViewById(R.id.btnNo).setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }
}
