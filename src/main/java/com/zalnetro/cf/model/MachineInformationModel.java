/*
 * Holds a two-part record as plain mutable data: a head with a text code, a success flag and a
 * message, and a body whose only member wraps a result of forty fields plus a nested store block
 * with location and radius. Every accessor just reads or assigns its field, with no validation,
 * conversion or copying, so whatever is set is returned unchanged. Nothing is filled in by
 * construction: reference fields start null, int fields 0 and the flag false. A reader walking
 * from head or body to the result and then to the store info must therefore check each level for
 * null.
 */
package com.zalnetro.cf.model;

public class MachineInformationModel {

    /**
     * Null until setBody is called; getBody then returns null, so a chain such as
     * getBody().getResult() throws NullPointerException on a model that was never filled.
     */
    private BodyBean body;
    /**
     * Same null default as body; head and body are set independently, so one can be present
     * without the other.
     */
    private HeadBean head;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Declared static, so it can be created without an enclosing MachineInformationModel instance;
     * it adds one level of nesting whose only content is the result.
     */
    public static class BodyBean {

        /**
         * Null unless set, in which case getResult returns null.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Static like its enclosing classes, so it can be built and filled on its own and then
         * attached with setResult. Of its forty fields, five are int, one is Object, one is the
         * nested store block and the other thirty-three are String.
         */
        public static class ResultBean {

            private String barCode;
            private String buyTime;
            /**
             * An int, so a result never given a value reads as 0, which cannot be told apart from
             * an explicit 0; the same holds for lockState, machineFlowId, status and storeId.
             */
            private int carState;
            private String dealerId;
            private String dealerName;
            private String dealerNum;
            private String des;
            private String engineBrand;
            private String engineNum;
            private String examine;
            private String factoryDate;
            private String factoryNum;
            private String hydraulic;
            private String imei;
            private String inputTime;
            /**
             * Kept as a String rather than a boolean, so callers test it by comparing text, and a
             * null value must be handled before calling methods on it.
             */
            private String isEnclosure;
            private String lastTime;
            private String lineName;
            private String lineNum;
            private String location;
            private String locationAddress;
            private int lockState;
            private int machineFlowId;
            private String modelName;
            private String modelNum;
            /**
             * Typed Object, unlike the String proNum beside it, so callers must check its runtime
             * type or cast before use; a wrong cast throws ClassCastException.
             */
            private Object proName;
            private String proNum;
            private String seriesName;
            private String seriesNum;
            /**
             * Held as text, as are temperature, voltage and workHour. A caller that needs a number
             * must parse it, and parsing fails on null or non-numeric content.
             */
            private String speed;
            private int status;
            private int storeId;
            /**
             * Null unless setStoreInfo is called, so a call such as getStoreInfo().getLocation()
             * must be guarded.
             */
            private StoreInfoBean storeInfo;
            private String temperature;
            private String userAddress;
            private String userId;
            private String userMobile;
            private String userName;
            private String voltage;
            private String workHour;

            /**
             * Like every accessor in this class, returns the stored reference as is; nothing
             * trims, formats or checks the text.
             */
            public String getLocationAddress() {
                return locationAddress;
            }

            public void setLocationAddress(String locationAddress) {
                this.locationAddress = locationAddress;
            }

            public String getLastTime() {
                return lastTime;
            }

            public void setLastTime(String lastTime) {
                this.lastTime = lastTime;
            }

            public String getProNum() {
                return proNum;
            }

            public void setProNum(String proNum) {
                this.proNum = proNum;
            }

            public String getSeriesNum() {
                return seriesNum;
            }

            public void setSeriesNum(String seriesNum) {
                this.seriesNum = seriesNum;
            }

            public String getLineName() {
                return lineName;
            }

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }

            public String getInputTime() {
                return inputTime;
            }

