package com.norsalia.users.beans.purses;

/**
 * Posted once a membership is paid; it carries nothing.
 */
public class MemberPaySuccess {
}
