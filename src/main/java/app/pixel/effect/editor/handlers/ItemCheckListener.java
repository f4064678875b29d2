/*
 * Checkbox listener for one file row that copies the checked state into the selected flag of
 * fileItems at index, the flag that DeleteConfirmListener later reads.
 */
package app.pixel.effect.editor.handlers;

import android.widget.CompoundButton;

import com.zenlavo.pixel.effect.MyFileActivity;

public class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MyFileActivity.FileAdapter owner;
    public final int index;

    public ItemCheckListener(MyFileActivity.FileAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.activity.fileItems.get(index).selected = isChecked;
    }
}
