/*
 * Builds the home screen's menu entries, each pairing an image resource with a string resource.
 * getHomeData makes a new mutable list on every call, so one caller's changes never reach
 * another's list.
 */
package com.velbevo.hkdanbing.helper;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.modules.HomeHeadModule;

import java.util.ArrayList;
import java.util.List;

public class ListData {

    /**
     * List order follows the adds: twelve entries, home_menu_t1 through home_menu_t12. Each icon
     * is paired with the title at the same position.
     */
    public static List<HomeHeadModule> getHomeData() {
        List<HomeHeadModule> list = new ArrayList<>();
        list.add(new HomeHeadModule(R.mipmap.ic_home_yingyan, R.string.home_menu_t1));
        list.add(new HomeHeadModule(R.mipmap.ic_home_tiankong_zhiyan, R.string.home_menu_t2));
        list.add(new HomeHeadModule(R.mipmap.ic_home_danbing_dingwei, R.string.home_menu_t3));
        list.add(new HomeHeadModule(R.mipmap.ic_home_jiance_baojing, R.string.home_menu_t4));
        list.add(new HomeHeadModule(R.mipmap.ic_home_huanjing_jiance, R.string.home_menu_t5));
        list.add(new HomeHeadModule(R.mipmap.ic_home_dache_jiance, R.string.home_menu_t6));
        list.add(new HomeHeadModule(R.mipmap.ic_home_fenlei_jiance, R.string.home_menu_t7));
        list.add(new HomeHeadModule(R.mipmap.ic_home_jiance_yujing, R.string.home_menu_t8));
        list.add(new HomeHeadModule(R.mipmap.ic_home_fanghong_jiance, R.string.home_menu_t9));
        list.add(new HomeHeadModule(R.mipmap.ic_home_fanghuo_jiance, R.string.home_menu_t10));
        list.add(new HomeHeadModule(R.mipmap.ic_home_cheliang_guankong, R.string.home_menu_t11));
        list.add(new HomeHeadModule(R.mipmap.ic_home_guanhuai_jiance, R.string.home_menu_t12));
        return list;
    }
}
