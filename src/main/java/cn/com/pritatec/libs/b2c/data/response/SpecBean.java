/*
 * Holds one spec name/value pair and gives it value equality on both strings, so equal pairs match
 * in hash-based collections and list lookups.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class SpecBean {
    private String specName;
    private String specValue;

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once. Otherwise another SpecBean is equal only if both
        // names and both values match by String.equals; this side's name must be non-null or the
        // call throws NullPointerException.
        return this == o || (o instanceof SpecBean && getSpecName().equals(((SpecBean) o).getSpecName()) && getSpecValue().equals(((SpecBean) o).getSpecValue()));
    }

    public String getSpecName() {
        return specName;
    }

    public String getSpecValue() {
        return specValue;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as name hash * 31 + value hash. For example, hashes 1 and 2 give
        // 33, and equal pairs always give equal hashes.
        return getSpecName().hashCode() * 31 + getSpecValue().hashCode();
    }

    /**
     * Makes the same name and value comparison as equals, but accepts only a SpecBean and returns
     * false for null.
     */
    public boolean isSame(SpecBean bean) {
        return bean != null && specName.equals(bean.getSpecName()) && specValue.equals(bean.getSpecValue());
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    @Override
    public String toString() {
        return "SpecBean{" +
                "specName='" + specName + '\'' +
                ", specValue='" + specValue + '\'' +
                '}';
    }
}
