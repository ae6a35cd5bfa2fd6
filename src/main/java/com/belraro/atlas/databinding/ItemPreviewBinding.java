/*
 * Wraps the item_preview layout, a RelativeLayout root holding a ZoomImageView with id zoom, so
 * callers get a typed field instead of repeated lookups. Both inflate overloads end in bind, which
 * looks the view up once and throws if it is absent. The result holds the root and the zoom view
 * for the life of the binding.
 */
package com.belraro.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraro.atlas.R;
import com.belraro.atlas.ui.ZoomImageView;

/**
 * A view binding class for the layout: item_preview.xml
 */
public final class ItemPreviewBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ZoomImageView zoom;

    private ItemPreviewBinding(
        @NonNull RelativeLayout rootView,
        @NonNull ZoomImageView zoom
    ) {
        this.rootView = rootView;
        this.zoom = zoom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. Layout parameters that a parent would
        // supply are therefore not applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreviewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout is always inflated unattached so that the returned view is the layout root
        // and not the parent. Attaching is then done by hand. If attachToParent is true, parent
        // must be non-null or addView fails.
        View root = inflater.inflate(R.layout.item_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block is the only route to the exception below. id still
        // holds the id that was being looked up, so the message names the view that was not found.
        missingId: {
            id = R.id.zoom;
            ZoomImageView zoom = rootView.findViewById(id);
            if (zoom == null) {
                break missingId;
            }

            // The cast assumes the given root is a RelativeLayout. Any other root type throws
            // ClassCastException here instead of the missing-view exception.
            return new ItemPreviewBinding((RelativeLayout) rootView, zoom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
