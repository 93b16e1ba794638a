/*
 * Binds the alias activity's toolbar, taken from the window's decor view or from a given view, to
 * the activity's `toolbar` field. `unbind` clears it again and throws if called a second time.
 */
package com.evribex.mailbox.ui.user_aliases_screen.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UserAliasesActivity_ViewBinding implements Unbinder {
  private UserAliasesActivity target;

  public UserAliasesActivity_ViewBinding(UserAliasesActivity target) {
    // The one-argument form searches the whole window's decor view, so it only works once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public UserAliasesActivity_ViewBinding(UserAliasesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UserAliasesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
