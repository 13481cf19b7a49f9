package com.norsalia.users.event;

/**
 * Carries the server's suggested hot search word, shown as the hint of the home search box.
 */
public class GetHomeHotWordInEditTextEvent {

    private String words;

    /**
     * Holds the word as given; nothing trims or checks it here.
     */
    public GetHomeHotWordInEditTextEvent(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}
