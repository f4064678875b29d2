/*
 * Pairs a photo filter with the bitmap it will process; the filter starts empty and the bitmap
 * null.
 */
package app.filter;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class FilterItem {
    public Filter filter;
    public Bitmap bitmap;

    public FilterItem() {
        filter = new Filter();
        bitmap = null;
    }
}
