package com.dranotro.android.vpngateclient.model;

import java.util.Objects;

/**
 * Filter for the VPN list. Every field is a String or a primitive, so the shallow copy from clone
 * shares nothing mutable and can be changed without touching the original.
 */
public class FilterModel implements Cloneable {
    public String hostName;                  // Search VPN by hostname
    public String ipAddress;                 // Search VPN by ip
    public String countryShort;              // Search VPN by country short name
    public String operator;                  // Search VPN by operator
    public int protocol;                     // Search VPN by protocol
    public boolean sortBySpeed;              // If search VPN then arrange in order by speed
    public boolean sortByPing;               // If search VPN then arrange in order by ping
    public int takeSize;                     // Take size of VPN list

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Works only because the class implements Cloneable; otherwise Object.clone throws
        // CloneNotSupportedException.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterModel)) return false;
        FilterModel that = (FilterModel) o;
        return protocol == that.protocol
                && sortBySpeed == that.sortBySpeed
                && sortByPing == that.sortByPing
                && takeSize == that.takeSize
                && Objects.equals(hostName, that.hostName)
                && Objects.equals(ipAddress, that.ipAddress)
                && Objects.equals(countryShort, that.countryShort)
                && Objects.equals(operator, that.operator);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hostName, ipAddress, countryShort, operator, protocol, sortBySpeed, sortByPing, takeSize);
    }

    public static FilterModel getInitialFilterModel() {
        FilterModel filterModel = new FilterModel();
        filterModel.hostName = "";
        filterModel.ipAddress = "";
        filterModel.countryShort = "";
        filterModel.operator = "";
        filterModel.protocol = -1;
        filterModel.sortBySpeed = false;
        filterModel.sortByPing = false;
        filterModel.takeSize = 100;
        return filterModel;
    }
}
