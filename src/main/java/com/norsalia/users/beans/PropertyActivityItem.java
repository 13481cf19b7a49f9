/*
 * Turns loosely shaped fastjson responses for activities, sign-up records and sign-up forms into
 * flat beans whose fields are all strings, and answers status questions about them. Each parse
 * method reads the response's "result" value, finds an array or object through fixed lists of
 * fallback keys, and passes each JSON object to fromJson, which takes the first usable value from
 * several candidate keys per field. Sign-up records are also merged with any nested activity
 * object. The boolean helpers then classify an item by substring matches on its two status labels,
 * its sign fields and, for hasStarted, the parsed start time.
 */
package com.norsalia.users.beans;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.tools.DateTimeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every field starts as an empty string, and the parsers only assign non-null text, so the status
 * checks call contains and length without null tests; counts and flags stay raw text.
 */
public class PropertyActivityItem {
    public String activityId = "";
    public String signId = "";
    public String title = "";
    public String content = "";
    public String place = "";
    public String startTime = "";
    public String endTime = "";
    public String activityTime = "";
    public String signTime = "";
    public String statusName = "";
    public String signStatusName = "";
    public String coverUrl = "";
    public String rewardPoint = "";
    /**
     * isSigned treats "1" or a case-insensitive "true" here as signed.
     */
    public String signed = "";
    public String peopleLimit = "";
    public String signedCount = "";
    public String remainingCount = "";
    public String organizerName = "";
    public String contactPhone = "";
    /**
     * Ordered and free of duplicates; when a cover URL was found it is the first entry.
     */
    public final List<String> pictureUrls = new ArrayList<>();

    /**
     * Returns an empty list, never null, when the response is null or no array is found; null
     * array elements are skipped, so the list can be shorter than the array.
     */
    public static List<PropertyActivityItem> parseList(JSONObject response) {
        List<PropertyActivityItem> items = new ArrayList<>();
        // result may be the array itself or a wrapper object; findArray handles both.
        JSONArray array = findArray(response == null ? null : response.get("result"));
        if (array == null) {
            return items;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject json = array.getJSONObject(i);
            if (json != null) {
                items.add(fromJson(json));
            }
        }
        return items;
    }

    /**
     * Only an object-valued result is searched, and the search descends into nested objects and
     * arrays; an array result or no activity-like object gives null, unlike the list parsers.
     */
    public static PropertyActivityItem parseDetail(JSONObject response) {
        if (response == null) {
            return null;
        }
        Object result = response.get("result");
        if (result instanceof JSONObject) {
            JSONObject resultJson = (JSONObject) result;
            JSONObject activityJson = firstActivityObject(resultJson);
            return activityJson == null ? null : fromJson(activityJson);
        }
        return null;
    }

    /**
     * Each record is first parsed as if it were an activity, then sign-specific keys override,
     * then a nested activity object fills in activity details.
     */
    public static List<PropertyActivityItem> parseSignList(JSONObject response) {
        List<PropertyActivityItem> items = new ArrayList<>();
        JSONArray array = findArray(response == null ? null : response.get("result"));
        if (array == null) {
            return items;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject json = array.getJSONObject(i);
            if (json != null) {
                PropertyActivityItem item = fromJson(json);
                JSONObject activityJson = firstObject(json, "activityInfo", "activity", "propertyActivity");
                // fromJson reads signId only from sign-specific keys, so the record's own "id"
                // serves as the sign id here.
                if (isEmpty(item.signId)) {
                    item.signId = first(json, "id");
                }
                // Overwritten unconditionally, dropping the "id" fallback fromJson took, since
                // that id belongs to the record; it may be empty here and refilled by the nested
                // activity below.
                item.activityId = first(json, "activityId", "propertyActivityId");
                if (isEmpty(item.signStatusName)) {
                    item.signStatusName = first(json, "statusName");
                }
                // mergeActivity does not touch signId, signTime, statusName, signStatusName,
                // rewardPoint or signed, so the record keeps its own sign data.
                if (activityJson != null) {
                    mergeActivity(item, fromJson(activityJson));
                }
                items.add(item);
            }
        }
        return items;
    }

