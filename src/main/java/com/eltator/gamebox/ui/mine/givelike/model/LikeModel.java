/*
 * Model role of the like contract, with no members of its own.
 */
package com.eltator.gamebox.ui.mine.givelike.model;

import com.eltator.gamebox.ui.mine.givelike.contract.LikeContract;

public class LikeModel implements LikeContract.Model {

}
