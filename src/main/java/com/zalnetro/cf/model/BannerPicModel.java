/*
 * Lists pictures under body → resultList, each entry holding only a picture path string; the list
 * getter returns the stored list itself, not a copy.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class BannerPicModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private String picturePath;

            public String getPicturePath() {
                return picturePath;
            }
        }
    }
}
