package com.norsalia.users.tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The rules of the device-information record that DeviceInformationAuditStore keeps: what one
 * entry holds, how identifiers are masked, which entries count as recent (the last 7 days) and how
 * the entries of a type are summed up for the user.
 */
public final class DeviceInformationAudit {

    /**
     * 7 days in milliseconds: 604,800,000.
     */
    private static final long RETENTION_MS = 7L * 24L * 60L * 60L * 1000L;
    /** At most this many entries are kept in one bucket (one type, one day); the oldest go first. */
    private static final int MAX_BUCKET_SIZE = 100;
    /** At most this many distinct values are listed in a summary. */
    private static final int MAX_SUMMARY_VALUES = 3;

    private DeviceInformationAudit() {
    }

    /** One reading of an item of device information: what, when it was read, and its value. */
    public static class Entry {
        public String type;
        public String scene;
        public String content;
        public long timestamp;

        public Entry() {
        }

        Entry(String type, String scene, String content, long timestamp) {
            this.type = type;
            this.scene = scene;
            this.content = content;
            this.timestamp = timestamp;
        }
    }

    /** The entries of a type: how many, and the latest distinct values. */
    public static class Summary {
        public int count;
        /**
         * Empty, never null, when no entry of the type has a value.
         */
        public String content = "";
    }

    /**
     * An identifier with its middle hidden: the first and last 4 characters stay
     * ("a1b2c3d4e5f6" gives "a1b2****e5f6"); one of 8 characters or fewer keeps only its last 2.
     */
    public static String maskIdentifier(String identifier) {
        if (identifier == null || identifier.isEmpty()) {
            return "";
        }
        int length = identifier.length();
        StringBuilder masked = new StringBuilder();
        if (length <= 8) {
            // "abc" gives "*bc", and a one-character identifier stays as it is. A 9-character one
            // keeps 4 at each end: "123456789" gives "1234*6789".
            int keep = Math.min(2, length);
            for (int i = 0; i < length - keep; i++) {
                masked.append('*');
            }
            return masked.append(identifier.substring(length - keep)).toString();
        }
        masked.append(identifier, 0, 4);
        for (int i = 4; i < length - 4; i++) {
            masked.append('*');
        }
        return masked.append(identifier.substring(length - 4)).toString();
    }

    /** The entries of the last 7 days (none from the future), newest first. */
    public static List<Entry> recent(List<Entry> entries, long now) {
        List<Entry> recent = new ArrayList<>();
        if (entries == null) {
            return recent;
        }
        for (Entry entry : entries) {
            // A reading dated after now is left out; one exactly 7 days old is still kept.
            if (entry != null && entry.timestamp <= now && now - entry.timestamp <= RETENTION_MS) {
                recent.add(entry);
            }
        }
        Collections.sort(recent, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                // The times are compared, not subtracted, so a difference beyond int range cannot
                // flip the order. The sort is stable, so equal times keep their input order.
                return a.timestamp == b.timestamp ? 0 : (a.timestamp > b.timestamp ? -1 : 1);
            }
        });
        return recent;
    }

    /**
     * The count of the recent entries of the type and their latest distinct values, joined by
     * "、" (at most 3).
     */
    public static Summary summarize(List<Entry> recent, String type, long now) {
        Summary summary = new Summary();
        Set<String> values = new LinkedHashSet<>();
        // recent filters and sorts again, so any list may be passed. Values are then taken newest
        // first.
        for (Entry entry : recent(recent, now)) {
            if (type != null && type.equals(entry.type)) {
                summary.count++;
                // count takes every entry of the type; values stop at 3 distinct ones. A repeat of
                // a value already listed adds nothing.
                if (entry.content != null && !entry.content.isEmpty() && values.size() < MAX_SUMMARY_VALUES) {
                    values.add(entry.content);
                }
            }
        }
        StringBuilder content = new StringBuilder();
        for (String value : values) {
            if (content.length() > 0) {
                content.append('、');
            }
            content.append(value);
        }
        summary.content = content.toString();
        return summary;
    }

    /**
     * Adds a reading to the bucket unless the same reading (type, scene, value, time) is there.
     *
     * @return the bucket changed
     */
    public static boolean record(List<Entry> bucket, String type, String scene, String content, long timestamp) {
        if (bucket == null || type == null || content == null || content.isEmpty()) {
            return false;
        }
        for (Entry entry : bucket) {
            // A null scene matches only a null scene.
            if (entry != null && entry.timestamp == timestamp && type.equals(entry.type)
                    && equal(scene, entry.scene) && content.equals(entry.content)) {
                return false;
            }
        }
        bucket.add(new Entry(type, scene, content, timestamp));
        // Trimming runs after the add. When the new reading is the oldest of 101, it is the one
        // removed.
        while (bucket.size() > MAX_BUCKET_SIZE) {
            int oldest = 0;
            for (int i = 1; i < bucket.size(); i++) {
                // Null entries are removed before any reading. Among equal times, the first in the
                // list goes, because the test is a strict <.
                if (bucket.get(i) == null || (bucket.get(oldest) != null && bucket.get(i).timestamp < bucket.get(oldest).timestamp)) {
                    oldest = i;
                }
            }
            bucket.remove(oldest);
        }
        return true;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
