/*
 * Shows the JPEG and PNG images in Pictures/Pixel Photo as a two-column grid, newest first, and
 * handles a selection mode for deleting them. loadFiles rebuilds the shared fileItems list from
 * disk and attaches a new FileAdapter. On every bind, the adapter reads fileItems and
 * selectionMode from the enclosing activity and passes itself and the row position to the external
 * click, long-click, check and delete handlers. The back key first leaves selection mode and only
 * later shows an interstitial before finishing. The banner follows the activity's pause, resume
 * and destroy callbacks.
 */
package com.zenlavo.pixel.effect;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlavo.pixel.shatteringeffect.R;
import com.bumptech.glide.Glide;

import ads.nativead.BannerAdHelper;
import ads.nativead.InterstitialAdManager;
import app.pixel.effect.editor.handlers.DeleteConfirmListener;
import app.pixel.effect.editor.handlers.DismissDialogListener;
import app.pixel.effect.editor.handlers.ItemCheckListener;
import app.pixel.effect.editor.handlers.ItemClickListener;
import app.pixel.effect.editor.handlers.ItemLongClickListener;
import app.pixel.effect.editor.handlers.DeleteItemClick;
import app.model.ImageFile;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class MyFileActivity extends AppCompatActivity {

    /**
     * Backing list for the grid; each entry pairs a file with its selected flag. The adapter
     * indexes it by row position, so changes to it need a notify or a new adapter.
     */
    public ArrayList<ImageFile> fileItems = new ArrayList<>();
    public FileAdapter adapter;
    @BindView(R.id.Rvfilelist)
    public RecyclerView Rvfilelist;
    /**
     * When true, rows show a checkbox in place of their delete button; onBackPressed clears it and
     * hides imgdelete.
     */
    public boolean selectionMode = false;
    @BindView(R.id.imgdelete)
    public ImageView imgdelete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_file);
        // Must come before loadFiles, which uses the bound Rvfilelist.
        ButterKnife.bind(this);

        loadFiles();
        BannerAdHelper.BannerInstanceHolder.instance.loadBanner(this, null);
    }

    @OnClick(R.id.imgdelete)
    void calltodeleteall() {
        // Asks for confirmation of the bulk delete; the removal itself is left to the external
        // yes-listener, which receives this activity.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(MyFileActivity.this);
        alertBuilder.setTitle("Alert!!");
        alertBuilder.setMessage("Are you sure to delete selected image ?");
        alertBuilder.setPositiveButton("yes", new DeleteConfirmListener(MyFileActivity.this));
        alertBuilder.setNegativeButton("No", new DismissDialogListener(MyFileActivity.this));


        alertBuilder.show();
    }


    public void loadFiles() {
        // Cleared first so that repeated calls do not duplicate rows.
        fileItems.clear();

        String ex = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File path = new File(ex + "/Pixel Photo/");
        // Creates the folder if it is missing so listFiles has a directory to read; when the
        // folder already exists, mkdirs just returns false.
        path.mkdirs();

        File[] files = path.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {

                // The suffix test is case-sensitive, so a name ending in ".JPG" is left out.
                return (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
            }
        });
        // listFiles returns null when the path is not a readable directory; returning here skips
        // the grid setup and leaves fileItems empty.
        if (files == null)
            return;
        int numFiles = files.length;


        if (numFiles > 0) {
            try {
                // Arrays.asList is backed by the array, so sorting the list reorders files itself,
                // which the loop below then walks.
                if (files.length > 1) {
                    // newest files first
                    Collections.sort(Arrays.asList(files), new Comparator() {
                        public int compare(Object o1, Object o2) {

                            long n1 = ((File) o1).lastModified();
                            long n2 = ((File) o2).lastModified();
                            // Example: o1 modified at 200 and o2 at 100 gives n2 < n1, so -1 and
                            // o1 sorts first; equal times give 0. Comparing avoids casting a long
                            // difference to int.
                            return n2 < n1 ? -1 : n1 < n2 ? 1 : 0;
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (File f : files) {
            ImageFile file = new ImageFile();
            file.file = f;
            // Every reload starts with nothing selected.
            file.selected = false;
            fileItems.add(file);
        }

        // A new grid layout manager and adapter are installed on each call, so the grid is rebuilt
        // from the fresh fileItems instead of being updated in place.
        Rvfilelist.setLayoutManager(new GridLayoutManager(this, 2));
        // Tells the list that adapter changes never alter its own size, which lets it skip a
        // relayout.
        Rvfilelist.setHasFixedSize(true);

        adapter = new FileAdapter(MyFileActivity.this);
        Rvfilelist.setAdapter(adapter);
    }


    /**
     * Adapter over the activity's fileItems. It keeps no list of its own, so every count and bind
     * reflects what that list holds at that moment.
     */
    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public LayoutInflater inflater;
        /**
         * Reference to the enclosing activity, reachable by anything holding this adapter, such as
         * the handlers built in onBindViewHolder.
         */
        public MyFileActivity activity = MyFileActivity.this;


        public FileAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getItemCount() {
            return fileItems.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the list attaches the row itself; passing parent still
            // lets the row's layout params resolve.
            View v = inflater.inflate(R.layout.item_list_file, parent, false);
            return new FileViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
            FileViewHolder holder = (FileViewHolder) holder1;


            try {


                final MyFileActivity callingContext = MyFileActivity.this;

                // The authority is the package name plus ".fileProvider" and must match a provider
                // whose paths cover the Pixel Photo folder. Otherwise getUriForFile throws, and
                // the catch leaves this row without its image and listeners.
                Glide.with(MyFileActivity.this).load(FileProvider.getUriForFile(callingContext, getPackageName() + ".fileProvider", fileItems.get(position).file)).into(holder.thumbnail);

                (holder.thumbnail).setOnClickListener(new ItemClickListener(this, position));


                // Selection mode swaps the per-row delete button for the checkbox.
                if (selectionMode) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.deleteLayout.setVisibility(View.GONE);

                } else {
                    holder.checkBox.setVisibility(View.GONE);
                    holder.deleteLayout.setVisibility(View.VISIBLE);


                }

                // A recycled view's previous listener is detached first, so this change can't
                // flip the selection of the item that the view showed before.
                holder.checkBox.setOnCheckedChangeListener(null);
                if (fileItems.get(position).selected) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }

                // The listeners are rebuilt on every bind because they capture position, which
                // changes as views are recycled.
                holder.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, position));

                holder.deleteLayout.setOnClickListener(new DeleteItemClick(this, position, callingContext));


                // The long-click handler receives no position, unlike the other handlers.
                holder.thumbnail.setOnLongClickListener(new ItemLongClickListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        public class FileViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public RelativeLayout deleteLayout;
            public CheckBox checkBox;

            public FileViewHolder(View itemView) {
                super(itemView);


                thumbnail = itemView.findViewById(R.id.imgShape);
                // Looked up inside the row, so this is the row's own delete button, not the
                // activity's imgdelete icon that shares the id.
                deleteLayout = itemView.findViewById(R.id.imgdelete);
                checkBox = itemView.findViewById(R.id.checkbox);


            }
        }

    }


    @Override
    public void onBackPressed() {
        // In selection mode, back only leaves that mode and the screen stays open.
        if (selectionMode) {
            selectionMode = false;
            imgdelete.setVisibility(View.GONE);

            // Rebinds every row so the checkboxes hide and the delete buttons return.
            adapter.notifyDataSetChanged();
        } else {

            // The activity finishes only from the ad's close callback, not directly here.
            InterstitialAdManager.Holder.instance.showInterstitial(this, new InterstitialAdManager.AdCloseListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.Imgback)
    void callonback() {
        // The back arrow takes the same path as the system back key, including leaving selection
        // mode.
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        BannerAdHelper.BannerInstanceHolder.instance.destroyBanner();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed only after the activity has
        // resumed.
        BannerAdHelper.BannerInstanceHolder.instance.pauseBanner();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BannerAdHelper.BannerInstanceHolder.instance.resumeBanner();
    }


}
