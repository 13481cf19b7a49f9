/*
 * Builds RedWhitePostBean objects for red and white event notices, either as fixed sample posts or
 * by mapping server JSON, and totals a list of posts into a Summary. fromJson is the single
 * mapper: each field is read from a primary key and then from alias keys, using the fallback
 * helpers first and firstArray. listFromResult finds the post array and passes each element to
 * fromJson. summarize relies on number to turn the string counts into sums. Every method is
 * static, and no state is shared between calls.
 */
package com.norsalia.users.activitys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.beans.RedWhitePostBean;
import com.norsalia.users.tools.RedWhiteTopStatus;

import java.util.ArrayList;
import java.util.List;

class RedWhiteMockData {

    /**
     * Returns three fixed posts whose event types pair "1" with 红事 and "2" with 白事, the same
     * pairing fromJson uses for its default names.
     */
    static List<RedWhitePostBean> createPosts() {
        List<RedWhitePostBean> list = new ArrayList<>();
        list.add(create(
                "RW10001", "1", "红事", "王小明 & 陈美华 订婚典礼",
                "我们即将步入人生新阶段，订婚典礼将于7月25日在上海外滩宾馆隆重举行，恳请各位亲朋届时赏光。",
                "上海市黄浦区", "2026-07-25", "王小明", "1.3k", "89", "23", "28",
                "https://img.alicdn.com/imgextra/i4/O1CN01Q8X2wL1oYzjVY7xYv_!!6000000005238-0-tps-800-600.jpg"));
        list.add(create(
                "RW10002", "2", "白事", "追思 王秀兰女士",
                "王秀兰女士安详辞世，享年78岁。追思会定于7月5日下午2时于杭州西子宾馆举行，欢迎生前好友前来送别。",
                "杭州市西湖区", "2026-07-05", "王家子女", "1.5k", "234", "15", "18",
                "https://img.alicdn.com/imgextra/i3/O1CN01imKqUR1cZ7b1q3x7L_!!6000000003604-0-tps-800-600.jpg"));
        list.add(create(
                "RW10003", "1", "红事", "刘建国新居乔迁之喜",
                "乔迁新居，百年好合。定于2026年8月3日设宴庆贺，敬请亲友届时光临，共饮一杯。",
                "广州市天河区", "2026-08-03", "刘建国", "892", "67", "41", "28",
                "https://img.alicdn.com/imgextra/i4/O1CN01VK4NM91KpTzm2hnP0_!!6000000001214-0-tps-800-600.jpg"));
        return list;
    }

    /**
     * The id matches the first post from createPosts. isTop is set after create because create
     * takes no top flag, and the three comments are appended to the bean's commentList.
     */
    static RedWhitePostBean createDetail() {
        RedWhitePostBean item = create(
                "RW10001", "1", "红事", "张伟 & 李婷 新婚大喜",
                "诚邀亲友于2026年7月18日莅临北京国际大酒店，共同见证我们的婚礼时刻，共享喜宴欢聚。祝福两位新人百年好合，白头偕老。",
                "北京市朝阳区", "2026-07-18", "张伟家", "1.3k", "89", "3", "43",
                "https://img.alicdn.com/imgextra/i4/O1CN01Q8X2wL1oYzjVY7xYv_!!6000000005238-0-tps-800-600.jpg");
        item.isTop = "1";
        item.commentList.add(new RedWhitePostBean.CommentBean(
                "李春梅", "2小时前", "恭喜恭喜！祝新人百年好合，白头偕老！"));
        item.commentList.add(new RedWhitePostBean.CommentBean(
                "王大伟", "5小时前", "一定会去的，提前祝贺两位新人！"));
        item.commentList.add(new RedWhitePostBean.CommentBean(
                "张晓燕", "昨天", "太开心了，为你们送上最诚挚的祝福。"));
        return item;
    }

