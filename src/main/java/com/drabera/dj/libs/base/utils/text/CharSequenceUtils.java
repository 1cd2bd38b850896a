/*
 * Helpers that StringUtils uses to search and compare CharSequence contents, taking the String
 * path when both sides are Strings.
 */
package com.drabera.dj.libs.base.utils.text;

public class CharSequenceUtils {
    static int indexOf(CharSequence cs, CharSequence searchChar, int start) {
        return cs.toString().indexOf(searchChar.toString(), start);
    }

    static boolean regionMatches(CharSequence cs, boolean ignoreCase, int thisStart, CharSequence substring, int start, int length) {
        if(cs instanceof String && substring instanceof String) {
            return ((String)cs).regionMatches(ignoreCase, thisStart, (String)substring, start, length);
        } else {
            // No bounds checks here: callers must keep both ranges inside their sequences, or
            // charAt throws.
            while(length-- > 0) {
                char c1 = cs.charAt(thisStart++);
                char c2 = substring.charAt(start++);
                if(c1 == c2) {
                    continue;
                }
                if(!ignoreCase) {
                    return false;
                }
                // With ignoreCase, a pair still matches if either its upper-case or its lower-case
                // forms are equal.
                if(Character.toUpperCase(c1) != Character.toUpperCase(c2) && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                    return false;
                }
            }

            return true;
        }
    }
}
