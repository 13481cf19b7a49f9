/*
 * Builds the catalogue of app screens as one flat, ordered list of SketchRouteItem entries: a
 * group heading is added, then the routes that sit under it, and so on to the end. Each route
 * pairs a Chinese label and a short tag string ("接口", "Mock", "复用旧页" or a "Sketch …" reference)
 * with the Activity class it opens. The list is the only output, and nothing else here holds
 * state.
 */
package com.norsalia.users.activitys;

import com.norsalia.users.activitys.jiazheng.JiaZhengMainTabAct;
import com.norsalia.users.activitys.jiazheng.JiazhengGoodsListAct;
import com.norsalia.users.activitys.job.JobMainAct;
import com.norsalia.users.activitys.pintuan.PinTuanMainAct;
import com.norsalia.users.activitys.wxapi.ErShouMainAct;
import com.norsalia.users.beans.SketchRouteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state and exposes only the static factory below.
 */
public final class SketchRouteRegistry {
    /**
     * The private constructor stops the class from being instantiated.
     */
    private SketchRouteRegistry() {}

    /**
     * Each call returns a newly built ArrayList. A caller can reorder or trim its copy without
     * affecting later calls, and the insertion order here is the order callers receive.
     */
    public static List<SketchRouteItem> create() {
        // A plain mutable list: the order of the add calls below is the only thing that keeps each
        // route directly after its group heading.
        List<SketchRouteItem> list = new ArrayList<>();

        // Group entries take only a title and no target class; the routes added after it, up to
        // the next group call, follow it in the list.
        list.add(SketchRouteItem.group("订单与支付"));
        // The same Activity class may back several labels. PropertyOrderListAct is also registered
        // under "物业缴费" in the property-services group.
        list.add(SketchRouteItem.route("物业费订单", "接口", PropertyOrderListAct.class));
        list.add(SketchRouteItem.route("物业费订单详情", "接口", PropertyOrderDetailAct.class));
        list.add(SketchRouteItem.route("帮取快递订单", "接口", PickupOrderListAct.class));
        list.add(SketchRouteItem.route("帮取快递订单详情", "接口", PickupOrderDetailAct.class));
        list.add(SketchRouteItem.route("评论订单", "接口", PickupOrderEvaluateAct.class));
        // The tag is passed through as given. CheckoutPreviewAct appears here as "Mock" and again
        // later for "团购付款".
        list.add(SketchRouteItem.route("收银台", "Mock", CheckoutPreviewAct.class));

        list.add(SketchRouteItem.group("房产与地址"));
        list.add(SketchRouteItem.route("选择小区", "接口", ChooseCommunityAct.class));
        list.add(SketchRouteItem.route("我的房产", "接口", MyHouseListAct.class));
        list.add(SketchRouteItem.route("添加房产", "接口", AddHouseAct.class));
        list.add(SketchRouteItem.route("房产详情", "接口", MyHouseDetailAct.class));
        // "复用旧页" entries point at existing activity classes rather than new ones. Several of these
        // classes are imported from other subpackages.
        list.add(SketchRouteItem.route("我的地址", "复用旧页", AddressListAct.class));
        list.add(SketchRouteItem.route("添加地址", "接口", AddAddressAct.class));
        list.add(SketchRouteItem.route("定位地址", "复用旧页", SearchAddressAct.class));
        list.add(SketchRouteItem.route("我的车位申请", "接口", MyParkingApplyListAct.class));
        list.add(SketchRouteItem.route("车位申请详情", "接口", MyParkingApplyDetailAct.class));
        list.add(SketchRouteItem.route("停车位出租", "接口", ParkingRentalListAct.class));
        list.add(SketchRouteItem.route("申请租赁", "接口", ParkingRentalApplyAct.class));

        list.add(SketchRouteItem.group("物业服务"));
        list.add(SketchRouteItem.route("邻里互助", "Mock", NeighborHelpAct.class));
        list.add(SketchRouteItem.route("邻里互助详情", "Mock", NeighborHelpDetailAct.class));
        // Duplicates the target of the first order route, so any change to PropertyOrderListAct
        // affects both entries.
        list.add(SketchRouteItem.route("物业缴费", "接口", PropertyOrderListAct.class));
        list.add(SketchRouteItem.route("报事报修", "接口", RepairReportListAct.class));
        list.add(SketchRouteItem.route("报事报修详情", "接口", RepairDetailAct.class));
        list.add(SketchRouteItem.route("上报报事报修", "接口", RepairSubmitAct.class));
        list.add(SketchRouteItem.route("投诉建议", "接口", SuggestionListAct.class));
        list.add(SketchRouteItem.route("投诉建议详情", "接口", SuggestionDetailAct.class));
        list.add(SketchRouteItem.route("提交投诉建议", "接口", SuggestionSubmitAct.class));
        list.add(SketchRouteItem.route("老人登记", "接口", AddOldManAct.class));
        list.add(SketchRouteItem.route("老人档案", "接口", OldManInfoAct.class));
        list.add(SketchRouteItem.route("帮取快递", "接口", HelpPickUpAct.class));
        list.add(SketchRouteItem.route("办事窗口", "接口", PropertyOfficeListAct.class));
        list.add(SketchRouteItem.route("评价列表", "接口", PickupEvaluateListAct.class));

        list.add(SketchRouteItem.group("社区互动与活动"));
        list.add(SketchRouteItem.route("社区投票", "接口", CommunityVoteListAct.class));
        list.add(SketchRouteItem.route("投票详情", "接口", CommunityVoteDetailAct.class));
        list.add(SketchRouteItem.route("政策公告", "接口", PolicyNoticeListAct.class));
        list.add(SketchRouteItem.route("公告详情", "接口", PolicyNoticeDetailAct.class));
        list.add(SketchRouteItem.route("活动报名", "接口", PropertyActivityListAct.class));
        list.add(SketchRouteItem.route("活动详情", "接口", PropertyActivityDetailAct.class));
        list.add(SketchRouteItem.route("报名页", "接口", PropertyActivitySignAct.class));
        list.add(SketchRouteItem.route("我的活动报名", "接口", MyActivitySignListAct.class));

        list.add(SketchRouteItem.group("便民生活"));
        // The tag here is a free-form string kept verbatim; the route factory receives it exactly
        // as written, like the shorter tags.
        list.add(SketchRouteItem.route("外卖", "Sketch 134:10345", PropertyTakeoutAct.class));
        list.add(SketchRouteItem.route("特价外卖", "复用旧页", WaimaiMainTabAct.class));
        list.add(SketchRouteItem.route("家政", "复用旧页", JiaZhengMainTabAct.class));
        // Shares JiaZhengMainTabAct with the entry above. The two routes differ only by label,
        // since no extra data is passed to tell them apart.
        list.add(SketchRouteItem.route("家政分类", "复用旧页", JiaZhengMainTabAct.class));
        list.add(SketchRouteItem.route("分类商家", "复用旧页", JiazhengGoodsListAct.class));
        list.add(SketchRouteItem.route("二手物品", "复用旧页", ErShouMainAct.class));
        list.add(SketchRouteItem.route("团购", "复用旧页", PinTuanMainAct.class));
        list.add(SketchRouteItem.route("团购付款", "Mock", CheckoutPreviewAct.class));
        list.add(SketchRouteItem.route("异业联盟", "复用旧页", AreaModularMainAct.class));
        list.add(SketchRouteItem.route("一键订水", "Sketch 54:2091", PropertyWaterAct.class));
        list.add(SketchRouteItem.route("房屋租售", "复用旧页", HouseAct.class));
        list.add(SketchRouteItem.route("招聘求职", "复用旧页", JobMainAct.class));
        list.add(SketchRouteItem.route("特惠旅游", "Sketch 134:11598", CommunityTravelAct.class));
        list.add(SketchRouteItem.route("居家养老", "Mock", CommunityCareAct.class));
        list.add(SketchRouteItem.route("城市圈", "复用旧页", MainTabAct.class));
        // Both 城市圈 entries open MainTabAct with no distinguishing argument, as do 首页 and 我的 below.
        list.add(SketchRouteItem.route("城市圈详情", "复用旧页", MainTabAct.class));
        list.add(SketchRouteItem.route("地图模式", "复用旧页", HouseMapAct.class));
        // Reuses HouseAct, already registered as 房屋租售, under a detail label.
        list.add(SketchRouteItem.route("房屋租售详情", "复用旧页", HouseAct.class));

        list.add(SketchRouteItem.group("消息与账户"));
        list.add(SketchRouteItem.route("新版个人中心", "Sketch 54:4127", NewPersonalCenterAct.class));
        list.add(SketchRouteItem.route("首页", "复用旧页", MainTabAct.class));
        list.add(SketchRouteItem.route("我的", "复用旧页", MainTabAct.class));
        list.add(SketchRouteItem.route("消息中心", "复用旧页", MessageListAct.class));
        list.add(SketchRouteItem.route("客服聊天", "复用旧页", WeiChatServiceAct.class));
        list.add(SketchRouteItem.route("积分", "复用旧页", MyJifenAct.class));
        list.add(SketchRouteItem.route("收益明细", "复用旧页", JifenDetailAct.class));
        list.add(SketchRouteItem.route("兑换金额", "复用旧页", JifenExchangeAct.class));
        list.add(SketchRouteItem.route("兑换规则", "Mock", PointExchangeRuleAct.class));
        list.add(SketchRouteItem.route("浏览商品", "Mock", PointGoodsListAct.class));

        list.add(SketchRouteItem.group("红白事"));
        list.add(SketchRouteItem.route("红白事主页", "接口", RedWhiteListAct.class));
        list.add(SketchRouteItem.route("发布", "接口", RedWhitePublishAct.class));
        list.add(SketchRouteItem.route("我的发布", "接口", RedWhiteMineAct.class));
        list.add(SketchRouteItem.route("红白事详情", "接口", RedWhiteDetailAct.class));
        list.add(SketchRouteItem.route("置顶申请", "接口", RedWhiteTopApplyAct.class));
        // The last group ends at the end of the list, since no closing marker is added.
        return list;
    }
}
