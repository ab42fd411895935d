/*
 * Read-only list of saved addresses under body, resultList. Every nested class implements
 * Serializable as well. Java serialization needs every reachable object to be serializable, so one
 * non-serializable inner class would make writing the outer model throw NotSerializableException.
 */
package com.zalnetro.cf.model;

import java.io.Serializable;
import java.util.List;

public class AddressModel implements Serializable {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean implements Serializable {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean implements Serializable {
            /**
             * Primitive id, so an entry with no id reads 0.
             */
            private int addressId;
            private String receiverName;
            private String mobile;
            private String province;
            private String city;
            private String district;
            private String address;
            /**
             * An int flag, not a boolean; it reads 0 when unset.
             */
            private int isDefault;

            public int getAddressId() {
                return addressId;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }

            public int getIsDefault() {
                return isDefault;
            }
        }
    }
}
