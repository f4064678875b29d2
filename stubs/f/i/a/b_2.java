// Stand-in for the image picker library: asks the system gallery or camera for an image and hands its Uri to a consumer.
package f.i.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;

public class b_2 {

    private final FragmentManager fragmentManager;
    private c_2 source;

    private b_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static b_2 h(FragmentManager fragmentManager) {
        return new b_2(fragmentManager);
    }

    public b_2 g(c_2 source) {
        this.source = source;
        return this;
    }

    // Starts the pick; the consumer gets the image's Uri, nothing when the pick is cancelled.
    public void f(g.a.f.b_2 consumer) {
        PickerFragment fragment = new PickerFragment();
        fragment.source = source;
        fragment.consumer = consumer;
        fragmentManager.beginTransaction().add(fragment, "image_picker").commitNow();
    }

    // Headless fragment that asks for the image and receives the result.
    public static class PickerFragment extends Fragment {
        private static final int REQUEST_IMAGE = 1;

        private c_2 source;
        private g.a.f.b_2 consumer;
        private File cameraFile;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent;
            if (source == c_2.CAMERA) {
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
                if (source == c_2.CAMERA) {
                    consumer.a(Uri.fromFile(cameraFile));
                } else {
                    consumer.a(data.getData());
                }
            }
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
