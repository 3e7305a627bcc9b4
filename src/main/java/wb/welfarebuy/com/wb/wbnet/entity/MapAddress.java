/*
 * Stores one point on the address map. All nine values are set once in the constructor and never
 * change, because there are no setters.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * A POI row of the address map, built from a search result.
 */
public class MapAddress {
    private int id;
    private String name;
    private String address;
    private String distance;
    private String remark;
    private double latitude;
    /**
     * The field keeps the spelling lontitude, and so does getLontitude.
     */
    private double lontitude;
    private String detailAddress;
    private String city;

    /**
     * Arguments are positional, with latitude before lontitude. Swapping two doubles or two
     * strings compiles without error but misplaces the point.
     */
    public MapAddress(int id, String name, String address, String distance, String remark, double latitude, double lontitude, String detailAddress, String city) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.distance = distance;
        this.remark = remark;
        this.latitude = latitude;
        this.lontitude = lontitude;
        this.detailAddress = detailAddress;
        this.city = city;
    }

    /**
     * Only name, address and the two coordinates have getters. id, distance, remark, detailAddress
     * and city can be stored but not read from outside.
     */
    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLontitude() {
        return lontitude;
    }
}
