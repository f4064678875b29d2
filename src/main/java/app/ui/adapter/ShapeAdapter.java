/*
 * Shows one image per drawable resource id in an int array inside a RecyclerView and reports taps
 * through ShapeSelectListener. The hosting context must implement that interface, or the
 * constructor throws. Each bind attaches a ShapeClickListener that keeps the row's position, and
 * that listener calls back into this adapter's callback.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.pixel.shatteringeffect.R;

public class ShapeAdapter extends RecyclerView.Adapter {


    public LayoutInflater inflater;
    public interface ShapeSelectListener {
        void onShapeSelected(int position);
    }

    /**
     * Drawable resource ids, each passed to setImageResource, so every entry must be a valid id;
     * the array must be non-null for getItemCount.
     */
    public int[] shapes;
    public ShapeSelectListener callback;

    public ShapeAdapter(Context context, int[] shapes) {
        inflater = LayoutInflater.from(context);
        this.shapes = shapes;

        try {
            // Failing on this cast at construction keeps a bad context from showing up only on the
            // first tap.
            callback = (ShapeSelectListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }


    @Override
    public int getItemCount() {
        return shapes.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShapeViewHolder myHolder = (ShapeViewHolder) holder;

        myHolder.image.setImageResource(shapes[position]);
        // A new listener is made on every bind, so a reused view reports the position of its
        // current row.
        myHolder.image.setOnClickListener(new ShapeClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.listitem_shape, parent, false);
        // The holder does not use its listener argument; clicks are wired during binding.
        ShapeViewHolder holder = new ShapeViewHolder(view, null);
        return holder;
    }

    public class ShapeViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ShapeViewHolder(View itemView, ShapeClickListener listener) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.imgShape);

        }
    }
}
