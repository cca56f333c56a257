package com.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the pictures picked in MultiImageSelectorActivity into what apps/general/uploadImage takes:
 * getImageWay decodes them and keeps, until the next call, the Base64 JPEG of each (joined by
 * commas) and their file suffixes (".jpg" for one picture; ".jpg,.png," for several, each followed
 * by a comma).
 */
public class GetImgUrlBase64 {

    private static String sBase64 = "";
    private static String sSuffix = "";

    /**
     * Decodes the paths in the picker's result ("select_result") and keeps their Base64 and
     * suffixes. Returns the decoded pictures, or null when the result holds none. Runs off the main
     * thread.
     */
    public static synchronized List<Bitmap> getImageWay(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra("select_result");
        if (paths == null || paths.isEmpty()) {
            return null;
        }
        List<Bitmap> bitmaps = new ArrayList<>();
        StringBuilder base64 = new StringBuilder();
        StringBuilder suffix = new StringBuilder();
        Bimp bimp = new Bimp();
        for (String path : paths) {
            Bitmap bitmap;
            try {
                bitmap = bimp.revitionImageSize(path);
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            bitmaps.add(bitmap);
            if (base64.length() > 0) {
                base64.append(',');
            }
            base64.append(toBase64(bitmap));
            String[] parts = path.split("\\.");
            suffix.append('.').append(parts[parts.length - 1]);
            if (paths.size() > 1) {
                suffix.append(',');
            }
        }
        if (bitmaps.isEmpty()) {
            return null;
        }
        sBase64 = base64.toString();
        sSuffix = suffix.toString();
        return bitmaps;
    }

    public static synchronized String getBase64() {
        return sBase64;
    }

    public static synchronized String getSuffix() {
        return sSuffix;
    }

    private static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
