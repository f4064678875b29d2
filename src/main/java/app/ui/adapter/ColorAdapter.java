/*
 * Shows each entry of an int color array as a swatch in a RecyclerView and reports taps to the
 * hosting context. That context must implement ColorSelectListener, or the constructor throws.
 * Each bind gives the swatch a new ColorClickListener that keeps the row's position and passes it
 * back through the callback. Row 0 always shows a transparency image instead of its color value.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.pixel.shatteringeffect.R;

public class ColorAdapter extends RecyclerView.Adapter {

    public int[] colors;
    public LayoutInflater inflater;

    public ColorSelectListener callback;

    public interface ColorSelectListener {
        void onColorSelected(int position);
    }


    /**
     * colors must be non-null, since getItemCount reads its length directly.
     */
    public ColorAdapter(Context context, int[] colors) {
        inflater = LayoutInflater.from(context);
        this.colors = colors;

        try {
            // Casting here makes a context without the interface fail when the adapter is built,
            // not on the first tap.
            callback = (ColorSelectListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }


    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder myHolder = (ColorViewHolder) holder;

        // Example: with colors {0, c1, c2}, row 0 shows the transparency image and rows 1 and 2
        // show c1 and c2.
        if (position == 0) {
            myHolder.swatch.setBackgroundResource(R.mipmap.transparentimg);
        } else {
            myHolder.swatch.setBackgroundColor(colors[position]);
        }
        // A new listener is made on every bind, so a swatch the RecyclerView reuses reports the
        // position of its current row.
        myHolder.swatch.setOnClickListener(new ColorClickListener(this, position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_list_color, parent, false);
        // The holder does not use its listener argument; clicks are wired in onBindViewHolder
        // instead.
        ColorViewHolder holder = new ColorViewHolder(view, null);
        return holder;
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public ImageView swatch;

        public ColorViewHolder(View itemView, ColorClickListener listener) {
            super(itemView);

            swatch = (ImageView) itemView.findViewById(R.id.cardfont);

        }
    }

}
