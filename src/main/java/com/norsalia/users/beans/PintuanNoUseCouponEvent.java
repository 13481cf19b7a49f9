package com.norsalia.users.beans;

/**
 * 拼团不可使用优惠券时发送的事件
 */
public class PintuanNoUseCouponEvent {
}
