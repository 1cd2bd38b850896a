/*
 * Wraps a PropertyConstant inside a ResponseModel.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class Property extends ResponseModel {

    /**
     * Gson maps this field to the JSON key propertiesConstant instead of the field's own name, so
     * renaming the field does not change the wire format.
     */
    @SerializedName("propertiesConstant")
    private PropertyConstant propertyConstant;

    public PropertyConstant getPropertyConstant() {
        return propertyConstant;
    }

    public Property setPropertyConstant(PropertyConstant propertyConstant) {
        this.propertyConstant = propertyConstant;
        return this;
    }
}
