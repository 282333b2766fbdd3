package com.velbevo.hkdanbing.sdk;

/**
 * One location fix with its address parts, kept as JSON in MapSp.
 */
public class TXLocationInfo {

    private double latitude;
    private double longitude;
    private double altitude;
    /**
     * Radius of the fix's uncertainty, in metres.
     */
    private float accuracy;
    private String nation;
    private String province;
    private String city;
    private String district;
    private String town;
    private String village;
    private String street;
    private String streetNo;
    private String name;
    private String address;

    public TXLocationInfo(double latitude, double longitude, double altitude, float accuracy, String nation,
                          String province, String city, String district, String town, String village,
                          String street, String streetNo, String name, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.nation = nation;
        this.province = province;
        this.city = city;
        this.district = district;
        this.town = town;
        this.village = village;
        this.street = street;
        this.streetNo = streetNo;
        this.name = name;
        this.address = address;
    }

    /**
     * The info of a device that has no fix yet: position 0,0 and empty address parts.
     */
    public static TXLocationInfo defaultInfo() {
        return new TXLocationInfo(0, 0, 0, 0, "", "", "", "", "", "", "", "", "", "");
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }
}
