package com.example.lenovo.medicinechildproject.base;

/**
 * 分享内容: the product name, its effect (the share text) and its picture URL.
 */
public class ShareEntity {

    private String name;
    private String effec;
    private String pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEffec() {
        return effec;
    }

    public void setEffec(String effec) {
        this.effec = effec;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
