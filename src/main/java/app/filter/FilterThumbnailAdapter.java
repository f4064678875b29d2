/*
 * Shows one thumbnail per FilterItem in a RecyclerView. A tap runs that item's filter over a
 * mutable ARGB_8888 copy of the activity's current bitmap and puts the result into imgBg. The
 * adapter holds the caller's list, not a copy, so later changes to it must be reported through the
 * adapter's notify methods.
 */
package app.filter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.pixel.effect.ImageEditorActivity;
import com.zenlavo.pixel.shatteringeffect.R;

import java.util.List;

/**
 * One thumbnail per filtered item; a tap shows the editor's photo through that item's filter.
 */
public class FilterThumbnailAdapter extends RecyclerView.Adapter {
    public List<FilterItem> items;
    /**
     * Read again on every click, so a tap filters whatever bitmap the activity holds at that
     * moment, not the one it held at bind time.
     */
    public ImageEditorActivity activity;

    public FilterThumbnailAdapter(List<FilterItem> items, ImageEditorActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching (attachToRoot false) because RecyclerView adds the row
        // itself; listitem_shape must contain imgShape, or the holder's imageView is null and
        // binding fails.
        return new ThumbnailViewHolder(LayoutInflater.from(activity).inflate(R.layout.listitem_shape, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FilterItem item = items.get(position);
        ImageView imageView = ((ThumbnailViewHolder) holder).imageView;
        imageView.setImageBitmap(item.bitmap);
        // A new listener is set on each bind and captures the final item, so a recycled row always
        // filters with the item it was last bound to.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the filter works in place, so it gets a copy and the photo stays unfiltered
                activity.imgBg.setImageBitmap(item.filter.processFilter(activity.bitmap.copy(Bitmap.Config.ARGB_8888, true)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ThumbnailViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imgShape);
        }
    }
}
