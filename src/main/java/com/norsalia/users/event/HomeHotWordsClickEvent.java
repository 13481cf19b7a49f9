package com.norsalia.users.event;

/**
 * Posted when a hot or history search word is tapped; the search screen searches for it.
 */
public class HomeHotWordsClickEvent {

    private String word;

    /**
     * The tapped word as shown; the same event serves hot and history words.
     */
    public HomeHotWordsClickEvent(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