    public static List<FormField> parseFormFields(JSONObject response) {
        List<FormField> fields = new ArrayList<>();
        JSONArray array = findArray(response == null ? null : response.get("result"));
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                JSONObject json = array.getJSONObject(i);
                if (json != null) {
                    // The index feeds the generated code: a field with no code or id named "Phone"
                    // at index 2 gets code "Phone2".
                    fields.add(parseField(json, i));
                }
            }
        }
        // With no parsed fields, four defaults are supplied; only the "radio" one gets options and
        // a default value.
        if (fields.isEmpty()) {
            fields.add(defaultField("name", "姓名", "text"));
            fields.add(defaultField("phone", "手机号", "phone"));
            fields.add(defaultField("gender", "性别", "radio"));
            fields.add(defaultField("age", "年龄", "number"));
        }
        return fields;
    }

    /**
     * For each field the keys are tried left to right and the first non-empty, non-"null" value
     * wins; absent keys leave "".
     */
    public static PropertyActivityItem fromJson(JSONObject json) {
        PropertyActivityItem item = new PropertyActivityItem();
        // The generic "id" fallback is why parseSignList must overwrite activityId for records.
        item.activityId = first(json, "activityId", "id", "propertyActivityId");
        item.signId = first(json, "signId", "activitySignId", "applyId", "signRecordId");
        // The title always has a value because of the fixed fallback.
        item.title = empty(first(json, "activityName", "activityTitle", "title", "name"), "活动报名");
        item.content = first(json, "activityContent", "activityDetail", "content", "description", "summary", "remark", "activityDesc");
        item.place = first(json, "activityAddress", "activityPlace", "place", "address", "location", "activityLocation");
        item.startTime = first(json, "startTime", "beginTime", "activityStartTime", "activityBeginTime");
        item.endTime = first(json, "endTime", "finishTime", "activityEndTime", "activityFinishTime");
        // Falls back to the joined start and end, e.g. "09:00" and "11:00" give "09:00-11:00".
        item.activityTime = empty(first(json, "activityTime", "timeRange", "time"), mergeTime(item.startTime, item.endTime));
        item.signTime = first(json, "signTime", "applyTime", "addTime", "createTime");
        item.statusName = first(json, "statusName", "activityStatusName", "status");
        item.signStatusName = first(json, "signStatusName", "applyStatusName", "auditStatusName");
        // The list ends with generic keys such as "url", so any such key on the object is taken as
        // the cover.
        item.coverUrl = first(json, "showPicUrl", "coverUrl", "coverPicUrl", "coverImage", "coverImg", "imageUrl", "imgUrl", "picUrl", "pic", "picture", "pictureUrl",
                "activityPicUrl", "activityCover", "activityImage", "activityPicture", "bannerUrl", "posterUrl", "mainImage", "photoUrl", "fileUrl", "url");
        item.rewardPoint = first(json, "rewardPoint", "point", "integral", "signPoint");
        item.signed = first(json, "signed", "isSign", "hasSigned", "signFlag", "isSigned");
        item.peopleLimit = first(json, "signupQuota", "peopleLimit", "limitNum", "maxNum", "peopleNum", "totalNum");
        item.signedCount = first(json, "signCount", "signedCount", "applyCount", "signedNum", "joinCount");
        item.remainingCount = first(json, "remainQuota", "remainingCount", "remainCount");
        item.organizerName = first(json, "shopName", "propertyCenterName", "organizerName");
        item.contactPhone = first(json, "contactPhone", "phone", "mobile");
        // parsePictures puts a found cover first; when no cover key matched, the first picture
        // from the lists becomes the cover.
        item.pictureUrls.addAll(parsePictures(json, item.coverUrl));
        if ((item.coverUrl == null || item.coverUrl.isEmpty()) && !item.pictureUrls.isEmpty()) {
            item.coverUrl = item.pictureUrls.get(0);
        }
        return item;
    }

    /**
     * True on any one signal: the flag, any non-empty signId, or a matching label; items from
     * parseSignList that got a record id therefore always count as signed.
     */
    public boolean isSigned() {
        return "1".equals(signed) || "true".equalsIgnoreCase(signed) || !isEmpty(signId)
                || statusName.contains("已报名")
                || signStatusName.contains("待审核")
                || signStatusName.contains("待进行")
                || signStatusName.contains("已报名")
                || signStatusName.contains("进行")
                || signStatusName.contains("结束");
    }

    /**
     * Checks both labels, so an ended sign-up or an ended activity both count.
     */
    public boolean isEnded() {
        return statusName.contains("结束") || signStatusName.contains("结束");
    }

    /**
     * Any cancel or end label on either status rules cancelling out first; otherwise it needs a
     * pending-style sign status, or a sign id with no sign status at all.
     */
    public boolean canCancel() {
        return !signStatusName.contains("取消")
                && !signStatusName.contains("结束")
                && !statusName.contains("取消")
                && !statusName.contains("结束")
                && (signStatusName.contains("待审核")
                || signStatusName.contains("待进行")
                || signStatusName.contains("进行")
                || (!isEmpty(signId) && signStatusName.length() == 0));
    }

    /**
     * Blocking states are checked before quotas; remainingCount, when present, decides alone and
     * wins over the limit.
     */
    public boolean canSignUp() {
        if (isSigned() || isEnded() || hasStarted() || statusName.contains("取消") || statusName.contains("下架")) {
            return false;
        }
        if (!isEmpty(remainingCount)) {
            // Unparsable or negative text counts as 0, so "abc" or "-1" here gives false.
            return number(remainingCount) > 0;
        }
        if (!isEmpty(peopleLimit)) {
            // E.g. limit "30" with signedCount "30" gives false; an empty signedCount counts as 0.
            return number(peopleLimit) > number(signedCount);
        }
        return true;
    }

    /**
     * Status labels decide before the clock; only when neither matches is startTime parsed.
     */
    public boolean hasStarted() {
        if (statusName.contains("未开始") || statusName.contains("待开始")) {
            return false;
        }
        if (statusName.contains("进行中") || statusName.contains("已开始")) {
            return true;
        }
        Date start = DateTimeHelper.formatStrToDate(startTime);
        // A start time that DateTimeHelper cannot turn into a date means not started.
        return start != null && System.currentTimeMillis() >= start.getTime();
    }

    /**
     * Prefers the joined start and end over activityTime, the reverse of fromJson, which keeps an
     * explicit activityTime first.
     */
    public String displayTime() {
        String merged = mergeTime(startTime, endTime);
        return isEmpty(merged) ? activityTime : merged;
    }

    public String shortActivityDate() {
        String time = displayTime();
        // Keeps the text before the first space, e.g. "day time" gives "day"; no space, or a space
        // at position 0, returns the whole string.
        int spaceIndex = time.indexOf(" ");
        if (spaceIndex > 0) {
            return time.substring(0, spaceIndex);
        }
        return time;
    }

    public String displaySignTime() {
        // Splits at the first space onto two lines, "day time" becoming "day\ntime"; otherwise
        // returns signTime unchanged.
        int spaceIndex = signTime.indexOf(" ");
        if (spaceIndex > 0) {
            return signTime.substring(0, spaceIndex) + "\n" + signTime.substring(spaceIndex + 1);
        }
        return signTime;
    }

    /**
     * The order matters: name and code are set before the type because isGenderField reads them
     * for the type fallback.
     */
    private static FormField parseField(JSONObject json, int index) {
        FormField field = new FormField();
        field.fieldId = first(json, "fieldId", "id", "formId");
        field.fieldName = empty(first(json, "controlName", "fieldName", "label", "name", "title"), "报名信息");
        // Code falls back to the id, then to name plus index.
        field.fieldCode = empty(first(json, "fieldCode", "code", "nameKey"), empty(field.fieldId, field.fieldName + index));
        // A mapped controlType wins; otherwise an explicit type key, else "radio" for a gender
        // field and "text" for the rest.
        field.fieldType = controlType(first(json, "controlType"));
        if (isEmpty(field.fieldType)) {
            field.fieldType = empty(first(json, "fieldType", "type", "inputType"), field.isGenderField() ? "radio" : "text");
        }
        field.defaultValue = first(json, "defaultValue", "value");
        field.required = first(json, "required", "isRequired", "must");
        // An array under "optionList" wins over "options"; non-array values under either key are
        // ignored.
        JSONArray optionArray = null;
        Object optionValue = json.get("optionList");
        if (optionValue instanceof JSONArray) {
            optionArray = (JSONArray) optionValue;
        }
        if (optionArray == null && json.get("options") instanceof JSONArray) {
            optionArray = json.getJSONArray("options");
        }
        if (optionArray != null) {
            for (int i = 0; i < optionArray.size(); i++) {
                Object option = optionArray.get(i);
                if (option instanceof JSONObject) {
                    // Object options without a label get a one-based placeholder, the third
                    // becoming the placeholder plus "3".
                    field.options.add(empty(first((JSONObject) option, "optionName", "label", "name", "value"), "选项" + (i + 1)));
                } else if (option != null) {
                    field.options.add(String.valueOf(option));
                }
            }
        }
        // An option-type field without listed options takes them from its comma-separated default
        // value.
        if (isOptionType(field.fieldType) && field.options.isEmpty()) {
            addOptionValues(field.options, field.defaultValue);
        }
        if (field.isGenderField() && field.options.isEmpty()) {
            field.options.add("男");
            field.options.add("女");
        }
        // The default is then reset to the first option, so default "A,B" gives options [A, B] and
        // default "A".
        if (isOptionType(field.fieldType) && !field.options.isEmpty()) {
            field.defaultValue = field.options.get(0);
        }
        return field;
    }

    /**
     * Maps numeric codes "1" to "4" to type names; anything else gives "", which makes parseField
     * fall back to other keys.
     */
    private static String controlType(String controlType) {
        if ("1".equals(controlType)) {
            return "text";
        }
        if ("2".equals(controlType)) {
            return "option";
        }
        if ("3".equals(controlType)) {
            return "time";
        }
        if ("4".equals(controlType)) {
            return "upload";
        }
        return "";
    }

    private static boolean isOptionType(String fieldType) {
        // Raw "2" is accepted too, covering a numeric code that arrived through the fieldType or
        // type keys.
        return "2".equals(fieldType)
                || "option".equalsIgnoreCase(fieldType)
                || "radio".equalsIgnoreCase(fieldType)
                || "select".equalsIgnoreCase(fieldType);
    }

    /**
     * Full-width commas are treated like ASCII ones, and parts are trimmed, with blanks and
     * repeats skipped: "A， B,A" gives [A, B].
     */
    private static void addOptionValues(List<String> list, String value) {
        if (isEmpty(value)) {
            return;
        }
        String normalized = value.replace('，', ',');
        String[] parts = normalized.split(",");
        for (String part : parts) {
            String item = part == null ? "" : part.trim();
            if (!isEmpty(item) && !list.contains(item)) {
                list.add(item);
            }
        }
    }

    /**
     * Only the "radio" type gets the two gender options and a preset default; other defaults have
     * no options or default value.
     */
    private static FormField defaultField(String code, String name, String type) {
        FormField field = new FormField();
        field.fieldCode = code;
        field.fieldName = name;
        field.fieldType = type;
        if ("radio".equals(type)) {
            field.options.add("男");
            field.options.add("女");
            field.defaultValue = "男";
        }
        return field;
    }

    /**
     * Collects, in order, the cover, the comma-separated "picUrls" text, then list entries,
     * skipping duplicates and empty values.
     */
    private static List<String> parsePictures(JSONObject json, String coverUrl) {
        List<String> result = new ArrayList<>();
        if (!isEmpty(coverUrl)) {
            result.add(coverUrl);
        }
        addPictureValues(result, json.getString("picUrls"));
        String[] listKeys = new String[]{"pictureList", "picList", "imageList", "activityPicList", "photoList", "fileList", "bannerList", "coverList"};
        JSONArray array = null;
        // Stops at the first key holding an array; object-valued keys met before it each add one
        // URL.
        for (String key : listKeys) {
            Object value = json.get(key);
            if (value instanceof JSONArray) {
                array = (JSONArray) value;
                break;
            }
            if (value instanceof JSONObject) {
                String url = first((JSONObject) value, "url", "picUrl", "imageUrl", "content", "fileUrl", "path");
                if (!isEmpty(url) && !result.contains(url)) {
                    result.add(url);
                }
            }
        }
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                Object value = array.get(i);
                String url;
                if (value instanceof JSONObject) {
                    url = first((JSONObject) value, "url", "picUrl", "imageUrl", "content", "fileUrl", "path");
                } else {
                    // Non-object entries are taken as URL text as they stand.
                    url = value == null ? "" : String.valueOf(value);
                }
                if (!isEmpty(url) && !result.contains(url)) {
                    result.add(url);
                }
            }
        }
        return result;
    }

    /**
     * Searches depth-first: an array is returned at once; in an object the keys are tried in this
     * order, each searched recursively.
     */
    private static JSONArray findArray(Object value) {
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            String[] listKeys = new String[]{"list", "rows", "records", "data", "activityList", "formList", "fieldList"};
            for (String key : listKeys) {
                JSONArray array = findArray(json.get(key));
                if (array != null) {
                    return array;
                }
            }
        }
        return null;
    }

    /**
     * Returns the object itself if it looks like an activity, else searches the preferred wrapper
     * keys, then every other value, including objects inside arrays.
     */
    private static JSONObject firstActivityObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (looksLikeActivity(json)) {
            return json;
        }
        String[] objectKeys = new String[]{"detail", "activityInfo", "info", "data", "activity", "record"};
        for (String key : objectKeys) {
            Object value = json.get(key);
            if (value instanceof JSONObject) {
                JSONObject found = firstActivityObject((JSONObject) value);
                if (found != null) {
                    return found;
                }
            }
        }
        // This pass can revisit the preferred keys, which are already known to hold no match; the
        // first match in the object's own key order wins.
        for (String key : json.keySet()) {
            Object value = json.get(key);
            if (value instanceof JSONObject) {
                JSONObject found = firstActivityObject((JSONObject) value);
                if (found != null) {
                    return found;
                }
            } else if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.size(); i++) {
                    Object child = array.get(i);
                    if (child instanceof JSONObject) {
                        JSONObject found = firstActivityObject((JSONObject) child);
                        if (found != null) {
                            return found;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses only activity-specific keys, not a bare "id", so generic wrappers are not mistaken for
     * activities.
     */
    private static boolean looksLikeActivity(JSONObject json) {
        return !isEmpty(first(json,
                "activityId", "propertyActivityId",
                "activityName", "activityTitle",
                "activityContent", "activityDetail",
                "activityAddress", "activityTime",
                "showPicUrl", "picUrls", "coverUrl", "coverPicUrl", "activityPicUrl"));
    }

    /**
     * Never returns null; fastjson's getString gives non-string values as text, so 5 becomes "5",
     * while empty and literal "null" values are skipped.
     */
    private static String first(JSONObject json, String... keys) {
        if (json == null) {
            return "";
        }
        for (String key : keys) {
            String value = json.getString(key);
            if (!isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                return value;
            }
        }
        return "";
    }

    private static String empty(String value, String fallback) {
        return isEmpty(value) ? fallback : value;
    }

    /**
     * Joins with "-" only when both ends exist; one present end is returned alone, none gives "".
     */
    private static String mergeTime(String startTime, String endTime) {
        if (isEmpty(startTime)) {
            return endTime == null ? "" : endTime;
        }
        if (isEmpty(endTime)) {
            return startTime;
        }
        return startTime + "-" + endTime;
    }

    /**
     * Returns the first value under these keys that is a JSON object; any other value is skipped.
     */
    private static JSONObject firstObject(JSONObject json, String... keys) {
        for (String key : keys) {
            Object value = json.get(key);
            if (value instanceof JSONObject) {
                return (JSONObject) value;
            }
        }
        return null;
    }

    /**
     * Splits on ASCII commas only, unlike addOptionValues.
     */
    private static void addPictureValues(List<String> list, String value) {
        if (isEmpty(value)) {
            return;
        }
        String[] parts = value.split(",");
        for (String part : parts) {
            String item = part == null ? "" : part.trim();
            if (!isEmpty(item) && !list.contains(item)) {
                list.add(item);
            }
        }
    }

    /**
     * Values from extra win wherever they are non-empty; sign-related fields of source are left as
     * they were.
     */
    private static void mergeActivity(PropertyActivityItem source, PropertyActivityItem extra) {
        // An empty nested activityId keeps the record's own value.
        source.activityId = empty(extra.activityId, source.activityId);
        source.title = empty(extra.title, source.title);
        source.content = empty(extra.content, source.content);
        source.place = empty(extra.place, source.place);
        source.startTime = empty(extra.startTime, source.startTime);
        source.endTime = empty(extra.endTime, source.endTime);
        source.activityTime = empty(extra.activityTime, source.activityTime);
        source.coverUrl = empty(extra.coverUrl, source.coverUrl);
        source.peopleLimit = empty(extra.peopleLimit, source.peopleLimit);
        source.signedCount = empty(extra.signedCount, source.signedCount);
        source.remainingCount = empty(extra.remainingCount, source.remainingCount);
        source.organizerName = empty(extra.organizerName, source.organizerName);
        source.contactPhone = empty(extra.contactPhone, source.contactPhone);
        // New pictures are added after the source's own, without repeats.
        for (String url : extra.pictureUrls) {
            if (!source.pictureUrls.contains(url)) {
                source.pictureUrls.add(url);
            }
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Negative values are clamped to 0 and unparsable text, including "", returns 0.
     */
    private static int number(String value) {
        try {
            return Math.max(0, Integer.parseInt(value));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * One entry of a sign-up form; all text fields start empty and options is filled in place.
     */
    public static class FormField {
        public String fieldId = "";
        public String fieldName = "";
        public String fieldCode = "";
        public String fieldType = "";
        public String defaultValue = "";
        /**
         * Kept as raw text; nothing here interprets it.
         */
        public String required = "";
        public final List<String> options = new ArrayList<>();

        /**
         * Matches the label text or a code containing "sex" or "gender" in any case.
         */
        public boolean isGenderField() {
            return fieldName.contains("性别")
                    || fieldCode.toLowerCase().contains("sex")
                    || fieldCode.toLowerCase().contains("gender");
        }
    }
}
