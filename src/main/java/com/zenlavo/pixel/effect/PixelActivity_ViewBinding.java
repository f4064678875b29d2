/*
 * Connects PixelActivity's layout to the activity. It finds each required view by ID, stores it in
 * the activity's fields, and installs debounced click handlers on six controls, which unbind later
 * removes. The overview and brightness handlers share one detail panel: the overview mode shows
 * the thumbnail list and the brightness mode shows the seek bar. Closing either mode slides the
 * panel down by its own height and hands the end of that animation to a listener. The other
 * handlers open the save confirmation, the gallery or camera picker, and the color picker, whose
 * result returns through the activity's onColorPicked.
 */
package com.zenlavo.pixel.effect;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlavo.pixel.shatteringeffect.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kizitonwose.colorpreference.ColorDialog;
import com.kizitonwose.colorpreference.ColorShape;
import com.kizitonwose.colorpreference.ColorUtils;

import app.pixel.effect.editor.handlers.CancelClickListener;
import app.pixel.effect.editor.handlers.HideBrightnessAnimationListener;
import app.pixel.effect.editor.handlers.HideDetailAnimationListener;
import app.pixel.effect.editor.handlers.SaveImageClickListener;
import app.dialog.AppDialogManager;
import app.dialog.PickerDialogClickListener;

public class PixelActivity_ViewBinding implements Unbinder {
    public View overviewView;
    public View backView;
    public View doneView;
    public View brightnessView;
    public View galleryView;
    public View colorView;

