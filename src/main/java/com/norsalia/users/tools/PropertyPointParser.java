/*
 * Turns JSON responses of a points service into plain result objects: a home summary with sign-in
 * rewards and tasks, an income history, and an exchange page with its records. Each public parse
 * method first passes the raw text through resultObject, which fills success and message on the
 * shared BaseResult and returns the "result" object only when the call succeeded. The method then
 * copies fields through value, which turns every missing or "null" value into an empty string.
 * Nested arrays are appended to lists the result objects already own, so those lists are never
 * null, but HomeResult.info can be.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class PropertyPointParser {
    private PropertyPointParser() {
    }

    /**
     * Leaves info null when the text fails to parse, the result code is not "0", or there is no
     * "result" object. Otherwise the eight scalar fields are copied as trimmed strings, and the
     * two arrays fill the new PointInfo's lists.
     */
    public static HomeResult parseHome(String jsonData) {
        HomeResult homeResult = new HomeResult();
        JSONObject rootObject = resultObject(jsonData, homeResult);
        if (rootObject == null) {
            return homeResult;
        }
        PointInfo pointInfo = new PointInfo();
        pointInfo.pointBalance = value(rootObject, "pointBalance");
        pointInfo.nearestExpirePoint = value(rootObject, "nearestExpirePoint");
        pointInfo.nearestExpireTime = value(rootObject, "nearestExpireTime");
        pointInfo.todayGainPoint = value(rootObject, "todayGainPoint");
        pointInfo.totalGainPoint = value(rootObject, "totalGainPoint");
        pointInfo.exchangedPoint = value(rootObject, "exchangedPoint");
        pointInfo.exchangedAmount = value(rootObject, "exchangedAmount");
        pointInfo.todaySignStatus = value(rootObject, "todaySignStatus");
        // getJSONArray gives null for an absent key, and the mapping helpers treat that as an
        // empty list.
        mapSignRewards(pointInfo.signRewards, rootObject.getJSONArray("signRewardList"));
        mapTasks(pointInfo.tasks, rootObject.getJSONArray("taskList"));
        homeResult.info = pointInfo;
        return homeResult;
    }

    /**
     * The optional "info" object fills the pre-built summary, and each non-null element of "list"
     * becomes a PointRecord in response order.
     */
    public static IncomeResult parseIncome(String jsonData) {
        IncomeResult incomeResult = new IncomeResult();
        JSONObject rootObject = resultObject(jsonData, incomeResult);
        if (rootObject == null) {
            return incomeResult;
        }
        JSONObject infoObject = rootObject.getJSONObject("info");
        if (infoObject != null) {
            incomeResult.summary.pointBalance = value(infoObject, "pointBalance");
            incomeResult.summary.totalGainPoint = value(infoObject, "totalGainPoint");
            incomeResult.summary.nearestExpirePoint = value(infoObject, "nearestExpirePoint");
            incomeResult.summary.nearestExpireTime = value(infoObject, "nearestExpireTime");
        }
        JSONArray listArray = rootObject.getJSONArray("list");
        if (listArray != null) {
            for (int index = 0; index < listArray.size(); index++) {
                JSONObject item = listArray.getJSONObject(index);
                if (item == null) {
                    continue;
                }
                PointRecord record = new PointRecord();
                record.id = value(item, "id");
                record.recordName = value(item, "recordName");
                record.recordTime = value(item, "recordTime");
                record.recordType = value(item, "recordType");
                record.gainPointNum = value(item, "gainPointNum");
                record.exchangedPointNum = value(item, "exchangedPointNum");
                record.exchangeAmount = value(item, "exchangeAmount");
                record.exchangeRemark = value(item, "exchangeRemark");
                record.taskType = value(item, "taskType");
                incomeResult.records.add(record);
            }
        }
        // The server's "count" wins when present and may differ from records.size(); without it,
        // three parsed records give totalCount 3.
        incomeResult.totalCount = integer(rootObject, "count", incomeResult.records.size());
        return incomeResult;
    }

    /**
     * Follows the same flow as parseIncome, except that exchangeLevel is split into levels as soon
     * as it is read.
     */
    public static ExchangeResult parseExchange(String jsonData) {
        ExchangeResult exchangeResult = new ExchangeResult();
        JSONObject rootObject = resultObject(jsonData, exchangeResult);
        if (rootObject == null) {
            return exchangeResult;
        }
        JSONObject infoObject = rootObject.getJSONObject("info");
        if (infoObject != null) {
            exchangeResult.info.pointBalance = value(infoObject, "pointBalance");
            exchangeResult.info.pointPerYuan = value(infoObject, "pointPerYuan");
            exchangeResult.info.exchangeLevel = value(infoObject, "exchangeLevel");
            exchangeResult.info.exchangeRule = value(infoObject, "exchangeRule");
            exchangeResult.info.pointPayMaxPercent = value(infoObject, "pointPayMaxPercent");
            // exchangeLevel comes from value, so it is never null here, which parseExchangeLevels
            // needs when it calls length().
            exchangeResult.info.levels.addAll(parseExchangeLevels(exchangeResult.info.exchangeLevel));
        }
        JSONArray listArray = rootObject.getJSONArray("list");
        if (listArray != null) {
            for (int index = 0; index < listArray.size(); index++) {
                JSONObject item = listArray.getJSONObject(index);
                if (item == null) {
                    continue;
                }
                ExchangeRecord record = new ExchangeRecord();
                record.exchangeNo = value(item, "exchangeNo");
                record.exchangePointNum = value(item, "exchangePointNum");
                record.exchangeAmount = value(item, "exchangeAmount");
                record.exchangeTime = value(item, "exchangeTime");
                exchangeResult.records.add(record);
            }
        }
        exchangeResult.totalCount = integer(rootObject, "count", exchangeResult.records.size());
        return exchangeResult;
    }

    /**
     * Input that throws while parsing, or parses to null, gets the fixed failure message and
     * returns null with success still false. Otherwise success is true only when the trimmed
     * "resultcode" is "0", and message takes "resultdesc". A null return tells the caller to stop,
     * and it can also be null on success when "result" is absent.
     */
    private static JSONObject resultObject(String jsonData, BaseResult baseResult) {
        JSONObject rootObject;
        try {
            rootObject = JSON.parseObject(jsonData);
        } catch (Exception ex) {
            baseResult.message = "数据解析失败";
            return null;
        }
        if (rootObject == null) {
            baseResult.message = "数据解析失败";
            return null;
        }
        baseResult.success = "0".equals(value(rootObject, "resultcode"));
        baseResult.message = value(rootObject, "resultdesc");
        if (!baseResult.success) {
            return null;
        }
        return rootObject.getJSONObject("result");
    }

    /**
     * Appends one SignReward per non-null element in server order; a null array adds nothing.
     */
    private static void mapSignRewards(List<SignReward> signRewards, JSONArray array) {
        if (array == null) {
            return;
        }
        for (int index = 0; index < array.size(); index++) {
            JSONObject item = array.getJSONObject(index);
            if (item == null) {
                continue;
            }
            SignReward reward = new SignReward();
            reward.dayNo = value(item, "dayNo");
            reward.pointNum = value(item, "pointNum");
            reward.signStatus = value(item, "signStatus");
            signRewards.add(reward);
        }
    }

    /**
     * Uses the same pattern as mapSignRewards; all ten task fields stay strings.
     */
    private static void mapTasks(List<PointTask> tasks, JSONArray array) {
        if (array == null) {
            return;
        }
        for (int index = 0; index < array.size(); index++) {
            JSONObject item = array.getJSONObject(index);
            if (item == null) {
                continue;
            }
            PointTask task = new PointTask();
            task.taskId = value(item, "taskId");
            task.taskType = value(item, "taskType");
            task.taskName = value(item, "taskName");
            task.taskDesc = value(item, "taskDesc");
            task.pointNum = value(item, "pointNum");
            task.pointNumText = value(item, "pointNumText");
            task.givePointNum = value(item, "givePointNum");
            task.minPointAmount = value(item, "minPointAmount");
            task.pointPerYuanGiveNum = value(item, "pointPerYuanGiveNum");
            task.completeStatus = value(item, "completeStatus");
            tasks.add(task);
        }
    }

    /**
     * Keeps the text before the first colon of each comma-separated group. "100:1, 200:2" gives
     * ["100", "200"], and "100:1,,200" gives the same list because the empty group trims to
     * nothing and is skipped.
     */
    private static List<String> parseExchangeLevels(String exchangeLevel) {
        List<String> levels = new ArrayList<>();
        if (exchangeLevel.length() == 0) {
            return levels;
        }
        String[] groups = exchangeLevel.split(",");
        for (String group : groups) {
            String[] parts = group.trim().split(":");
            if (parts.length > 0 && parts[0].trim().length() > 0) {
                levels.add(parts[0].trim());
            }
        }
        return levels;
    }

    /**
     * Falls back to defaultValue only when the key is absent or null.
     */
    private static int integer(JSONObject object, String key, int defaultValue) {
        Integer value = object.getInteger(key);
        return value == null ? defaultValue : value;
    }

    /**
     * A missing key, a JSON null, or the text "null" in any case becomes "", and any other value
     * is trimmed, so " 12 " becomes "12"; parsed fields are therefore never null.
     */
    private static String value(JSONObject object, String key) {
        String value = object.getString(key);
        return value == null || "null".equalsIgnoreCase(value) ? "" : value.trim();
    }

    /**
     * message starts as "" and is then overwritten by the failure text or by the server's
     * description.
     */
    public static class BaseResult {
        public boolean success;
        public String message = "";
    }

    public static class HomeResult extends BaseResult {
        public PointInfo info;
    }

    public static class IncomeResult extends BaseResult {
        /**
         * These are created up front and final, so they exist even for failed responses and the
         * parser fills them in place.
         */
        public final PointSummary summary = new PointSummary();
        public final List<PointRecord> records = new ArrayList<>();
        public int totalCount;
    }

    public static class ExchangeResult extends BaseResult {
        public final ExchangeInfo info = new ExchangeInfo();
        public final List<ExchangeRecord> records = new ArrayList<>();
        public int totalCount;
    }

    public static class PointInfo {
        public String pointBalance = "";
        public String nearestExpirePoint = "";
        public String nearestExpireTime = "";
        public String todayGainPoint = "";
        public String totalGainPoint = "";
        public String exchangedPoint = "";
        public String exchangedAmount = "";
        public String todaySignStatus = "";
        public final List<SignReward> signRewards = new ArrayList<>();
        public final List<PointTask> tasks = new ArrayList<>();

        /**
         * Returns the first ten characters of nearestExpireTime; shorter or empty values come back
         * unchanged.
         */
        public String nearestExpireDate() {
            return nearestExpireTime.length() >= 10 ? nearestExpireTime.substring(0, 10) : nearestExpireTime;
        }
    }

    public static class SignReward {
        public String dayNo = "";
        public String pointNum = "";
        public String signStatus = "";

        /**
         * True only for signStatus "1"; an empty or any other value counts as unsigned.
         */
        public boolean signed() {
            return "1".equals(signStatus);
        }
    }

    public static class PointTask {
        public String taskId = "";
        public String taskType = "";
        public String taskName = "";
        public String taskDesc = "";
        public String pointNum = "";
        public String pointNumText = "";
        public String givePointNum = "";
        public String minPointAmount = "";
        public String pointPerYuanGiveNum = "";
        public String completeStatus = "";

        public boolean completed() {
            return "1".equals(completeStatus);
        }
    }

    public static class PointSummary {
        public String pointBalance = "";
        public String totalGainPoint = "";
        public String nearestExpirePoint = "";
        public String nearestExpireTime = "";
    }

    public static class PointRecord {
        public String id = "";
        public String recordName = "";
        public String recordTime = "";
        public String recordType = "";
        public String gainPointNum = "";
        public String exchangedPointNum = "";
        public String exchangeAmount = "";
        public String exchangeRemark = "";
        public String taskType = "";

        /**
         * Type "2" gets a minus sign and prefers exchangedPointNum, falling back to gainPointNum
         * when that is empty or "0". So exchanged "0" with gain "50" shows "-50", and exchanged
         * "30" shows "-30". Every other type, including an empty one, shows "+" with gainPointNum,
         * as in "+10".
         */
        public String displayPoint() {
            if ("2".equals(recordType)) {
                String value = exchangedPointNum.length() == 0 || "0".equals(exchangedPointNum) ? gainPointNum : exchangedPointNum;
                return "-" + value;
            }
            return "+" + gainPointNum;
        }
    }

    public static class ExchangeInfo {
        public String pointBalance = "";
        public String pointPerYuan = "";
        public String exchangeLevel = "";
        public String exchangeRule = "";
        public String pointPayMaxPercent = "";
        /**
         * Filled from exchangeLevel by parseExchangeLevels; stays empty when the response had no
         * info object.
         */
        public final List<String> levels = new ArrayList<>();
    }

    public static class ExchangeRecord {
        public String exchangeNo = "";
        public String exchangePointNum = "";
        public String exchangeAmount = "";
        public String exchangeTime = "";
    }
}
