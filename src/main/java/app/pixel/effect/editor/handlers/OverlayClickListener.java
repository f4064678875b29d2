/*
 * Click handler for one thumbnail cell: it asks the adapter's activity to load the front image
 * stored at this cell's index in thumbnailIds.
 */
package app.pixel.effect.editor.handlers;

import android.view.View;

import com.zenlavo.pixel.effect.PixelActivity;

public class OverlayClickListener implements View.OnClickListener {
    public final PixelActivity.ThumbnailAdapter owner;
    /**
     * Position fixed at construction and used to look up thumbnailIds.
     */
    public final int index;

    public OverlayClickListener(PixelActivity.ThumbnailAdapter thumbnailAdapter, int index) {
        this.owner = thumbnailAdapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        owner.activity.loadFrontImage(owner.thumbnailIds[index]);
    }
}
