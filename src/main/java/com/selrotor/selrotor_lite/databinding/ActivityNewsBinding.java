/*
 * Declares typed handles for the home button, toolbar and company text of activity_news;
 * ActivityNewsBindingImpl finds these views and passes them in, and the fields never change
 * afterwards.
 */
package com.selrotor.selrotor_lite.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one final reference per view of activity_news that NewsActivity reads through the binding.
 */
public abstract class ActivityNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton home;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCompany;

  /**
   * The argument order is home, toolbar, tvCompany, which is why the subclass casts slots 2, 1 and
   * 3 in that order.
   */
  protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton home, Toolbar toolbar, TextView tvCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.home = home;
    this.toolbar = toolbar;
    this.tvCompany = tvCompany;
  }
}
