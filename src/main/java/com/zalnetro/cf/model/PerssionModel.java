/*
 * Holds a menu tree: body lists top-level menus by name, and each has a nextArr list of
 * NextArrBean entries with a menu id, name, parent id, type and picture path.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class PerssionModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String menuName;
            /**
             * NextArrBean holds no nested list of its own, so this type can describe at most two
             * menu levels.
             */
            private List<NextArrBean> nextArr;

            public String getMenuName() {
                return menuName;
            }

            public List<NextArrBean> getNextArr() {
                return nextArr;
            }

            public static class NextArrBean {
                /**
                 * menuId, parentId and type are ints, so a missing one reads 0.
                 */
                private int menuId;
                private String menuName;
                private int parentId;
                private int type;
                private String picturePath;

                public int getMenuId() {
                    return menuId;
                }

                public String getMenuName() {
                    return menuName;
                }

                public int getParentId() {
                    return parentId;
                }

                public int getType() {
                    return type;
                }

                public String getPicturePath() {
                    return picturePath;
                }
            }
        }
    }
}
