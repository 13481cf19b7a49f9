/*
 * Helpers for quick remark chips: one extracts the text to display, the other works out the
 * selection after a tap.
 */
package com.norsalia.users.tools;

import com.norsalia.users.activitys.songshui.bean.WaterQuickRemarkBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WaterQuickRemarkUtils {

    private WaterQuickRemarkUtils() {
    }

    /**
     * Skips null beans and null or blank contents and returns the trimmed text in input order;
     * null or empty input gives an immutable empty list.
     */
    public static List<String> visibleContents(List<WaterQuickRemarkBean> remarks) {
        if (remarks == null || remarks.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> contents = new ArrayList<>();
        for (WaterQuickRemarkBean remark : remarks) {
            if (remark == null || remark.getRemarkContent() == null) {
                continue;
            }
            String content = remark.getRemarkContent().trim();
            if (!content.isEmpty()) {
                contents.add(content);
            }
        }
        return contents;
    }

    public static String toggleSelection(String currentSelection, String clickedContent) {
        // Tapping the current selection clears it: with "A" selected, clicking "A" gives "" and
        // clicking "B" gives "B". A null click also gives "".
        if (clickedContent == null || clickedContent.equals(currentSelection)) {
            return "";
        }
        return clickedContent;
    }
}
