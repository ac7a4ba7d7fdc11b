/*
 * Gives typed access to the views of the activity_analysis layout and holds the FinancialData
 * value it displays. The constructor receives every view already located by a concrete subclass
 * and stores each in a public final field. includeData instead carries the binding of an included
 * layout and is linked as a child. Callers get an instance from the static inflate methods, which
 * inflate the layout, or the bind methods, which wrap an existing view. Both paths resolve the
 * concrete class through the data binding mapper for R.layout.activity_analysis. Data comes in
 * through the abstract setFinancialData and is read back with getFinancialData.
 */
package com.selrotor.selrotor_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrotor.selrotor_lite.FinancialData;
import com.selrotor.selrotor_lite.R;

/**
 * Abstract, so a concrete subclass must supply setFinancialData; callers hold this type and reach
 * views through its fields.
 */
public abstract class ActivityAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView financial;

  @NonNull
  public final TextView financialRating;

  @NonNull
  public final ImageButton home;

  /**
   * This field holds a binding, not a plain view, so the included layout's own views are reached
   * through its typed fields.
   */
  @NonNull
  public final SecondDataBinding includeData;

  @NonNull
  public final TextView lblDCashFlow;

  @NonNull
  public final TextView lblDtoERating;

  @NonNull
  public final TextView lblMa100;

  @NonNull
  public final TextView lblMa20;

  @NonNull
  public final TextView lblMa250;

  @NonNull
  public final TextView lblMa5;

  @NonNull
  public final TextView lblMacd1;

  @NonNull
  public final TextView lblMacd2;

  @NonNull
  public final TextView lblOverall;

  @NonNull
  public final TextView lblPESRating;

  @NonNull
  public final TextView lblPerD;

  @NonNull
  public final TextView lblPerK;

  @NonNull
  public final TextView lblPivot;

  @NonNull
  public final TextView lblPriceToBv;

  @NonNull
  public final TextView lblROARating;

  @NonNull
  public final TextView lblROERating;

  @NonNull
  public final TextView lblResistance1;

  @NonNull
  public final TextView lblResistance2;

  @NonNull
  public final TextView lblRsi;

  @NonNull
  public final TextView lblSupport1;

  @NonNull
  public final TextView lblSupport2;

  @NonNull
  public final TextView lblTarget1;

  @NonNull
  public final TextView lblTarget2;

  @NonNull
  public final ProgressBar progressBarAnalysis;

  @NonNull
  public final TextView technicalAnalysis;

  @NonNull
  public final TextView titleBollinger;

  @NonNull
  public final TextView titleMa;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBollinger;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDCashFlow;

  @NonNull
  public final TextView tvDtoERating;

  @NonNull
  public final TextView tvMa100;

  @NonNull
  public final TextView tvMa20;

  @NonNull
  public final TextView tvMa250;

  @NonNull
  public final TextView tvMa5;

  @NonNull
  public final TextView tvMacd1;

  @NonNull
  public final TextView tvMacd2;

  @NonNull
  public final TextView tvMovingAverage;

  @NonNull
  public final TextView tvOverall;

  @NonNull
  public final TextView tvPESRating;

  @NonNull
  public final TextView tvPerD;

  @NonNull
  public final TextView tvPerK;

  @NonNull
  public final TextView tvPivot;

  @NonNull
  public final TextView tvPriceToBv;

  @NonNull
  public final TextView tvROARating;

  @NonNull
  public final TextView tvROERating;

  @NonNull
  public final TextView tvResistance1;

  @NonNull
  public final TextView tvResistance2;

  @NonNull
  public final TextView tvRsi;

  @NonNull
  public final TextView tvSupport1;

  @NonNull
  public final TextView tvSupport2;

  @NonNull
  public final TextView tvTarget1;

  @NonNull
  public final TextView tvTarget2;

  /**
   * Protected so that a subclass implementing setFinancialData can write it; this class only reads
   * it in getFinancialData, so it reads null until something assigns it.
   */
  @Bindable
  protected FinancialData mFinancialData;

  /**
   * Takes each view in the same order as the fields. _localFieldCount goes to ViewDataBinding,
   * which sizes its tracking of observed local fields from it.
   */
  protected ActivityAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, TextView financial, TextView financialRating, ImageButton home,
      SecondDataBinding includeData, TextView lblDCashFlow, TextView lblDtoERating,
      TextView lblMa100, TextView lblMa20, TextView lblMa250, TextView lblMa5, TextView lblMacd1,
      TextView lblMacd2, TextView lblOverall, TextView lblPESRating, TextView lblPerD,
      TextView lblPerK, TextView lblPivot, TextView lblPriceToBv, TextView lblROARating,
      TextView lblROERating, TextView lblResistance1, TextView lblResistance2, TextView lblRsi,
      TextView lblSupport1, TextView lblSupport2, TextView lblTarget1, TextView lblTarget2,
      ProgressBar progressBarAnalysis, TextView technicalAnalysis, TextView titleBollinger,
      TextView titleMa, Toolbar toolbar, TextView tvBollinger, TextView tvCompany,
      TextView tvDCashFlow, TextView tvDtoERating, TextView tvMa100, TextView tvMa20,
      TextView tvMa250, TextView tvMa5, TextView tvMacd1, TextView tvMacd2, TextView tvMovingAverage,
      TextView tvOverall, TextView tvPESRating, TextView tvPerD, TextView tvPerK, TextView tvPivot,
      TextView tvPriceToBv, TextView tvROARating, TextView tvROERating, TextView tvResistance1,
      TextView tvResistance2, TextView tvRsi, TextView tvSupport1, TextView tvSupport2,
      TextView tvTarget1, TextView tvTarget2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.financial = financial;
    this.financialRating = financialRating;
    this.home = home;
    this.includeData = includeData;
    // This call must follow the assignment above because it passes this.includeData. It registers
    // this binding as the container of the included binding, so the two are linked rather than
    // standing alone.
    setContainedBinding(this.includeData);
    this.lblDCashFlow = lblDCashFlow;
    this.lblDtoERating = lblDtoERating;
    this.lblMa100 = lblMa100;
    this.lblMa20 = lblMa20;
    this.lblMa250 = lblMa250;
    this.lblMa5 = lblMa5;
    this.lblMacd1 = lblMacd1;
    this.lblMacd2 = lblMacd2;
    this.lblOverall = lblOverall;
    this.lblPESRating = lblPESRating;
    this.lblPerD = lblPerD;
    this.lblPerK = lblPerK;
    this.lblPivot = lblPivot;
    this.lblPriceToBv = lblPriceToBv;
    this.lblROARating = lblROARating;
    this.lblROERating = lblROERating;
    this.lblResistance1 = lblResistance1;
    this.lblResistance2 = lblResistance2;
    this.lblRsi = lblRsi;
    this.lblSupport1 = lblSupport1;
    this.lblSupport2 = lblSupport2;
    this.lblTarget1 = lblTarget1;
    this.lblTarget2 = lblTarget2;
    this.progressBarAnalysis = progressBarAnalysis;
    this.technicalAnalysis = technicalAnalysis;
    this.titleBollinger = titleBollinger;
    this.titleMa = titleMa;
    this.toolbar = toolbar;
    this.tvBollinger = tvBollinger;
    this.tvCompany = tvCompany;
    this.tvDCashFlow = tvDCashFlow;
    this.tvDtoERating = tvDtoERating;
    this.tvMa100 = tvMa100;
    this.tvMa20 = tvMa20;
    this.tvMa250 = tvMa250;
    this.tvMa5 = tvMa5;
    this.tvMacd1 = tvMacd1;
    this.tvMacd2 = tvMacd2;
    this.tvMovingAverage = tvMovingAverage;
    this.tvOverall = tvOverall;
    this.tvPESRating = tvPESRating;
    this.tvPerD = tvPerD;
    this.tvPerK = tvPerK;
    this.tvPivot = tvPivot;
    this.tvPriceToBv = tvPriceToBv;
    this.tvROARating = tvROARating;
    this.tvROERating = tvROERating;
    this.tvResistance1 = tvResistance1;
    this.tvResistance2 = tvResistance2;
    this.tvRsi = tvRsi;
    this.tvSupport1 = tvSupport1;
    this.tvSupport2 = tvSupport2;
    this.tvTarget1 = tvTarget1;
    this.tvTarget2 = tvTarget2;
  }

  /**
   * A subclass decides how a new value is stored and reflected in the views; a null argument is
   * accepted.
   */
  public abstract void setFinancialData(@Nullable FinancialData financialData);

  @Nullable
  public FinancialData getFinancialData() {
    return mFinancialData;
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, which is
    // null unless one was set for the process.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_analysis against root and adds it to root only
    // when attachToRoot is true. The result is cast to this type, so the mapper must return an
    // ActivityAnalysisBinding subclass for this layout id.
    return ViewDataBinding.<ActivityAnalysisBinding>inflateInternal(inflater, R.layout.activity_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached anywhere and the caller must add it
    // to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no layout parameters are built from a parent for
    // the root view.
    return ViewDataBinding.<ActivityAnalysisBinding>inflateInternal(inflater, R.layout.activity_analysis, null, false, component);
  }

  public static ActivityAnalysisBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_analysis, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper compares the view's tag with "layout/activity_analysis_0". It throws
    // RuntimeException if the tag is missing and IllegalArgumentException if it differs, so the
    // cast only sees a matching binding.
    return (ActivityAnalysisBinding)bind(component, view, R.layout.activity_analysis);
  }
}
