/*
 * Shared boxed constants for common small numbers, plus string-to-number conversions that return a
 * default instead of throwing on null or unparsable input.
 */
package com.drabera.dj.libs.base.utils.text.number;

public class NumberUtils {
    public static final Long LONG_ZERO = Long.valueOf(0L);
    public static final Long LONG_ONE = Long.valueOf(1L);
    public static final Long LONG_MINUS_ONE = Long.valueOf(-1L);
    public static final Integer INTEGER_ZERO = Integer.valueOf(0);
    public static final Integer INTEGER_ONE = Integer.valueOf(1);
    public static final Integer INTEGER_MINUS_ONE = Integer.valueOf(-1);
    public static final Short SHORT_ZERO = Short.valueOf((short)0);
    public static final Short SHORT_ONE = Short.valueOf((short)1);
    public static final Short SHORT_MINUS_ONE = Short.valueOf((short)-1);
    public static final Byte BYTE_ZERO = Byte.valueOf((byte)0);
    public static final Byte BYTE_ONE = Byte.valueOf((byte)1);
    public static final Byte BYTE_MINUS_ONE = Byte.valueOf((byte)-1);
    public static final Double DOUBLE_ZERO = Double.valueOf(0.0D);
    public static final Double DOUBLE_ONE = Double.valueOf(1.0D);
    public static final Double DOUBLE_MINUS_ONE = Double.valueOf(-1.0D);
    public static final Float FLOAT_ZERO = Float.valueOf(0.0F);
    public static final Float FLOAT_ONE = Float.valueOf(1.0F);
    public static final Float FLOAT_MINUS_ONE = Float.valueOf(-1.0F);

    public static double toDouble(String str, double defaultValue) {
        if(str == null) {
            return defaultValue;
        } else {
            try {
                // Double.parseDouble ignores surrounding whitespace and accepts forms such as
                // "1e3" (1000.0) and "NaN".
                return Double.parseDouble(str);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    public static int toInt(String str) {
        // Zero doubles as the failure value, so "0" and "abc" both give 0.
        return toInt(str, 0);
    }

    public static int toInt(String str, int defaultValue) {
        if(str == null) {
            return defaultValue;
        } else {
            try {
                // Integer.parseInt rejects spaces, decimals and values outside int range, so
                // toInt("12x", 7) and toInt("1.5", 7) both return 7.
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    public static double toDouble(String str) {
        // As with toInt, a result of 0.0 can mean either a parsed zero or a failure.
        return toDouble(str, 0.0D);
    }
}
