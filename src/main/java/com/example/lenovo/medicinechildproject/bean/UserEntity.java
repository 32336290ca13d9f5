/*
 * A chat contact of nick and mobile that implements the indexablerv IndexableEntity interface, so
 * the library can index it by nick. The index field and nick are the same field, so changing one
 * changes the other.
 */
package com.example.lenovo.medicinechildproject.bean;

import me.yokeyword.indexablerv.IndexableEntity;

public class UserEntity implements IndexableEntity {

    private String nick;
    private String mobile;
    private String pinyin;

    public UserEntity(String nick, String mobile) {
        this.nick = nick;
        this.mobile = mobile;
    }

    public String getNick() {
        return nick;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String getFieldIndexBy() {
        // The index value is nick, so contacts are grouped by their nickname.
        return nick;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Overwrites nick itself, so after this call getNick returns indexField too.
        this.nick = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // Stores the pinyin it is given; no getter in this class returns it.
        this.pinyin = pinyin;
    }
}
