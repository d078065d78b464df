/*
 * Plain value holder with three constructors that each fill a different subset of fields: bitmap
 * with sequence, bitmap with codeType, or type alone, name being set by all three. Fields a
 * constructor skips keep 0 or null; isTabMain and showSearch are set by none of them.
 */
package com.pelnemex.poem_wsd.time.model;

public class Category {
    public int bitmap;
    public String name;
    public int sequence;
    public String codeType;
    public String type;
    public int isTabMain;
    public int showSearch;

    public Category(String name, int bitmap, int sequence) {
        this.name = name;
        this.bitmap = bitmap;
        this.sequence = sequence;
    }

    public Category(String name, int bitmap, String codeType) {
        this.name = name;
        this.bitmap = bitmap;
        this.codeType = codeType;
    }

    public Category(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
