/*
 * Region entry from an administrative code list. CodeAddressResult uses it for provinces, cities
 * and districts, and it can be passed between Android components as a Parcelable. Setters return
 * this for chaining. writeToParcel writes the fields in a fixed order of strings and ints, and the
 * Parcel constructor reads them back by position, so the sequence and the read or write type of
 * every field must match in both places.
 */
package cn.com.pritatec.libs.b2c.data.response;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class CodeAddress implements Parcelable {
    private int child;
    private String id;
    private String isleaf;
    private String name;
    private String post;
    private String region;
    private int sort;
    /**
     * The getters and setters (gettLevel, settLevel, gettNo, settNo) keep the leading lowercase t
     * of these field names.
     */
    private int tLevel;
    private String tNo;

    public CodeAddress() {
    }

    /**
     * Reads id, name, tNo and isleaf as strings, then child, tLevel and sort as ints, then post
     * and region as strings. Swapping a readInt for a readString, or changing the sequence,
     * corrupts every field after that point.
     */
    protected CodeAddress(Parcel in) {
        id = in.readString();
        name = in.readString();
        tNo = in.readString();
        isleaf = in.readString();
        child = in.readInt();
        tLevel = in.readInt();
        sort = in.readInt();
        post = in.readString();
        region = in.readString();
    }

    /**
     * Android looks up this field under this exact public static name to recreate instances.
     */
    public static final Creator<CodeAddress> CREATOR = new Creator<CodeAddress>() {
        @Override
        public CodeAddress createFromParcel(Parcel in) {
            return new CodeAddress(in);
        }

        @Override
        public CodeAddress[] newArray(int size) {
            return new CodeAddress[size];
        }
    };

    public int getChild() {
        return child;
    }

    public String getId() {
        return id;
    }

    public String getIsleaf() {
        return isleaf;
    }

    public String getName() {
        return name;
    }

    public String getPost() {
        return post;
    }

    public String getRegion() {
        return region;
    }

    public int getSort() {
        return sort;
    }

    public int gettLevel() {
        return tLevel;
    }

    public String gettNo() {
        return tNo;
    }

    public CodeAddress setChild(int child) {
        this.child = child;
        return this;
    }

    public CodeAddress setId(String id) {
        this.id = id;
        return this;
    }

    public CodeAddress setIsleaf(String isleaf) {
        this.isleaf = isleaf;
        return this;
    }

    public CodeAddress setName(String name) {
        this.name = name;
        return this;
    }

    public CodeAddress setPost(String post) {
        this.post = post;
        return this;
    }

    public CodeAddress setRegion(String region) {
        this.region = region;
        return this;
    }

    public CodeAddress setSort(int sort) {
        this.sort = sort;
        return this;
    }

    public CodeAddress settLevel(int tLevel) {
        this.tLevel = tLevel;
        return this;
    }

    public CodeAddress settNo(String tNo) {
        this.tNo = tNo;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor step for step. flags is unused.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(tNo);
        dest.writeString(isleaf);
        dest.writeInt(child);
        dest.writeInt(tLevel);
        dest.writeInt(sort);
        dest.writeString(post);
        dest.writeString(region);
    }
}
