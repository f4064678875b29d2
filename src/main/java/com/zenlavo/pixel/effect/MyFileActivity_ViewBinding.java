/*
 * ButterKnife's binding for MyFileActivity: ButterKnife.bind finds this class by name and
 * constructs it with the activity and its root view. It fills the list and delete-icon fields and
 * sends clicks on the delete icon and the back arrow to calltodeleteall and callonback. Both
 * clicks go through a debouncing listener that drops rapid repeat taps.
 */
package com.zenlavo.pixel.effect;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavo.pixel.shatteringeffect.R;

public class MyFileActivity_ViewBinding implements Unbinder {
    public MyFileActivity_ViewBinding(final com.zenlavo.pixel.effect.MyFileActivity target, View source) {
        // findRequiredView throws with the quoted description if the layout lacks the id, and
        // castView throws if the view is not the expected type.
        target.Rvfilelist = Utils.castView(Utils.findRequiredView(source, R.id.Rvfilelist, "field 'Rvfilelist'"), R.id.Rvfilelist, "field 'Rvfilelist'", RecyclerView.class);
        View imgdeleteBtn = Utils.findRequiredView(source, R.id.imgdelete, "field 'imgdelete' and method 'calltodeleteall'");
        target.imgdelete = Utils.castView(imgdeleteBtn, R.id.imgdelete, "field 'imgdelete'", ImageView.class);
        this.deleteButton = imgdeleteBtn;
        imgdeleteBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.calltodeleteall();
            }
        });
        View ImgbackBtn = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        this.backButton = ImgbackBtn;
        ImgbackBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callonback();
            }
        });
    }

    public View deleteButton;
    public View backButton;

    @Override
    public void unbind() {
    }
}
