/*
 * Holds one shop's name together with the ticket items to list under it. A list can then show the
 * name once and that shop's tickets below it.
 */
package com.norsalia.users.activitys.songshui.bean;

import java.util.List;

/**
 * The water tickets of one shop, grouped on the client for the ticket list.
 */
public class ShopTicketGroupBean {

    private String shopName;
    private List<WaterGoodsDetailBean> tickets;

    /**
     * Keeps the list reference it is given. Later changes to that list show through getTickets.
     */
    public ShopTicketGroupBean(String shopName, List<WaterGoodsDetailBean> tickets) {
        this.shopName = shopName;
        this.tickets = tickets;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<WaterGoodsDetailBean> getTickets() {
        return tickets;
    }

    public void setTickets(List<WaterGoodsDetailBean> tickets) {
        this.tickets = tickets;
    }
}
