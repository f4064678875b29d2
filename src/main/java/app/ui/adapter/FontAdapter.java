/*
 * Shows one row per name in a font file array, drawing each row's label in the matching typeface
 * from the assets "fonts" folder. The label's text comes from the layout, not from the name. Taps
 * go to the hosting context through FontSelectListener, and the constructor throws if the context
 * does not implement it. Each bind attaches a FontClickListener that holds the row's position.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.pixel.shatteringeffect.R;

public class FontAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] fontNames;
    public LayoutInflater inflater;

    public FontSelectListener callback;

    public interface FontSelectListener {
        void onFontSelected(int position);
    }

    public FontAdapter(Context context, String[] fontNames) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.fontNames = fontNames;

        try {
            callback = (FontSelectListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows, so an adapter made before the font names load shows
        // nothing instead of throwing.
        if (fontNames == null) return 0;

        return fontNames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder myHolder = (FontViewHolder) holder;

        // A Typeface is created from assets on every bind, including rebinds while scrolling; if
        // the named file is missing, createFromAsset throws.
        Typeface myFont = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontNames[position]);
        myHolder.label.setTypeface(myFont);
        // Visibility is set on every bind, so the label shows even if the layout hides it.
        myHolder.label.setVisibility(View.VISIBLE);
        // Only row 1 gets size 13; every other row gets 25, both in sp, the unit
        // setTextSize(float) uses.
        if (position == 1) {
            myHolder.label.setTextSize(13);
        } else {
            myHolder.label.setTextSize(25);
        }
        FontClickListener clickListener = new FontClickListener(this, position);
        myHolder.label.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list_font, parent, false);
        // The holder does not use its listener argument; clicks are attached per bind.
        FontViewHolder holder = new FontViewHolder(view, null);
        return holder;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FontViewHolder(View itemView, FontClickListener listener) {
            super(itemView);

            label = (TextView) itemView.findViewById(R.id.app_name);

        }
    }


}
