/*
 * Click handler for one row of the text adapter that copies the string at index in owner.arr into
 * the editor's text view and then hides the text list so the choice is applied at once.
 */
package app.pixel.effect.editor.handlers;

import android.view.View;

import com.zenlavo.pixel.effect.ImageEditorActivity;

public class TextItemClick implements View.OnClickListener {
    public final ImageEditorActivity.TextAdapter owner;
    public final int index;

    public TextItemClick(ImageEditorActivity.TextAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        owner.activity.tvText.setText(owner.arr[index]);
        owner.activity.Rvtext_list.setVisibility(View.GONE);
    }
}
