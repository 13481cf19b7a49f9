/*
 * Holds four int counts, one per order status; the only constructor sets all four, and the public
 * fields can be changed afterwards.
 */
package com.norsalia.users.event;

public class AllOrderCount {
    public int waitPayCount;
    public int inProgressCount;
    public int waitCommentCount;
    public int refundingCount;


    public AllOrderCount(int waitPayCount, int inProgressCount, int waitCommentCount,int refundingCount) {
        this.waitPayCount = waitPayCount;
        this.inProgressCount = inProgressCount;
        this.waitCommentCount = waitCommentCount;
        this.refundingCount = refundingCount;
    }
}
