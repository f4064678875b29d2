/*
 * Builds the filter preview strip: it shrinks the activity's overlayBitmap, pairs the small bitmap
 * with every filter in the pack, runs them through FilterProcessor and hands the results to a
 * FilterThumbnailAdapter on Rvthumbnails. It reads overlayBitmap and the imageWidth and
 * imageHeight arrays, so those must be filled before it runs. Each run replaces FilterProcessor's
 * static source and processed lists.
 */
package app.pixel.effect.editor.handlers;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.pixel.effect.ImageEditorActivity;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import app.filter.FilterItem;
import app.filter.FilterProcessor;
import app.filter.FilterThumbnailAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoadThumbnailsRunnable implements Runnable {
    public final ImageEditorActivity activity;
    public final Application application;

    public LoadThumbnailsRunnable(ImageEditorActivity activity, Application application) {
        this.activity = activity;
        this.application = application;
    }

    @Override
    public void run() {

        Bitmap smallBitmap = null;
        try {
            // Quarter size per side: a 1080 by 1350 image gives 270 by 337 thumbnails after
            // integer division, a sixteenth of the pixels for each filter.
            smallBitmap = Bitmap.createScaledBitmap(activity.overlayBitmap, activity.imageWidth[0] / 4,
                    activity.imageHeight[0] / 4, false);
        } catch (Exception e) {
            e.printStackTrace();
            // If scaling throws, for example when a side under 4 rounds down to 0, the full-size
            // bitmap is used instead.
            smallBitmap = activity.overlayBitmap;
        }


        // Fresh lists each run, so a second run does not add to the thumbnails from the first.
        FilterProcessor.sourceItems = new ArrayList<>();
        FilterProcessor.processedItems = new ArrayList<>();
        for (Filter filter : FilterPack.getFilterPack(activity.getApplicationContext())) {
            FilterItem filterItem = new FilterItem();
            // Every item shares the same bitmap instance.
            filterItem.bitmap = smallBitmap;
            filterItem.filter = filter;
            FilterProcessor.sourceItems.add(filterItem);
        }

        try {
            List<FilterItem> processedDataList = FilterProcessor.applyFilters();
            // An empty result leaves whatever adapter was already set in place.
            if (processedDataList.size() > 0) {
                RecyclerView.Adapter thumbnailAdapter = new FilterThumbnailAdapter(processedDataList, activity);
                activity.Rvthumbnails.setAdapter(thumbnailAdapter);
                thumbnailAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
