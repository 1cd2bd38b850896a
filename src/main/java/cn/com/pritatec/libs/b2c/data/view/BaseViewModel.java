/*
 * Holds an untyped source object; getOldObj casts it unchecked to the caller's expected type, so
 * mismatches surface where it is used.
 */
package cn.com.pritatec.libs.b2c.data.view;

public class BaseViewModel {

    private Object oldObj;

    /**
     * 原始资源
     *
     * @return 泛型
     */
    @SuppressWarnings("unchecked")
    public <T> T getOldObj() {
        return (T) oldObj;
    }

    public BaseViewModel setOldObj(Object oldObj) {
        this.oldObj = oldObj;
        return this;
    }
}
