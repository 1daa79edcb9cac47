/*
 * Starts the camera or the gallery for an activity and, when that activity forwards the result,
 * writes the image to a new file in the cache directory and reports its path to the listener.
 * Create must run first, since every other method uses the activity and listener it stores. The
 * activity may forward all its results here, because codes other than the two requests are
 * ignored.
 */
package com.DRALATIA.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera (request 0x800) or picks one from the gallery (0x801), and hands on
 * the path of a copy in the app's cache: OnResult(0, request, path), or (-1, request, null) when
 * cancelled or unreadable.
 */
public class PhotoTool {
    public static final int REQUEST_CAMERA = 0x800;
    public static final int REQUEST_GALLERY = 0x801;
    private Activity activity;
    private PhotoListener listener;

    public interface PhotoListener {
        void OnResult(int errorcode, int requestcode, String stringRes);
    }

    public void Create(Activity activity, PhotoListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void takePhoto() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.OnResult(-1, requestCode, null);
            return;
        }
        // The current time in milliseconds keeps each copy's name distinct, as photo_<millis>.jpg.
        File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // The camera result carries only a bitmap in the "data" extra; it is compressed as
            // JPEG at quality 90.
            if (requestCode == REQUEST_CAMERA) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                // A gallery pick gives a content URI; its bytes are copied as they are, whatever
                // the picked image's format.
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    in.transferTo(out);
                }
            }
        } catch (Exception e) {
            // Any failure in reading or writing reports -1 with no path, the same as a cancel.
            listener.OnResult(-1, requestCode, null);
            return;
        }
        listener.OnResult(0, requestCode, file.getPath());
    }
}
