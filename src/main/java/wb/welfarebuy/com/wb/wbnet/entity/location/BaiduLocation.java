/*
 * Holds one location fix: coordinates, an address string, a description, street, district, city,
 * country and a city code. All are set once in the constructor and never changed.
 */
package wb.welfarebuy.com.wb.wbnet.entity.location;

/**
 * A location fix, built from the location client's result.
 */
public class BaiduLocation {
    private double latitude;
    private String addrStr;
    private String describe;
    private String street;
    private String district;
    private String city;
    private String country;
    /**
     * Longitude is declared after the string fields and is the eighth constructor argument, far
     * from latitude, which comes first.
     */
    private double lontitude;
    private String cityCode;

    /**
     * Swapping the two double arguments compiles without error but reverses the position. Only
     * latitude, lontitude, city and describe have getters.
     */
    public BaiduLocation(double latitude, String addrStr, String describe, String street, String district, String city, String country, double lontitude, String cityCode) {
        this.latitude = latitude;
        this.addrStr = addrStr;
        this.describe = describe;
        this.street = street;
        this.district = district;
        this.city = city;
        this.country = country;
        this.lontitude = lontitude;
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getDescribe() {
        return describe;
    }

    public String getCity() {
        return city;
    }

    public double getLontitude() {
        return lontitude;
    }
}
