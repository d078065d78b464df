package com.pelnemex.poem_wsd.time.model.gushiw;

/**
 * status is a Boolean, so it is null when the key is missing. Check it before unboxing.
 */
public class LoginBean {

    /**
     * status : true
     * msg : 登录成功
     * email :
     * nicheng :
     * id : 0
     */

    public Boolean status;
    public String msg;
    public String email;
    public String nicheng;
    public int id;
}
