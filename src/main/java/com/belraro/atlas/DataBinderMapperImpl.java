/*
 * Turns an inflated view into its binding class for the three album layouts, and maps layout tags
 * and binding variable ids back to their names. getDataBinder first translates the R.layout id to
 * a local id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag before it builds the
 * binding. getLayoutId and convertBrIdToString read the two nested lookup classes, and
 * collectDependencies returns the base adapters mapper as this mapper's only dependency.
 */
package com.belraro.atlas;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belraro.atlas.databinding.ActivityAlbumBindingImpl;
import com.belraro.atlas.databinding.ActivityPreviewBindingImpl;
import com.belraro.atlas.databinding.TopAlbumBarBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the album's binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not an album layout".
   */
  private static final int LAYOUT_ACTIVITYALBUM = 1;

  private static final int LAYOUT_ACTIVITYPREVIEW = 2;

  private static final int LAYOUT_TOPALBUMBAR = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_album_bar, LAYOUT_TOPALBUMBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.top_album_bar maps to 3 and takes the third case, while a layout id
    // from another package gets 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked after the layout id. A view whose tag is not the expected
      // "layout/<name>_0" throws rather than being bound with the wrong class, and a view with no
      // tag throws as well.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALBUM: {
          if ("layout/activity_album_0".equals(tag)) {
            return new ActivityAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPALBUMBAR: {
          if ("layout/top_album_bar_0".equals(tag)) {
            return new TopAlbumBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_album_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The array form returns null for every layout id, so this mapper binds only single root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverses the tag check: "layout/activity_preview_0" yields R.layout.activity_preview, and a
    // null or unknown tag yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no name, so callers may receive null; for
    // example, 2 gives "albumModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first use, so each table is filled only when
   * getLayoutId or convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<java.lang.String> sKeys = new android.util.SparseArray<java.lang.String>(18);

    static {
      sKeys.put(1, "WebPrivacyModel");
      sKeys.put(0, "_all");
      sKeys.put(2, "albumModel");
      sKeys.put(3, "audioModel");
      sKeys.put(4, "audioPlayModel");
      sKeys.put(5, "equipmentModel");
      sKeys.put(6, "fileModel");
      sKeys.put(7, "languageModel");
      sKeys.put(8, "listModel");
      sKeys.put(9, "parameterAdjustModel");
      sKeys.put(10, "settingAudioModel");
      sKeys.put(11, "settingModel");
      sKeys.put(12, "settingSystemModel");
      sKeys.put(13, "settingVideoModel");
      sKeys.put(14, "userPostModel");
      sKeys.put(15, "videoModel");
      sKeys.put(16, "videoPlayModel");
      sKeys.put(17, "wifiModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_album_0", R.layout.activity_album);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/top_album_bar_0", R.layout.top_album_bar);
    }
  }
}
