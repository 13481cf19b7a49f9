/*
 * Carries a fans count and a fans type as one event object, readable through public fields or
 * through accessors.
 */
package com.norsalia.users.beans;

public class ChangeFansCountEvent {

    public int fansCount;
    public int fansType;

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFansType() {
        return fansType;
    }

    public void setFansType(int fansType) {
        this.fansType = fansType;
    }

    /**
     * The type comes first: new ChangeFansCountEvent(1, 20) stores fansType 1 and fansCount 20.
     */
    public ChangeFansCountEvent(int fansType, int fansCount) {
        this.fansCount = fansCount;
        this.fansType = fansType;
    }
}
