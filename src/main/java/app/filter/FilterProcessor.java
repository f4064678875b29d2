/*
 * Runs each queued item's filter over its bitmap and collects the processed items in a second
 * static list.
 */
package app.filter;

import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class FilterProcessor {

    public static List<FilterItem> sourceItems = new ArrayList<>(10);
    public static List<FilterItem> processedItems = new ArrayList<>(10);

    /**
     * Every item in sourceItems needs a non-null bitmap. Each call appends to processedItems
     * without clearing either list, so a second call adds every item again. A
     * Resources.NotFoundException stops the loop and returns what was added so far.
     */
    public static List applyFilters() {
        try {
            for (FilterItem item : sourceItems) {
                item.bitmap = Bitmap.createScaledBitmap(item.bitmap, item.bitmap.getWidth(), item.bitmap.getHeight(), false);
                item.bitmap = item.filter.processFilter(item.bitmap);
                // The same FilterItem objects are added, so both lists end up pointing at the
                // filtered bitmaps.
                processedItems.add(item);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return processedItems;
    }
}
