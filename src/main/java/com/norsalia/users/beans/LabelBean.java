package com.norsalia.users.beans;

import java.io.Serializable;

public class LabelBean implements Serializable {
    /**
     * typeId : 1001
     * typeName : 推荐
     * rn : 1
     */

    public String typeId;
    public String typeName;
    public String rn;
    /**
     * Both flags default to 0. For state, 0 means not selected and 1 means selected.
     */
    public int isnew = 0;
    public int state = 0;// 0 未选中 1选中
}
