/*
 * Serializable record of one image file: name, path, size, dimensions, MIME type and add time. Two
 * items are equal when their paths match ignoring case and their add times are equal, and hashCode
 * follows the same rule.
 */
package com.zalnetro.cf.activity.jpushfriend;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;       //图片的名字
    public String path;       //图片的路径
    public long size;         //图片的大小
    public int width;         //图片的宽度
    public int height;        //图片的高度
    public String mimeType;   //图片的类型
    public long addTime;      //图片的创建时间
    @Override
    public boolean equals(Object o) {
        try {
            ImageItem other = (ImageItem) o;
            return this.path.equalsIgnoreCase(other.path) && this.addTime == other.addTime;
        }catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only when the cast fails; the stack trace is printed and identity comparison
        // decides.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        int h = 0;
        if (path != null) {
            for (int i = 0; i < path.length(); i++) {
                // Folding each character to lower case gives paths that differ only in case the
                // same hash, as equals requires.
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
            }
        }
        return 31 * h + (int) (addTime ^ (addTime >>> 32));
    }
}
