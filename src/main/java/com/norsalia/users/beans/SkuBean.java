/*
 * Holds one spec group: a name in fatherTypeName, its options in childSkuBeen and two int
 * positions, pos and checkedPos. Each ChildSkuBean pairs an option name with a flag for whether it
 * may be chosen, and that flag starts true.
 */
package com.norsalia.users.beans;

import java.util.List;

public class SkuBean {
    private int pos=0;
    private String fatherTypeName;
    /**
     * Starts at -1, which is not a valid list index, while pos starts at 0; calling
     * childSkuBeen.get with -1 would throw, so readers must check it first.
     */
    private int checkedPos =-1;
    public String getFatherTypeName() {
        return fatherTypeName;
    }

    public void setFatherTypeName(String fatherTypeName) {
        this.fatherTypeName = fatherTypeName;
    }

    public int getCheckedPos() {
        return checkedPos;
    }

    public void setCheckedPos(int checkedPos) {
        this.checkedPos = checkedPos;
    }

    private List<ChildSkuBean> childSkuBeen;
    public List<ChildSkuBean> getChildSkuBeen() {
        return childSkuBeen;
    }
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
    /**
     * Stores the caller's list reference, not a copy.
     */
    public void setChildSkuBeen(List<ChildSkuBean> childSkuBeen) {
        this.childSkuBeen = childSkuBeen;


    }

    public static class ChildSkuBean {
        /**
         * typeName : ***
         */

        private String typeName;
        private boolean  isCanCheck = true;  //能否被选中
        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isCanCheck() {
            return isCanCheck;
        }

        public void setCanCheck(boolean canCheck) {
            isCanCheck = canCheck;
        }
    }
}
