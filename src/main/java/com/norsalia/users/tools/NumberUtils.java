/*
 * Formats price strings and doubles as yuan text and compares decimal strings, treating
 * unparseable input as zero.
 */
package com.norsalia.users.tools;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtils {

    /**
     * Null or non-numeric text formats as ￥0; the value passes through double before formatting.
     */
    public static String formatMoney(String price){
        BigDecimal priceBigDecimal ;
        try{
            priceBigDecimal = new BigDecimal(price);
        }catch (Exception e){
            priceBigDecimal = new BigDecimal("0");
        }
        return formatMoney(priceBigDecimal.doubleValue());
    }

    public static String formatMoney(double price){
        // Up to two decimals with no trailing zeros, e.g. 3.456 gives ￥3.46 and 5 gives ￥5.
        DecimalFormat dff = new DecimalFormat("￥#.##");
        return dff.format(price);
    }

    public static String formatMoneyWithZero(String price){
        BigDecimal priceBigDecimal ;
        try{
            priceBigDecimal = new BigDecimal(price);
        }catch (Exception e){
            priceBigDecimal = new BigDecimal("0");
        }
        return formatMoneyWithZero(priceBigDecimal.doubleValue());
    }

    public static String formatMoneyWithZero(double price){
        // Always two decimals, e.g. 5 gives ￥5.00.
        DecimalFormat dff = new DecimalFormat("￥0.00");
        return dff.format(price);
    }

    public static BigDecimal getBigDecimal(String value){
        BigDecimal bigDecimal;
        try{
              bigDecimal = new BigDecimal(value);
        }catch (Exception e){
              bigDecimal=new BigDecimal(0);
        }
        return bigDecimal;
    }

    /**
     * Two nulls are equal and one null is not; otherwise values compare numerically, so 1.0 equals
     * 1 and unparseable text equals 0.
     */
    public static boolean decimalEquals(String s1,String s2){
        if(s1==null){
            return s2==null;
        }
        return !(s2==null || getBigDecimal(s1).compareTo(getBigDecimal(s2))!=0);
    }

}
