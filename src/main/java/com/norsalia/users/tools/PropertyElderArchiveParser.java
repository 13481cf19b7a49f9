/*
 * Reads the elder archive JSON response into a ParseResult holding a success flag, the server
 * message and an optional Archive. A resultcode other than "0" is a failure carrying resultdesc,
 * while success with a missing or empty result object yields no archive, which hasArchive tells
 * apart. Every archive string is trimmed and never null, and the is* flags are true only when the
 * field reads "1".
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Parses the elder archive response.
 */
public final class PropertyElderArchiveParser {

    private PropertyElderArchiveParser() {}

    public static ParseResult parse(final String response) {
        final JSONObject root;
        try {
            root = JSON.parseObject(response);
        } catch (final Exception ignored) {
            return new ParseResult(false, "数据解析失败", null);
        }
        if (root == null) {
            return new ParseResult(false, "数据解析失败", null);
        }
        // The message is read before the code check so a failed ParseResult carries the server's
        // resultdesc, which may be "".
        final String message = value(root, "resultdesc");
        if (!"0".equals(value(root, "resultcode"))) {
            return new ParseResult(false, message, null);
        }
        final JSONObject result = root.getJSONObject("result");
        // A successful reply without a result object, or with an empty one, is still a success,
        // just with no archive.
        if (result == null || result.isEmpty()) {
            return new ParseResult(true, message, null);
        }
        final Archive archive = new Archive();
        archive.id = value(result, "id");
        archive.name = value(result, "name");
        archive.contactPhone = value(result, "contactPhone");
        archive.idCard = value(result, "idCard");
        archive.gender = value(result, "gender");
        archive.genderName = value(result, "genderName");
        archive.birthDate = value(result, "birthDate");
        archive.familyAddress = value(result, "familyAddress");
        archive.retireJob = value(result, "retireJob");
        archive.bloodType = value(result, "bloodType");
        archive.medicalType = value(result, "medicalType");
        archive.medicalTypeName = value(result, "medicalTypeName");
        archive.medicalHistory = value(result, "medicalHistory");
        archive.allergyHistory = value(result, "allergyHistory");
        archive.commonMedicine = value(result, "commonMedicine");
        archive.livingAlone = selected(result, "isLivingAlone");
        archive.emptyNest = selected(result, "isEmptyNest");
        archive.subsistence = selected(result, "isSubsistence");
        archive.onlyChildLost = selected(result, "isOnlyChildLost");
        archive.preferentialCare = selected(result, "isPreferentialCare");
        return new ParseResult(true, message, archive);
    }

    /**
     * Only the text "1" counts as selected; "0", "" or "true" all read as false.
     */
    private static boolean selected(final JSONObject object, final String key) {
        return "1".equals(value(object, key));
    }

    /**
     * Never returns null: a null object, a missing key or "null" give "", and real values are
     * trimmed.
     */
    private static String value(final JSONObject object, final String key) {
        final String value = object == null ? "" : object.getString(key);
        return value == null || "null".equalsIgnoreCase(value) ? "" : value.trim();
    }

    public static final class ParseResult {
        public final boolean success;
        public final String message;
        public final Archive archive;

        ParseResult(final boolean success, final String message, final Archive archive) {
            this.success = success;
            this.message = message;
            this.archive = archive;
        }

        public boolean hasArchive() {
            return archive != null;
        }
    }

    /**
     * Filled field by field in parse, which leaves every String non-null; displayGender and
     * bloodTypeName call methods on them directly and rely on that.
     */
    public static final class Archive {
        public String id;
        public String name;
        public String contactPhone;
        public String idCard;
        public String gender;
        public String genderName;
        public String birthDate;
        public String familyAddress;
        public String retireJob;
        public String bloodType;
        public String medicalType;
        public String medicalTypeName;
        public String medicalHistory;
        public String allergyHistory;
        public String commonMedicine;
        public boolean livingAlone;
        public boolean emptyNest;
        public boolean subsistence;
        public boolean onlyChildLost;
        public boolean preferentialCare;

        /**
         * genderName wins when present; otherwise gender "2" shows 女 and any other code, including
         * "", shows 男.
         */
        public String displayGender() {
            if (!genderName.isEmpty()) return genderName;
            return "2".equals(gender) ? "女" : "男";
        }

        /**
         * Appends 型 unless the value is empty or already ends with it: "A" becomes "A型", "AB型"
         * stays as is.
         */
        public String bloodTypeName() {
            return bloodType.isEmpty() || bloodType.endsWith("型") ? bloodType : bloodType + "型";
        }

    }
}
