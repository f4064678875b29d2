/*
 * Runs an editor screen that shows the user's photo in backImg with an image from the bundled
 * drawables in frontImg, and a horizontal list for picking that front image. onCreate reads the
 * photo URI from the launching intent, then loads both images and builds the list. A crop result
 * replaces the photo and rebuilds the list, so each row shows the new one. Both image loads and
 * BrightnessTask share the lotieLoading spinner: each shows it at the start and hides it when
 * done. The overviewShown and brightnessMode flags and selectedColor are shared with the view
 * binding's click handlers, which drive the detail panel and the color picker.
 */
package com.zenlavo.pixel.effect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenlavo.pixel.shatteringeffect.R;
import com.yalantis.ucrop.UCrop;
import com.kizitonwose.colorpreference.ColorDialog;

import ads.nativead.InterstitialAdManager;
import app.pixel.effect.editor.handlers.BitmapCaptureTask;
import app.pixel.effect.editor.handlers.BrightnessSeekListener;
import app.pixel.effect.editor.handlers.OverlayClickListener;
import app.pixel.effect.editor.touch.TouchListener;
import com.bumptech.glide.RequestBuilder;

public class PixelActivity extends AppCompatActivity implements ColorDialog.OnColorSelectedListener {

    public static final int INITIAL_VALUE = 0;
    @BindView(R.id.Rvthumbnails)
    public RecyclerView Rvthumbnails;
    @BindView(R.id.flPip)
    public FrameLayout flPip;
    @BindView(R.id.lr_detail)
    public RelativeLayout lr_detail;
    @BindView(R.id.ll_overview)
    public LinearLayout llOverView;
    @BindView(R.id.seek_brightness)
    public AppCompatSeekBar seekBrightness;
    @BindView(R.id.frontImg)
    public ImageView frontImg;
    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.lotieLoading)
    public LottieAnimationView lotieLoading;
    public Uri imageUri;


    /**
     * True while the detail panel is open on the thumbnail list; the overview click handler reads
     * it to choose between sliding the panel away and reopening it on thumbnails.
     */
    public boolean overviewShown = true;
    /**
     * True while the detail panel shows the brightness seek bar instead of thumbnails; each
     * handler that sets one of these two flags true clears the other, so they are never both true.
     */
    public boolean brightnessMode;
    /**
     * Input for BrightnessTask; while it is null the task returns null and backImg keeps its
     * current image.
     */
    public Bitmap sourceBitmap;
    /**
     * A list position maps directly to an index here, and index 0 is the front image loaded when
     * the screen opens.
     */
    public int[] thumbnailIds = {R.drawable.pixel_01, R.drawable.pixel_02, R.drawable.pixel_03,
            R.drawable.pixel_04, R.drawable.pixel_05, R.drawable.pixel_06, R.drawable.effect4,
            R.drawable.effect5, R.drawable.effect6,
            R.drawable.bg_3d_1_black, R.drawable.bg_3d_3_black, R.drawable.bg_3d_4_black, R.drawable.bg_3d_5_black,
            R.drawable.bg_3d_6_black,
            R.drawable.effect11, R.drawable.effect12,
            R.drawable.effect46, R.drawable.effect47, R.drawable.effect48, R.drawable.effect49, R.drawable.effect50, R.drawable.effect51, R.drawable.effect52, R.drawable.effect53,
            R.drawable.pixel_21, R.drawable.pixel_22, R.drawable.pixel_23,
            R.drawable.pixel_24, R.drawable.pixel_25, R.drawable.pixel_26,
            R.drawable.pixel_27, R.drawable.pixel_28,
            R.drawable.pixel_31, R.drawable.pixel_32, R.drawable.pixel_33, R.drawable.pixel_34,
            R.drawable.splash_01, R.drawable.splash_02, R.drawable.splash_03, R.drawable.splash_04, R.drawable.splash_04, R.drawable.splash_05, R.drawable.splash_06
    };
    public int brightness;
    /**
     * Passed as the preselected color to the color picker.
     */
    public int selectedColor = Color.WHITE;

    @Override
    public void onColorPicked(int selectedColor, String hexVal) {
        // Kept so the next color picker opens with this color preselected; the tint goes on
        // frontImg only, not on the photo.
        this.selectedColor = selectedColor;
        frontImg.setColorFilter(selectedColor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_image);
        // Binding must run before any view field below is used, since those fields stay null until
        // then.
        ButterKnife.bind(this);
        // The caller must pass the image as a string extra named imageUri, because Uri.parse
        // throws on a null string.
        imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // init seekbar
        if (seekBrightness != null && seekBrightness.getThumb() != null) {
            // Multiplying by black turns the thumb black whatever its original color.
            seekBrightness.getThumb().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
        }
        // init bitmap
        loadBackImage(imageUri);
        // Both loads start asynchronously and share one spinner, which each load's listener hides
        // when that load ends.
        loadFrontImage(thumbnailIds[0]);
        initThumbnails();

        backImg.setOnTouchListener(new TouchListener());

        seekBrightness.setOnSeekBarChangeListener(new BrightnessSeekListener(this));

        // White, the same starting value as selectedColor.
        frontImg.setColorFilter(Color.WHITE);


    }

    public final void initThumbnails() {
        Rvthumbnails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvthumbnails.setHasFixedSize(true);
        // A new adapter is built on each call, so every row binds again and loads the current
        // imageUri into its origin image.
        ThumbnailAdapter adapter = new ThumbnailAdapter(this, thumbnailIds);
        Rvthumbnails.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop that returns data is handled; a cancel or any other request code
        // leaves the current photo in place.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                final Uri resultUri = UCrop.getOutput(data);
                // imageUri is updated before initThumbnails because the adapter reads this field
                // when it binds each row.
                imageUri = resultUri;
                loadBackImage(resultUri);
                initThumbnails();
            }
        }
    }

    public final void loadBackImage(Uri uri) {
        // The spinner is shown before the request and hidden by BackImageLoadListener on either
        // success or failure.
        lotieLoading.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> request = Glide.with(this).load(uri);
        // load without disk or memory caching
        request.diskCacheStrategy(DiskCacheStrategy.NONE);
        request.skipMemoryCache(true);
        request.listener(new BackImageLoadListener());
        request.into(backImg);
    }

    public final void loadFrontImage(int resourceId) {
        lotieLoading.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> request = Glide.with(this).load(resourceId);
        // Both callbacks return false, so after the spinner is hidden Glide still delivers the
        // drawable, or its failure handling, to frontImg.
        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException exc, Object model, Target<Drawable> target, boolean isFirstResource) {
                lotieLoading.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                lotieLoading.setVisibility(View.GONE);
                return false;
            }
        };
        request.listener(listener).into(frontImg);
    }


    @Override
    public void onBackPressed() {
        // finish is passed as a callback, so the activity closes only when the ad manager runs it,
        // not directly on the back press.
        InterstitialAdManager.Holder.instance.showInterstitial(this, () -> finish());
    }

    public final void showDetailPanel() {
        lr_detail.setVisibility(View.VISIBLE);
        // Slides the panel up from 70 pixels below the overview row to the row's current Y over
        // 300 ms; fillAfter holds it at the end position.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, llOverView.getY() + 70, llOverView.getY());
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(true);
        lr_detail.startAnimation(translateAnimation);
    }

    /**
     * Adds one brightness offset to every color channel of sourceBitmap on a background thread and
     * shows the result in backImg, with the spinner visible while it works.
     */
    public class BrightnessTask extends AsyncTask<Integer, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            lotieLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public Bitmap doInBackground(Integer... integer) {
            Bitmap mutableBitmap = null;
            if (sourceBitmap == null) {
                return null;
            }

            // The first argument is the offset, added to R, G and B alike, while alpha is copied
            // unchanged.
            int brightness = integer[0];

            int w = sourceBitmap.getWidth();
            int h = sourceBitmap.getHeight();

            // The result goes into a new bitmap of the same size and config, so sourceBitmap is
            // not modified and a later run starts from it again, not from the last result.
            mutableBitmap = Bitmap.createBitmap(w, h, sourceBitmap.getConfig());

            int A, R, G, B;
            int pixel;

            // Pixels are read and written one at a time, so the cost grows with width times
            // height.
            for (int x = 0; x < w; ++x) {
                for (int y = 0; y < h; ++y) {
                    // get pixel color
                    pixel = sourceBitmap.getPixel(x, y);
                    A = Color.alpha(pixel);
                    R = Color.red(pixel);
                    G = Color.green(pixel);
                    B = Color.blue(pixel);

                    // increase/decrease each channel
                    R += brightness;
                    // Each channel is clamped to 0..255. With offset 40, a red of 230 becomes 270
                    // and is cut to 255; with offset -50, a red of 30 becomes -20 and is raised to
                    // 0.
                    if (R > 255) {
                        R = 255;
                    } else if (R < 0) {
                        R = 0;
                    }

                    G += brightness;
                    if (G > 255) {
                        G = 255;
                    } else if (G < 0) {
                        G = 0;
                    }

                    B += brightness;
                    if (B > 255) {
                        B = 255;
                    } else if (B < 0) {
                        B = 0;
                    }

                    // apply new pixel color to output bitmap
                    mutableBitmap.setPixel(x, y, Color.argb(A, R, G, B));
                }
            }

            // return final bitmap
            return mutableBitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            lotieLoading.setVisibility(View.GONE);
            // A null result means sourceBitmap was not set, so the displayed image is left as it
            // is.
            if (bitmap != null) {
                backImg.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Supplies one row per drawable id, each showing that image over the user's photo; tapping the
     * image passes its position to OverlayClickListener.
     */
    public class ThumbnailAdapter extends RecyclerView.Adapter {

        public PixelActivity activity = PixelActivity.this;

        public LayoutInflater inflater;
        public int[] thumbnailIds;

        public ThumbnailAdapter(Context context, int[] thumbnailIds) {
            inflater = LayoutInflater.from(context);
            this.thumbnailIds = thumbnailIds;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ThumbnailViewHolder(inflater.inflate(R.layout.item_recycler_pixel, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ThumbnailViewHolder thumbnailHolder = (ThumbnailViewHolder) holder;

            // Every list image is tinted white, whatever selectedColor is set to for frontImg.
            thumbnailHolder.shapeImage.setColorFilter(Color.WHITE);
            Glide.with(PixelActivity.this).load(thumbnailIds[position]).into(thumbnailHolder.shapeImage);
            // The photo under each row is loaded with both caches off, the same way as
            // loadBackImage, so each row shows the content behind the current imageUri.
            RequestBuilder<Drawable> originRequest = Glide.with(PixelActivity.this).load(imageUri);
            originRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
            originRequest.skipMemoryCache(true);
            originRequest.into(thumbnailHolder.originImage);
            // The listener receives this adapter and the bound position, which indexes
            // thumbnailIds.
            thumbnailHolder.shapeImage.setOnClickListener(new OverlayClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            return thumbnailIds.length;
        }

        public class ThumbnailViewHolder extends RecyclerView.ViewHolder {

            public ImageView shapeImage;
            public ImageView originImage;

            public ThumbnailViewHolder(View itemView) {
                super(itemView);
                shapeImage = (ImageView) itemView.findViewById(R.id.imgShape);
                originImage = (ImageView) itemView.findViewById(R.id.imgOrigin);
            }
        }
    }

    /**
     * Hides the spinner when the back image load ends and, after a successful load, posts
     * BitmapCaptureTask to the current thread's message queue.
     */
    public class BackImageLoadListener implements RequestListener<Drawable> {
        public PixelActivity activity = PixelActivity.this;
        public BackImageLoadListener() {
        }

        @Override
        public boolean onLoadFailed(GlideException exc, Object model, Target<Drawable> target, boolean isFirstResource) {
            lotieLoading.setVisibility(View.GONE);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            lotieLoading.setVisibility(View.GONE);
            // Posting delays the task until this callback has returned and Glide has set the
            // drawable on backImg.
            new Handler().post(new BitmapCaptureTask(this));
            return false;

        }

    }

}
