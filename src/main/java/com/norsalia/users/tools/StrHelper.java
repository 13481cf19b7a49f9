/*
 * Static string helpers that classify paths by extension or scheme, check formats by regex, split
 * delimited text and convert text to numbers with fallbacks. The format checks split their comma
 * lists through toArray and toList, and those skip blank or "null" tokens via isEmpty. The numeric
 * converters catch any parse failure, a null input included, and return the supplied default.
 */
package com.norsalia.users.tools;

import android.graphics.Color;
import android.graphics.Paint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StrHelper {
    /**
     * http格式
     */
    private static final String mHttpFmt = "http:,https:";
    /**
     * 图片格式
     */
    private static final String mImageFmt = "png,jpg,jpeg,gif,bmp";
    /**
     * 视频格式
     */
    private static final String mVideoFmt = "mp4,mkv,avi,3gp,rmvb,mov,flv";

    /**
     * 判断视频格式
     */
    public static boolean isVideoFmt(String path) {
        String[] videoFmt = StrHelper.toArray(mVideoFmt, ",");
        for (String fmt : videoFmt) {
            // Matches ".ext" anywhere in the path and is case-sensitive: "a.mp4.txt" counts as
            // video while "A.MP4" does not. A null path throws.
            if (path.indexOf("." + fmt) != -1 && !StrHelper.isEmpty(fmt))
                return true;
        }
        return false;
    }

    /**
     * 判断图片格式
     */
    public static boolean isImageFmt(String path) {
        String[] imgFmt = StrHelper.toArray(mImageFmt, ",");
        for (String fmt : imgFmt) {
            // Same substring test as isVideoFmt, run against the image extension list.
            if (path.indexOf("." + fmt) != -1 && !StrHelper.isEmpty(fmt))
                return true;
        }
        return false;
    }

    /**
     * 判断是否为http地址
     */
    public static boolean isHttp(String path) {
        String[] httpFmt = StrHelper.toArray(mHttpFmt, ",");
        for (String fmt : httpFmt) {
            // Finds "http:" or "https:" anywhere in the text, not only at its start.
            if (path.indexOf(fmt) != -1 && !StrHelper.isEmpty(fmt))
                return true;
        }
        return false;
    }

    /**
     * 邮箱格式验证
     *
     * @return true正确 false错误
     */
    public static boolean isEmail(String str) {
        String regText = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern pattern = Pattern.compile(regText);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 手机号码格式验证
     *
     * @return true正确 false错误
     */
    public static boolean isMobile(String str) {
        // Whole-string match: a leading 1, then one character from the bracket set, then exactly
        // nine digits, eleven characters in all.
        String regText = "^[1][3,4,5,6,7,8][0-9]{9}$";
        Pattern pattern = Pattern.compile(regText);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 是否是整数
     */
    public static boolean isInt(String str) {
        // The * allows zero digits, so "" returns true, while "-3" and "1.5" return false.
        String regex = "[0-9]*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 是否是字母
     */
    public static boolean isAbcd(String str) {
        // Matches exactly one letter, so "ab" returns false.
        String regex = "[a-zA-Z]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 是否是汉字
     */
    public static boolean isChina(String str) {
        // Matches exactly one character of the basic CJK range, so a two-character string returns
        // false.
        String regex = "[\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 判断一个字符串是否为null或空值
     *
     * @param str 指定的字符串
     * @return true or false
     */
    public static boolean isEmpty(String str) {
        // True for null, "", whitespace-only text, and "null" with or without surrounding spaces.
        return null == str || "".equals(str) || "null".equals(str) || "".equals(str.trim()) || "null".equals(str.trim());
    }

    /**
     * 转成BigDecimal类型
     *
     * @param str 字符串
     * @param n   保留小数点位数
     */
    public static BigDecimal toDecimal(String str, int n) {
        // Throws NumberFormatException for text BigDecimal cannot parse. Half-up rounding turns
        // "2.345" with n=2 into 2.35.
        return new BigDecimal(str).setScale(n,
                BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 转成BigDecimal类型
     *
     * @param number 数值
     * @param n      保留小数点位数
     */
    public static BigDecimal toDecimal(float number, int n) {
        return new BigDecimal(number).setScale(n,
                BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 转成BigDecimal类型
     *
     * @param number 数值
     * @param n      保留小数点位数
     */
    public static BigDecimal toDecimal(double number, int n) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 is really 2.67499... and
        // becomes 2.67 at n=2, not 2.68; the float overload widens to double the same way.
        return new BigDecimal(number).setScale(n,
                BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 到成指定字符串列表(字符串格式中间以p分格)
     *
     * @param str 字符串
     * @param p   分割字符串
     */
    public static ArrayList<String> toList(String str, String p) {
        ArrayList<String> arr = new ArrayList<String>();
        int i = 0;
        // Walks delimiter to delimiter and trims each piece. For "a, b,,c" with ",", it yields
        // "a", then "b", then an empty piece that is skipped, then the tail "c", giving [a, b, c].
        // i = j + 1 steps over one character.
        while (true) {
            String temp;
            int j = -1;
            boolean flag = false;
            if ((j = str.indexOf(p, i)) != -1) {
                temp = str.substring(i, j).trim();
            } else {
                temp = str.substring(i).trim();
                flag = true;
            }
            if (!StrHelper.isEmpty(temp))
                arr.add(temp);
            if (flag)
                break;
            i = j + 1;
        }
        return arr;
    }

    /**
     * 到成指定字符串列表(字符串格式中间以p分格)
     *
     * @param str 字符串
     * @param p   分割字符串
     */
    public static String[] toArray(String str, String p) {
        ArrayList<String> list = StrHelper.toList(str, p);
        return list.toArray(new String[list.size()]);
    }

    /**
     * 转成指定长度的String数组
     *
     * @param str   字符串
     * @param p     分割字符串
     * @param count 总个数
     */
    public static String[] toArray(String str, String p, int count) {
        // Positions past the last token become "" and extra tokens are dropped: "a,b" with count 3
        // gives [a, b, ""].
        String[] arr = new String[count];
        String[] temp = StrHelper.toArray(str, p);
        for (int i = 0; i < count; i++) {
            try {
                arr[i] = temp[i];
            } catch (Exception e) {
                arr[i] = "";
            }
        }
        return arr;
    }

    /**
     * 转成指定长度的Int数组
     *
     * @param str   字符串
     * @param p     分割字符串
     * @param count 总个数
     */
    public static int[] toIntArray(String str, String p, int count) {
        int[] arr = new int[count];
        // Unlike toArray, this uses String.split, so p is a regex and empty tokens are kept.
        // Non-integer tokens and positions past the end both give 0: "1,x" with count 3 gives [1,
        // 0, 0].
        String[] temp = str.split(p);
        for (int i = 0; i < count; i++) {
            try {
                arr[i] = StrHelper.toInt(temp[i], 0);
            } catch (Exception e) {
                arr[i] = 0;
            }
        }
        return arr;
    }

    /**
     * 转成int，转换失败时返回默认值
     *
     * @param number 要转换的值
     */
    public static int toInt(Object number, int defaultvalue) {
        try {
            // A null number throws inside toString and falls back to the default; "12.5" also
            // gives the default.
            return Integer.parseInt(number.toString());
        } catch (Exception e) {
            return defaultvalue;
        }

    }

    /**
     * 转成long，转换失败时返回默认值
     *
     * @param number 要转换的值
     */
    public static long toLong(Object number, int defaultvalue) {
        try {
            // The int default is widened to long, and the double and float variants below widen it
            // the same way.
            return Long.parseLong(number.toString());
        } catch (Exception e) {
            return defaultvalue;
        }
    }


    /**
     * 转成double，转换失败时返回默认值
     *
     * @param number 要转换的值
     */
    public static double toDouble(Object number, int defaultvalue) {
        try {
            return Double.parseDouble(number.toString());
        } catch (Exception e) {
            return defaultvalue;
        }

    }

    /**
     * 转成float，转换失败时返回默认值
     *
     * @param number 要转换的值
     */
    public static float toFloat(Object number, int defaultvalue) {
        try {
            return Float.parseFloat(number.toString());
        } catch (Exception e) {
            return defaultvalue;
        }
    }

    /**
     * 转成Boolean，转成错误时给它赋为false
     */
    public static boolean toBool(String number) {
        try {
            // parseBoolean does not throw: it is true only for "true" in any letter case, and
            // false otherwise, null included.
            return Boolean.parseBoolean(number);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取当前字符长度相当于的px
     */
    public static float toTextWidth(String str) {
        // Measures with a fresh Paint at its default text size, not a view's size; the colour has
        // no effect on the width.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        return paint.measureText(str);
    }

}
