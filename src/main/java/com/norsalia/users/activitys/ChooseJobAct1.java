/*
 * Keeps the chosen jobs in the static chooseDatas list as well: an empty selection is seeded from
 * it on open, and each confirmed choice replaces what it holds.
 */
package com.norsalia.users.activitys;

import com.norsalia.users.beans.JobBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择职位（招聘发布、求职编辑用）：与 ChooseJobAct 相同，选中的职位另外放在静态的 chooseDatas 里，
 * 打开方在返回时从这里读取，离开时自己清空。打开时 chooseDatas 里的职位作为已选。
 */
public class ChooseJobAct1 extends ChooseJobAct {

    public static List<JobBean> chooseDatas = new ArrayList<>();

    @Override
    public void doBusiness(android.content.Context mContext) {
        // Seeds only when nothing is selected yet, so an existing selection is not doubled by the
        // static list.
        if (selected.isEmpty()) {
            selected.addAll(chooseDatas);
        }
        super.doBusiness(mContext);
    }

    @Override
    protected void onJobsChosen(ArrayList<JobBean> jobs) {
        // Clearing first means the list holds only the latest choice.
        chooseDatas.clear();
        chooseDatas.addAll(jobs);
        super.onJobsChosen(jobs);
    }
}
