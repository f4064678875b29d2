// Stand-in for the image picker library: asks the system gallery or camera for an image and emits its Uri.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;

public class RxImagePicker {

    private final FragmentManager fragmentManager;

    private RxImagePicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static RxImagePicker with(FragmentManager fragmentManager) {
        return new RxImagePicker(fragmentManager);
    }

    // Each subscription starts a pick; it emits the image's Uri, nothing when the pick is cancelled.
    public Observable<Uri> requestImage(Sources source) {
        return Observable.create(emitter -> {
            PickerFragment fragment = new PickerFragment();
            fragment.source = source;
            fragment.emitter = emitter;
            fragmentManager.beginTransaction().add(fragment, "image_picker").commitNow();
        });
    }

    // Headless fragment that asks for the image and receives the result.
    public static class PickerFragment extends Fragment {
        private static final int REQUEST_IMAGE = 1;

        private Sources source;
        private ObservableEmitter<Uri> emitter;
        private File cameraFile;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent;
            if (source == Sources.CAMERA) {
                cameraFile = new File(requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                Uri output = FileProvider.getUriForFile(requireContext(),
                        requireContext().getPackageName() + ".fileProvider", cameraFile);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
            }
            startActivityForResult(intent, REQUEST_IMAGE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
                if (source == Sources.CAMERA) {
                    emitter.onNext(Uri.fromFile(cameraFile));
                } else {
                    emitter.onNext(data.getData());
                }
            }
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
