/*
 * Wraps a single FieldsMapBean of filter results; fieldsMap is null until set, and its setter
 * returns void.
 */
package cn.com.pritatec.libs.b2c.data.response;

/**
 * 筛选结果
 */
public class FacetResultBean {

    private FieldsMapBean fieldsMap;

    public FieldsMapBean getFieldsMap() {
        return fieldsMap;
    }

    public void setFieldsMap(FieldsMapBean fieldsMap) {
        this.fieldsMap = fieldsMap;
    }
}
