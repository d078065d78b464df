/*
 * Holds one menu entry: a title and its list of content strings, created empty or from both values
 * at once.
 */
package com.pelnemex.poem_wsd.time.model.gushiw;

import java.util.List;

/**
 * 目录实体类
 */

public class GuWenMenu {

    public String title;
    public List<String> content;

    public GuWenMenu(){
    }

    public GuWenMenu(String title, List<String> content) {
        this.title = title;
        this.content = content;
    }
}
