/*
 * Models a configuration response as a result code, a description and a nested Result of string
 * fields. Both levels implement Serializable, so the whole bean can be written out with Java
 * serialization. Result holds many groups of three strings that share a prefix letter (dis,
 * content and end_time), plus rate and giftConfig, all exposed by plain getters and setters. Only
 * getPinHaoFanDis adds logic: it passes f_dis through firstNotEmpty, so callers get an empty
 * string instead of null, empty or "0".
 */
package com.norsalia.users.beans.purses;

import java.io.Serializable;

public class PursesConfigBean implements Serializable {

    /**
     * Null until setResult is called, so callers of getResult must allow for null.
     */
    private Result result;
    /**
     * The code and description are kept as raw strings; nothing in this class checks or parses
     * them.
     */
    private String resultcode;
    private String resultdesc;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public String getResultdesc() {
        return resultdesc;
    }

    public void setResultdesc(String resultdesc) {
        this.resultdesc = resultdesc;
    }

    /**
     * Result must itself be Serializable because the outer bean holds it in a field. Otherwise,
     * serializing a bean with a non-null result would fail with NotSerializableException.
     */
    public static class Result implements Serializable  {

        /**
         * Every value is stored as a raw string. Nothing here parses numbers, checks ranges or
         * reads dates, so each getter returns exactly what was set, including null.
         */
        private String giftConfig;
        /**
         * Each prefix letter names a group of three fields (dis, content and end_time) that are
         * read and written independently. Setting one field of a group leaves the other two
         * unchanged.
         */
        private String f_dis;
        private String f_content;
        private String f_end_time;
        private String s_dis;
        private String s_content;
        private String s_end_time;
        /**
         * rate stands outside the lettered groups. Any numeric conversion is left to the caller.
         */
        private String rate;
        private String w_dis;
        private String w_content;
        private String w_end_time;
        private String h_dis;
        private String h_content;
        private String h_end_time;
        private String c_dis;
        private String c_content;
        private String c_end_time;
        private String t_dis;
        private String t_content;
        private String t_end_time;
        private String p_dis;
        private String p_content;
        private String p_end_time;
        private String y_dis;
        private String y_content;
        private String y_end_time;
        private String r_dis;
        private String r_content;
        private String r_end_time;

        /**
         * 平耗返的描述，取自f_dis
         */
        public String getPinHaoFanDis(){
            // Unlike getF_dis, this never returns null. An f_dis of null, "" or "0" becomes "".
            // For example, f_dis "0" gives "" and f_dis "5" gives "5".
            return firstNotEmpty(f_dis);
        }

        /**
         * 取第一个不为空或0的字符串
         */
        private String firstNotEmpty(String... strings){
            // The varargs array is null only when a caller passes an explicit null array; that
            // case is treated the same as having no candidates.
            if(strings == null){
                return "";
            }

            // Candidates are checked in argument order and the first acceptable one wins, so
            // argument order sets priority. For example, (null, "0", "3", "4") returns "3".
            for(String str:strings){
                // Only the exact literal "0" is rejected, along with null and empty. Other forms
                // such as "0.0", "00" or " " pass through unchanged.
                if(str != null && str.length() > 0 && !"0".equals(str)){
                    return str;
                }
            }

            // Reached when every candidate was rejected or the array was empty.
            return "";
        }

        /**
         * Raw accessor that returns f_dis as stored, which may be null or "0". Use getPinHaoFanDis
         * for the filtered value.
         */
        public String getF_dis() {
            return f_dis;
        }

        public void setF_dis(String f_dis) {
            this.f_dis = f_dis;
        }

        public String getF_content() {
            return f_content;
        }

        public void setF_content(String f_content) {
            this.f_content = f_content;
        }

        public String getF_end_time() {
            return f_end_time;
        }

        public void setF_end_time(String f_end_time) {
            this.f_end_time = f_end_time;
        }

        public String getS_dis() {
            return s_dis;
        }

        public void setS_dis(String s_dis) {
            this.s_dis = s_dis;
        }

        public String getS_content() {
            return s_content;
        }

        public void setS_content(String s_content) {
            this.s_content = s_content;
        }

        public String getS_end_time() {
            return s_end_time;
        }

        public void setS_end_time(String s_end_time) {
            this.s_end_time = s_end_time;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getGiftConfig() {
            return giftConfig;
        }

        public void setGiftConfig(String giftConfig) {
            this.giftConfig = giftConfig;
        }

        public String getW_dis() {
            return w_dis;
        }

        public void setW_dis(String w_dis) {
            this.w_dis = w_dis;
        }

        public String getW_content() {
            return w_content;
        }

        public void setW_content(String w_content) {
            this.w_content = w_content;
        }

        public String getW_end_time() {
            return w_end_time;
        }

        public void setW_end_time(String w_end_time) {
            this.w_end_time = w_end_time;
        }

        public String getH_dis() {
            return h_dis;
        }

        public void setH_dis(String h_dis) {
            this.h_dis = h_dis;
        }

        public String getH_content() {
            return h_content;
        }

        public void setH_content(String h_content) {
            this.h_content = h_content;
        }

        public String getH_end_time() {
            return h_end_time;
        }

        public void setH_end_time(String h_end_time) {
            this.h_end_time = h_end_time;
        }

        public String getC_dis() {
            return c_dis;
        }

        public void setC_dis(String c_dis) {
            this.c_dis = c_dis;
        }

        public String getC_content() {
            return c_content;
        }

        public void setC_content(String c_content) {
            this.c_content = c_content;
        }

        public String getC_end_time() {
            return c_end_time;
        }

        public void setC_end_time(String c_end_time) {
            this.c_end_time = c_end_time;
        }

        public String getT_dis() {
            return t_dis;
        }

        public void setT_dis(String t_dis) {
            this.t_dis = t_dis;
        }

        public String getT_content() {
            return t_content;
        }

        public void setT_content(String t_content) {
            this.t_content = t_content;
        }

        public String getT_end_time() {
            return t_end_time;
        }

        public void setT_end_time(String t_end_time) {
            this.t_end_time = t_end_time;
        }

        public String getP_dis() {
            return p_dis;
        }

        public void setP_dis(String p_dis) {
            this.p_dis = p_dis;
        }

        public String getP_content() {
            return p_content;
        }

        public void setP_content(String p_content) {
            this.p_content = p_content;
        }

        public String getP_end_time() {
            return p_end_time;
        }

        public void setP_end_time(String p_end_time) {
            this.p_end_time = p_end_time;
        }

        public String getY_dis() {
            return y_dis;
        }

        public void setY_dis(String y_dis) {
            this.y_dis = y_dis;
        }

        public String getY_content() {
            return y_content;
        }

        public void setY_content(String y_content) {
            this.y_content = y_content;
        }

        public String getY_end_time() {
            return y_end_time;
        }

        public void setY_end_time(String y_end_time) {
            this.y_end_time = y_end_time;
        }

        public String getR_dis() {
            return r_dis;
        }

        public void setR_dis(String r_dis) {
            this.r_dis = r_dis;
        }

        public String getR_content() {
            return r_content;
        }

        public void setR_content(String r_content) {
            this.r_content = r_content;
        }

        public String getR_end_time() {
            return r_end_time;
        }

        public void setR_end_time(String r_end_time) {
            this.r_end_time = r_end_time;
        }
    }
}
