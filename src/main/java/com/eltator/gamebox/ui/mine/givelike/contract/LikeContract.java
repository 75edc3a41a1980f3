/*
 * Declares empty Presenter, View and Model roles for the like screen.
 */
package com.eltator.gamebox.ui.mine.givelike.contract;

public interface LikeContract {
    public interface Presenter {

    }

    public interface View {
        
    }

    public interface Model {
        
    }
}
