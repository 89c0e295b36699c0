/*
 * Person entry with id, name, account and two flags.
 */
package com.tordador.socialsciencecloud.data.info;

public class PersonInfo {

    public String id, name;
    public boolean isAdd;
    public String account;

    public boolean isChecked;//临时

    /**
     * The only constructor sets isAdd; isChecked starts false.
     */
    public PersonInfo(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
