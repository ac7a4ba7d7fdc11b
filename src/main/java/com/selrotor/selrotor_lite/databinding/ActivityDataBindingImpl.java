/*
 * Concrete binding for the activity_data layout: it locates the views and hands them to
 * ActivityDataBinding but writes no data into them. The constructor maps the inflated tree into a
 * 51-slot array, passes each slot to the superclass, tags the root and calls invalidateAll.
 * setStockData only stores its argument, and executeBindings only takes and clears the dirty
 * flags, so this class never writes to a view.
 */
package com.selrotor.selrotor_lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDataBindingImpl extends ActivityDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so there is no include table.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root RelativeLayout
        // and the ids take slots 1 through 50, so the array needs 51 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.toolbar, 1);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.home, 2);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_company, 3);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.quote_title, 4);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_last, 5);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_change, 6);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_date, 7);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.refresh, 8);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_open, 9);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_open, 10);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_y_close, 11);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_y_close, 12);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_high, 13);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_high, 14);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_low, 15);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_low, 16);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_ma50, 17);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_ma50, 18);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_ma200, 19);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_ma200, 20);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_volume, 21);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_volume, 22);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_avgvol, 23);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_avgvol, 24);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_high52wk, 25);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_high52wk, 26);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_low52wk, 27);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_low52wk, 28);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_pe, 29);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_pe, 30);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_eps, 31);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_eps, 32);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_sharesOut, 33);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_sharesOut, 34);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_market_cap, 35);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_market_cap, 36);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.profile_title, 37);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_exchange, 38);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_exchange, 39);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_website, 40);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_website, 41);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_sector, 42);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_sector, 43);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_industry, 44);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_industry, 45);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.description, 46);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.view, 47);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.chart_image, 48);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.ad_view_container, 49);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.progressBar_data, 50);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the highest slot, 50, plus one; it must grow whenever a new id is added to the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so this binding observes no fields. Slots are cast in the
        // superclass parameter order; for example slot 49 is ad_view_container as a FrameLayout,
        // and slot 47, the last argument, is the plain View whose id is view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ProgressBar) bindings[50]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[47]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root has no entry in the id table, so it was placed by its layout tag; the tag is
        // reset to null once the view is stored.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can later return it for that view.
        setRootTag(root);
        // Sets the invalidate bit once all fields are in place, which schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used here. After construction the mask holds only 0x2 or 0,
                // because setStockData sets no bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the dirty mask is checked, so storing a new StockData does not make bindings
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.stockData is accepted, and any other id returns false. A non-null object of
        // another type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (com.selrotor.selrotor_lite.BR.stockData == variableId) {
            setStockData((com.selrotor.selrotor_lite.StockData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference that getStockData returns. It sets no dirty bit, sends no property
     * notification and requests no rebind, and executeBindings never reads it, so the views stay
     * as they are.
     */
    public void setStockData(@Nullable com.selrotor.selrotor_lite.StockData StockData) {
        this.mStockData = StockData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask under the lock is the whole pass. No view is written, and
        // hasPendingBindings returns false once the pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are tracked, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
