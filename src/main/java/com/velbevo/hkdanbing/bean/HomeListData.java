/*
 * Serializable record for one list entry: address text and codes for province, city and area,
 * department and region ids and names, equipment id, coordinates, picture text, contact fields,
 * remarks and an int status. String getters go through Null.compat. The coordinate getters pass
 * "0" as the fallback, and latDouble and lngDouble turn that text into doubles without throwing.
 * getPicUrlCompat cuts picUrl down to its first comma-separated part.
 */
package com.velbevo.hkdanbing.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class HomeListData implements Serializable {
    private String address;
    private String area;
    private String areaCode;
    private String city;
    private String cityCode;
    private String createTime;
    private String departId;
    private String departName;
    private String equipmentId;
    /**
     * id is a String here, while FireMessageDataBean uses an int id.
     */
    private String id;
    private String lat;
    private String lng;
    private String picUrl;
    private String province;
    private String provinceCode;
    private String realname;
    private String regionId;
    private String regionName;
    private String remarks;
    /**
     * Starts at -1 rather than Java's default 0, so a newly constructed object reads -1 from
     * getStatus until setStatus runs.
     */
    private int status=-1;
    private String tel;
    private String title;
    /**
     * A single string; nothing here splits or parses it.
     */
    private String userIds;

    public String getCreateTime() {
        return Null.compat(createTime);
    }

    public String getAddress() {
        return Null.compat(address);
    }

    public String getArea() {
        return Null.compat(area);
    }

    public String getAreaCode() {
        return Null.compat(areaCode);
    }

    public String getCity() {
        return Null.compat(city);
    }

    public String getCityCode() {
        return Null.compat(cityCode);
    }

    public String getDepartId() {
        return Null.compat(departId);
    }

    public String getDepartName() {
        return Null.compat(departName);
    }

    public String getEquipmentId() {
        return Null.compat(equipmentId);
    }

    public String getId() {
        return Null.compat(id);
    }

    public String getLat() {
        // Passes "0" as the fallback, where DeviceLatLng passes "-1".
        return Null.compat(lat,"0");
    }

    /**
     * Any text Double.parseDouble rejects, e.g. "abc", becomes 0.0, the same as a real zero.
     * "31.23" gives 31.23, and the parser trims surrounding spaces.
     */
    public double latDouble(){
        try {
            return Double.parseDouble(getLat());
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    public String getLng() {
        return Null.compat(lng,"0");
    }

    /**
     * Same rule as latDouble, applied to the lng field: unparsable text returns 0.0 instead of
     * throwing.
     */
    public double lngDouble(){
        try {
            return Double.parseDouble(getLng());
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    public String getPicUrl() {
        return Null.compat(picUrl);
    }
    /**
     * Splits on commas and keeps part 0: "a.jpg,b.jpg" gives "a.jpg", ",b.jpg" gives an empty
     * string, and "" gives "" because split returns one empty element.
     */
    public String getPicUrlCompat(){
        String s=getPicUrl();
        String[] imgs = s.split(",");
        // split drops trailing empty parts. Only text made of commas alone, e.g. ",,", yields a
        // zero-length array and reaches the fallback, which returns the whole string.
        if (imgs.length>0){
            return imgs[0];
        }
        return s;
    }

    public String getProvince() {
        return Null.compat(province);
    }

    public String getProvinceCode() {
        return Null.compat(provinceCode);
    }

    public String getRealname() {
        return Null.compat(realname);
    }

    public String getRegionId() {
        return Null.compat(regionId);
    }

    public String getRegionName() {
        return Null.compat(regionName);
    }

    public String getRemarks() {
        return Null.compat(remarks);
    }

    public String getTel() {
        return Null.compat(tel);
    }

    public String getTitle() {
        return Null.compat(title);
    }

    public String getUserIds() {
        return Null.compat(userIds);
    }

    /**
     * Returns the raw int with no fallback; an instance whose status was never set reports -1.
     */
    public int getStatus() {
        return status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }
}
