/*
 * Holds one job fair response: the ResultBean base carries the result code and the nested DataBean
 * carries the fair's contact phone, time range, counts, banner, name and intro. isSuccess decides
 * success from the result code alone, so a caller should check it before trusting getResult. The
 * fields have no logic beyond their getters and setters; they are filled and read only through
 * these accessors.
 */
package com.norsalia.users.activitys.job.bean;

import com.norsalia.users.beans.ResultBean;

public class JobFairBean extends ResultBean {
    /**
     * Stays null until setResult is called, so a failed or empty response can leave it null and
     * callers must check before reading DataBean fields.
     */
    private DataBean result;


    public DataBean getResult() {
        return result;
    }

    public void setResult(DataBean result) {
        this.result = result;
    }

    /**
     * Start and end times are kept as the strings received, with no parsing or ordering check
     * here. The three counts are primitive ints, so a value that is never set reads as 0 rather
     * than null.
     */
    public static class DataBean {
        /**
         * 联系电话
         */
        private String contactPhone;
        /**
         * 开始时间
         */
        private String startTime;
        /**
         * 结束时间
         */
        private String endTime;
        /**
         * 参会企业数
         */
        private int enterpriseNum;
        /**
         * 待聘职位数
         */
        private int jobNum;
        /**
         * 在招人数
         */
        private int recruitNum;
        /**
         * 招聘会图片
         */
        private String fairBanner;
        /**
         * 招聘会名称
         */
        private String fairName;
        /**
         * 招聘会详情
         */
        private String fairIntro;

        /**
         * Banner is the fair's image reference kept as a plain string; nothing here checks its
         * form.
         */
        public String getFairBanner() {
            return fairBanner;
        }

        public void setFairBanner(String fairBanner) {
            this.fairBanner = fairBanner;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getEnterpriseNum() {
            return enterpriseNum;
        }

        public void setEnterpriseNum(int enterpriseNum) {
            this.enterpriseNum = enterpriseNum;
        }

        public int getJobNum() {
            return jobNum;
        }

        public void setJobNum(int jobNum) {
            this.jobNum = jobNum;
        }

        public int getRecruitNum() {
            return recruitNum;
        }

        public void setRecruitNum(int recruitNum) {
            this.recruitNum = recruitNum;
        }

        public String getFairName() {
            return fairName;
        }

        public void setFairName(String fairName) {
            this.fairName = fairName;
        }

        public String getFairIntro() {
            return fairIntro;
        }

        public void setFairIntro(String fairIntro) {
            this.fairIntro = fairIntro;
        }
    }


    /**
     * The literal "0" is the receiver of equals, so a null result code returns false instead of
     * throwing; any code other than exactly "0", such as "00" or " 0", also counts as failure.
     */
    public boolean isSuccess() {
        return "0".equals(getResultcode());
    }
}
