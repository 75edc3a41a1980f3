package com.eltator.gamebox.ui.socialircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltator.gamebox.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the magicIndicator field of SocietyCircleMemberActivity by looking up that id in a given
 * root view, which defaults to the window's decor view. Butter Knife's findRequiredViewAsType
 * throws if the view is missing or has another type. unbind clears both the field and the stored
 * target, so a second call throws IllegalStateException.
 */
public class SocietyCircleMemberActivity_ViewBinding implements Unbinder {
    private SocietyCircleMemberActivity target;

    @UiThread
    public SocietyCircleMemberActivity_ViewBinding(SocietyCircleMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SocietyCircleMemberActivity_ViewBinding(SocietyCircleMemberActivity target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SocietyCircleMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
    }
}
