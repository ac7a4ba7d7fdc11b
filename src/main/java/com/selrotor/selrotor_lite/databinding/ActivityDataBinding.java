/*
 * Declares the abstract binding for R.layout.activity_data: a public final field for each
 * id-mapped view, assigned once by the protected constructor, plus the bindable StockData held in
 * mStockData. The static inflate methods create a new view tree and its binding, and the bind
 * methods attach a binding to a tree that already exists. Both go through ViewDataBinding with the
 * activity_data layout id, and a subclass supplies setStockData and the binding logic.
 */
package com.selrotor.selrotor_lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrotor.selrotor_lite.R;
import com.selrotor.selrotor_lite.StockData;

public abstract class ActivityDataBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, from the mapped view tree, and
   * cannot be reassigned afterwards.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView chartImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageButton home;

  @NonNull
  public final TextView lblAvgvol;

  @NonNull
  public final TextView lblEps;

  @NonNull
  public final TextView lblExchange;

  @NonNull
  public final TextView lblHigh;

  @NonNull
  public final TextView lblHigh52wk;

  @NonNull
  public final TextView lblIndustry;

  @NonNull
  public final TextView lblLow;

  @NonNull
  public final TextView lblLow52wk;

  @NonNull
  public final TextView lblMa200;

  @NonNull
  public final TextView lblMa50;

  @NonNull
  public final TextView lblMarketCap;

  @NonNull
  public final TextView lblOpen;

  @NonNull
  public final TextView lblPe;

  @NonNull
  public final TextView lblSector;

  @NonNull
  public final TextView lblSharesOut;

  @NonNull
  public final TextView lblVolume;

  @NonNull
  public final TextView lblWebsite;

  @NonNull
  public final TextView lblYClose;

  @NonNull
  public final TextView profileTitle;

  @NonNull
  public final ProgressBar progressBarData;

  @NonNull
  public final TextView quoteTitle;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAvgvol;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEps;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvHigh52wk;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvLow52wk;

  @NonNull
  public final TextView tvMa200;

  @NonNull
  public final TextView tvMa50;

  @NonNull
  public final TextView tvMarketCap;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPe;

  @NonNull
  public final TextView tvSector;

  @NonNull
  public final TextView tvSharesOut;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvYClose;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  @Bindable
  protected StockData mStockData;

  /**
   * _localFieldCount goes to ViewDataBinding to size its tracking of observed fields. The rest are
   * stored by position, so a subclass that passes two views of the same type in swapped positions
   * still compiles and the fields end up swapped.
   */
  protected ActivityDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, ImageView chartImage, TextView description, ImageButton home,
      TextView lblAvgvol, TextView lblEps, TextView lblExchange, TextView lblHigh,
      TextView lblHigh52wk, TextView lblIndustry, TextView lblLow, TextView lblLow52wk,
      TextView lblMa200, TextView lblMa50, TextView lblMarketCap, TextView lblOpen, TextView lblPe,
      TextView lblSector, TextView lblSharesOut, TextView lblVolume, TextView lblWebsite,
      TextView lblYClose, TextView profileTitle, ProgressBar progressBarData, TextView quoteTitle,
      ImageButton refresh, Toolbar toolbar, TextView tvAvgvol, TextView tvChange,
      TextView tvCompany, TextView tvDate, TextView tvEps, TextView tvExchange, TextView tvHigh,
      TextView tvHigh52wk, TextView tvIndustry, TextView tvLast, TextView tvLow, TextView tvLow52wk,
      TextView tvMa200, TextView tvMa50, TextView tvMarketCap, TextView tvOpen, TextView tvPe,
      TextView tvSector, TextView tvSharesOut, TextView tvVolume, TextView tvWebsite,
      TextView tvYClose, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.chartImage = chartImage;
    this.description = description;
    this.home = home;
    this.lblAvgvol = lblAvgvol;
    this.lblEps = lblEps;
    this.lblExchange = lblExchange;
    this.lblHigh = lblHigh;
    this.lblHigh52wk = lblHigh52wk;
    this.lblIndustry = lblIndustry;
    this.lblLow = lblLow;
    this.lblLow52wk = lblLow52wk;
    this.lblMa200 = lblMa200;
    this.lblMa50 = lblMa50;
    this.lblMarketCap = lblMarketCap;
    this.lblOpen = lblOpen;
    this.lblPe = lblPe;
    this.lblSector = lblSector;
    this.lblSharesOut = lblSharesOut;
    this.lblVolume = lblVolume;
    this.lblWebsite = lblWebsite;
    this.lblYClose = lblYClose;
    this.profileTitle = profileTitle;
    this.progressBarData = progressBarData;
    this.quoteTitle = quoteTitle;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.tvAvgvol = tvAvgvol;
    this.tvChange = tvChange;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvEps = tvEps;
    this.tvExchange = tvExchange;
    this.tvHigh = tvHigh;
    this.tvHigh52wk = tvHigh52wk;
    this.tvIndustry = tvIndustry;
    this.tvLast = tvLast;
    this.tvLow = tvLow;
    this.tvLow52wk = tvLow52wk;
    this.tvMa200 = tvMa200;
    this.tvMa50 = tvMa50;
    this.tvMarketCap = tvMarketCap;
    this.tvOpen = tvOpen;
    this.tvPe = tvPe;
    this.tvSector = tvSector;
    this.tvSharesOut = tvSharesOut;
    this.tvVolume = tvVolume;
    this.tvWebsite = tvWebsite;
    this.tvYClose = tvYClose;
    this.view = view;
  }

  /**
   * The subclass decides what setting the value does beyond storing it.
   */
  public abstract void setStockData(@Nullable StockData stockData);

  @Nullable
  public StockData getStockData() {
    // Returns whatever setStockData last stored, or null if it was never called.
    return mStockData;
  }

  /**
   * Uses the default binding component; root and attachToRoot act as in LayoutInflater.inflate,
   * with root also supplying layout parameters.
   */
  @NonNull
  public static ActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_data and returns its binding, typed as this class through the
    // generic parameter.
    return ViewDataBinding.<ActivityDataBinding>inflateInternal(inflater, R.layout.activity_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the view is not attached and gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned root view stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityDataBinding>inflateInternal(inflater, R.layout.activity_data, null, false, component);
  }

  /**
   * Binds a view hierarchy that was already inflated from activity_data instead of inflating a new
   * one.
   */
  public static ActivityDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id and casts the result to this type.
    return (ActivityDataBinding)bind(component, view, R.layout.activity_data);
  }
}
