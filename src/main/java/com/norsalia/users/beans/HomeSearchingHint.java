package com.norsalia.users.beans;

/**
 * One suggestion shown while typing a home search: the words, the kind (type "-1" is the plain
 * "search for ..." row) and about how many results it has.
 */
public class HomeSearchingHint {

    private String name;
    /**
     * Kept as text, so test for the plain row with "-1".equals(type); that also copes with a null
     * type.
     */
    private String type;
    private String typeId;
    /**
     * The count is text too; parse it before comparing sizes.
     */
    private String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
