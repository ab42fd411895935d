/*
 * Builds an order request from a token, a user id, an address id and a list of goods lines, each
 * line holding a goods id, a quantity and a note.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class OrderBuyModel {
    private String token;
    private String userId;
    private String addressId;
    private List<Goods> goods;

    public OrderBuyModel(String token, String userId, String addressId, List<Goods> goods) {
        this.token = token;
        this.userId = userId;
        this.addressId = addressId;
        // The goods list reference is stored as passed, so later changes to that list show in this
        // request.
        this.goods = goods;
    }

    public static class Goods {
        private long goodsId;
        private int num;
        private String note;

        public Goods(long goodsId, int num, String note) {
            this.goodsId = goodsId;
            this.num = num;
            this.note = note;
        }
    }
}
