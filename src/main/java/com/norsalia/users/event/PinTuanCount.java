/*
 * Groups three int counters, all set by the constructor and kept in public mutable fields.
 */
package com.norsalia.users.event;

public class PinTuanCount {
    public int notEvaluateNum;
    public int notPayNum;
    public int receiveNum;

    public PinTuanCount(int notEvaluateNum, int notPayNum, int receiveNum) {
        this.notEvaluateNum = notEvaluateNum;
        this.notPayNum = notPayNum;
        this.receiveNum = receiveNum;
    }
}
