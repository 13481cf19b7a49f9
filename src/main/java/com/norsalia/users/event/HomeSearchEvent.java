package com.norsalia.users.event;

/**
 * A home search request: the words, the shop type and the label type id.
 */
public class HomeSearchEvent {

    private String searchWords;
    private String type;
    private String typeId;

    /**
     * The order is words, type, typeId. All three are strings, so a swapped call still compiles.
     */
    public HomeSearchEvent(String searchWords, String type, String typeId) {
        this.searchWords = searchWords;
        this.type = type;
        this.typeId = typeId;
    }

    public String getSearchWords() {
        return searchWords;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }
}
