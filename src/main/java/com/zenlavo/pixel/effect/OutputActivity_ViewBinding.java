/*
 * ButterKnife's binding for OutputActivity, constructed by ButterKnife.bind with the activity and
 * its root view. It stores the output image and title views in the activity's fields and puts a
 * debouncing click listener on each of seven buttons. The listeners forward back, share, set-as,
 * download and the three app-specific share buttons to the matching activity methods. The button
 * views are also kept in this object's own fields.
 */
package com.zenlavo.pixel.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavo.pixel.shatteringeffect.R;

public class OutputActivity_ViewBinding implements Unbinder {
    public OutputActivity_ViewBinding(final OutputActivity target, View view) {

        // The description names both a field and a method, so a missing view reports both uses.
        View ImgbackBtn = Utils.findRequiredView(view, R.id.Imgback, "field 'Imgback' and method 'callonback'");
        // The cast result is kept only in a local variable; the call still throws if the view is
        // not an ImageView.
        ImageView Imgback = Utils.castView(ImgbackBtn, R.id.Imgback, "field 'Imgback'", ImageView.class);
        this.backButton = ImgbackBtn;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has handled
        // the previous one, so a quick double tap runs the method once.
        ImgbackBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callonback();
            }
        });
        // Both views are required; a layout without either id makes binding throw before any later
        // button is wired.
        target.Imgoutput = Utils.castView(Utils.findRequiredView(view, R.id.Imgoutput, "field 'Imgoutput'"), R.id.Imgoutput, "field 'Imgoutput'", ImageView.class);
        target.TvTitle = Utils.castView(Utils.findRequiredView(view, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
        View SlshareBtn = Utils.findRequiredView(view, R.id.Slshare, "method 'Imgshare'");
        this.shareButton = SlshareBtn;
        SlshareBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Imgshare();
            }
        });
        View SlwallpaperBtn = Utils.findRequiredView(view, R.id.Slwallpaper, "method 'setwallpaper'");
        this.wallpaperButton = SlwallpaperBtn;
        SlwallpaperBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setwallpaper();
            }
        });
        // Download goes to saveBitmap, which saves once and reports later taps as already
        // downloaded.
        View SldownloadBtn1 = Utils.findRequiredView(view, R.id.Sldownload, "method 'saveBitmap'");
        this.downloadButton1 = SldownloadBtn1;
        SldownloadBtn1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveBitmap();
            }
        });
        // This button and the next two map to type codes "2", "3" and "4" in the activity.
        View SlwhtsupBtn = Utils.findRequiredView(view, R.id.Slwhtsup, "method 'callwhtup'");
        this.whatsapButton = SlwhtsupBtn;
        SlwhtsupBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callwhtup();
            }
        });
        View SlfbBtn = Utils.findRequiredView(view, R.id.Slfb, "method 'callfb'");
        this.fbButton = SlfbBtn;
        SlfbBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callfb();
            }
        });
        View SlinstaBtn = Utils.findRequiredView(view, R.id.Slinsta, "method 'callinsta'");
        this.instaButton = SlinstaBtn;
        SlinstaBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callinsta();
            }
        });
    }

    public View backButton;
    public View shareButton;
    public View wallpaperButton;
    public View downloadButton1;
    public View whatsapButton;
    public View fbButton;
    public View instaButton;

    @Override
    public void unbind() {
    }
}
