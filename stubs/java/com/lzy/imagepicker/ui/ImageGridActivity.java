// Stand-in for the lzy ImagePicker (not served; the real one is a gallery UI of the device): instead
// of a gallery it answers at once, as the picker does after a pick, with resultCode
// ImagePicker.RESULT_CODE_ITEMS and extra ImagePicker.EXTRA_RESULT_ITEMS (an ArrayList<ImageItem>)
// holding the existing image files named by the system property imagepicker.files (comma-separated
// paths), at most ImagePicker's select limit of them. With none it is cancelled, as when the user
// backs out of the picker. Asked with ACTION_PICK, it is the device album instead: it puts the first of
// those files in the media store (MediaStore.Images) and answers RESULT_OK with its Uri there. Declared
// in the manifest as com.lzy.imagepicker.ui.ImageGridActivity, with an intent filter for the album pick.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<ImageItem> items = new ArrayList<>();
        int limit = ImagePicker.getInstance().getSelectLimit();
        for (String path : System.getProperty("imagepicker.files", "").split(",")) {
            path = path.trim();
            File file = new File(path);
            if (path.isEmpty() || !file.isFile() || items.size() >= limit) {
                continue;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decodeBounds(file, bounds);
            ImageItem item = new ImageItem();
            item.name = file.getName();
            item.path = file.getAbsolutePath();
            item.size = file.length();
            item.width = bounds.outWidth;
            item.height = bounds.outHeight;
            item.mimeType = bounds.outMimeType != null ? bounds.outMimeType : "image/jpeg";
            item.addTime = file.lastModified();
            items.add(item);
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else if (Intent.ACTION_PICK.equals(getIntent().getAction())) {
            setResult(RESULT_OK, new Intent().setData(toMediaStore(items.get(0))));
        } else {
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        }
        finish();
    }

    /** The picture as the album holds it: a media store entry with a copy of the file. */
    private Uri toMediaStore(ImageItem item) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, item.name);
        values.put(MediaStore.Images.Media.MIME_TYPE, item.mimeType);
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            InputStream in = new FileInputStream(item.path);
            OutputStream out = getContentResolver().openOutputStream(uri);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            return null;
        }
        return uri;
    }

    private static void decodeBounds(File file, BitmapFactory.Options bounds) {
        try {
            InputStream in = new FileInputStream(file);
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            bounds.outWidth = 0;
            bounds.outHeight = 0;
        }
    }
}
