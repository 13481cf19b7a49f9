/*
 * Shows buying notes with GoodCashAdapter's rows and only swaps a null list for an empty one, so
 * the parent always gets a list.
 */
package com.norsalia.users.adapters;

import android.content.Context;

import com.norsalia.users.beans.BuyTipBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买须知：一条须知一行（标题和内容），和 GoodCashAdapter 的行一样；没有须知时不显示行。
 */
public class BuyNotesAdapter extends GoodCashAdapter {

    public BuyNotesAdapter(Context context, List<BuyTipBean> buyNotes) {
        super(context, buyNotes == null ? new ArrayList<BuyTipBean>() : buyNotes);
    }
}
