/*
 * Long-press handler that clears the selected flag on every file item, turns on the activity's
 * selection mode, refreshes the adapter so rows redraw and makes the delete icon visible.
 */
package app.pixel.effect.editor.handlers;

import android.view.View;

import com.zenlavo.pixel.effect.MyFileActivity;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final MyFileActivity.FileAdapter owner;

    public ItemLongClickListener(MyFileActivity.FileAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        // clear every selection, then switch the list into selection mode
        int x = 0;
        while (x < this.owner.activity.fileItems.size()) {
            try {
                this.owner.activity.fileItems.get(x).selected = false;
                x++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MyFileActivity activity = this.owner.activity;
        activity.selectionMode = true;
        activity.adapter.notifyDataSetChanged();
        this.owner.activity.imgdelete.setVisibility(View.VISIBLE);
        // Returning false leaves the long press unconsumed, so a click listener on the row may
        // still fire on release; with selectionMode already true, ItemClickListener then does
        // nothing.
        return false;
    }
}
