/*
 * Holds one menu entry tied to the signed-in role as a LitePal row, with plain getters and setters
 * over six fields.
 */
package com.zalnetro.cf.model;

import org.litepal.crud.LitePalSupport;

/** One menu entry of the signed-in role, kept by LitePal. */
public class LoginRolePerModel extends LitePalSupport {
    private int menuId;
    private String menuName;
    /**
     * Meant to hold another entry's menuId; nothing here checks that such an entry exists, and an
     * unset value reads 0.
     */
    private int parentId;
    private int type;
    private String path;
    /**
     * Kept as an int, so an entry whose setIsShow was never called reads 0.
     */
    private int isShow;

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
