/*
 * Holds a fixed, read-only catalog of the kinds of personal information the app collects, each
 * with a display title, a description of what is collected, its purpose and the usage scenes. The
 * private static list is built once at class load. `categories()` hands that same shared list to
 * every caller. `find` looks up one entry in it by key.
 */
package com.norsalia.users.tools;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Categories of collected personal information with their purposes and usage scenes. */
public final class PersonalInformationCatalog {

    /**
     * Eight categories, all with distinct keys; list order is the order callers receive. The
     * unmodifiable wrapper means any add, remove or set on the returned list throws
     * UnsupportedOperationException.
     */
    private static final List<Category> CATEGORIES = Collections.unmodifiableList(Arrays.asList(
            new Category(
                    "basic",
                    "用户基本信息",
                    "昵称、头像、性别、生日等您主动填写的资料。",
                    "用于完善个人资料并展示用户身份。",
                    "个人资料编辑：维护您的头像、昵称、性别和生日。",
                    "个人中心与社区互动：展示您的昵称和头像。"
            ),
            new Category(
                    "identity",
                    "用户身份信息",
                    "您在实名认证、物业身份认证或特定服务中主动提交的姓名、证件信息及认证资料。",
                    "用于确认用户身份、住户身份或特定服务资格。",
                    "实名认证：依法需要时完成身份核验。",
                    "物业住户认证：核验您与房屋、小区的关系。",
                    "养老档案：建立和管理您主动提交的养老服务资料。"
            ),
            new Category(
                    "usage",
                    "用户使用记录",
                    "搜索、浏览、收藏、订单、评价、发布内容及服务操作记录。",
                    "用于完成交易和服务流程，展示历史记录并改善使用体验。",
                    "商品与服务：搜索、浏览、收藏及下单。",
                    "订单服务：支付、查询、售后及评价。",
                    "社区服务：发布和查看社区互动内容。"
            ),
            new Category(
                    "account",
                    "账号信息",
                    "手机号码、用户账号标识及登录认证信息。",
                    "用于注册和登录账号、识别用户并保障账号安全。",
                    "账号登录：发送和校验验证码。",
                    "账号管理：绑定手机、修改密码和注销账号。",
                    "安全校验：识别账号并保障登录安全。"
            ),
            new Category(
                    "location",
                    "位置信息",
                    "经纬度、所在城市、您选择的小区或收货地址位置信息。",
                    "用于匹配所在城市及小区服务，计算商家距离、配送范围和可用服务。",
                    "首页与物业：展示当地便民、物业及社区服务。",
                    "便民点餐：查询附近商家、计算距离和配送范围。",
                    "地址服务：新增或选择收货地址、进行地图选点。"
            ),
            new Category(
                    "device",
                    "设备信息",
                    "应用生成的设备标识、设备型号、设备品牌及制造商、操作系统版本、应用版本和网络状态。",
                    "用于保障登录和交易安全，进行服务适配、故障诊断及基础网络通信。",
                    "应用运行：适配设备和系统版本。",
                    "登录与交易：进行必要的安全校验。",
                    "异常诊断：定位应用运行或网络问题。"
            ),
            new Category(
                    "media",
                    "图片及媒体信息",
                    "您主动拍摄或选择上传的图片、头像及相关媒体文件。",
                    "用于完成头像设置、信息发布、凭证或现场图片提交。",
                    "头像修改：拍摄或选择头像。",
                    "内容发布：上传报修、社区、房源及评价图片。",
                    "售后服务：上传相关凭证或现场材料。"
            ),
            new Category(
                    "contacts",
                    "通讯录信息",
                    "您主动选择的联系人姓名和电话号码。",
                    "用于帮助您快速填写联系人信息。",
                    "跑腿或配送地址：点击从通讯录选择联系人时读取所选联系人。"
            )
    ));

    private PersonalInformationCatalog() {}

    /**
     * Returns the shared list itself, not a copy, so every caller sees the same instances in the
     * same order.
     */
    public static List<Category> categories() { return CATEGORIES; }

    /**
     * Linear scan with exact, case-sensitive comparison against each key; the first match is
     * returned. A null or unknown key returns null, so "Location" finds nothing while "location"
     * finds the location category.
     */
    public static Category find(String key) {
        if (key == null) return null;
        for (Category category : CATEGORIES) if (key.equals(category.key)) return category;
        return null;
    }

    /**
     * Immutable entry whose constructor is private, so instances exist only in the catalog above.
     * Public final fields replace getters.
     */
    public static final class Category {
        public final String key;
        public final String title;
        public final String collectedInformation;
        public final String purpose;
        /**
         * Holds between one and three entries per category in this catalog, for example one for
         * contacts and two for basic.
         */
        public final List<String> scenes;

        private Category(String key, String title, String collectedInformation,
                String purpose, String... scenes) {
            this.key = key;
            this.title = title;
            this.collectedInformation = collectedInformation;
            this.purpose = purpose;
            // The varargs array is created by each constructor call here and wrapped read-only, so
            // the scenes list cannot be changed through this field.
            this.scenes = Collections.unmodifiableList(Arrays.asList(scenes));
        }
    }
}
