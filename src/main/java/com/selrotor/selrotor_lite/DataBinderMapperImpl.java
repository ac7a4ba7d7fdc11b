/*
 * Maps layout resource ids and root-view tags to binding classes for four layouts, and maps
 * binding property ids back to their names. getDataBinder looks the resource id up in
 * INTERNAL_LAYOUT_ID_LOOKUP to get a small local constant. It then checks that the view's tag
 * matches the expected layout tag and constructs the matching binding implementation. getLayoutId
 * goes the other way, from tag to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup, whose ids match the BR constants. collectDependencies
 * adds the base adapters mapper so lookups can also reach it.
 */
package com.selrotor.selrotor_lite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrotor.selrotor_lite.databinding.ActivityAnalysisBindingImpl;
import com.selrotor.selrotor_lite.databinding.ActivityDataBindingImpl;
import com.selrotor.selrotor_lite.databinding.ActivityNewsBindingImpl;
import com.selrotor.selrotor_lite.databinding.SecondDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYANALYSIS = 1;

  private static final int LAYOUT_ACTIVITYDATA = 2;

  private static final int LAYOUT_ACTIVITYNEWS = 3;

  private static final int LAYOUT_SECONDDATA = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_analysis, LAYOUT_ACTIVITYANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data, LAYOUT_ACTIVITYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.second_data, LAYOUT_SECONDDATA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a resource id that is not in the table yields 0, which skips the block and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than a miss, so it
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANALYSIS: {
          // The tag must equal this string exactly; a view tagged "layout/activity_data_0" but
          // passed with R.layout.activity_analysis reaches the throw below.
          if ("layout/activity_analysis_0".equals(tag)) {
            return new ActivityAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATA: {
          if ("layout/activity_data_0".equals(tag)) {
            return new ActivityDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_SECONDDATA: {
          if ("layout/second_data_0".equals(tag)) {
            return new SecondDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for second_data is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; no case here builds a binding from several roots, so
      // every path that does not throw ends at return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout/second_data_0" yields R.layout.second_data, while any string not in the
    // table yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry: 2 gives "stockData", but 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the data binding library's base adapters mapper, so layouts or ids that only it knows
    // can still be resolved.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built only when the class is first used, which happens
   * on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "secondData");
      sKeys.put(2, "stockData");
      sKeys.put(3, "financialData");
    }
  }

  /**
   * Also a lazily initialized holder; its table is filled on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_analysis_0", R.layout.activity_analysis);
      sKeys.put("layout/activity_data_0", R.layout.activity_data);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/second_data_0", R.layout.second_data);
    }
  }
}
