package com.pelnemex.poem_wsd.time.model.gushiw;

/**
 * 注册的回执
 */

public class Register {

    /**
     * status : false
     * msg : 该手机已经注册
     * email :
     * id :
     */

    public Boolean status;
    public String msg;
    public String email;
    /**
     * id is a String here, unlike the int in LoginBean, so an empty value stays an empty string.
     */
    public String id;
}
