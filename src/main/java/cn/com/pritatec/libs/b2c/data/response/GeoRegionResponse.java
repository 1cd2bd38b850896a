/*
 * Models a region tree in three nested levels: the response holds one Region, a Region holds a
 * list of GeoRegionsBean, and each of those holds a code, a name and a list of ProvincesBean with
 * their own code and name. The nested types are static, so each one can be created without an
 * enclosing instance. Every setter returns void, and nothing checks codes, names or duplicates.
 * The top object and every list stay null until set, so a walk from getObj() down to the provinces
 * needs a null check at each step.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import java.util.List;

public class GeoRegionResponse extends ResponseModel {

    private Region obj;

    public Region getObj() {
        return obj;
    }

    public void setObj(Region obj) {
        this.obj = obj;
    }

    public static class Region {
        private List<GeoRegionsBean> geoRegions;

        public List<GeoRegionsBean> getGeoRegions() {
            return geoRegions;
        }

        public void setGeoRegions(List<GeoRegionsBean> geoRegions) {
            this.geoRegions = geoRegions;
        }

        public static class GeoRegionsBean {
            private String geoRegionCode;
            private String geoRegionName;
            private List<ProvincesBean> provinces;

            public String getGeoRegionCode() {
                return geoRegionCode;
            }

            public String getGeoRegionName() {
                return geoRegionName;
            }

            public List<ProvincesBean> getProvinces() {
                return provinces;
            }

            public void setGeoRegionCode(String geoRegionCode) {
                this.geoRegionCode = geoRegionCode;
            }

            public void setGeoRegionName(String geoRegionName) {
                this.geoRegionName = geoRegionName;
            }

            public void setProvinces(List<ProvincesBean> provinces) {
                this.provinces = provinces;
            }

            /**
             * This is the leaf level, so a province has no child list.
             */
            public static class ProvincesBean {
                private String provinceCode;
                private String provinceName;

                public String getProvinceCode() {
                    return provinceCode;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public void setProvinceCode(String provinceCode) {
                    this.provinceCode = provinceCode;
                }

                public void setProvinceName(String provinceName) {
                    this.provinceName = provinceName;
                }
            }
        }
    }
}
