/*
 * Chooses a local drawable for a point task. It first searches the title for Chinese keywords and
 * only falls back to the task type code when no keyword matches. `iconFor` tests keyword groups in
 * a fixed order through `contains`, and the first hit wins. `iconForType` maps the type codes "1"
 * to "21" and defaults to the sign-in icon.
 */
package com.norsalia.users.tools;

import com.norsalia.users.R;

/** Maps point-task title text or type to local drawables. */
public final class PointTaskIconMapper {

    private PointTaskIconMapper() { }

    /**
     * A null title is treated as empty, so it matches no keyword and goes straight to the type
     * lookup.
     */
    public static int iconFor(String title, String metionType) {
        String value = title == null ? "" : title;
        // Order decides overlapping titles. A title containing both "充值" and "物业费" gets the wallet
        // icon because the wallet check comes first.
        if (contains(value, "业主", "房产", "认证")) return R.drawable.ic_point_task_owner;
        if (contains(value, "公告", "政策")) return R.drawable.ic_point_task_notice;
        if (contains(value, "外卖", "点餐")) return R.drawable.ic_point_task_takeout;
        if (contains(value, "订水", "水票", "水桶")) return R.drawable.ic_point_task_water;
        if (contains(value, "拼好饭")) return R.drawable.ic_point_task_pinhaofan;
        if (contains(value, "拼团")) return R.drawable.ic_point_task_pintuan;
        if (contains(value, "家政")) return R.drawable.ic_point_task_housekeeping;
        // Must stay before the "团购" check, since "团购" is a substring of "社区团购". Swapping them
        // would give a title like "社区团购下单" the group-buy icon.
        if (contains(value, "社区团购")) return R.drawable.ic_point_task_community_buy;
        if (contains(value, "团购")) return R.drawable.ic_point_task_group_buy;
        if (contains(value, "跑腿", "快递")) return R.drawable.ic_point_task_errand;
        if (contains(value, "钱包", "充值")) return R.drawable.ic_point_task_wallet;
        if (contains(value, "签到")) return R.drawable.ic_point_task_sign;
        if (contains(value, "老人", "养老")) return R.drawable.ic_point_task_elder;
        if (contains(value, "物业费", "物业缴费")) return R.drawable.ic_point_task_property_fee;
        if (contains(value, "扫码", "付款")) return R.drawable.ic_point_task_scan_pay;
        if (contains(value, "评价", "评论")) return R.drawable.ic_point_task_review;
        if (contains(value, "邀请")) return R.drawable.ic_point_task_invite;
        if (contains(value, "投票")) return R.drawable.ic_point_task_vote;
        // The feedback icon is reachable only through this title keyword; no type code maps to it.
        if (contains(value, "反馈")) return R.drawable.ic_point_task_feedback;
        if (contains(value, "活动", "报名")) return R.drawable.ic_point_task_activity;
        if (contains(value, "报修", "维修")) return R.drawable.ic_point_task_repair;
        if (contains(value, "投诉", "建议")) return R.drawable.ic_point_task_suggestion;
        return iconForType(metionType);
    }

    /**
     * Codes are compared as exact strings, so " 3" or "03" do not match. Null, unknown or
     * out-of-range codes all get the sign-in icon, the same icon code "12" gives.
     */
    private static int iconForType(String metionType) {
        if ("1".equals(metionType)) return R.drawable.ic_point_task_owner;
        if ("2".equals(metionType)) return R.drawable.ic_point_task_notice;
        if ("3".equals(metionType)) return R.drawable.ic_point_task_takeout;
        if ("4".equals(metionType)) return R.drawable.ic_point_task_group_buy;
        if ("5".equals(metionType)) return R.drawable.ic_point_task_water;
        if ("6".equals(metionType)) return R.drawable.ic_point_task_pintuan;
        if ("7".equals(metionType)) return R.drawable.ic_point_task_pinhaofan;
        if ("8".equals(metionType)) return R.drawable.ic_point_task_housekeeping;
        if ("9".equals(metionType)) return R.drawable.ic_point_task_community_buy;
        if ("10".equals(metionType)) return R.drawable.ic_point_task_errand;
        if ("11".equals(metionType)) return R.drawable.ic_point_task_wallet;
        if ("12".equals(metionType)) return R.drawable.ic_point_task_sign;
        if ("13".equals(metionType)) return R.drawable.ic_point_task_elder;
        if ("14".equals(metionType)) return R.drawable.ic_point_task_property_fee;
        if ("15".equals(metionType)) return R.drawable.ic_point_task_scan_pay;
        if ("16".equals(metionType)) return R.drawable.ic_point_task_review;
        if ("17".equals(metionType)) return R.drawable.ic_point_task_invite;
        if ("18".equals(metionType)) return R.drawable.ic_point_task_vote;
        if ("19".equals(metionType)) return R.drawable.ic_point_task_activity;
        if ("20".equals(metionType)) return R.drawable.ic_point_task_repair;
        if ("21".equals(metionType)) return R.drawable.ic_point_task_suggestion;
        return R.drawable.ic_point_task_sign;
    }

    /**
     * Case-sensitive substring test that returns true on the first term found in the value; the
     * value must be non-null, which `iconFor` ensures.
     */
    private static boolean contains(String value, String... terms) {
        for (String term : terms) {
            if (value.contains(term)) return true;
        }
        return false;
    }
}
