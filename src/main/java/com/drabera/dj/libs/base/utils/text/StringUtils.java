/*
 * Null-tolerant string helpers: emptiness and blankness tests, prefix, suffix and containment
 * checks, literal replacement and token splitting. Comparisons go through CharSequenceUtils, so
 * non-String CharSequences are compared char by char. The prefix and suffix helpers check lengths
 * before that call, which keeps its unchecked loop in range. Tests answer null with true or false
 * instead of failing. replace and split return null for null input, while trimToEmpty turns it
 * into an empty string.
 */
package com.drabera.dj.libs.base.utils.text;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern WHITESPACE_PATTERN = Pattern.compile("(?: |\\u00A0|\\s|[\\s&&[^ ]])\\s*");

    public static String trimToEmpty(String str) {
        // String.trim removes only chars at or below U+0020, so a non-breaking space survives.
        return str == null ? "" : str.trim();
    }

    public static String replace(String text, String searchString, String replacement) {
        // A negative limit means no cap on the number of replacements.
        return replaceLimit(text, searchString, replacement, -1);
    }

    public static String replaceLimit(String text, String searchString, String replacement, int limit) {
        // Null or empty text or search string, a null replacement, or a zero limit all return text
        // unchanged, including null.
        if(!isEmpty(text) && !isEmpty(searchString) && replacement != null && limit != 0) {
            int start = 0;
            int end = text.indexOf(searchString, 0);

            if(end == -1) {
                return text;
            } else {
                int replLength = searchString.length();
                int increase = replacement.length() - replLength;
                // The buffer capacity is only an estimate. It is the growth per match, floored at
                // zero, times 16 when unlimited, or times the limit capped at 64. For text of
                // length 10, "a" to "abc" and no limit, that gives 10 + 2*16 = 42.
                increase = increase < 0?0:increase;
                increase *= (limit < 0?16:(limit > 64?64:limit));
                StringBuilder buf = new StringBuilder(text.length() + increase);

                while(end != -1) {
                    buf.append(text.substring(start, end)).append(replacement);
                    start = end + replLength;
                    // Counting down from a positive limit stops after that many replacements; from
                    // a negative limit it never reaches zero. replaceLimit("aaa", "a", "b", 2)
                    // gives "bba".
                    --limit;
                    if(limit == 0) {
                        break;
                    }

                    // Searching resumes after the replaced text, so matches never overlap:
                    // replacing "aa" in "aaa" touches only the first two chars.
                    end = text.indexOf(searchString, start);
                }

                // Appends the tail after the last match, or after the point where the limit
                // stopped the loop.
                buf.append(text.substring(start));
                return buf.toString();
            }
        } else {
            return text;
        }
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /**
     * Two nulls are equal, and one null is not. Lengths are compared first so regionMatches stays
     * in bounds, and Math.max is then equal to both lengths.
     */
    public static boolean equals(CharSequence cs1, CharSequence cs2) {
        if(cs1 == cs2) {
            return true;
        } else if(cs1 != null && cs2 != null) {
            return cs1 instanceof String && cs2 instanceof String?cs1.equals(cs2):cs1.length() == cs2.length() && CharSequenceUtils.regionMatches(cs1, false, 0, cs2, 0, Math.max(cs1.length(), cs2.length()));
        } else {
            return false;
        }
    }

    /**
     * Both null counts as a match. A prefix longer than base never matches, which also keeps
     * regionMatches in bounds.
     */
    private static boolean regionStartsWith(CharSequence base, CharSequence starts, boolean ignoreCase) {
        if(base != null && starts != null) {
            return starts.length() > base.length()?false:CharSequenceUtils.regionMatches(base, ignoreCase, 0, starts, 0, starts.length());
        } else {
            return base == null && starts == null;
        }
    }

    public static boolean startsWithAny(CharSequence sequence, CharSequence... searchStrings) {
        // False for a null or empty sequence and when ArrayUtils.isEmpty reports no search
        // strings. A null entry never matches, while an empty entry matches any non-empty
        // sequence.
        if(!isEmpty(sequence) && !ArrayUtils.isEmpty(searchStrings)) {
            for(CharSequence searchString : searchStrings) {
                if(startsWith(sequence, searchString)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    public static boolean anyBlank(CharSequence... css) {
        // When ArrayUtils.isEmpty holds for the arguments the result is true, so noneBlank then
        // returns false.
        if(ArrayUtils.isEmpty(css)) {
            return true;
        } else {
            for(CharSequence cs : css) {
                if(isBlank(cs)) {
                    return true;
                }
            }

            return false;
        }
    }

    public static String[] split(String str, String separatorChars) {
        // Splits on any char of separatorChars, or on whitespace when it is null, with no token
        // limit and adjacent separators merged. split("a,,b", ",") gives ["a", "b"], and leading
        // or trailing separators add no empty tokens.
        return splitWorker(str, separatorChars, -1, false);
    }

    // "i" is the start of the current token, "match" the scan position
    private static String[] splitWorker(String str, String separatorChars, int max, boolean preserveAllTokens) {
        // Null input gives null, and empty input gives the shared empty array.
        if(str == null) {
            return null;
        } else {
            int len = str.length();
            if(len == 0) {
                return ArrayUtils.EMPTY_STRING_ARRAY;
            } else {
                List<String> list = new ArrayList<String>();
                boolean lastMatch = false;
                boolean tokenPresent = false;
                int match;
                int i;
                int tokenCount;
                // The three loops differ only in the separator test: Character.isWhitespace, one
                // char, or membership in separatorChars.
                if(separatorChars == null) {
                    match = 0;
                    i = 0;
                    tokenCount = 1;

                    while(match < len) {
                        if(Character.isWhitespace(str.charAt(match))) {
                            // A token is emitted only when chars were seen since the last
                            // separator, unless preserveAllTokens also keeps empty ones.
                            if(lastMatch || preserveAllTokens) {
                                // When the count reaches max, the scan jumps to the end and this
                                // token takes the rest of the string: max 2 on "a b c" gives ["a",
                                // "b c"].
                                if(tokenCount++ == max) {
                                    match = len;
                                    tokenPresent = false;
                                } else {
                                    tokenPresent = true;
                                }

                                list.add(str.substring(i, match));
                                lastMatch = false;
                            }

                            // The next token starts just past the separator.
                            i = ++match;
                            continue;
                        }
                        ++match;
                        tokenPresent = false;
                        lastMatch = true;
                    }
                } else if(separatorChars.length() == 1) {
                    char sep = separatorChars.charAt(0);
                    match = 0;
                    i = 0;
                    tokenCount = 1;

                    while(match < len) {
                        if(str.charAt(match) == sep) {
                            if(lastMatch || preserveAllTokens) {
                                if(tokenCount++ == max) {
                                    match = len;
                                    tokenPresent = false;
                                } else {
                                    tokenPresent = true;
                                }

                                list.add(str.substring(i, match));
                                lastMatch = false;
                            }

                            i = ++match;
                            continue;
                        }
                        ++match;
                        tokenPresent = false;
                        lastMatch = true;
                    }
                } else {
                    match = 0;
                    i = 0;
                    tokenCount = 1;

                    while(match < len) {
                        if(separatorChars.indexOf(str.charAt(match)) >= 0) {
                            if(lastMatch || preserveAllTokens) {
                                if(tokenCount++ == max) {
                                    match = len;
                                    tokenPresent = false;
                                } else {
                                    tokenPresent = true;
                                }

                                list.add(str.substring(i, match));
                                lastMatch = false;
                            }

                            i = ++match;
                            continue;
                        }
                        ++match;
                        tokenPresent = false;
                        lastMatch = true;
                    }
                }

                // Adds the final token if it ran to the end of the string. With preserveAllTokens,
                // a trailing separator also yields an empty last token.
                if(lastMatch || preserveAllTokens && tokenPresent) {
                    list.add(str.substring(i, match));
                }

                return list.toArray(new String[list.size()]);
            }
        }
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean contains(CharSequence seq, CharSequence searchSeq) {
        // Null on either side gives false. An empty search sequence is found at index 0, so it
        // returns true.
        return seq != null && searchSeq != null?CharSequenceUtils.indexOf(seq, searchSeq, 0) >= 0:false;
    }

    private static boolean regionEndsWith(CharSequence base, CharSequence ends, boolean ignoreCase) {
        if(base != null && ends != null) {
            // Compares the tail of base: for "file.txt" and ".txt" the match starts at 8 - 4 = 4.
            return ends.length() > base.length()?false:CharSequenceUtils.regionMatches(base, ignoreCase, base.length() - ends.length(), ends, 0, ends.length());
        } else {
            return base == null && ends == null;
        }
    }

    public static boolean noneBlank(CharSequence... css) {
        return !anyBlank(css);
    }

    public static boolean isBlank(CharSequence cs) {
        // Null, empty and all-whitespace input are blank; Character.isWhitespace does not count
        // the non-breaking space U+00A0.
        if(cs != null) {
            int strLen = cs.length();
            if(strLen != 0) {
                for(int i = 0; i < strLen; ++i) {
                    if(!Character.isWhitespace(cs.charAt(i))) {
                        return false;
                    }
                }

                return true;
            }
        }

        return true;
    }

    public static boolean startsWith(CharSequence str, CharSequence prefix) {
        return regionStartsWith(str, prefix, false);
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    public static boolean endsWith(CharSequence str, CharSequence suffix) {
        return regionEndsWith(str, suffix, false);
    }
}
