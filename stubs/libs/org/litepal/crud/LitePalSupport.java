/*
 * Stand-in for LitePal's LitePalSupport (org.litepal, not served by any registry): skeleton, filled in by
 * the stand-in work of the issue "Build".
 */
package org.litepal.crud;

public class LitePalSupport {
    public boolean save() {
        throw new UnsupportedOperationException("not yet");
    }

    public int updateAll(String... conditions) {
        throw new UnsupportedOperationException("not yet");
    }
}
