/*
 * Holds a user's server reply and profile fields. It offers one lazily created shared instance,
 * plus Gson helpers that turn any User into JSON text and back. The JSON helpers never touch the
 * shared instance, so a user restored from JSON is a separate object.
 */
package com.pelnemex.poem_wsd.time.model.user;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 单例
 */

public class User implements Serializable {

    /**
     * 基本服务器信息
     */
    public String pass;
    /**
     * Boolean wrapper, so it can be null as well as true or false.
     */
    public Boolean status;
    public String msg;
    public String session;//个人请求码
    /**
     * 用户信息
     */
    public String user_phone_pic;//需要加上前缀
    public String order_id_pic;//订单图

    public String new_user;
    public String nicheng;
    public String face;//头像，需要加服务器前缀
    public String id;
    public String user_id;
    public String name;
    public String pwd;

    public String email;//邮箱


    /**
     * Static, so Gson skips it by default when converting to or from JSON.
     */
    private static User mInstance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static User getInstance() {
        if (mInstance == null) {
            mInstance = new User();
        }
        return mInstance;
    }

    public static User stringToUser(String json) {
        return new Gson().fromJson(json, User.class);
    }

    /**
     * The parameter shadows the static field, so this converts whatever User is passed in, not
     * necessarily the shared one.
     */
    public static String userToString(User mInstance) {
        return new Gson().toJson(mInstance);
    }


    /**
     * Prints only seven fields: session, new_user, pass, user_id, face, name and user_phone_pic.
     * All other fields are left out.
     */
    @Override
    public String toString() {
        return "User{" +
                "session='" + session + '\'' +
                ", new_user='" + new_user + '\'' +
                ", pass='" + pass + '\'' +
                ", user_id='" + user_id + '\'' +
                ", face='" + face + '\'' +
                ", name='" + name + '\'' +
                ", user_phone_pic='" + user_phone_pic + '\'' +
                '}';
    }
}
