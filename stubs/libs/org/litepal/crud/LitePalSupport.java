/*
 * Stand-in for LitePal's LitePalSupport (org.litepal, not served by any registry): the base class of
 * the stored models. save() inserts the object as a row of its class's table, or updates that row when
 * the object was saved or read before; updateAll writes the fields that differ from a new instance's
 * into the rows that match the conditions. The work is done by Orm.
 */
package org.litepal.crud;

public class LitePalSupport {
    long baseObjId;

    public boolean save() {
        return Orm.save(this);
    }

    public int updateAll(String... conditions) {
        return Orm.updateAll(this, conditions);
    }
}
