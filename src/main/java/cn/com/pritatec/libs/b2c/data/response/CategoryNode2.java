/*
 * Second and last level of the category tree. It describes one operating category with its
 * numbers, path, display text, search-engine text, flags and timestamps. It holds no children and
 * performs no checks, so every value comes back exactly as it was stored.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class CategoryNode2 {

    /**
     * Kept as raw text and never parsed or validated here.
     */
    private String createTime;
    /**
     * Each int flag in this class reads 0 when it is never set, so an absent value cannot be told
     * apart from an explicit 0.
     */
    private int deleteFlag;
    private String description;
    private String id;
    private int isEnable;
    private int isRecommand;
    /**
     * A plain int with no range check. Nothing in this class derives it from the node's position
     * in the tree.
     */
    private int level;
    private String oprtCatKey;
    private String oprtCatName;
    private String oprtCatNo;
    private String oprtCatPath;
    private String oprtCatPno;
    /**
     * The search-engine fields are separate strings, and nothing links them to description.
     */
    private String seoDescription;
    private String seoKey;
    private String seoTitle;
    /**
     * An ordering key stored as given. The class neither sorts by it nor keeps it unique among
     * siblings.
     */
    private int sortNo;
    /**
     * Like createTime, this is kept as raw text and never parsed.
     */
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public int getIsRecommand() {
        return isRecommand;
    }

    public int getLevel() {
        return level;
    }

    public String getOprtCatKey() {
        return oprtCatKey;
    }

    public String getOprtCatName() {
        return oprtCatName;
    }

    public String getOprtCatNo() {
        return oprtCatNo;
    }

    public String getOprtCatPath() {
        return oprtCatPath;
    }

    public String getOprtCatPno() {
        return oprtCatPno;
    }

    public String getSeoDescription() {
        return seoDescription;
    }

    public String getSeoKey() {
        return seoKey;
    }

    public String getSeoTitle() {
        return seoTitle;
    }

    public int getSortNo() {
        return sortNo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * The setters are void and cannot be chained, unlike the setters of the request parameter
     * classes.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public void setIsRecommand(int isRecommand) {
        this.isRecommand = isRecommand;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOprtCatKey(String oprtCatKey) {
        this.oprtCatKey = oprtCatKey;
    }

    public void setOprtCatName(String oprtCatName) {
        this.oprtCatName = oprtCatName;
    }

    public void setOprtCatNo(String oprtCatNo) {
        this.oprtCatNo = oprtCatNo;
    }

    public void setOprtCatPath(String oprtCatPath) {
        this.oprtCatPath = oprtCatPath;
    }

    public void setOprtCatPno(String oprtCatPno) {
        this.oprtCatPno = oprtCatPno;
    }

    public void setSeoDescription(String seoDescription) {
        this.seoDescription = seoDescription;
    }

    public void setSeoKey(String seoKey) {
        this.seoKey = seoKey;
    }

    public void setSeoTitle(String seoTitle) {
        this.seoTitle = seoTitle;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
