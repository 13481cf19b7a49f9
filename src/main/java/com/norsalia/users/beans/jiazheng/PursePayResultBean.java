package com.norsalia.users.beans.jiazheng;

/**
 * The reply to paying from the wallet.
 */
public class PursePayResultBean extends com.norsalia.users.beans.ResultBean {
}
