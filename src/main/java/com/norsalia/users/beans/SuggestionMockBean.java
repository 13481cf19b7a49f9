/*
 * Holds ten fixed String values set once by the constructor and read directly as public final
 * fields; there are no setters, so a changed value needs a new instance.
 */
package com.norsalia.users.beans;

public class SuggestionMockBean {

    public final String name;

    public final String time;

    public final String type;

    public final String content;

    public final String target;

    public final String imageOne;

    public final String imageTwo;

    public final String imageThree;

    public final String commentOne;

    public final String commentTwo;

    /**
     * All ten parameters are Strings, so passing them in the wrong order still compiles; the order
     * is name, time, type, content, target, the three images, then the two comments.
     */
    public SuggestionMockBean(String name, String time, String type, String content
            , String target, String imageOne, String imageTwo, String imageThree
                , String commentOne, String commentTwo) {
        this.name = name;
        this.time = time;
        this.type = type;
        this.content = content;
        this.target = target;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.commentOne = commentOne;
        this.commentTwo = commentTwo;
    }

}
