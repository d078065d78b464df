/*
 * Links each supported lottery's short code string to its display name. The two static lookups
 * turn either string back into a constant.
 */
package com.pelnemex.poem_wsd.time.model;

public enum LotteryCodeEnum {
    SSQ("ssq", "双色球"),
    FUS("fc3d", "福彩3d"),
    DLT("dlt", "超级大乐透"),
    PLS("pl3", "排列3"),
    QLC("qlc", "七乐彩"),
    QXC("qxc", "七星彩"),
    PLF("pl5", "排列5"),
    ;

    private String mType;
    private String mName;

    LotteryCodeEnum(String type, String name) {
        mType = type;
        mName = name;
    }

    /**
     * Linear scan using exact, case-sensitive equals; the first match wins. An unknown or null
     * name falls back to SSQ rather than throwing.
     */
    public static LotteryCodeEnum toEnumByName(String name) {
        LotteryCodeEnum result = SSQ;
        for (LotteryCodeEnum each : LotteryCodeEnum.values()) {
            if (each.getName().equals(name)) {
                result = each;
                break;
            }
        }
        return result;
    }

    /**
     * Same scan, but by code: toEnumByType("dlt") gives DLT, while "DLT" falls back to SSQ.
     */
    public static LotteryCodeEnum toEnumByType(String type) {
        LotteryCodeEnum result = SSQ;
        for (LotteryCodeEnum each : LotteryCodeEnum.values()) {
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
