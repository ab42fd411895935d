/*
 * Downloads an image over HTTP into a Bitmap and writes a Bitmap to a PNG file in the public
 * Pictures directory. saveFile accepts null, so the result of returnBitMap can be passed straight
 * in. Both calls block on network or disk I/O and report failure as null.
 */
package com.zalnetro.cf.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片下载与保存(在子线程中调用)
 */
public class ToImg3 {

    /**
     * 下载图片，失败时返回 null
     */
    public static Bitmap returnBitMap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second limits apply to the connect and to each read; a timeout comes up as an
            // IOException and gives null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream returns null for data it cannot decode, and that null passes through as
            // the result without an exception.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                // disconnect in finally releases the connection on success and on failure alike.
                conn.disconnect();
            }
        }
    }

    /**
     * 把图片按 PNG 存到外部存储的 Pictures 目录，返回该文件；bitmap 为 null 或写入失败时返回 null
     */
    public static File saveFile(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // If the directory cannot be made, the FileOutputStream below throws
        // FileNotFoundException, which is an IOException, and null is returned.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An existing file with the same name is overwritten.
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect; a false return gives
            // null, and the stream is still closed in finally.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the early null return after a failed compress.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
