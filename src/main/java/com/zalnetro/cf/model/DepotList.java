package com.zalnetro.cf.model;

import java.util.List;

/** Request body of the warehouses to add: token, the list and the dealer's work number. */
public class DepotList {
    private String token;
    private List<Depot> depotList;
    private String workNo;

    public DepotList(String token, List<Depot> depotList, String workNo) {
        this.token = token;
        this.depotList = depotList;
        this.workNo = workNo;
    }

    public static class Depot {
        private String address;
        private String location;
        private String name;
        private String type;

        public Depot(String address, String location, String name, String type) {
            this.address = address;
            this.location = location;
            this.name = name;
            this.type = type;
        }
    }
}
