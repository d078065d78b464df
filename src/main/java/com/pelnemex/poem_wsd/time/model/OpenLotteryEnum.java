/*
 * Pairs each lottery's display name with a fixed page address. Lookups by name or by address
 * return the matching constant and fall back to SSQ.
 */
package com.pelnemex.poem_wsd.time.model;

public enum OpenLotteryEnum {
    SSQ("双色球", "http://m.kaijiang.caishencai.com/ssq/2018047"),
    FUS("福彩3d", "http://m.kaijiang.caishencai.com/3d/2018111"),
    DLT("超级大乐透", "http://m.kaijiang.caishencai.com/dlt/2018048"),
    PLS("排列3", "http://m.kaijiang.caishencai.com/pl3/2018111"),
    QLC("七乐彩", "http://m.kaijiang.caishencai.com/qlc/2018048"),
    QXC("七星彩", "http://m.kaijiang.caishencai.com/qxc/2018047"),
    PLF("排列5", "http://m.kaijiang.caishencai.com/pl5/2018111"),
    ;

    private String mType;
    private String mName;

    /**
     * The parameters come name first, then address, the reverse of the field declarations, so
     * mType ends up holding the address and getType returns it.
     */
    OpenLotteryEnum(String name, String type) {
        mType = type;
        mName = name;
    }

    /**
     * The names are the same labels LotteryCodeEnum uses, so a name can link a constant here to
     * one there.
     */
    public static OpenLotteryEnum toEnumByName(String name) {
        OpenLotteryEnum result = SSQ;
        for (OpenLotteryEnum each : OpenLotteryEnum.values()) {
            if (each.getName().equals(name)) {
                result = each;
                break;
            }
        }
        return result;
    }

    /**
     * Matches the whole address string exactly. Any difference, even a trailing slash, finds
     * nothing and yields SSQ.
     */
    public static OpenLotteryEnum toEnumByType(String type) {
        OpenLotteryEnum result = SSQ;
        for (OpenLotteryEnum each : OpenLotteryEnum.values()) {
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
