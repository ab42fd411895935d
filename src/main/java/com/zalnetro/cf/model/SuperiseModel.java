/*
 * Value object for one item with an int id, image path, name and int price, fixed at construction
 * since no setters exist.
 */
package com.zalnetro.cf.model;

public class SuperiseModel {
    private int id;
    private String filePath;
    private String name;
    private int price;

    public SuperiseModel(int id, String filePath, String name, int price) {
        this.id = id;
        this.filePath = filePath;
        this.name = name;
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }
}
