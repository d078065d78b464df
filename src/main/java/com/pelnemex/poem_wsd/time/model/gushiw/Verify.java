/*
 * Holds a verification reply: a status flag, a code and a message.
 */
package com.pelnemex.poem_wsd.time.model.gushiw;

/**
 * 验证的回调
 */

public class Verify {
    public Boolean status;
    public String code;
    public String msg;
}
