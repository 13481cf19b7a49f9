/*
 * Parses the home-page layout response into a Config tree of sections, rows and items. The
 * response is accepted only when resultcode is "0" and displayMode is "1" or "2". parse then walks
 * result.list and keeps sections whose info.workspaceType is 1, 4, 7 or 14, building rows from
 * each linelist entry's columnlist. Items without a linkType are dropped, and empty rows and
 * sections are discarded. Every string field passes through clean(), and any exception resets the
 * Config to an empty state that isVisible() reports as hidden.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class PropertyHomeConfigurationParser {

    private PropertyHomeConfigurationParser() {
    }

    public static Config parse(String responseJson) {
        Config config = new Config();
        try {
            JSONObject responseObject = JSON.parseObject(responseJson);
            // resultcode is cleaned before comparison, so " 0 " also counts as success.
            if (responseObject == null || !"0".equals(clean(responseObject.getString("resultcode")))) {
                return config;
            }
            JSONObject result = responseObject.getJSONObject("result");
            if (result == null) {
                return config;
            }
            config.displayMode = clean(result.getString("displayMode"));
            // Any other display mode blanks displayMode before returning, which keeps isVisible()
            // false.
            if (!"1".equals(config.displayMode) && !"2".equals(config.displayMode)) {
                config.displayMode = "";
                return config;
            }
            JSONArray sectionArray = result.getJSONArray("list");
            if (sectionArray == null) {
                return config;
            }
            for (int index = 0; index < sectionArray.size(); index++) {
                Section section = parseSection(sectionArray.getJSONObject(index));
                // parseSection returns null for an unsupported workspace or a missing linelist. A
                // supported section whose rows all came out empty is skipped here too.
                if (section != null && !section.rows.isEmpty()) {
                    config.sections.add(section);
                }
            }
        } catch (Exception _ex) {
            // Discards sections added before an exception part-way through the list, leaving the
            // same empty Config as other failures.
            config.displayMode = "";
            config.sections.clear();
        }
        return config;
    }

    private static Section parseSection(JSONObject sectionObject) {
        JSONObject info = sectionObject == null ? null : sectionObject.getJSONObject("info");
        String workspaceType = info == null ? "" : clean(info.getString("workspaceType"));
        // The workspace check runs before linelist is read, so a null sectionObject returns here
        // without being dereferenced.
        if (!isSupportedWorkspace(workspaceType)) {
            return null;
        }
        JSONArray lineArray = sectionObject.getJSONArray("linelist");
        if (lineArray == null) {
            return null;
        }
        Section section = new Section();
        section.workspaceType = workspaceType;
        for (int lineIndex = 0; lineIndex < lineArray.size(); lineIndex++) {
            JSONObject lineObject = lineArray.getJSONObject(lineIndex);
            JSONArray columnArray = lineObject == null ? null : lineObject.getJSONArray("columnlist");
            if (columnArray == null) {
                // A line without a columnlist is skipped rather than failing the whole section.
                continue;
            }
            Row row = new Row();
            for (int columnIndex = 0; columnIndex < columnArray.size(); columnIndex++) {
                Item item = parseItem(columnArray.getJSONObject(columnIndex), workspaceType);
                if (item != null) {
                    row.items.add(item);
                }
            }
            if (!row.items.isEmpty()) {
                section.rows.add(row);
            }
        }
        return section;
    }

    private static Item parseItem(JSONObject columnObject, String workspaceType) {
        if (columnObject == null) {
            return null;
        }
        String linkType = clean(columnObject.getString("linkType"));
        // linkType is the only required field; the other fields are kept even when clean() turns
        // them into empty strings.
        if (linkType.length() == 0) {
            return null;
        }
        Item item = new Item();
        // Copies the section's workspaceType onto each item, because flatten() returns items
        // without their section.
        item.workspaceType = workspaceType;
        item.title = clean(columnObject.getString("title"));
        item.secondTitle = clean(columnObject.getString("secondTitle"));
        item.name = clean(columnObject.getString("name"));
        item.picture = clean(columnObject.getString("picture"));
        item.linkType = linkType;
        item.linkId = clean(columnObject.getString("linkId"));
        item.linkContent = clean(columnObject.getString("linkContent"));
        item.contentId = clean(columnObject.getString("contentId"));
        return item;
    }

    private static boolean isSupportedWorkspace(String workspaceType) {
        return "1".equals(workspaceType)
                || "4".equals(workspaceType)
                || "7".equals(workspaceType)
                || "14".equals(workspaceType);
    }

    private static String clean(String value) {
        // Maps null and the literal "null" in any case to an empty string, and trims everything
        // else.
        return value == null || "null".equalsIgnoreCase(value) ? "" : value.trim();
    }

    public static final class Config {
        public String displayMode = "";
        public final List<Section> sections = new ArrayList<>();

        public boolean isVisible() {
            // The Config is visible only with display mode "1" or "2" and at least one item across
            // all sections.
            return ("1".equals(displayMode) || "2".equals(displayMode))
                    && !flatten().isEmpty();
        }

        /**
         * Builds a new list on each call, in section, then row, then column order.
         */
        public List<Item> flatten() {
            List<Item> items = new ArrayList<>();
            for (Section section : sections) {
                for (Row row : section.rows) {
                    items.addAll(row.items);
                }
            }
            return items;
        }
    }

    public static final class Section {
        public String workspaceType = "";
        public final List<Row> rows = new ArrayList<>();
    }

    public static final class Row {
        public final List<Item> items = new ArrayList<>();
    }

    public static final class Item {
        public String workspaceType = "";
        public String title = "";
        public String secondTitle = "";
        public String name = "";
        public String picture = "";
        public String linkType = "";
        public String linkId = "";
        public String linkContent = "";
        public String contentId = "";

        public String subtitle() {
            // Falls back to name when secondTitle is empty; parseItem sets both to "" rather than
            // null.
            return secondTitle.length() == 0 ? name : secondTitle;
        }
    }
}
