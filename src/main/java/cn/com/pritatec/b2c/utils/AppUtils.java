/*
 * Formats money, dates and masked names, builds absolute and thumbnail image URLs, renders QR code
 * bitmaps, parses colors and bracket text, and records search terms. Every method is static. Only
 * recordSearch touches shared state, the preference store behind SearchHistoryStore, which it
 * reads and rewrites. formatMoney and formatTwoDecimals share the "%,.2f" pattern, so both show
 * two decimals with grouping separators.
 */
package cn.com.pritatec.b2c.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.utils.text.number.NumberUtils;
import com.drabera.dj.libs.network.config.NetworkConfig;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    public static String formatMoney(double doubleValue) {
        return formatTwoDecimals(doubleValue);
    }

    /**
     * Unlike formatMoney, this drops a trailing ".00". With prefix "¥", 1234.0 becomes "¥1,234.00"
     * and then "¥1,234", while 1234.5 stays "¥1,234.50". A null prefix is simply left out.
     */
    public static String formatMoneyWithPrefix(double doubleValue, String prefix) {
        String text;
        if (prefix != null) {
            text = String.format("%s%,.2f", prefix, doubleValue);
        } else {
            text = String.format("%,.2f", doubleValue);
        }
        return text.endsWith(".00") ? text.replace(".00", "") : text;
    }

    /**
     * Absolute http/https URLs are returned unchanged. Anything else is treated as a path on the
     * configured HTTP host and joined to it with the platform file separator.
     */
    public static String resolveLocalPath(String url) {
        return StringUtils.startsWithAny(url, "http://", "https://") ? url : (NetworkConfig.getHttpHost() + File.separator + url);
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static String formatTwoDecimals(double doubleValue) {
        return String.format("%,.2f", doubleValue);
    }

    /**
     * Uses the same http/https check as resolveLocalPath, but a relative path is appended directly
     * to the image prefix with no separator added.
     */
    public static String toFullUrl(String url) {
        return StringUtils.startsWithAny(url, "http://", "https://") ? url : (NetworkConfig.loadImagePrefix() + url);
    }

    /**
     * The extension test looks at the raw url, not the expanded one. "a/b.png" becomes its full
     * URL plus "_100x100.png". Other extensions get no thumbnail suffix.
     */
    public static String toThumbnailUrl(String url) {
        String thumbUrl = toFullUrl(url);

        if (StringUtils.endsWith(url, ".png")) {
            thumbUrl = thumbUrl + "_100x100.png";
        } else if (StringUtils.endsWith(url, ".jpg")) {
            thumbUrl = thumbUrl + "_100x100.jpg";
        }

        return thumbUrl;
    }

    public static String formatMoney(String money) {
        return AppUtils.formatMoney(NumberUtils.toDouble(money));
    }

    //	* 格式化时间显示
    public static String formatDate(String dateStr) {
        // Keeps only the year-month-day part of a "yyyy-MM-dd HH:mm:ss" timestamp. Blank input
        // returns "" at once.
        if (StringUtils.isBlank(dateStr)) return "";
        String formatdateStr = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date_1;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");


        // Input that does not match the full pattern is logged and yields "", so this method never
        // returns null.
        try {
            date_1 = sdf.parse(dateStr);
            formatdateStr = df.format(date_1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatdateStr;
    }

/*
  1** 显示  2*****2  :第一位和最后显示
  	@param name 名字字符串
 	@return 马赛克后的字符串
 */
    public static String maskName(String name) {
        // Names longer than two characters keep their first and last character around "***", so
        // "Alice" gives "A***e". Names of one or two characters keep only the last, so "Al" gives
        // "***l".
        if (StringUtils.isNotBlank(name) && name.length() > 2) {
            name = String.format("%s***%s", name.substring(0, 1), name.substring(name.length() - 1, name.length()));
        } else if (StringUtils.isNotBlank(name) && name.length() > 0 && name.length() <= 2) {
            name = String.format("***%s", name.substring(name.length() - 1, name.length()));
        }
        // Blank or null input comes back exactly as it was given.
        return name;
    }

    /**
     * 生成二维码
     *
     * @param string
     * @return
     */
    public static Bitmap createQrCode(String string) {
        Bitmap image = null;
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Encodes at 300x300 pixels with a UTF-8 character set hint, so non-ASCII text can be
            // encoded.
            BitMatrix bitMatrix = new QRCodeWriter().encode(string,
                    BarcodeFormat.QR_CODE, 300, 300, hst);
            // The buffer is row-major: the module at (x, y) is stored at index y*300+x, opaque
            // black when set and opaque white otherwise.
            int[] pixels = new int[300 * 300];
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * 300 + x] = 0xff000000;
                    } else {
                        pixels[y * 300 + x] = 0xffffffff;
                    }
                }
            }
            image = Bitmap.createBitmap(300, 300,
                    Bitmap.Config.ARGB_8888);
            image.setPixels(pixels, 0, 300, 0, 0, 300,
                    300);
        } catch (WriterException e) {
            // When encoding fails, the user sees a toast and the method returns null, so callers
            // must check the bitmap.
            e.printStackTrace();
            ToastUtils.show("生成二维码失败");
        }
        return image;
    }

    /**
     * 解析颜色 解析失败为黑色
     *
     * @param colorStr #ff412338
     * @return color
     */
    public static int parseColor(String colorStr) {
        // Black is the result for blank input and for any string Color.parseColor rejects. For
        // example, "#ff412338" parses, while "red-ish" gives black.
        int color = Color.BLACK;

        if (StringUtils.isNotBlank(colorStr)) {
            try {
                color = Color.parseColor(colorStr);
            } catch (Exception e) {
            }
        }

        return color;
    }

    /**
     * 提取括号内的内容 没有内容为空字符串
     *
     * @param inputStr 包含括号的字符串
     * @return 括号内的内容
     */
    public static String extractBracketContent(String inputStr) {
        String outStr = "";
        if (StringUtils.isNotBlank(inputStr)) {
            // The match is non-greedy, so only the first bracket pair is taken: "a[b]c[d]" yields
            // "b", and "[]" yields "".
            String regex = "\\[(.*?)\\]";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(inputStr);
            if (m.find()) {
                outStr = m.group(1); // 取出方括号中的内容
            }
        }
        return outStr;
    }

    public static void recordSearch(String input) {
        if (StringUtils.isNotBlank(input)) {
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // Every existing entry with the same text is deleted first, so each term is stored
            // once and moves to the newest position.
            for (Map.Entry<String, String> item : SearchHistoryStore.getHistory().entrySet()) {
                if (input.equals(item.getValue())) {
                    SearchHistoryStore.removeHistory(item.getKey());
                }
            }
            // The key is the current time as yyyyMMddHHmmss, which sorts chronologically as a
            // string. Two terms recorded within the same second share a key, and the later one
            // replaces the earlier.
            SearchHistoryStore.addHistory(sDateFormat.format(new Date()) + "", input);
        }
    }
}
