/*
 * Holds two lists of game categories, one as myList and one as allList, so both can be passed
 * around as a single value.
 */
package com.eltator.gamebox.base;

import com.eltator.commonlib.db.entity.GameCategoryBean;

import java.util.List;

public class GameCategoryWrapper {
    private List<GameCategoryBean> myList;
    private List<GameCategoryBean> allList;

    /**
     * Both lists are stored by reference, so later changes to the caller's lists show through the
     * getters.
     */
    public GameCategoryWrapper(List<GameCategoryBean> myList, List<GameCategoryBean> allList) {
        this.myList = myList;
        this.allList = allList;
    }

    public List<GameCategoryBean> getMyList() {
        return myList;
    }

    public void setMyList(List<GameCategoryBean> myList) {
        this.myList = myList;
    }

    public List<GameCategoryBean> getAllList() {
        return allList;
    }

    public void setAllList(List<GameCategoryBean> allList) {
        this.allList = allList;
    }
}
