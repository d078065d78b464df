/*
 * Chat models: Chat adds lists of FAQ and Msg plus top_message to the Result status fields. Each
 * Msg may carry text, a picture and thumbnail, a Product and further FAQs. Every class here is
 * Serializable, and any type added as a field must be too, or serializing a Chat fails.
 */
package com.pelnemex.poem_wsd.time.model;

import java.io.Serializable;
import java.util.List;

public class Chat extends Result implements Serializable {
    public List<FAQ> faq;
    public List<Msg> msg;
    public String top_message;

    public static class WechatMsg implements Serializable {
        public String code;
        public String qrcode;
        public String qrcode_height;
        public String qrcode_width;
    }

    public static class Msg implements Serializable {
        public long add_time;
        public String content;
        public String face;
        public List<FAQ> faqs;
        public boolean isAnswer;
        public boolean isSendGood;
        public int message_id;
        public String message_type;
        public Pic pic;
        public Product product;
        public int reply;
        public String text;
        public Pic thumb;

        /**
         * Builds a message from only reply and text. Every other field keeps its default, so
         * add_time is 0 and getAddTime returns 0.
         */
        public Msg(int reply, String text) {
            this.reply = reply;
            this.text = text;
        }

        /**
         * Multiplies add_time by 1000, turning a seconds value into milliseconds; for example,
         * 1500 becomes 1500000. The arithmetic is done in long, so large values do not overflow.
         */
        public long getAddTime() {
            return this.add_time * 1000;
        }
    }

    public static class Pic implements Serializable {
        public int height;
        public String pic_url;
        public int width;
    }

    public static class FAQ implements Serializable {
        public String faq_id;
        public String question;
    }

    public static class Product implements Serializable {
        public String name;
        public String pic;
        public String price;
        public String sku_id;
    }
}
