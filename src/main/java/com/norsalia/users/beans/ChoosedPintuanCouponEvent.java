/*
 * Event carrying one chosen UserCouponBo. The constructor sets it, the setter can swap it, and the
 * getter returns that same reference rather than a copy.
 */
package com.norsalia.users.beans;

/**
 *
 * 选择拼团兑换券事件
 */

public class ChoosedPintuanCouponEvent {

    private UserCouponBo choosedUserCouponBo;

    public ChoosedPintuanCouponEvent(UserCouponBo choosedUserCouponBo) {
        this.choosedUserCouponBo = choosedUserCouponBo;
    }

    public UserCouponBo getChoosedUserCouponBo() {
        return choosedUserCouponBo;
    }

    public void setChoosedUserCouponBo(UserCouponBo choosedUserCouponBo) {
        this.choosedUserCouponBo = choosedUserCouponBo;
    }
}
