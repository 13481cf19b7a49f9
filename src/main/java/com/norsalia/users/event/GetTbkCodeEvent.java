package com.norsalia.users.event;

/**
 * Carries a code (words) to the screen named by act.
 */
public class GetTbkCodeEvent {

    private String act;
    private String words;

    /**
     * Both values are kept as given; act names the screen that takes the words.
     */
    public GetTbkCodeEvent(String act, String words) {
        this.act = act;
        this.words = words;
    }

    public String getAct() {
        return act;
    }

    public String getWords() {
        return words;
    }
}
