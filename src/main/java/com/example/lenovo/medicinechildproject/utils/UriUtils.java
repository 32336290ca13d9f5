/*
 * Turns the data URI of a gallery pick into a file path. getImagePath sorts the URI into one of
 * three cases: a document URI from the media or downloads provider (KitKat and later), a plain
 * content URI, or a file URI. Each content case ends in getDataColumn, which queries the content
 * resolver for the image DATA column of the first matching row. An unrecognised case or a failed
 * query yields null.
 */
package com.example.lenovo.medicinechildproject.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 从相册返回的 Intent 中取得图片的文件路径 (file:, content: and, from KitKat on, document URIs).
 */
public class UriUtils {

    /**
     * Shared instance; the private constructor keeps any other from being made.
     */
    public static final UriUtils INSTANCE = new UriUtils();

    private UriUtils() {
    }

    /**
     * The picked picture's file path, or null when the intent carries none that can be resolved.
     */
    public String getImagePath(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        // Document URIs are tested before the scheme checks because they also carry the content
        // scheme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // "image:123": the id of the picture in the media store
                String id = docId.split(":")[1];
                // The picture id goes in as a selection argument and is matched against _ID in the
                // external images table.
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    // A downloads document id is the numeric row id appended to the public
                    // downloads URI; a non-numeric id ends in the NumberFormatException branch and
                    // null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Document URIs from any other provider are not resolved.
            return null;
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            // Only the first row is read. A null cursor, an empty result or a RuntimeException
            // from the query or column lookup all give null, and the finally block closes the
            // cursor in every case.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
