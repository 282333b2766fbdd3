/*
 * Holds shared constants: package names of external apps, a map key slot, numeric codes for map
 * point and warning categories, PM label strings and permission path strings. Interface fields are
 * implicitly public static final, so every member here is a compile-time constant that needs no
 * instance.
 */
package com.velbevo.hkdanbing.v2;

public interface Const {
    public String pkg_wx = "com.tencent.mm";
    public String pkg_baiDu_map = "com.baidu.BaiduMap";
    public String pkg_gaoDe_map = "com.autonavi.minimap";
    public String pkg_tencent_map = "com.tencent.map";
    /*腾讯地图key*/
    public String Tencent_Map_Key = "YOUR_TENCENT_MAP_KEY";

    /**
     * Codes 1 to 12 for map point categories. They overlap with the WARNING values, so a number
     * means nothing without knowing which set it came from; for example, 4 is ChengShiGuanLi here
     * but YangChen in WARNING.
     */
    public interface Point {
        int YangChen = 1;// 扬尘
        int ZhongDianChangSuoDaChe = 2;// 重点场所大车
        int ShuiWuRan = 3;// 水污染
        int ChengShiGuanLi = 4;// 城市管理
        int NeiLao = 5;// 内涝
        int ManShuiQiao = 6;// 满水桥
        int SenLinFangHuo = 7;// 森林防火
        int WeiHuaPinCheLiang = 8;// 危化品车辆
        int ZhongDianLuKou = 9;// 重点路口
        int YingYan = 10;// 应急广播
        int DanBing = 11;// 单兵
        int TianKongZhiYan = 12;// 天空之眼
    }

    /**
     * Codes 1 to 8 for warning categories, counted separately from Point.
     */
    public interface WARNING {
        int ChengShiGuanLi = 1;// 城市管理预警
        int NeiLao = 2;// 内涝预警
        int DaCheHuanBao = 3;// 大车环保；
        int YangChen = 4;// 扬尘预警
        int SenLinFangHuo = 5;// 森林防火报警
        int ShuiZhiJianCe = 6;// 水质检测
        int WeiHuaPinCheLiang = 7;// 危化品车辆报警
        int ZhongDianChangSuo = 8;// 重点场所报警
    }

    /**
     * Same text as the keys read by PMValueDataBean, where PM2.5 is mapped onto field PM2d5 by
     * SerializedName.
     */
    public                  String PM2d5  = "PM2.5";// 扬尘
    public                  String PM10   = "PM10";// 扬尘
    /**
     * One path string per feature, each beginning with a slash.
     */
    public interface UserPermission {
        public String dust = "/dust";// 扬尘
        public String huawei = "/huawei";// 华为视频
        public String manshuiqiao = "/manshuiqiao";// 满水桥
        public String chengshineilao = "/chengshineilao";// 城市内涝
        public String zhongdianjiankong = "/zhongdianjiankong";// 重点场所监控
        public String water = "/water";// 水污染
        public String chengshiguanli = "/chengshiguanli";// 城市管理
        public String zhongdianjianguan = "/zhongdianjianguan";// 重点场所监管
        public String senlinfanghuo = "/senlinfanghuo";// 森林防火
        public String dache = "/dache";// 大车环保
        public String yingyan = "/yingyan";// 应急广播
        public String danbing = "/danbing";// 单兵执法
        public String tiankong = "/tiankong";// 天空之眼
    }
}
