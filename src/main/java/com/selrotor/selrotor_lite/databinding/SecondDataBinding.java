/*
 * Declares the typed handles for second_data: eighteen TextViews, set once in the constructor from
 * the views SecondDataBindingImpl found, and a FinancialData value that is written only through
 * setSecondData.
 */
package com.selrotor.selrotor_lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrotor.selrotor_lite.FinancialData;

/**
 * Holds one final reference per value view of second_data, the block that activity_analysis
 * includes, plus the FinancialData that ActivityAnalysisBindingImpl hands on to it.
 */
public abstract class SecondDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEps;

  @NonNull
  public final TextView tvPeg;

  @NonNull
  public final TextView tvPmargin;

  @NonNull
  public final TextView tvOmargin;

  @NonNull
  public final TextView tvBookValue;

  @NonNull
  public final TextView tvGrossProfit;

  @NonNull
  public final TextView tvQtrlyRevGth;

  @NonNull
  public final TextView tvQtrlyEarGth;

  @NonNull
  public final TextView tvRoa;

  @NonNull
  public final TextView tvRoe;

  @NonNull
  public final TextView tvPe1;

  @NonNull
  public final TextView tvPbv;

  @NonNull
  public final TextView tvPs;

  @NonNull
  public final TextView tvPcf;

  @NonNull
  public final TextView tvInsider;

  @NonNull
  public final TextView tvInsti;

  @NonNull
  public final TextView tvShort;

  @NonNull
  public final TextView tvMthShort;

  @Bindable
  protected FinancialData mSecondData;

  /**
   * All eighteen view parameters have the type TextView, so their order must match slots 1 to 18
   * in SecondDataBindingImpl; swapping two would make each field name the other view, and no
   * compile error would show it. The subclass passes 0 as _localFieldCount because the binding
   * observes no fields.
   */
  protected SecondDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEps, TextView tvPeg, TextView tvPmargin, TextView tvOmargin, TextView
      tvBookValue, TextView tvGrossProfit, TextView tvQtrlyRevGth, TextView tvQtrlyEarGth,
      TextView tvRoa, TextView tvRoe, TextView tvPe1, TextView tvPbv, TextView tvPs, TextView
      tvPcf, TextView tvInsider, TextView tvInsti, TextView tvShort, TextView tvMthShort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEps = tvEps;
    this.tvPeg = tvPeg;
    this.tvPmargin = tvPmargin;
    this.tvOmargin = tvOmargin;
    this.tvBookValue = tvBookValue;
    this.tvGrossProfit = tvGrossProfit;
    this.tvQtrlyRevGth = tvQtrlyRevGth;
    this.tvQtrlyEarGth = tvQtrlyEarGth;
    this.tvRoa = tvRoa;
    this.tvRoe = tvRoe;
    this.tvPe1 = tvPe1;
    this.tvPbv = tvPbv;
    this.tvPs = tvPs;
    this.tvPcf = tvPcf;
    this.tvInsider = tvInsider;
    this.tvInsti = tvInsti;
    this.tvShort = tvShort;
    this.tvMthShort = tvMthShort;
  }

  /**
   * SecondDataBindingImpl's version only stores the argument, and null is accepted.
   */
  public abstract void setSecondData(@Nullable FinancialData secondData);
}
