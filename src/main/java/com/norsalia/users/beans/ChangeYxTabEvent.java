package com.norsalia.users.beans;

/**
 * Asks the you-xuan goods screen to show another recommend tab.
 */
public class ChangeYxTabEvent {

    /**
     * Stored as given, null included; nothing here checks it before the event is posted.
     */
    private YxHomeResult.ResultBean.YxRecommendType yxRecommendType;

    public YxHomeResult.ResultBean.YxRecommendType getYxRecommendType() {
        return yxRecommendType;
    }

    public void setYxRecommendType(YxHomeResult.ResultBean.YxRecommendType yxRecommendType) {
        this.yxRecommendType = yxRecommendType;
    }
}
