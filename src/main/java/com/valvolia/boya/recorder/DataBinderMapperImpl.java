/*
 * Maps layouts, binding ids and tags to data bindings for this module, and points the binding
 * framework at other modules' mappers. Both layout tables here are empty, so getDataBinder always
 * returns null and getLayoutId 0, and the mappers from collectDependencies supply real bindings.
 * convertBrIdToString turns ids from BR back into names through InnerBrLookup.
 */
package com.valvolia.boya.recorder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a local id. SparseIntArray.get gives 0 for a missing key, which the
     * binder methods treat as not found.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    /**
     * A nested holder class, so the map is built only when getLayoutId first touches it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A known layout still needs a tag on its root view; without one this throws rather than
        // returning null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first, since views[0] is read below.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
        // 0 means no layout for the tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Guards the unboxing: a missing key gives null, which would throw if returned as an int.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 18 give null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 10 fits the ten mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.belraro.atlas.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.valvolia.boya.main.DataBinderMapperImpl());
        result.add(new com.valvolia.boya.media.DataBinderMapperImpl());
        result.add(new com.valvolia.boya.ui.DataBinderMapperImpl());
        result.add(new com.valvolia.boya.user.DataBinderMapperImpl());
        result.add(new com.valvolia.boya.widgets.DataBinderMapperImpl());
        result.add(new com.valvolia.boya.wifishare.DataBinderMapperImpl());
        result.add(new com.valvolia.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Each name must equal the BR constant name that has the same id.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 19 covers ids 0 through 18. The put order is irrelevant because
         * SparseArray keeps its keys sorted.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(19);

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
            sKeys.put(18, "aboutBoyaModel");
        }
    }
}
