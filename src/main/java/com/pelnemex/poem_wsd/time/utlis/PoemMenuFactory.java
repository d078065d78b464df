/*
 * Builds fixed filter menus for browsing poems and classics as lists of GuWenMenu, each pairing a
 * title with a list of option strings. Every call creates new lists, so changing one result does
 * not affect what later calls return.
 */
package com.pelnemex.poem_wsd.time.utlis;

import com.pelnemex.poem_wsd.time.model.gushiw.GuWenMenu;

import java.util.ArrayList;
import java.util.List;

public class PoemMenuFactory {

    /**
     * The result holds three menus in the order type, author, dynasty, each with six strings.
     */
    public static List<GuWenMenu> getPoemMenus(){
        List<GuWenMenu> menus=new ArrayList<>();
        List<String> m1=new ArrayList<>();
        List<String> m2=new ArrayList<>();
        List<String> m3=new ArrayList<>();

        m1.add("类型");
        m1.add("春天");
        m1.add("秋天");
        m1.add("夏天");
        m1.add("冬天");
        m1.add("写雪");

        m2.add("作者");
        m2.add("李白");
        m2.add("杜甫");
        m2.add("苏轼");
        m2.add("王维");
        m2.add("杜牧");

        m3.add("朝代");
        m3.add("先秦");
        m3.add("两汉");
        m3.add("魏晋");
        m3.add("南北朝");
        m3.add("隋代");
        // In each of these menus the first option repeats the title, so the real choices start at
        // index 1. For the type menu, index 0 is 类型 and index 1 is 春天.
        GuWenMenu menu1=new GuWenMenu("类型",m1);
        GuWenMenu menu2=new GuWenMenu("作者",m2);
        GuWenMenu menu3=new GuWenMenu("朝代",m3);
        menus.add(menu1);
        menus.add(menu2);
        menus.add(menu3);


        return menus;
    }

    /**
     * Returns a one-element list, so callers can handle it the same way as the multi-menu results.
     */
    public static List<GuWenMenu> getThemeMenus(){

        List<GuWenMenu> menus=new ArrayList<>();
        List<String> m1=new ArrayList<>();
        m1.add("主题");
        m1.add("不限");
        m1.add("抒情");
        m1.add("四季");
        m1.add("山水");
        m1.add("天气");
        GuWenMenu menu1=new GuWenMenu("主题",m1);
        menus.add(menu1);
        return menus;
    }

    /**
     * The options match the dynasty menu of getPoemMenus, but the title is 作者朝代 while the first
     * option is still 朝代. Unlike the other menus, the title and first option differ here.
     */
    public static List<GuWenMenu> getDynastyMenus(){

        List<GuWenMenu> menus=new ArrayList<>();
        List<String> m1=new ArrayList<>();
        m1.add("朝代");
        m1.add("先秦");
        m1.add("两汉");
        m1.add("魏晋");
        m1.add("南北朝");
        m1.add("隋代");
        GuWenMenu menu1=new GuWenMenu("作者朝代",m1);
        menus.add(menu1);
        return menus;
    }

    /**
     * Three menus for the classics sections, in the order 经部, 史部, 子部. As in getPoemMenus, each
     * list's first entry equals its menu's title.
     */
    public static List<GuWenMenu> getClassicMenus(){

        List<GuWenMenu> menus=new ArrayList<>();
        List<String> m1=new ArrayList<>();
        List<String> m2=new ArrayList<>();
        List<String> m3=new ArrayList<>();

        m1.add("经部");
        m1.add("易类");
        m1.add("书类");
        m1.add("诗类");
        m1.add("礼类");
        m1.add("春秋类");

        m2.add("史部");
        m2.add("正史类");
        m2.add("编年类");
        m2.add("杂史类");
        m2.add("别史类");
        m2.add("传记类");

        m3.add("子部");
        m3.add("儒家类");
        m3.add("兵家类");
        m3.add("法家类");
        m3.add("农家类");
        m3.add("术数类");

        GuWenMenu menu1=new GuWenMenu("经部",m1);
        GuWenMenu menu2=new GuWenMenu("史部",m2);
        GuWenMenu menu3=new GuWenMenu("子部",m3);
        menus.add(menu1);
        menus.add(menu2);
        menus.add(menu3);

        return menus;
    }
}
