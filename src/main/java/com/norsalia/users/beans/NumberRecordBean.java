package com.norsalia.users.beans;

/**
 * One invited friend of the invitation list; the row shows nothing of it yet.
 */
public class NumberRecordBean {
}
