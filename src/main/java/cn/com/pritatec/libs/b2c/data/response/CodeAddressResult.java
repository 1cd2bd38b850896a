/*
 * Response that groups region lists by level into provinces, cities and districts, each a list of
 * CodeAddress. A list that is never set stays null, so callers need to check before iterating. The
 * setters return this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import java.util.List;

public class CodeAddressResult extends ResponseModel {

    private List<CodeAddress> cities;
    private List<CodeAddress> districts;
    private List<CodeAddress> provinces;

    public List<CodeAddress> getCities() {
        return cities;
    }

    public List<CodeAddress> getDistricts() {
        return districts;
    }

    public List<CodeAddress> getProvinces() {
        return provinces;
    }

    public CodeAddressResult setCities(List<CodeAddress> cities) {
        this.cities = cities;
        return this;
    }

    public CodeAddressResult setDistricts(List<CodeAddress> districts) {
        this.districts = districts;
        return this;
    }

    public CodeAddressResult setProvinces(List<CodeAddress> provinces) {
        this.provinces = provinces;
        return this;
    }
}
