/*
 * Models the detail of a single repair order: getBody().getResult() yields one ResultBean rather
 * than a list. That bean holds the order's status and type codes, machine and customer data,
 * opinions and remarks, fee and distance figures, locations, two fault groupings and two lists of
 * attached files. The two fault groupings each wrap their own list of part entries, and those
 * entries have different shapes. The two file lists use the same id-plus-path shape but declare it
 * in two separate classes. All fields start unset and no setters exist, so every getter can return
 * null or 0, and returned lists are the model's own instances.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class RepairOrderModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * Envelope level; a null result here means the whole order detail is absent.
     */
    public static class BodyBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        /**
         * Single order record. Unlike the list models, result is the order itself, so its getters
         * are read directly from getResult() without indexing into a list.
         */
        public static class ResultBean {
            private int status;
            private int reportType;
            private int repairType;
            private String repairNum;
            private String factoryNum;
            private String lineNum;
            private String lineName;
            private String seriesName;
            private String modelName;
            private String name;
            private String mobile;
            private String buyTime;
            /**
             * abnormal is the only boxed Integer in this record, so it alone can tell "not set"
             * (null) apart from 0. Using a null getAbnormal() result where an int is needed throws
             * NullPointerException on unboxing.
             */
            private Integer abnormal;
            /**
             * useTime, driveDistance, workTime and repairDistance are primitive ints, so an absent
             * value reads as 0 and cannot be told apart from a real zero.
             */
            private int useTime;
            private int driveDistance;
            private String machineInstruction;
            private String customerOpinion;
            private String handleOpinion;
            private String remarks;
            private String faultInstruction;
            private int faultType;
            private String reason;
            private String reasonRemark;
            private String repairExamineRemarks;
            /**
             * Fee values are strings, not numbers, so any arithmetic needs parsing first, and a
             * null or non-numeric string fails only at that point.
             */
            private String otherFee;
            private String examineOtherFee;
            /**
             * examineTime and examineDistance are strings, while workTime and repairDistance below
             * are ints. The examine figures therefore need parsing before they can be compared
             * with their int counterparts.
             */
            private String examineTime;
            private String examineDistance;
            private int workTime;
            private int repairDistance;
            /**
             * Addresses and locations are plain strings and are not parsed or validated here.
             */
            private String taskAddress;
            private String taskLocation;
            private String startLocation;
            private String endLocation;
            /**
             * faults and firstFaults are separate objects with different entry types. Entries
             * under faults carry a count, while entries under firstFaults carry fault and system
             * names instead.
             */
            private FaultsBean faults;
            private FirstFaultsBean firstFaults;
            /**
             * Both file lists hold id and path pairs, but in distinct classes with identical
             * fields, so code written for one list's element type cannot take the other's without
             * converting.
             */
            private List<PersonFileInfoBean> personFileInfo;
            private List<FaultFileInfoBean> faultFileInfo;

            public int getStatus() {
                return status;
            }

            public int getReportType() {
                return reportType;
            }

            public int getRepairType() {
                return repairType;
            }

            public String getRepairNum() {
                return repairNum;
            }

            public String getFactoryNum() {
                return factoryNum;
            }

            public String getLineNum() {
                return lineNum;
            }

            public String getLineName() {
                return lineName;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public String getModelName() {
                return modelName;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public Integer getAbnormal() {
                return abnormal;
            }

            public int getUseTime() {
                return useTime;
            }

            public int getDriveDistance() {
                return driveDistance;
            }

            public String getMachineInstruction() {
                return machineInstruction;
            }

            public String getCustomerOpinion() {
                return customerOpinion;
            }

            public String getHandleOpinion() {
                return handleOpinion;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getFaultInstruction() {
                return faultInstruction;
            }

            public int getFaultType() {
                return faultType;
            }

            public String getReason() {
                return reason;
            }

            public String getReasonRemark() {
                return reasonRemark;
            }

            public String getRepairExamineRemarks() {
                return repairExamineRemarks;
            }

            public String getOtherFee() {
                return otherFee;
            }

            public String getExamineOtherFee() {
                return examineOtherFee;
            }

            public String getExamineTime() {
                return examineTime;
            }

            public String getExamineDistance() {
                return examineDistance;
            }

            public int getWorkTime() {
                return workTime;
            }

            public int getRepairDistance() {
                return repairDistance;
            }

            public String getTaskAddress() {
                return taskAddress;
            }

            public String getTaskLocation() {
                return taskLocation;
            }

            public String getStartLocation() {
                return startLocation;
            }

            public String getEndLocation() {
                return endLocation;
            }

            public FaultsBean getFaults() {
                return faults;
            }

            public FirstFaultsBean getFirstFaults() {
                return firstFaults;
            }

            public List<PersonFileInfoBean> getPersonFileInfo() {
                return personFileInfo;
            }

            public List<FaultFileInfoBean> getFaultFileInfo() {
                return faultFileInfo;
            }

            /**
             * Wrapper whose only content is the part list. A null wrapper and a null list are two
             * distinct absent cases, and each must be checked separately.
             */
            public static class FaultsBean {
                private List<PartFaultsBean> partFaults;

                public List<PartFaultsBean> getPartFaults() {
                    return partFaults;
                }

                /**
                 * count is an int, so a part entry without a count reads as 0.
                 */
                public static class PartFaultsBean {
                    private int count;
                    private String partNo;
                    private String partName;

                    public int getCount() {
                        return count;
                    }

                    public String getPartNo() {
                        return partNo;
                    }

                    public String getPartName() {
                        return partName;
                    }
                }
            }

            public static class FirstFaultsBean {
                private List<PartFaultsBeanX> partFaults;

                public List<PartFaultsBeanX> getPartFaults() {
                    return partFaults;
                }

                /**
                 * Differs from PartFaultsBean by having no count and adding faultName and sysName,
                 * so the two types are not interchangeable.
                 */
                public static class PartFaultsBeanX {
                    private String partNo;
                    private String partName;
                    private String faultName;
                    private String sysName;

                    public String getPartNo() {
                        return partNo;
                    }

                    public String getPartName() {
                        return partName;
                    }

                    public String getFaultName() {
                        return faultName;
                    }

                    public String getSysName() {
                        return sysName;
                    }
                }
            }

            /**
             * File reference made of an id and a path, both strings, so either one reads as null
             * when missing.
             */
            public static class PersonFileInfoBean {
                private String fileId;
                private String filePath;

                public String getFileId() {
                    return fileId;
                }

                public String getFilePath() {
                    return filePath;
                }
            }

            public static class FaultFileInfoBean {
                private String fileId;
                private String filePath;

                public String getFileId() {
                    return fileId;
                }

                public String getFilePath() {
                    return filePath;
                }
            }
        }
    }
}
