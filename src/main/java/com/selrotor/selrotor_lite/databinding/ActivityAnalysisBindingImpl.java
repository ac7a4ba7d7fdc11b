/*
 * Binds the analysis screen to a FinancialData object by passing that object on to an included
 * second_data layout binding; the many id-mapped views are only looked up and handed to the
 * superclass. Construction maps the inflated view tree into a 61-slot array, passes each slot to
 * the superclass constructor, clears tags and calls invalidateAll, so the first pass pushes the
 * current data. setFinancialData and changes reported by the include set bits in mDirtyFlags under
 * a lock. executeBindings takes and clears those bits, calls setSecondData on the include only
 * when the data bit or the invalidate-all bit is set, and runs the include's own bindings on every
 * pass.
 */
package com.selrotor.selrotor_lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAnalysisBindingImpl extends ActivityAnalysisBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 61 is the length of the bindings array and must match the count given to mapBindings in
        // the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(61);
        // The view in slot 1, the ConstraintLayout, holds an include tagged second_data; its
        // binding object is stored in slot 2 and is inflated from R.layout.second_data.
        sIncludes.setIncludes(1, 
            new String[] {"second_data"},
            new int[] {2},
            new int[] {com.selrotor.selrotor_lite.R.layout.second_data});
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 belong to the root,
        // the ConstraintLayout and the include, so the ids take slots 3 through 60, the last of
        // the 61.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.toolbar, 3);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.home, 4);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_company, 5);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.technical_analysis, 6);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_overall, 7);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_overall, 8);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_target1, 9);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_target1, 10);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_target2, 11);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_target2, 12);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_support1, 13);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_support1, 14);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_support2, 15);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_support2, 16);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_resistance1, 17);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_resistance1, 18);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_resistance2, 19);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_resistance2, 20);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_pivot, 21);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_pivot, 22);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_rsi, 23);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_rsi, 24);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_ma5, 25);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_ma5, 26);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_ma20, 27);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_ma20, 28);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_ma100, 29);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_ma100, 30);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_ma250, 31);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_ma250, 32);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_macd1, 33);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_macd1, 34);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_macd2, 35);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_macd2, 36);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_per_k, 37);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_per_k, 38);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_per_d, 39);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_per_d, 40);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.title_ma, 41);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_movingAverage, 42);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.title_bollinger, 43);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_bollinger, 44);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.financial, 45);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.financialRating, 46);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_PriceToBv, 47);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_PriceToBv, 48);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_DCashFlow, 49);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_DCashFlow, 50);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_ROARating, 51);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_ROARating, 52);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_PESRating, 53);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_PESRating, 54);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_ROERating, 55);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_ROERating, 56);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.lbl_DtoERating, 57);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_DtoERating, 58);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.progressBar_analysis, 59);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.ad_view_container, 60);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The slot 1 view is the parent of the include; in this class it is used only to clear its
     * tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Walks the inflated tree once with mapBindings, filling a 61-entry array from layout tags,
     * the include table and the id table, then hands that array to the private constructor.
     */
    public ActivityAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private ActivityAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable field, the include binding, is tracked as
        // local field 0 (see onFieldChange). Each slot is cast to the type the superclass expects
        // at that position, so slot numbers must agree with sViewsWithIds; for example slot 60 is
        // ad_view_container as a FrameLayout and slot 2 is the include binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[60]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageButton) bindings[4]
            , (com.selrotor.selrotor_lite.databinding.SecondDataBinding) bindings[2]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[59]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Slots 0 and 1 have no entry in the id table, so mapBindings placed them by their layout
        // tags; the tags are reset to null once the views are stored in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the library can later return it for that view.
        setRootTag(root);
        // Called last, after every field is assigned, so the scheduled first pass sees a complete
        // binding and sends the current data to the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the include counts, so a clear local mask alone
        // does not mean nothing is left to bind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.financialData is accepted, and any other id returns false. A non-null object of
        // another type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (com.selrotor.selrotor_lite.BR.financialData == variableId) {
            setFinancialData((com.selrotor.selrotor_lite.FinancialData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so a pass started by that bit reads the
     * new object. Null is accepted and reaches the include as null.
     */
    public void setFinancialData(@Nullable com.selrotor.selrotor_lite.FinancialData FinancialData) {
        this.mFinancialData = FinancialData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that financialData changed.
        notifyPropertyChanged(com.selrotor.selrotor_lite.BR.financialData);
        // Schedules executeBindings instead of running it now, so several setter calls made before
        // the next pass are bound in a single pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding follows the same lifecycle owner as this one.
        includeData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include binding, the only field counted in the constructor; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeData((com.selrotor.selrotor_lite.databinding.SecondDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeData(com.selrotor.selrotor_lite.databinding.SecondDataBinding IncludeData, int fieldId) {
        // Only field id 0 of the include sets bit 0x1; returning true tells the base class a
        // rebind is needed. Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter call made during the pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrotor.selrotor_lite.FinancialData financialData = mFinancialData;
        // 0x6 covers the data bit 0x2 and the invalidate-all bit 0x4. Example: after only
        // setFinancialData, 0x2 & 0x6 = 0x2, so the include receives the data; after only an
        // include change, 0x1 & 0x6 = 0, so setSecondData is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                includeData.setSecondData(financialData);
        }
        // Runs on every pass, so pending bindings in the include are carried out here even when
        // setSecondData was skipped.
        executeBindingsOn(includeData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeData
        flag 1 (0x2L): financialData
    flag mapping end*/
}
