/*
 * Message kinds keyed by a numeric string type and a label. The lookups map either string back to
 * a constant.
 */
package com.pelnemex.poem_wsd.time.model;

public enum MessageEnum {
    TEXT("1", "文字"),
    IMAGE("0", "图片"),
    GOOD("2", "商品"),
    FAQ("3", "FAQ"),
    ;

    private String mType;
    private String mName;

    MessageEnum(String type, String name) {
        mType = type;
        mName = name;
    }

    /**
     * An unknown or null label falls back to TEXT; the comparison is exact and case-sensitive.
     */
    public static MessageEnum toEnumByName(String name) {
        MessageEnum result = TEXT;
        for (MessageEnum each : MessageEnum.values()) {
            if (each.getName().equals(name)) {
                result = each;
                break;
            }
        }
        return result;
    }

    /**
     * Codes do not follow declaration order: "0" gives IMAGE and "1" gives TEXT. Anything
     * unmatched, such as "4", also gives TEXT.
     */
    public static MessageEnum toEnumByType(String type) {
        MessageEnum result = TEXT;
        for (MessageEnum each : MessageEnum.values()) {
            if (each.getType().equals(type)) {
                result = each;
                break;
            }
        }
        return result;
    }

    public String getName() {
        return mName;
    }

    public String getType() {
        return mType;
    }
}
