/*
 * Sizes the editor once the background image view has been measured, then starts the filter
 * thumbnails and loads the picked image into the edge views. Running this task only registers a
 * pre-draw listener on imgBg; the work happens on the next pre-draw pass, when measured sizes
 * exist. That pass copies imgBg's measured size into the activity's one-element imageWidth and
 * imageHeight arrays, applies it to the card, the sticker view and every overlay view, and
 * captures imgBg's drawing cache as overlayBitmap. It then posts LoadThumbnailsRunnable, which
 * reads those arrays and that bitmap.
 */
package app.pixel.effect.editor.handlers;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlavo.pixel.effect.ImageEditorActivity;
import com.facebook.drawee.backends.pipeline.Fresco;

public class EditorLayoutRunnable implements Runnable {

    public final ImageEditorActivity activity;
    /**
     * Image given to each Fresco drawee controller built in the pre-draw pass.
     */
    public final Uri imageUri;

    public EditorLayoutRunnable(ImageEditorActivity activity, Uri imageUri) {
        this.activity = activity;
        this.imageUri = imageUri;
    }

    @Override
    public void run() {
        // Measured sizes are reliable only once layout has run, so the reads wait for the pre-draw
        // callback instead of happening here.
        activity.imgBg.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the listener runs once; left registered, every redraw
                        // would redo the resizing, rebuild the thumbnails and reload the images.
                        activity.imgBg.getViewTreeObserver().removeOnPreDrawListener(this);
                        int height = activity.imgBg.getMeasuredHeight();//height is ready
                        // Measured height into imageHeight, width into imageWidth; the thumbnail
                        // loader reads both.
                        activity.imageHeight[0] = height;
                        int width = activity.imgBg.getMeasuredWidth();
                        activity.imageWidth[0] = width;

                        // The layout params below are edited in place on the objects
                        // getLayoutParams returns, with no setLayoutParams call, so the new sizes
                        // depend on a layout pass such as the one requested here.
                        activity.cardScreen.requestLayout();
                        ViewGroup.LayoutParams params;
                        // Every view gets the same measured size: a 1080 by 1350 image view makes
                        // the card, the sticker view and all five overlay views 1080 by 1350, so
                        // they stack exactly over the image.
                        params = activity.cardScreen.getLayoutParams();
                        params.width = (activity.imageWidth[0]);
                        params = activity.cardScreen.getLayoutParams();
                        params.height = (activity.imageHeight[0]);
                        params = activity.imgBg.getLayoutParams();
                        params.width = (activity.imageWidth[0]);
                        params = activity.imgBg.getLayoutParams();
                        params.height = (activity.imageHeight[0]);
                        params = activity.stickerView.getLayoutParams();
                        params.width = (activity.imageWidth[0]);
                        params = activity.stickerView.getLayoutParams();
                        params.height = (activity.imageHeight[0]);
                        params = activity.imgaddb.getLayoutParams();
                        params.width = (activity.imageWidth[0]);
                        params = activity.imgaddb.getLayoutParams();
                        params.height = (activity.imageHeight[0]);
                        params = activity.imgaddl.getLayoutParams();
                        params.width = (activity.imageWidth[0]);
                        params = activity.imgaddl.getLayoutParams();
                        params.height = (activity.imageHeight[0]);
                        params = activity.imgaddr.getLayoutParams();
                        params.width = (activity.imageWidth[0]);
                        params = activity.imgaddr.getLayoutParams();
                        params.height = (activity.imageHeight[0]);
                        params = activity.imgaddt.getLayoutParams();
                        params.width = (activity.imageWidth[0]);
                        params = activity.imgaddt.getLayoutParams();
                        params.height = (activity.imageHeight[0]);
                        params = activity.imgadd.getLayoutParams();
                        params.width = (activity.imageWidth[0]);
                        params = activity.imgadd.getLayoutParams();
                        params.height = (activity.imageHeight[0]);


                        // overlayBitmap must be set before the thumbnail task posted below runs,
                        // since that task scales it.
                        activity.imgBg.buildDrawingCache();
                        activity.overlayBitmap = activity.imgBg.getDrawingCache();

                        // Horizontal strip that starts at the first filter thumbnail.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        layoutManager.scrollToPosition(0);
                        activity.Rvthumbnails.setLayoutManager(layoutManager);
                        // Tells the RecyclerView that adapter changes do not alter its own size,
                        // so it can skip relayout on item changes.
                        activity.Rvthumbnails.setHasFixedSize(true);
                        Application application = activity.getApplication();
                        // Posted rather than run inline, so the thumbnail work runs in a later
                        // message on this thread's loop after this pre-draw callback returns.
                        new Handler().post(new LoadThumbnailsRunnable(activity, application));

                        //load the picked image into each edge view
                        activity.imgaddl.setController(
                                Fresco.newDraweeControllerBuilder()
                                        .setUri(imageUri)
                                        .build());
                        activity.imgaddb.setController(
                                Fresco.newDraweeControllerBuilder()
                                        .setUri(imageUri)
                                        .build());
                        activity.imgaddr.setController(
                                Fresco.newDraweeControllerBuilder()
                                        .setUri(imageUri)
                                        .build());
                        activity.imgaddt.setController(
                                Fresco.newDraweeControllerBuilder()
                                        .setUri(imageUri)
                                        .build());
                        activity.imgadd.setController(
                                Fresco.newDraweeControllerBuilder()
                                        .setUri(imageUri)
                                        .build());
                        // Returning true lets the current frame draw; false would cancel that
                        // frame.
                        return true;
                    }
                });
    }
}
