/*
 * Connects InitInfoActivity's annotated fields to its layout views and undoes the binding on
 * unbind. The constructor looks up each id under a root view, the decor view by default, and
 * assigns the typed views into the activity. Only the avatar view gets a click listener. That
 * listener forwards to the activity's onClick and is kept in viewIvAvatar so unbind can remove it.
 * unbind nulls every bound field and throws if it is called twice.
 */
package com.eltator.gamebox.ui.initinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltator.commonlib.commomwidget.CircleImageView;
import com.eltator.gamebox.R;

public class InitInfoActivity_ViewBinding implements Unbinder {
    private InitInfoActivity target;

    @UiThread
    public InitInfoActivity_ViewBinding(InitInfoActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public InitInfoActivity_ViewBinding(InitInfoActivity target, View source) {
        this.target=target;
        View ivAvatar;
        // findRequiredView throws IllegalStateException quoting this description if the id is
        // missing, and castView does the same if the view is not a CircleImageView.
        ivAvatar=  Utils.findRequiredView(source,R.id.ivAvatar,"field 'ivAvatar' and method 'onClick'");
        target.ivAvatar=  Utils.castView(ivAvatar,R.id.ivAvatar,"field 'ivAvatar'",CircleImageView.class);
        viewIvAvatar=ivAvatar;
          ivAvatar.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick( View p0) {
                // Here target is the constructor parameter captured by the listener, not the field
                // that unbind clears.
                target.onClick(p0);
              }
          });
          target.ivBack=  Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'",  ImageView.class);
          target.tvBirthday=  Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'",  TextView.class);
          target.tvSex=  Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'",  TextView.class);
          target.tvJump=  Utils.findRequiredViewAsType(source, R.id.tvJump, "field 'tvJump'",  TextView.class);
          target.etName=  Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'",  EditText.class);
    }
      @Override
    @CallSuper
      public void unbind() {
          InitInfoActivity target=  this.target;
          if(target==null)     throw  new  java.lang.IllegalStateException ("Bindings already cleared.");
          this. target=null;
          target.ivAvatar=null;
          target.ivBack=null;
          target.tvBirthday=null;
          target.tvSex=null;
          target.tvJump=null;
          target.etName=null;
          // Removing the listener drops the listener's reference to the activity.
          viewIvAvatar.setOnClickListener(null);
          viewIvAvatar=null;
      }
    private  View viewIvAvatar;
}
