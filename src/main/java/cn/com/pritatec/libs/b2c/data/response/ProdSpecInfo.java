/*
 * Pairs a product number with its SpecBean list and builds, on demand, a lookup map from each
 * spec's name to its entry.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProdSpecInfo {
    private String prodNo;
    private List<SpecBean> spec;

    //------------    非数据字段    --------------//
    private Map<String,SpecBean> specMap;

    /**
     * A later entry with a repeated name replaces the earlier one, and a null or empty list leaves
     * specMap null.
     */
    private void generateSpecMap(){
        if(spec != null){
            for (SpecBean specBean : spec) {
                if(specMap == null){
                    specMap = new HashMap<>();
                }
                specMap.put(specBean.getSpecName(),specBean);
            }
        }
    }

    public String getProdNo() {
        return prodNo;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public Map<String, SpecBean> getSpecMap() {
        // Rebuilt whenever specMap is null or empty, so it returns null, never an empty map, when
        // there are no specs. A list edited in place after a build is not seen until setSpec is
        // called.
        if(specMap == null || specMap.isEmpty()){
            generateSpecMap();
        }
        return specMap;
    }

    public void setProdNo(String prodNo) {
        this.prodNo = prodNo;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
        // Clears the cache so the next getSpecMap rebuilds it from the new list.
        this.specMap = null;
    }
}
