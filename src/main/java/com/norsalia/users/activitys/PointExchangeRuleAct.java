/*
 * A rule page that only supplies a title and an empty request name to its base detail screen.
 */
package com.norsalia.users.activitys;

public class PointExchangeRuleAct extends BasePropertySketchDetailAct {
    @Override
    protected String pageTitle() {
        return "兑换规则";
    }

    @Override
    protected String requestName() {
        return "";
    }
}
