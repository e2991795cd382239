/*
 * Holds the latest search results in one static list for the life of the process.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.entity.SearchWordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The last study-tool search results.
 */
public class SearchWordCache {

    private static List<SearchWordEntity> words = new ArrayList<>();

    public static void save(List<SearchWordEntity> list) {
        // Copies the list, so later edits by the caller don't reach the cache. A null list throws.
        words = new ArrayList<>(list);
    }
}
