/*
 * Supplies fixed address strings: a static image address, a static video address, and getImages,
 * which builds a fresh list of six image addresses on each call.
 */
package com.velbevo.hkdanbing;

import java.util.ArrayList;

public class Test {


    public static String image="https://img0.baidu.com/it/u=3470477612,3131140097&fm=253&fmt=auto&app=138&f=JPEG?w=667&h=500";

    public static String video="http://203.0.113.10:8090/static/temp/video.mp4";


    /**
     * Returns a new ArrayList every time, so callers can add or remove entries without affecting
     * later calls. Its third entry is the same text as the image field.
     */
    public static ArrayList<String> getImages() {
        ArrayList<String> list = new ArrayList<>();
        list.add("https://img1.baidu.com/it/u=3402324083,2952540584&fm=253&fmt=auto&app=138&f=JPEG?w=746&h=500");
        list.add("https://img2.baidu.com/it/u=4242461779,621348762&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500");
        list.add("https://img0.baidu.com/it/u=3470477612,3131140097&fm=253&fmt=auto&app=138&f=JPEG?w=667&h=500");
        list.add("https://img2.baidu.com/it/u=45626613,3888286868&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=625");
        list.add("https://img1.baidu.com/it/u=2871578899,3170375748&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500");
        list.add("https://img1.baidu.com/it/u=1892266189,2744615230&fm=253&fmt=auto&app=138&f=JPEG?w=804&h=500");
        return list;
    }

}