    public PixelActivity_ViewBinding(final PixelActivity target, View source) {
        View view;
        target.Rvthumbnails = Utils.castView(Utils.findRequiredView(source, R.id.Rvthumbnails, "field 'Rvthumbnails'"), R.id.Rvthumbnails, "field 'Rvthumbnails'", RecyclerView.class);
        target.flPip = Utils.castView(Utils.findRequiredView(source, R.id.flPip, "field 'flPip'"), R.id.flPip, "field 'flPip'", FrameLayout.class);
        target.lr_detail = Utils.castView(Utils.findRequiredView(source, R.id.lr_detail, "field 'lr_detail'"), R.id.lr_detail, "field 'lr_detail'", RelativeLayout.class);
        // The overview row is both a bound field and a click target, so its view is also kept in
        // overviewView for unbind.
        view = Utils.findRequiredView(source, R.id.ll_overview, "field 'llOverView' and method 'overViewList'");
        target.llOverView = Utils.castView(view, R.id.ll_overview, "field 'llOverView'", LinearLayout.class);
        overviewView = view;
        // The debouncing listener ignores taps that arrive in quick succession, so a fast double
        // tap does not toggle the panel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // handle show/hide detail panel
                if (target.overviewShown) {
                    target.overviewShown = false;
                    target.lr_detail.setVisibility(View.VISIBLE);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, target.llOverView.getY(), target.llOverView.getY() + target.lr_detail.getHeight());
                    translateAnimation.setDuration(300);
                    translateAnimation.setFillAfter(true);
                    target.lr_detail.startAnimation(translateAnimation);
                    // The listener is attached after start, which still takes effect because the
                    // animation only advances on later frames.
                    translateAnimation.setAnimationListener(new HideDetailAnimationListener(target));
                } else {
                    // Reopening always returns to thumbnails: brightness mode is cleared and the
                    // seek bar hidden before the panel slides up.
                    target.overviewShown = true;
                    target.brightnessMode = false;
                    target.seekBrightness.setVisibility(View.INVISIBLE);
                    target.Rvthumbnails.setVisibility(View.VISIBLE);
                    target.showDetailPanel();
                }

            }
        });
        // These assignments come after the listener above, which works because that listener reads
        // the fields only when clicked.
        target.seekBrightness = Utils.castView(Utils.findRequiredView(source, R.id.seek_brightness, "field 'seekBrightness'"), R.id.seek_brightness, "field 'seekBrightness'", AppCompatSeekBar.class);
        target.frontImg = Utils.castView(Utils.findRequiredView(source, R.id.frontImg, "field 'frontImg'"), R.id.frontImg, "field 'frontImg'", ImageView.class);
        target.backImg = Utils.castView(Utils.findRequiredView(source, R.id.backImg, "field 'backImg'"), R.id.backImg, "field 'backImg'", ImageView.class);
        target.lotieLoading = Utils.castView(Utils.findRequiredView(source, R.id.lotieLoading, "field 'lotieLoading'"), R.id.lotieLoading, "field 'lotieLoading'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgDone, "method 'callsaveimage'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(target);
                String alertMessage = target.getResources().getString(R.string.save_question);
                dialog.setMessage(alertMessage);
                dialog.setPositiveButton(target.getResources().getString(R.string.yes), new SaveImageClickListener(target));
                dialog.setNegativeButton(target.getResources().getString(R.string.no), new CancelClickListener(target));

                // A dialog cannot be shown for a finishing or destroyed activity, so the tap is
                // ignored in that case.
                if (target.isFinishing() || target.isDestroyed()) {
                    return;
                }
                dialog.show();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_brightness, "method 'onBlurClick'");
        brightnessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Thumbnails are hidden in both branches, since brightness mode never shows them.
                target.Rvthumbnails.setVisibility(View.INVISIBLE);

                // Example: from the start state, one tap here sets brightnessMode true and
                // overviewShown false and shows the seek bar; a second tap takes this branch and
                // slides the panel away.
                if (target.brightnessMode) {
                    target.brightnessMode = false;
                    target.lr_detail.setVisibility(View.VISIBLE);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, target.llOverView.getY(), target.llOverView.getY() + target.lr_detail.getHeight());
                    translateAnimation.setDuration(300);
                    translateAnimation.setFillAfter(true);
                    target.lr_detail.startAnimation(translateAnimation);
                    translateAnimation.setAnimationListener(new HideBrightnessAnimationListener(target));
                } else {
                    target.brightnessMode = true;
                    // Clearing overviewShown makes the next overview tap take its reopen branch,
                    // which swaps the seek bar back for thumbnails.
                    target.overviewShown = false;
                    target.Rvthumbnails.setVisibility(View.INVISIBLE);
                    target.seekBrightness.setVisibility(View.VISIBLE);
                    target.showDetailPanel();
                }

            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gallery, "method 'galleryClick'");
        galleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AppDialogManager dialogManager = AppDialogManager.getInstance();
                AlertDialog.Builder dialog = new AlertDialog.Builder(target);
                dialog.setTitle(target.getString(R.string.title_replace));
                // The click listener receives the tapped index: 0 for gallery and 1 for camera.
                String[] items = {target.getString(R.string.gallery), target.getString(R.string.camera)};
                PickerDialogClickListener itemListener = new PickerDialogClickListener(dialogManager, target);
                dialog.setItems(items, itemListener);
                if (!target.isFinishing() && !target.isDestroyed()) {
                    dialog.create().show();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_color, "method 'onChangeColorClick'");
        colorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ColorDialog.Builder colorPickerBuilder = new ColorDialog.Builder(target);
                ColorShape shape = ColorShape.CIRCLE;
                colorPickerBuilder.colorShape = shape;
                // The picker opens on the activity's last picked color, which is white until
                // onColorPicked changes it.
                colorPickerBuilder.selectedColor = target.selectedColor;
                int[] colors = colorPickerBuilder.colorChoices;
                int selectedColor = colorPickerBuilder.selectedColor;
                Bundle args = new Bundle();
                args.putInt("num_columns", 5);
                args.putSerializable("color_shape", shape);
                // The choices come from the builder's own colorChoices, so no custom palette is
                // passed in.
                args.putIntArray("color_choices", colors);
                args.putInt("selected_color", selectedColor);
                ColorDialog dialogFragment = new ColorDialog();
                dialogFragment.setArguments(args);
                // The builder's context is the activity, which implements OnColorSelectedListener,
                // so a pick reaches onColorPicked.
                dialogFragment.colorSelectedListener = ((ColorDialog.OnColorSelectedListener) colorPickerBuilder.context);
                dialogFragment.readArguments();
                // A tag based on the current time gives each shown dialog a distinct fragment tag.
                String tag = String.valueOf(System.currentTimeMillis());
                dialogFragment.show(ColorUtils.resolveContext(colorPickerBuilder.context).getFragmentManager(), tag);

            }
        });
    }

    /** Releases the click handlers that the constructor installed. */
    @Override
    public void unbind() {
        // Handlers are removed and the references dropped, so these views no longer hold listeners
        // that capture the activity.
        for (View view : new View[]{overviewView, backView, doneView, brightnessView, galleryView, colorView}) {
            view.setOnClickListener(null);
        }
        overviewView = backView = doneView = brightnessView = galleryView = colorView = null;
    }
}
