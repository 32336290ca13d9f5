// Stand-in for the Baidu location SDK (not rebuilt): the postal address of a location fix
// (fields are null when the option did not ask for the address).
package com.baidu.location;

public class Address {

    public final String address;
    public final String country;
    public final String province;
    public final String city;
    public final String district;
    public final String street;
    public final String streetNumber;

    Address(String country, String province, String city, String district, String street, String streetNumber) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
        this.address = province == null ? null : country + province + city + district + street + streetNumber;
    }
}
