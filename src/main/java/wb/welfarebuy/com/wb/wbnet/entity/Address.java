/*
 * Holds one delivery address as read-only data: contact name, phone, tag, address text, city code,
 * sex and coordinates. Every field is a string and there is no constructor or setter, so each
 * getter returns null until the field is filled from outside the class.
 */
package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * A delivery address row of the address list.
 */
public class Address {
    private String id;
    private String main;
    private String linkman;
    private String phone;
    private String addressTag;
    private String address;
    private String addressDetails;
    private String cityCode;
    private String sex;
    /**
     * Latitude and longitude are strings here, unlike the double coordinates of MapAddress, so any
     * numeric use has to parse them first.
     */
    private String lat;
    private String lng;

    public String getId() {
        return id;
    }

    public String getMain() {
        return main;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddressTag() {
        return addressTag;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getSex() {
        return sex;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
