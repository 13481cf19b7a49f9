package com.norsalia.users.beans.purses;

/**
 * The reply to sending a wallet shop review.
 */
public class PursesShopEvaluateBean extends com.norsalia.users.beans.ResultBean {
}
