// Stand-in for AMap search (com.amap.api:search 9.7.1: served, but it needs the maker's servers): called members only, written from the app's callers.
// Answers come from <norsalia.server.data>/amap.poiSearch.json (format: services/core/ServiceData.java):
// the POIs whose title or snippet contains the query keyword (all of them for an empty keyword),
// nearest first when the bound asks to sort by distance, one page of the query's page size. The
// listener is answered on the main looper; a missing folder/file gives result null and rCode 1804.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * searchPOIAsyn captures the query and bound current at the call and searches inside the posted
 * task, so the data file is read on the main thread, where the served SDK fetches off it.
 */
public class PoiSearch {
    public static final String DATA_FILE = "amap.poiSearch.json";

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.queryString = query == null ? "" : query;
            this.category = ctgr;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        /** Pages count from 1 (9.x); 0 is taken as the first page, as the served SDK does. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this(center, radiusInMeters, true);
        }

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored and nothing is thrown.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query searched = query;
        final SearchBound searchedBound = bound;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = null;
                int rCode = AMapException.CODE_AMAP_SUCCESS;
                try {
                    result = search(searched, searchedBound);
                } catch (AMapException e) {
                    rCode = e.getErrorCode();
                }
                if (listener != null) {
                    listener.onPoiSearched(result, rCode);
                }
            }
        });
    }

    /**
     * Only the keyword filters: city, category and the bound's radius are ignored, so hits outside
     * the radius still come back, unlike the served SDK.
     */
    private static PoiResult search(Query query, SearchBound bound) throws AMapException {
        List<PoiItem> all = ServiceData.poiItems(ServiceData.readArray(DATA_FILE), bound == null ? null : bound.getCenter());
        String keyword = query.getQueryString();
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem item : all) {
            if (item.getTitle().contains(keyword) || item.getSnippet().contains(keyword)) {
                found.add(item);
            }
        }
        if (bound != null && bound.isDistanceSort()) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Integer.compare(a.getDistance(), b.getDistance());
                }
            });
        }
        int size = Math.max(1, query.getPageSize());
        int from = (Math.max(1, query.getPageNum()) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + size; i++) {
            page.add(found.get(i));
        }
        return new PoiResult(query, page);
    }
}
