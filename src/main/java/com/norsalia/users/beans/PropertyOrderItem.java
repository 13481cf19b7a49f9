/*
 * Normalises three kinds of order response into one display model. parseList and parseDetail
 * locate the payload, and fromJson fills the shared fields by key fallback and then branches on
 * type. "fee" builds per-room blocks from roomFeeList and mirrors the first room into the item.
 * "pickup" builds station rows. Any other type, null included, is handled as a parking rental.
 * After the branch, title, status, amount, actualAmount and roomName get defaults, and the status
 * predicates read the resulting status and statusCode.
 */
package com.norsalia.users.beans;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PropertyOrderItem {
    public String id = "";
    public String title = "";
    public String status = "";
    public String statusCode = "";
    public String time = "";
    public String amount = "";
    public String totalText = "";
    public String orderNo = "";
    public String roomName = "";
    public String payTime = "";
    public String payWayName = "";
    public String payerName = "";
    public String actualAmount = "";
    public String discountAmount = "";
    public String pointUseNum = "";
    public String payOrderId = "";
    public String receiverAddress = "";
    public String receiverName = "";
    public String receiverPhone = "";
    public String remark = "";
    public String riderName = "";
    public String riderPhone = "";
    public String riderAvatar = "";
    public String riderDesc = "";
    public String payAmount = "";
    public String totalCount = "";
    public String appointmentDate = "";
    public String appointmentPeriod = "";
    public String cancelCountdownSeconds = "";
    public String propertyContactPhone = "";
    public String propertyShopName = "";
    public String deliveryTime = "";
    public String startRentDate = "";
    public String endRentDate = "";
    public String rentDuration = "";
    public String rentType = "";
    public String rentTypeName = "";
    public String parkingRemark = "";

    /**
     * The very JSONObject given to fromJson, kept for fields not copied out. After parseDetail's
     * null fallback it is a fresh empty object.
     */
    public JSONObject raw;
    /**
     * Filled only inside fromJson. Row and RoomFee objects are plain mutable holders.
     */
    public final List<Row> rows = new ArrayList<>();
    public final List<RoomFee> roomFees = new ArrayList<>();

    /**
     * Never returns null. type is passed unchanged to each fromJson call, so one list holds a
     * single kind of order.
     */
    public static List<PropertyOrderItem> parseList(JSONObject root, String type) {
        List<PropertyOrderItem> list = new ArrayList<>();
        JSONArray array = findArray(root == null ? null : root.get("result"));
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            if (object != null) {
                list.add(fromJson(object, type));
            }
        }
        return list;
    }

    /**
     * Unlike a null-returning lookup, this always yields an item. If "result" is not an object,
     * root itself is parsed, and a null root parses an empty object, giving an item of defaults
     * only.
     */
    public static PropertyOrderItem parseDetail(JSONObject root, String type) {
        JSONObject object = findObject(root == null ? null : root.get("result"));
        if (object == null) {
            object = root;
        }
        return fromJson(object == null ? new JSONObject() : object, type);
    }

    public static PropertyOrderItem fromJson(JSONObject object, String type) {
        PropertyOrderItem item = new PropertyOrderItem();
        item.raw = object;
        item.id = first(object, "orderId", "id", "applyId", "parkingApplyId", "feeOrderId", "propertyFeeOrderId");
        item.payOrderId = first(object, "payOrderId", "mergePayOrderId", "paymentOrderId");
        item.orderNo = first(object, "orderNo", "orderCode", "feeOrderNo", "billNo", "payOrderNo");
        // "status" appears both here and in statusCode. A numeric "status" is used only as the
        // code, so a label is derived from it later.
        item.status = first(object, "orderStatusName", "statusName", "applyStatusName", "payStatusName");
        String statusValue = first(object, "status");
        // An empty statusValue counts as digits-only here, so nothing is copied.
        if (TextUtils.isEmpty(item.status) && !TextUtils.isDigitsOnly(statusValue)) {
            item.status = statusValue;
        }
        // Because "status" is also a fallback here, a textual status can end up in statusCode.
        // statusFromCode tests the fee completion label for that reason.
        item.statusCode = first(object, "orderStatus", "status", "applyStatus", "payStatus");
        // payTime is the last fallback, so an order with only a pay time shows it as its order
        // time.
        item.time = first(object, "orderTime", "createTime", "addTime", "applyTime", "payTime");
        item.amount = first(object, "orderAmount", "totalAmount", "amount", "totalFee", "feeAmount", "price");
        item.actualAmount = first(object, "actualAmount", "realPayAmount", "paidAmount", "paymentAmount");
        item.discountAmount = first(object, "discountAmount", "integralDiscount", "pointDeductAmount", "pointDiscountAmount");
        item.pointUseNum = first(object, "pointUseNum", "usePointNum", "integralUseNum");
        item.payTime = first(object, "payTime", "paymentTime", "finishTime");
        String payWay = first(object, "payWay", "paymentWay", "payType");
        item.payWayName = first(object, "payWayDisplayName", "payWayName", "paymentWayName", "payTypeName");
        if (TextUtils.isEmpty(item.payWayName)) {
            // Only codes "1", "2" and "3" map to fixed labels. Any other value leaves payWayName
            // empty.
            item.payWayName = "1".equals(payWay) ? "支付宝支付" : ("2".equals(payWay) ? "微信支付" : ("3".equals(payWay) ? "幸福钱包支付" : ""));
        }
        item.payerName = first(object, "payerName", "payerDisplayName", "payUserName", "userName", "consignee");
        item.receiverAddress = first(object, "fullAddress", "receiverAddress", "receiveAddress", "address", "consigneeAddress");
        item.receiverName = first(object, "receiverName", "consignee", "contactName", "userName");
        item.receiverPhone = first(object, "receiverPhone", "phone", "contactPhone", "hidePhone");
        item.remark = first(object, "orderRemark", "leaveMessage", "remark", "userRemark", "memo");
        item.riderName = first(object, "pickupUserName", "riderName", "runnerName", "deliverName", "courierName");
        item.riderPhone = first(object, "pickupUserPhone", "riderPhone", "runnerPhone", "deliverPhone", "courierPhone");
        item.riderAvatar = first(object, "riderAvatar", "riderHeadUrl", "runnerAvatar", "avatar", "headUrl");
        item.riderDesc = first(object, "riderDesc", "deliveryDesc", "runnerDesc", "deliveryTips");
        // Shares keys with actualAmount but in a different order, so the two can hold different
        // values.
        item.payAmount = first(object, "payAmount", "actualAmount", "realPayAmount");
        item.totalCount = first(object, "expressTotalNum", "totalCount", "expressCount", "pickupCount", "packageCount");
        item.appointmentDate = first(object, "appointmentDate");
        item.appointmentPeriod = first(object, "appointmentPeriod");
        item.cancelCountdownSeconds = first(object, "cancelCountdownSeconds");
        item.propertyContactPhone = first(object, "propertyContactPhone");
        item.propertyShopName = first(object, "propertyShopName");
        item.deliveryTime = first(object, "deliveryTime");
        if ("fee".equals(type)) {
            item.roomFees.addAll(parseRoomFees(object));
            // Evaluated before the status default on the line near the end, so it sees only the
            // server's status text and statusCode. statusCode "2" alone is enough.
            boolean feeCompleted = isCompletedFeeOrder(item);
            if (!item.roomFees.isEmpty()) {
                RoomFee firstFee = item.roomFees.get(0);
                item.roomName = firstFee.roomName;
                item.title = firstFee.title;
                // Copies the first room's Row references into item.rows. The two calls below then
                // add a separate discount Row to each list, so the item and the first room each
                // show one, and later rooms get none.
                item.rows.addAll(firstFee.rows);
                if (feeCompleted) {
                    appendDiscountRow(item);
                    appendDiscountRow(firstFee, item.discountAmount);
                }
            } else {
                // Without roomFeeList the title and rows come from the order object itself.
                item.roomName = buildRoomName(object);
                item.title = buildFeeTitle(object);
                if (TextUtils.isEmpty(item.title)) {
                    item.title = first(object, "houseName", "houseAddress", "roomName", "title");
                }
                item.rows.addAll(parseRows(object, "detailList", "feeList", "billList", "itemList", "feeDetailList", "orderDetailList"));
                if (feeCompleted) {
                    appendDiscountRow(item);
                }
            }
            String itemCount = first(object, "itemCount");
            // Example: no itemCount, 3 rows and amount "120" give "共3个项目共计¥120". The row count
            // includes any discount row, and zero rows count as 1. amount is not yet defaulted
            // here, so an empty amount leaves the text ending in "¥".
            item.totalText = empty(first(object, "totalText"), "共" + empty(itemCount, String.valueOf(Math.max(item.rows.size(), 1))) + "个项目共计¥" + item.amount);
        } else if ("pickup".equals(type)) {
            item.title = buildPickupTitle(object);
            item.rows.addAll(parseRows(object, "stationList", "pickupList", "detailList", "expressList", "pickupDetailList", "orderDetailList"));
            // The single fallback row is added only when a station name or code was found, so rows
            // may stay empty.
            if (item.rows.isEmpty()) {
                Row row = new Row();
                row.name = first(object, "stationName", "pickupStationName", "expressName", "title", "pickupStation");
                row.desc = first(object, "pickupCode", "code", "pickupCodes", "expressCode", "remark");
                row.amount = first(object, "deliveryFee", "price", "amount");
                if (!TextUtils.isEmpty(row.name) || !TextUtils.isEmpty(row.desc)) {
                    item.rows.add(row);
                }
            }
            // No amount is appended, unlike the fee text. The count uses totalCount first, then
            // the row count with a minimum of 1.
            item.totalText = empty(first(object, "totalText"), "共" + empty(item.totalCount, String.valueOf(Math.max(item.rows.size(), 1))) + "件快递共计");
        } else {
            item.title = first(object, "parkingName", "parkingNo", "parkingTypeName", "communityName", "title");
            item.startRentDate = first(object, "startRentDate", "startDate", "rentStartDate");
            item.endRentDate = first(object, "endRentDate", "endDate", "rentEndDate");
            item.rentDuration = first(object, "rentDuration", "rentMonth", "leaseMonth");
            item.rentType = first(object, "rentType", "leaseType");
            item.rentTypeName = first(object, "rentTypeName", "leaseTypeName");
            item.parkingRemark = first(object, "applyRemark", "remark");
            Row row = new Row();
            row.name = first(object, "parkingName", "parkingNo", "parkingTypeName", "leaseTypeName");
            row.desc = first(object, "rentTime", "leaseTerm", "startDate", "applyRemark", "remark");
            row.amount = first(object, "rentAmount", "price", "amount", "totalAmount");
            item.rows.add(row);
            // Parking always gets a discount row, whatever the status, "-0" when no discount is
            // given.
            appendDiscountRow(item);
            item.totalText = empty(first(object, "totalText"), "车位租赁");
        }
        // Fee and parking orders share one default title; only pickup has its own.
        item.title = empty(item.title, "pickup".equals(type) ? "帮取快递订单" : "物业费订单");
        // The label is derived from the code only when the server sent no usable label.
        item.status = empty(item.status, statusFromCode(item.statusCode, type));
        item.amount = empty(item.amount, "0");
        // Runs after amount is defaulted, so actualAmount is never empty; the same holds for
        // roomName below, which relies on title.
        item.actualAmount = empty(item.actualAmount, item.amount);
        item.roomName = empty(item.roomName, item.title);
        return item;
    }

    /**
     * Codes "0" and "1" count for every type. The fallback labels statusFromCode gives fee and
     * pickup orders contain the substrings checked here, so an unrecognised code in those types
     * makes this true.
     */
    public boolean isWaitPay() {
        return contains(status, "待支付") || contains(status, "待缴") || "0".equals(statusCode) || "1".equals(statusCode);
    }

    /**
     * Text-only check. With no server label, pickup code "3" produces the matching label through
     * statusFromCode.
     */
    public boolean isPickupTaking() {
        return contains(status, "取件中");
    }

    /**
     * With no server label, pickup code "4" yields the label matched here.
     */
    public boolean isPickupWaitEvaluate() {
        return contains(status, "待评价");
    }

    /**
     * The first key holding an array wins even when that array is empty, so later keys are
     * ignored. Null elements are skipped, but a row may still have all three fields empty.
     */
    private static List<Row> parseRows(JSONObject object, String... keys) {
        List<Row> list = new ArrayList<>();
        JSONArray array = null;
        for (String key : keys) {
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                array = (JSONArray) value;
                break;
            }
        }
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject rowObject = array.getJSONObject(i);
            if (rowObject != null) {
                Row row = new Row();
                row.name = first(rowObject, "feeName", "name", "billName", "itemName", "chargeName", "stationName", "pickupStationName", "pickupStation", "parkingName", "title");
                row.desc = first(rowObject, "desc", "description", "period", "billMonth", "feeMonth", "pickupCode", "pickupCodes", "expressCode", "code", "remark");
                row.amount = first(rowObject, "amount", "price", "feeAmount", "deliveryFee", "totalAmount", "payAmount", "receivableAmount");
                list.add(row);
            }
        }
        return list;
    }

    /**
     * Reads only "roomFeeList". Each non-null entry yields a RoomFee even if every field is empty,
     * and only billTime, totalAmount and itemCount are read without defaults.
     */
    private static List<RoomFee> parseRoomFees(JSONObject object) {
        List<RoomFee> list = new ArrayList<>();
        JSONArray array = object.getJSONArray("roomFeeList");
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject roomObject = array.getJSONObject(i);
            if (roomObject != null) {
                RoomFee roomFee = new RoomFee();
                roomFee.roomName = buildRoomName(roomObject);
                roomFee.title = buildFeeTitle(roomObject);
                roomFee.billTime = first(roomObject, "billTime", "orderTime", "createTime");
                roomFee.totalAmount = first(roomObject, "totalAmount", "feeAmount", "amount");
                roomFee.itemCount = first(roomObject, "itemCount");
                roomFee.rows.addAll(parseRows(roomObject, "detailList", "feeList", "billList", "itemList", "feeDetailList"));
                list.add(roomFee);
            }
        }
        return list;
    }

    /**
     * Returns the object under the first matching wrapper key, otherwise the object itself. A
     * non-object, null included, gives null.
     */
    private static JSONObject findObject(Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            String[] keys = {"detail", "orderInfo", "info", "data", "order"};
            for (String key : keys) {
                Object child = object.get(key);
                if (child instanceof JSONObject) {
                    return (JSONObject) child;
                }
            }
            return object;
        }
        return null;
    }

    /**
     * Same depth-first search as for notices, with two extra wrapper keys tried last.
     */
    private static JSONArray findArray(Object value) {
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) value;
        String[] keys = {"list", "rows", "records", "data", "orderList", "applyList"};
        for (String key : keys) {
            JSONArray array = findArray(object.get(key));
            if (array != null) {
                return array;
            }
        }
        return null;
    }

    /**
     * fastjson's getString turns numbers into text. The literal "null" in any case counts as
     * missing, and "" is returned when no key matches.
     */
    private static String first(JSONObject object, String... keys) {
        for (String key : keys) {
            String value = object.getString(key);
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Concatenates with no separator, skipping null or empty parts: "B2" and "301" give "B2301".
     */
    private static String join(String... values) {
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                builder.append(value);
            }
        }
        return builder.toString();
    }

    /**
     * Both parts give "community · room"; with only one, that part alone; with neither, "".
     */
    private static String buildFeeTitle(JSONObject object) {
        String community = first(object, "communityName", "propertyName");
        String room = buildRoomName(object);
        if (!TextUtils.isEmpty(community) && !TextUtils.isEmpty(room)) {
            return community + " · " + room;
        }
        return join(community, room);
    }

    /**
     * Reads room keys in a different order from buildRoomName. Without both community and room
     * info, other address keys are tried, with communityName last so a lone community still shows.
     */
    private static String buildPickupTitle(JSONObject object) {
        String community = first(object, "communityName", "propertyName");
        String room = first(object, "roomName", "houseName", "roomNo", "houseNo");
        String building = first(object, "buildingName", "buildingUnitName");
        String roomInfo = join(building, room);
        if (!TextUtils.isEmpty(community) && !TextUtils.isEmpty(roomInfo)) {
            return community + " · " + roomInfo;
        }
        return first(object, "title", "houseAddress", "address", "receiveAddress", "communityName");
    }

    /**
     * A full room name beats building plus number; with neither, "" is returned.
     */
    private static String buildRoomName(JSONObject object) {
        String roomName = first(object, "roomName", "houseRoomName", "houseName");
        if (!TextUtils.isEmpty(roomName)) {
            return roomName;
        }
        String building = first(object, "buildingName", "buildingUnitName");
        String roomNo = first(object, "roomNo", "houseNo");
        return join(building, roomNo);
    }

    private static boolean isCompletedFeeOrder(PropertyOrderItem item) {
        return "2".equals(item.statusCode) || contains(item.status, "已完成") || contains(item.status, "已缴");
    }

    /**
     * Prefixes a minus unless one is present: "5" becomes "-5", "-5" stays, and an empty amount
     * becomes "-0". desc stays empty.
     */
    private static void appendDiscountRow(PropertyOrderItem item) {
        Row discountRow = new Row();
        discountRow.name = "积分抵扣";
        String discountText = TextUtils.isEmpty(item.discountAmount) ? "0" : item.discountAmount;
        discountRow.amount = discountText.startsWith("-") ? discountText : "-" + discountText;
        item.rows.add(discountRow);
    }

    /**
     * Same rule as above, applied to a room's rows with an explicit amount.
     */
    private static void appendDiscountRow(RoomFee roomFee, String discountAmount) {
        Row discountRow = new Row();
        discountRow.name = "积分抵扣";
        String discountText = TextUtils.isEmpty(discountAmount) ? "0" : discountAmount;
        discountRow.amount = discountText.startsWith("-") ? discountText : "-" + discountText;
        roomFee.rows.add(discountRow);
    }

    private static String empty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * Null-safe substring test: null or empty source gives false.
     */
    private static boolean contains(String source, String target) {
        return !TextUtils.isEmpty(source) && source.contains(target);
    }

    /**
     * Fee: code "2" or the literal completion label gives the completed label, anything else the
     * unpaid one. Pickup: codes "2" to "6" each have a label, and any other code, including "0",
     * "1" and "", falls to the last. All other types get one fixed label regardless of code.
     */
    private static String statusFromCode(String code, String type) {
        if ("fee".equals(type)) {
            return "2".equals(code) || "已完成".equals(code) ? "已完成" : "待缴费";
        }
        if ("pickup".equals(type)) {
            if ("2".equals(code)) {
                return "待取件";
            }
            if ("3".equals(code)) {
                return "取件中";
            }
            if ("4".equals(code)) {
                return "待评价";
            }
            if ("5".equals(code)) {
                return "已完成";
            }
            if ("6".equals(code)) {
                return "已取消";
            }
            return "待支付";
        }
        return "待受理";
    }

    /**
     * One room's block in a fee order. Only parseRoomFees fills it, and fromJson mirrors the first
     * block into the item.
     */
    public static class RoomFee {
        public String title = "";
        public String roomName = "";
        public String billTime = "";
        public String totalAmount = "";
        public String itemCount = "";
        public final List<Row> rows = new ArrayList<>();
    }

    /**
     * One display line. amount is text, possibly negative for discount rows.
     */
    public static class Row {
        public String name = "";
        public String desc = "";
        public String amount = "";
    }
}
