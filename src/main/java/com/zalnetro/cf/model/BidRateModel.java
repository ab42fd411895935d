/*
 * Carries two rates under body → result, biddingRate and unBiddingRate, both kept as strings, so
 * callers must parse them before any arithmetic.
 */
package com.zalnetro.cf.model;

public class BidRateModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            private String biddingRate;
            private String unBiddingRate;

            public String getBiddingRate() {
                return biddingRate;
            }

            public String getUnBiddingRate() {
                return unBiddingRate;
            }
        }
    }
}
