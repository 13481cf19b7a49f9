package com.norsalia.users.beans;

/**
 * Sort orders of the home search results; the screens start with SMART (best match).
 */
public enum RankType {

    /**
     * SMART is the only constant, so a switch over RankType has just this case.
     */
    SMART
}
