package com.norsalia.users.beans;

/**
 * The reply to a request for an SMS code.
 */
public class GetCodeBean extends com.norsalia.users.beans.ResultBean {
}