            public void setInputTime(String inputTime) {
                this.inputTime = inputTime;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getIsEnclosure() {
                return isEnclosure;
            }

            public void setIsEnclosure(String isEnclosure) {
                this.isEnclosure = isEnclosure;
            }

            public int getLockState() {
                return lockState;
            }

            public void setLockState(int lockState) {
                this.lockState = lockState;
            }

            public String getFactoryNum() {
                return factoryNum;
            }

            public void setFactoryNum(String factoryNum) {
                this.factoryNum = factoryNum;
            }

            public String getExamine() {
                return examine;
            }

            public void setExamine(String examine) {
                this.examine = examine;
            }

            public String getModelNum() {
                return modelNum;
            }

            public void setModelNum(String modelNum) {
                this.modelNum = modelNum;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public void setUserMobile(String userMobile) {
                this.userMobile = userMobile;
            }

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            /**
             * Returns Object, so assigning the value to a String needs an explicit cast.
             */
            public Object getProName() {
                return proName;
            }

            public void setProName(Object proName) {
                this.proName = proName;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            public String getEngineNum() {
                return engineNum;
            }

            public void setEngineNum(String engineNum) {
                this.engineNum = engineNum;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public void setBuyTime(String buyTime) {
                this.buyTime = buyTime;
            }

            /**
             * Returns the primitive field directly, which is 0 when it was never set.
             */
            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getEngineBrand() {
                return engineBrand;
            }

            public void setEngineBrand(String engineBrand) {
                this.engineBrand = engineBrand;
            }

            public String getBarCode() {
                return barCode;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public String getUserAddress() {
                return userAddress;
            }

            public void setUserAddress(String userAddress) {
                this.userAddress = userAddress;
            }

            public String getDealerNum() {
                return dealerNum;
            }

            public void setDealerNum(String dealerNum) {
                this.dealerNum = dealerNum;
            }

            public String getImei() {
                return imei;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public String getLineNum() {
                return lineNum;
            }

            public void setLineNum(String lineNum) {
                this.lineNum = lineNum;
            }

            public StoreInfoBean getStoreInfo() {
                return storeInfo;
            }

            public void setStoreInfo(StoreInfoBean storeInfo) {
                this.storeInfo = storeInfo;
            }

            public int getCarState() {
                return carState;
            }

            public void setCarState(int carState) {
                this.carState = carState;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSpeed() {
                return speed;
            }

            public void setSpeed(String speed) {
                this.speed = speed;
            }

            public String getFactoryDate() {
                return factoryDate;
            }

            public void setFactoryDate(String factoryDate) {
                this.factoryDate = factoryDate;
            }

            public String getHydraulic() {
                return hydraulic;
            }

            public void setHydraulic(String hydraulic) {
                this.hydraulic = hydraulic;
            }

            public String getDealerName() {
                return dealerName;
            }

            public void setDealerName(String dealerName) {
                this.dealerName = dealerName;
            }

            public String getDealerId() {
                return dealerId;
            }

            public void setDealerId(String dealerId) {
                this.dealerId = dealerId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getVoltage() {
                return voltage;
            }

            public void setVoltage(String voltage) {
                this.voltage = voltage;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public int getMachineFlowId() {
                return machineFlowId;
            }

            public void setMachineFlowId(int machineFlowId) {
                this.machineFlowId = machineFlowId;
            }

            public String getWorkHour() {
                return workHour;
            }

            public void setWorkHour(String workHour) {
                this.workHour = workHour;
            }

            /**
             * Static nested class with two String fields. Radius is text too, so a caller wanting
             * a number parses it and must handle null or bad content.
             */
            public static class StoreInfoBean {

                private String location;
                private String radius;

                public String getLocation() {
                    return location;
                }

                public void setLocation(String location) {
                    this.location = location;
                }

                public String getRadius() {
                    return radius;
                }

                public void setRadius(String radius) {
                    this.radius = radius;
                }
            }
        }
    }

    /**
     * Static nested class kept separate from the body; its three fields start as null, false and
     * null.
     */
    public static class HeadBean {

        private String code;
        /**
         * Defaults to false, so a head whose flag was never set reads as unsuccessful.
         */
        private boolean isSuccess;
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * The doubled prefix follows from the field name. Under JavaBeans rules a boolean getter
         * isX names property X, so isIsSuccess and setIsSuccess both name the property isSuccess.
         * Renaming either one breaks that pairing for anything that introspects beans.
         */
        public boolean isIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }
}
