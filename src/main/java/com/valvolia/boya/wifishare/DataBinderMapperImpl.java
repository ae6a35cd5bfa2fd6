/*
 * Turns a layout resource id into a local id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root view's tag before it builds the binding. getLayoutId does the reverse lookup, from tag to
 * resource id, and convertBrIdToString names the BR ids this module uses. Lookups that miss return
 * null or 0, so the runtime can try the mappers from collectDependencies.
 */
package com.valvolia.boya.wifishare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvolia.boya.wifishare.databinding.WifishareActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's one layout, wifishare_activity_main, to its binding class. Other layouts go
 * to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key.
   */
  private static final int LAYOUT_WIFISHAREACTIVITYMAIN = 1;

  /**
   * Keyed by R.layout id. A miss returns 0, which getDataBinder treats as a layout that is not in
   * this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifishare_activity_main, LAYOUT_WIFISHAREACTIVITYMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view was inflated from; a view of this layout without
      // one cannot be bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WIFISHAREACTIVITYMAIN: {
          // Only the tag layout/wifishare_activity_main_0 is accepted. A view of this layout with
          // any other tag throws instead of returning null.
          if ("layout/wifishare_activity_main_0".equals(tag)) {
            return new WifishareActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifishare_activity_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The array form checks the tag but builds no binding, so it returns null even for this
    // module's layout; only the single-view form creates WifishareActivityMainBindingImpl.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 17.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The runtime consults these mappers for layouts not found here. The widgets and common
    // mappers answer no lookups themselves and only pull in the base adapters mapper.
    result.add(new com.valvolia.boya.ui.DataBinderMapperImpl());
    result.add(new com.valvolia.boya.widgets.DataBinderMapperImpl());
    result.add(new com.valvolia.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The ids this module binds: _all and wifiModel.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(17, "wifiModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag string that getDataBinder
      // checks.
      sKeys.put("layout/wifishare_activity_main_0", R.layout.wifishare_activity_main);
    }
  }
}