    /**
     * Returns null only for null input. Otherwise each field falls back through alias keys via
     * nested first calls; coverPicUrl, for example, tries coverPicUrl, then picUrl, then imageUrl.
     */
    static RedWhitePostBean fromJson(JSONObject json) {
        if (json == null) return null;
        RedWhitePostBean item = new RedWhitePostBean();
        item.id = first(json.getString("id"), json.getString("redWhiteId"));
        // A missing eventType becomes "1", which makes the name 红事. Any other value, such as "2"
        // or "3", is named 白事.
        item.eventType = first(json.getString("eventType"), "1");
        item.eventTypeName = first(json.getString("eventTypeName"),
                "1".equals(item.eventType) ? "红事" : "白事");
        item.title = first(json.getString("title"), json.getString("noticeTitle"));
        item.content = first(json.getString("content"), json.getString("noticeContent"));
        item.coverPicUrl = first(json.getString("coverPicUrl"), first(json.getString("picUrl"), json.getString("imageUrl")));
        item.activityAddress = first(json.getString("activityAddress"), json.getString("address"));
        item.activityDate = first(json.getString("activityDate"), json.getString("eventDate"));
        item.publisher = first(json.getString("publisher"), first(json.getString("publishUserName"), json.getString("userName")));
        // The counts default to "0" rather than null, so summarize's number sees parseable text.
        item.viewCount = first(json.getString("viewCount"), "0");
        item.favoriteCount = first(json.getString("favoriteCount"), "0");
        item.commentCount = first(json.getString("commentCount"), "0");
        // spendAmount tries spendAmount, then payAmount, then "0".
        item.spendAmount = first(json.getString("spendAmount"), first(json.getString("payAmount"), "0"));
        item.isTop = first(json.getString("isTop"), "0");
        item.isTopName = json.getString("isTopName");
        item.publishTime = json.getString("publishTime");
        item.publishUserId = json.getString("publishUserId");
        item.status = json.getString("status");
        item.statusName = json.getString("statusName");
        item.topExpireTime = json.getString("topExpireTime");
        // Unlike the counts, isFavorite has no default and stays null when both keys are absent.
        item.isFavorite = first(json.getString("isFavorite"), json.getString("favoriteStatus"));
        item.favoriteTime = json.getString("favoriteTime");
        item.redEventPrice = json.getString("redEventPrice");
        item.whiteEventPrice = json.getString("whiteEventPrice");
        item.topMonthPrice = first(json.getString("topMonthPrice"), json.getString("topPrice"));
        // An empty array under an earlier key still counts as found, so the later keys are not
        // consulted.
        JSONArray comments = firstArray(json, "commentList", "comments", "commentReplyList");
        if (comments != null) {
            for (int i = 0; i < comments.size(); i++) {
                JSONObject comment = comments.getJSONObject(i);
                // The constructor takes the name, time and content in that order, and each
                // resolves through its own alias chain.
                RedWhitePostBean.CommentBean bean = new RedWhitePostBean.CommentBean(
                        first(comment.getString("commentUserName"), first(comment.getString("userName"), comment.getString("nickName"))),
                        first(comment.getString("commentTime"), comment.getString("addTime")),
                        first(comment.getString("commentContent"), comment.getString("content")));
                bean.id = first(comment.getString("id"), comment.getString("commentId"));
                bean.commentUserId = comment.getString("commentUserId");
                bean.parentCommentId = comment.getString("parentCommentId");
                bean.replyUserName = comment.getString("replyUserName");
                item.commentList.add(bean);
            }
        }
        return item;
    }

    /**
     * Always returns a non-null list, which is empty when result is null or none of the three keys
     * holds an array. Elements that fromJson maps to null are dropped.
     */
    static List<RedWhitePostBean> listFromResult(JSONObject result) {
        List<RedWhitePostBean> list = new ArrayList<>();
        JSONArray array = firstArray(result, "list", "redWhiteList", "noticeList");
        if (array == null) return list;
        for (int i = 0; i < array.size(); i++) {
            RedWhitePostBean item = fromJson(array.getJSONObject(i));
            if (item != null) list.add(item);
        }
        return list;
    }

    /**
     * publishCount is the list size, including null entries, while the other totals skip nulls;
     * [post, null] therefore gives publishCount 2. Top status is judged against the current time,
     * so repeated calls can differ.
     */
    static Summary summarize(List<RedWhitePostBean> posts) {
        Summary summary = new Summary();
        if (posts == null) return summary;
        summary.publishCount = posts.size();
        for (RedWhitePostBean post : posts) {
            if (post == null) continue;
            if (RedWhiteTopStatus.isActive(post.isTop, post.topExpireTime, System.currentTimeMillis())) {
                summary.topCount++;
            }
            summary.spendAmount += number(post.spendAmount);
            summary.viewCount += number(post.viewCount);
        }
        return summary;
    }

    // Parses amounts like "¥1,200" or "1.3k"; anything unparsable counts as 0.
    private static double number(String value) {
        if (value == null || value.trim().length() == 0) return 0;
        // "¥1,200" becomes "1200", giving 1200.0. "1.3k" becomes 1.3 * 1000, giving 1300.0. A bare
        // "k" leaves an empty string, which throws and yields 0.
        String text = value.trim().replace("¥", "").replace(",", "");
        try {
            if (text.endsWith("k") || text.endsWith("K")) {
                return Double.parseDouble(text.substring(0, text.length() - 1)) * 1000;
            }
            return Double.parseDouble(text);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * Returns the value of the first name, in argument order, that holds an array. It returns null
     * when json is null or no name matches.
     */
    static JSONArray firstArray(JSONObject json, String... names) {
        if (json == null) return null;
        for (String name : names) {
            JSONArray array = json.getJSONArray(name);
            if (array != null) return array;
        }
        return null;
    }

    /**
     * Only null and the empty string count as missing, so whitespace such as " " is kept. Nesting,
     * as in first(a, first(b, c)), builds longer chains.
     */
    static String first(String value, String fallback) {
        return value == null || value.length() == 0 ? fallback : value;
    }

    /**
     * The amounts are doubles because number can return fractional or k-scaled values. The counts
     * are ints.
     */
    static class Summary {
        int publishCount;
        int topCount;
        double spendAmount;
        double viewCount;
    }

    /**
     * Copies the positional arguments into the bean and leaves isTop and the comments at the
     * bean's defaults. Every parameter is a String, so swapped arguments still compile.
     */
    private static RedWhitePostBean create(String id, String eventType, String eventTypeName, String title,
                                           String content, String activityAddress, String activityDate,
                                           String publisher, String viewCount, String favoriteCount,
                                           String commentCount, String spendAmount, String coverPicUrl) {
        RedWhitePostBean item = new RedWhitePostBean();
        item.id = id;
        item.eventType = eventType;
        item.eventTypeName = eventTypeName;
        item.title = title;
        item.content = content;
        item.activityAddress = activityAddress;
        item.activityDate = activityDate;
        item.publisher = publisher;
        item.viewCount = viewCount;
        item.favoriteCount = favoriteCount;
        item.commentCount = commentCount;
        item.spendAmount = spendAmount;
        item.coverPicUrl = coverPicUrl;
        return item;
    }
}
