/*
 * A shared empty String array constant and a check that treats a null or zero-length object array
 * as empty.
 */
package com.drabera.dj.libs.base.utils.text;

public class ArrayUtils {

    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
