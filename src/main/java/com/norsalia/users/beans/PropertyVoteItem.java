/*
 * Turns loosely shaped vote JSON from fastjson into PropertyVoteItem objects and answers display
 * questions about them. parseList and parseDetail unwrap the response envelope, fromJson fills
 * each field from the first usable key among several aliases, and parseOptions does the same for
 * each option. The predicate and text methods then read only the parsed string fields, matching
 * both status codes and Chinese status words, so an item built by hand behaves like a parsed one.
 * Missing keys leave fields as empty strings rather than null.
 */
package com.norsalia.users.beans;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PropertyVoteItem {
    public String voteId = "";
    public String title = "";
    public String content = "";
    public String statusName = "";
    public String statusCode = "";
    public String voteTypeName = "";
    public String voteTypeCode = "";
    public String endTime = "";
    public String joinCount = "";
    public String hasVoted = "";
    public String voteQualification = "";
    public final List<Option> options = new ArrayList<>();

    /**
     * Returns an empty list, never null, when result is null or no array is found under its
     * "result" key; null elements are skipped. For example {"result":{"data":{"list":[...]}}} is
     * found because findArray descends into data and then list.
     */
    public static List<PropertyVoteItem> parseList(JSONObject result) {
        List<PropertyVoteItem> items = new ArrayList<>();
        JSONArray array = result == null ? null : findArray(result.get("result"));
        if (array == null) return items;
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            if (item != null) items.add(fromJson(item));
        }
        return items;
    }

    /**
     * A resultcode of "0002", or a description containing the no-eligibility wording,
     * short-circuits to a placeholder item with voteQualification "0", so canVote returns false.
     * Otherwise "result" must be a JSON object, and its first nested object under detail,
     * voteInfo, info or data is parsed, falling back to that object itself. Returns null for a
     * null response or a non-object result.
     */
    public static PropertyVoteItem parseDetail(JSONObject result) {
        if (result == null) return null;
        String code = result.getString("resultcode");
        String desc = result.getString("resultdesc");
        // Falls back to the camel-case resultDesc key when resultdesc is missing or empty.
        if (isEmpty(desc)) desc = result.getString("resultDesc");
        if ("0002".equals(code) || (!isEmpty(desc) && desc.contains("暂无投票资格"))) {
            PropertyVoteItem item = new PropertyVoteItem();
            item.statusName = isEmpty(desc) ? "暂无投票资格" : desc;
            item.voteQualification = "0";
            return item;
        }
        Object value = result.get("result");
        if (!(value instanceof JSONObject)) return null;
        JSONObject root = (JSONObject) value;
        JSONObject detail = firstObject(root, "detail", "voteInfo", "info", "data");
        return fromJson(detail == null ? root : detail);
    }

    /**
     * Each field takes the first key that is present, non-empty and not the text "null"; for
     * example {"id":"","propertyVoteId":"7"} gives voteId "7" because the empty id is skipped.
     * Fields with no matching key stay empty. json must not be null, since first reads from it
     * directly.
     */
    public static PropertyVoteItem fromJson(JSONObject json) {
        PropertyVoteItem item = new PropertyVoteItem();
        item.voteId = first(json, "voteId", "id", "propertyVoteId");
        item.title = first(json, "title", "voteTitle", "name");
        item.content = first(json, "voteContent", "content", "description", "remark");
        item.statusName = first(json, "statusName", "voteStatusName");
        item.statusCode = first(json, "status", "statusCode", "voteStatus", "statusValue");
        item.voteTypeName = first(json, "voteTypeName", "typeName", "isMultipleName");
        item.voteTypeCode = first(json, "voteType", "type", "isMultiple", "multiple");
        item.endTime = first(json, "deadlineTime", "endTime", "deadline", "stopTime");
        item.joinCount = first(json, "participantCount", "joinCount", "participateCount", "voteCount");
        item.hasVoted = first(json, "hasVoted", "isVote", "voted");
        // If none of these keys holds a value, voteQualification stays empty and canVote treats
        // the item as eligible.
        item.voteQualification = first(json, "canVote", "isCanVote", "votePermission", "hasPermission", "isEligible",
                "eligible", "voteEligible", "isQualified", "qualified", "hasQualification", "voteQualification");
        item.options.addAll(parseOptions(json));
        return item;
    }

    /**
     * Denied when statusName carries a no-qualification phrase, allowed when voteQualification is
     * empty, and otherwise denied only for "0", "false", "n" or "no" in any case, or "否". Any
     * other value, such as "1" or "yes", counts as eligible.
     */
    public boolean canVote() {
        if (statusName.contains("无投票资格") || statusName.contains("暂无投票资格") || statusName.contains("无资格")) return false;
        if (isEmpty(voteQualification)) return true;
        return !("0".equalsIgnoreCase(voteQualification) || "false".equalsIgnoreCase(voteQualification)
                || "n".equalsIgnoreCase(voteQualification) || "no".equalsIgnoreCase(voteQualification)
                || "否".equals(voteQualification));
    }

    /**
     * Ended when statusCode is "3" or statusName contains the ended wording, so a response that
     * carries only a status name is still recognised.
     */
    public boolean isEnded() {
        return "3".equals(statusCode) || statusName.contains("结束") || statusName.contains("已结束");
    }

    /**
     * Code "2" or a not-yet-started name marks a pending vote. An item with code "1" and an empty
     * name is neither pending nor ended.
     */
    public boolean isPending() {
        return "2".equals(statusCode) || statusName.contains("待开始") || statusName.contains("未开始");
    }

    /**
     * hasVoted must be exactly "1"; a value such as "true" does not count, though a statusName
     * containing the already-voted wording does.
     */
    public boolean isVoted() {
        return "1".equals(hasVoted) || statusName.contains("已投");
    }

    /**
     * Multiple choice when voteTypeCode is "2" or voteTypeName contains 多; any other code,
     * including empty, means single choice.
     */
    public boolean isMultiple() {
        return "2".equals(voteTypeCode) || voteTypeName.contains("多");
    }

    /**
     * A non-empty statusName wins over statusCode; codes "1", "2" and "3" map to the in-progress,
     * pending and ended labels, and anything else gives the empty string.
     */
    public String statusText() {
        if (!isEmpty(statusName)) return statusName;
        if ("1".equals(statusCode)) return "进行中";
        if ("2".equals(statusCode)) return "待开始";
        if ("3".equals(statusCode)) return "已结束";
        return "";
    }

    public String voteTypeText() {
        return isMultiple() ? "多选" : "单选";
    }

    /**
     * Reduces the first year-month-day found in endTime to a zero-padded month and day; for
     * example a four-digit year followed by month 3 and day 5 becomes "03月05日". Separators may be
     * -, /, . or the Chinese year and month characters. Text without such a date is returned
     * unchanged, and an empty endTime gives the empty string.
     */
    public String deadlineText() {
        if (isEmpty(endTime)) return "";
        Matcher matcher = Pattern.compile("(\\d{4})[-/.年](\\d{1,2})[-/.月](\\d{1,2})")
                .matcher(endTime);
        // find() matches the date anywhere in endTime, so any time text around it is ignored.
        if (matcher.find()) {
            return String.format(Locale.CHINA, "%02d月%02d日", Integer.parseInt(matcher.group(2)),
                    Integer.parseInt(matcher.group(3)));
        }
        return endTime;
    }

    /**
     * True as soon as any option has a non-empty imageUrl; an item with no options gives false.
     */
    public boolean hasCandidateOptions() {
        for (Option option : options) {
            if (option.hasImage()) return true;
        }
        return false;
    }

    /**
     * Uses only the first alias key whose value is a JSON array, even if a later key also holds
     * one. An option with no title gets a positional default, so an untitled entry at array index
     * 2 becomes "选项3". selected is true only for a flag of "1" or of "true" in any case; the raw
     * flag is kept in selectedFlag.
     */
    private static List<Option> parseOptions(JSONObject json) {
        List<Option> items = new ArrayList<>();
        JSONArray array = null;
        String[] keys = new String[]{"optionList", "options", "voteOptionList", "itemList", "candidateList"};
        for (String key : keys) {
            Object value = json.get(key);
            if (value instanceof JSONArray) {
                array = (JSONArray) value;
                break;
            }
        }
        if (array == null) return items;
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            // Null entries are skipped but still advance i, so default titles follow array
            // positions rather than option counts.
            if (object == null) continue;
            Option option = new Option();
            option.optionId = first(object, "optionId", "id", "candidateId");
            option.title = empty(first(object, "optionTitle", "optionName", "title", "name", "candidateName"), "选项" + (i + 1));
            option.desc = first(object, "optionContent", "optionDesc", "desc", "description", "candidateDesc", "content");
            option.imageUrl = first(object, "optionPicUrl", "imageUrl", "picUrl", "photoUrl", "avatar", "headUrl", "coverUrl");
            option.percent = first(object, "percent", "rate", "votePercent");
            option.count = first(object, "count", "voteCount", "num");
            option.selectedFlag = first(object, "checked", "selected", "isSelected", "isChoose", "chosen");
            option.selected = "1".equals(option.selectedFlag) || "true".equalsIgnoreCase(option.selectedFlag);
            items.add(option);
        }
        return items;
    }

    /**
     * Depth-first search: an array is returned as is, an object is searched under list, rows,
     * records, data and voteList in that order with recursion into each, and anything else,
     * including null, yields null.
     */
    private static JSONArray findArray(Object value) {
        if (value instanceof JSONArray) return (JSONArray) value;
        if (!(value instanceof JSONObject)) return null;
        JSONObject object = (JSONObject) value;
        String[] keys = new String[]{"list", "rows", "records", "data", "voteList"};
        for (String key : keys) {
            JSONArray array = findArray(object.get(key));
            if (array != null) return array;
        }
        return null;
    }

    /**
     * Returns the value of the first key that holds a JSON object, skipping keys that hold strings
     * or arrays; null if none does.
     */
    private static JSONObject firstObject(JSONObject json, String... keys) {
        for (String key : keys) {
            Object value = json.get(key);
            if (value instanceof JSONObject) return (JSONObject) value;
        }
        return null;
    }

    /**
     * Returns the first value that is not null, not empty and not the text "null" in any case, or
     * else the empty string. getString turns numbers into text, so {"voteCount":12} yields "12".
     */
    private static String first(JSONObject json, String... keys) {
        for (String key : keys) {
            String value = json.getString(key);
            if (!isEmpty(value) && !"null".equalsIgnoreCase(value)) return value;
        }
        return "";
    }

    private static String empty(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * One vote choice; every field is a string except selected, which parseOptions derives from
     * selectedFlag.
     */
    public static class Option {
        public String optionId = "";
        public String title = "";
        public String desc = "";
        public String imageUrl = "";
        public String percent = "";
        public String count = "";
        public boolean selected;
        public String selectedFlag = "";

        public boolean hasImage() {
            return !isEmpty(imageUrl);
        }
    }
}
