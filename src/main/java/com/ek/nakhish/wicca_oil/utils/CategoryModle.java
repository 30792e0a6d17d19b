package com.ek.nakhish.wicca_oil.utils;

import java.io.Serializable;

/**
 * One oil entry of the bundled database; Serializable for the "CAT_LIST" extra, and written as
 * JSON by Gson for the favourites.
 */
public class CategoryModle implements Serializable {
    /**
     * Gson writes these field names as the JSON keys of stored favourites, so renaming a field
     * changes what stored favourites contain.
     */
    private int id;
    private String title;
    private String desc;

    public CategoryModle(int id, String title, String desc) {
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
