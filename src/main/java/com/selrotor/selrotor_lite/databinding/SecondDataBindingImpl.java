/*
 * Finds the eighteen value views of second_data by id and hands them to SecondDataBinding; after
 * that it keeps only a dirty flag and the FinancialData value. Callers set the value through
 * setVariable with BR.secondData or through setSecondData directly, and neither changes
 * mDirtyFlags or asks for a rebind. A rebind does nothing but clear the flag, so no text on screen
 * comes from the FinancialData value.
 */
package com.selrotor.selrotor_lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds second_data. Slot 0 is the LinearLayout root and slots 1 to 18 are id-tagged views.
 * There are no includes and no observed fields.
 */
public class SecondDataBindingImpl extends SecondDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of SecondDataBinding's constructor arguments, so a new id-tagged
        // view needs a new slot here, a larger size in mapBindings and a matching parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_eps, 1);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_peg, 2);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_pmargin, 3);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_omargin, 4);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_book_value, 5);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_gross_profit, 6);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_qtrly_rev_gth, 7);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_qtrly_ear_gth, 8);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_roa, 9);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_roe, 10);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_pe1, 11);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_pbv, 12);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_ps, 13);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_pcf, 14);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_insider, 15);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_insti, 16);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_short, 17);
        sViewsWithIds.put(com.selrotor.selrotor_lite.R.id.tv_mth_short, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SecondDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root in slot 0 plus the eighteen views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SecondDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pass through in order from 1 to 18, matching tvEps through tvMthShort in the
        // superclass constructor; the 0 means there are no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that inflation left on the root before setRootTag ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // ActivityNewsBindingImpl writes 0x1 here and this class writes 0x2; this class
                // only reads whether the flag is zero or not.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.secondData is accepted, and any other id returns false.
        boolean variableSet = true;
        if (com.selrotor.selrotor_lite.BR.secondData == variableId) {
            // The cast accepts null but throws ClassCastException for any type other than
            // FinancialData.
            setSecondData((com.selrotor.selrotor_lite.FinancialData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: no view of second_data reads it, AnalysisActivity sets their texts.
     */
    public void setSecondData(@Nullable com.selrotor.selrotor_lite.FinancialData SecondData) {
        // No flag is set and no rebind is requested, so hasPendingBindings does not change.
        this.mSecondData = SecondData;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding observes no fields.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
