package com.norsalia.users.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DeviceInformationAuditStore {
    public static final String TYPE_DEVICE_ID = "device_id";
    public static final String TYPE_MODEL = "model";
    public static final String TYPE_BRAND = "brand";
    public static final String TYPE_OS_VERSION = "os_version";
    public static final String TYPE_APP_VERSION = "app_version";
    public static final String TYPE_NETWORK = "network";
    private static final String TRIGGER_LOGIN_ORDER = "\u767b\u5f55\u3001\u4e0b\u5355\u53ca\u5b89\u5168\u6821\u9a8c\u65f6";
    private static final String TRIGGER_APP_USE = "\u4f7f\u7528App\u8fc7\u7a0b\u4e2d";
    private static final String TRIGGER_LAUNCHED_OR_USED = "\u542f\u52a8\u6216\u4f7f\u7528App\u8fc7\u7a0b\u4e2d";
    private static final String TRIGGER_NETWORK_REQUIRED = "\u8bbf\u95ee\u9700\u8981\u8054\u7f51\u7684\u529f\u80fd\u65f6";
    private static final String PREFS_NAME = "device_information_audit";
    private static final String EVENTS_KEY = "events";
    private static final String EVENTS_BUCKET_PREFIX = "events:";
    private static final long DAY_MS = 24L * 60L * 60L * 1000L;
    private static final long RETENTION_MS = 7L * DAY_MS;
    private static Map<String, List<DeviceInformationAudit.Entry>> cachedBuckets;
    private static long lastPrunedDay = -1L;
    private static long cachedMinute = -1L;
    private static final Map<String, Set<String>> CURRENT_MINUTE_CONTENTS = new HashMap();

    private DeviceInformationAuditStore() {
    }

    public static void recordDeviceId(Context context, String deviceId) {
        record(context, TYPE_DEVICE_ID, TRIGGER_LOGIN_ORDER, DeviceInformationAudit.maskIdentifier(deviceId));
    }

    public static void recordModel(Context context, String model) {
        record(context, TYPE_MODEL, TRIGGER_APP_USE, model);
    }

    public static void recordBrand(Context context, String brand) {
        record(context, TYPE_BRAND, TRIGGER_APP_USE, prefix("\u54c1\u724c", brand));
    }

    public static void recordManufacturer(Context context, String manufacturer) {
        record(context, TYPE_BRAND, TRIGGER_APP_USE, prefix("\u5236\u9020\u5546", manufacturer));
    }

    public static void recordOsVersion(Context context, String osVersion) {
        record(context, TYPE_OS_VERSION, TRIGGER_APP_USE, osVersion);
    }

    public static void recordAppVersion(Context context, String appVersion) {
        record(context, TYPE_APP_VERSION, TRIGGER_LAUNCHED_OR_USED, appVersion);
    }

    public static void recordNetworkState(Context context, String networkState) {
        record(context, TYPE_NETWORK, TRIGGER_NETWORK_REQUIRED, networkState);
    }

    public static synchronized List<DeviceInformationAuditStore.Item> items(Context context) {
        long now = System.currentTimeMillis();
        Map<String, List<DeviceInformationAudit.Entry>> buckets = loadAllBuckets(context);
        pruneWholeBuckets(context, buckets, now);
        List<DeviceInformationAudit.Entry> recent = new ArrayList();

        for (List<DeviceInformationAudit.Entry> bucket : buckets.values()) {
            recent.addAll(bucket);
        }

        recent = DeviceInformationAudit.recent(recent, now);
        List<DeviceInformationAuditStore.Item> out = new ArrayList();

        for (DeviceInformationAuditStore.Metadata metadata : METADATA) {
            DeviceInformationAudit.Summary summary = DeviceInformationAudit.summarize(recent, metadata.type, now);
            String status = summary.count == 0 ? "\u672a\u6536\u96c6" : "\u5df2\u6536\u96c6" + summary.count + "\u6761";
            out.add(new DeviceInformationAuditStore.Item(metadata.title, metadata.purpose, metadata.scene, status, summary.content));
        }

        return out;
    }

    private static synchronized void record(Context context, String type, String scene, String content) {
        if (context != null && content != null && !content.isEmpty() && !"-".equals(content)) {
            try {
                long now = System.currentTimeMillis();
                long minute = now / 60000L;
                if (minute != cachedMinute) {
                    cachedMinute = minute;
                    CURRENT_MINUTE_CONTENTS.clear();
                }

                String dedupeKey = type + '\u0000' + scene;
                Set<String> minuteContents = CURRENT_MINUTE_CONTENTS.get(dedupeKey);
                if (minuteContents != null && minuteContents.contains(content)) {
                    return;
                }

                Map<String, List<DeviceInformationAudit.Entry>> buckets = buckets();
                long currentDay = now / DAY_MS;
                if (currentDay != lastPrunedDay) {
                    pruneWholeBuckets(context, buckets, now);
                    lastPrunedDay = currentDay;
                }

                String key = bucketKey(type, now);
                List<DeviceInformationAudit.Entry> bucket = loadBucket(context, key);
                if (DeviceInformationAudit.record(bucket, type, scene, content, now)) {
                    saveBucket(context, key, bucket);
                }

                if (minuteContents == null) {
                    minuteContents = new HashSet();
                    CURRENT_MINUTE_CONTENTS.put(dedupeKey, minuteContents);
                }

                minuteContents.add(content);
            } catch (Exception ignored) {
            }
        }
    }

    private static Map<String, List<DeviceInformationAudit.Entry>> buckets() {
        if (cachedBuckets == null) {
            cachedBuckets = new HashMap();
        }

        return cachedBuckets;
    }

    private static List<DeviceInformationAudit.Entry> loadBucket(Context context, String key) {
        Map<String, List<DeviceInformationAudit.Entry>> buckets = buckets();
        List<DeviceInformationAudit.Entry> bucket = buckets.get(key);
        if (bucket != null) {
            return bucket;
        } else {
            bucket = new ArrayList();
            if (context == null) {
                return bucket;
            } else {
                try {
                    List<DeviceInformationAudit.Entry> loaded = JSON.parseArray(preferences(context).getString(key, ""), DeviceInformationAudit.Entry.class);
                    if (loaded != null) {
                        bucket.addAll(loaded);
                    }
                } catch (Exception e) {
                    preferences(context).edit().remove(key).apply();
                }

                buckets.put(key, bucket);
                return bucket;
            }
        }
    }

    private static Map<String, List<DeviceInformationAudit.Entry>> loadAllBuckets(Context context) {
        Map<String, List<DeviceInformationAudit.Entry>> buckets = buckets();
        if (context == null) {
            return buckets;
        } else {
            for (String key : preferences(context).getAll().keySet()) {
                if (key.startsWith(EVENTS_BUCKET_PREFIX)) {
                    loadBucket(context, key);
                }
            }

            migrateLegacyEvents(context, buckets);
            return buckets;
        }
    }

    private static void migrateLegacyEvents(Context context, Map<String, List<DeviceInformationAudit.Entry>> buckets) {
        String raw = preferences(context).getString(EVENTS_KEY, "");
        if (raw != null && !raw.isEmpty()) {
            try {
                List<DeviceInformationAudit.Entry> legacy = JSON.parseArray(raw, DeviceInformationAudit.Entry.class);
                if (legacy != null) {
                    for (DeviceInformationAudit.Entry entry : legacy) {
                        String key = bucketKey(entry.type, entry.timestamp);
                        List<DeviceInformationAudit.Entry> bucket = buckets.get(key);
                        if (bucket == null) {
                            bucket = new ArrayList();
                            buckets.put(key, bucket);
                        }

                        DeviceInformationAudit.record(bucket, entry.type, entry.scene, entry.content, entry.timestamp);
                    }

                    for (Map.Entry<String, List<DeviceInformationAudit.Entry>> bucket : buckets.entrySet()) {
                        saveBucket(context, bucket.getKey(), bucket.getValue());
                    }
                }
            } catch (Exception ignored) {
            } finally {
                preferences(context).edit().remove(EVENTS_KEY).apply();
            }
        }
    }

    private static void pruneWholeBuckets(Context context, Map<String, List<DeviceInformationAudit.Entry>> buckets, long now) {
        long oldestKeepDay = (now - RETENTION_MS) / DAY_MS;
        long newestKeepDay = now / DAY_MS;
        SharedPreferences.Editor editor = null;
        List<String> removed = new ArrayList();
        Set<String> keys = new HashSet(preferences(context).getAll().keySet());
        keys.addAll(buckets.keySet());

        for (String key : keys) {
            if (key.startsWith(EVENTS_BUCKET_PREFIX)) {
                long day = bucketDay(key);
                if (day < oldestKeepDay || day > newestKeepDay) {
                    removed.add(key);
                    if (editor == null) {
                        editor = preferences(context).edit();
                    }

                    editor.remove(key);
                }
            }
        }

        for (String key : removed) {
            buckets.remove(key);
        }

        if (editor != null) {
            editor.apply();
        }
    }

    private static void saveBucket(Context context, String key, List<DeviceInformationAudit.Entry> bucket) {
        preferences(context).edit().putString(key, JSON.toJSONString(bucket)).apply();
    }

    private static String bucketKey(String type, long timestamp) {
        return EVENTS_BUCKET_PREFIX + type + ':' + timestamp / DAY_MS;
    }

    private static long bucketDay(String key) {
        try {
            int separator = key.lastIndexOf(':');
            return Long.parseLong(key.substring(separator + 1));
        } catch (Exception e) {
            return Long.MIN_VALUE;
        }
    }

    private static String prefix(String label, String value) {
        return value != null && !value.isEmpty() ? label + "\uff1a" + value : "";
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
    }

    private static final List<DeviceInformationAuditStore.Metadata> METADATA = Arrays.asList(
            new DeviceInformationAuditStore.Metadata(TYPE_DEVICE_ID, "\u5e94\u7528\u751f\u6210\u7684\u8bbe\u5907\u6807\u8bc6", "\u7528\u4e8e\u8bc6\u522b\u8bbe\u5907\uff0c\u4fdd\u969c\u8d26\u53f7\u53ca\u670d\u52a1\u5b89\u5168", TRIGGER_LOGIN_ORDER),
            new DeviceInformationAuditStore.Metadata(TYPE_MODEL, "\u8bbe\u5907\u578b\u53f7\u548c\u540d\u79f0", "\u7528\u4e8e\u517c\u5bb9\u6027\u5224\u65ad\u548c\u5b89\u5168\u4fdd\u969c", TRIGGER_APP_USE),
            new DeviceInformationAuditStore.Metadata(TYPE_BRAND, "\u8bbe\u5907\u54c1\u724c\u53ca\u5236\u9020\u5546", "\u7528\u4e8e\u517c\u5bb9\u6027\u5224\u65ad\u548c\u5b89\u5168\u4fdd\u969c", TRIGGER_APP_USE),
            new DeviceInformationAuditStore.Metadata(TYPE_OS_VERSION, "\u64cd\u4f5c\u7cfb\u7edf\u7248\u672c", "\u7528\u4e8e\u517c\u5bb9\u6027\u5224\u65ad\u548c\u5b89\u5168\u4fdd\u969c", TRIGGER_APP_USE),
            new DeviceInformationAuditStore.Metadata(TYPE_APP_VERSION, "\u5e94\u7528\u7248\u672c", "\u7528\u4e8e\u7248\u672c\u9002\u914d\u3001\u95ee\u9898\u5b9a\u4f4d\u548c\u5b89\u5168\u4fdd\u969c", TRIGGER_LAUNCHED_OR_USED),
            new DeviceInformationAuditStore.Metadata(TYPE_NETWORK, "\u7f51\u7edc\u72b6\u6001", "\u7528\u4e8e\u5224\u65ad\u7f51\u7edc\u8fde\u63a5\u5e76\u63d0\u4f9b\u6b63\u5e38\u670d\u52a1", TRIGGER_NETWORK_REQUIRED)
    );

    private static final class Metadata {
        final String type;
        final String title;
        final String purpose;
        final String scene;

        Metadata(String type, String title, String purpose, String scene) {
            this.type = type;
            this.title = title;
            this.purpose = purpose;
            this.scene = scene;
        }
    }

    public static final class Item {
        public final String title;
        public final String purpose;
        public final String scene;
        public final String collectionStatus;
        public final String content;

        Item(String title, String purpose, String scene, String collectionStatus, String content) {
            this.title = title;
            this.purpose = purpose;
            this.scene = scene;
            this.collectionStatus = collectionStatus;
            this.content = content;
        }
    }
}
