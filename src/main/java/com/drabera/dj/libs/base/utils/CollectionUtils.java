/*
 * Null-tolerant checks on collections, plus shorthand factories for empty ArrayList, HashMap and
 * HashSet.
 */
package com.drabera.dj.libs.base.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 集合工具类，包括List、Set、Map等
 */
public class CollectionUtils {

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<E>();
    }

    /**
     * A null collection counts as empty, so isNotEmpty(null) is false.
     */
    public static <E> boolean isEmpty(Collection<E> collection) {
        return collection == null ? true : collection.isEmpty();
    }

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<K, V>();
    }

    public static <E> boolean isNotEmpty(Collection<E> collection) {
        return !isEmpty(collection);
    }

    /**
     * Returns 0 for null instead of throwing.
     */
    public static int size(Collection collection) {
        return collection != null ? collection.size() : 0;
    }

    public static <K> HashSet<K> newHashSet() {
        return new HashSet<K>();
    }

}
