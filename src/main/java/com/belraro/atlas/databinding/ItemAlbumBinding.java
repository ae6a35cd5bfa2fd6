/*
 * View binding for item_album, whose root view is itself a MediaGrid. ivItem and the root are the
 * same object, and no child lookup takes place.
 */
package com.belraro.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraro.atlas.R;
import com.belraro.atlas.ui.MediaGrid;

/**
 * A view binding to inflate the item_album.xml layout.
 */
public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final MediaGrid rootView;

  @NonNull
  public final MediaGrid ivItem;

  private ItemAlbumBinding(@NonNull MediaGrid rootView, @NonNull MediaGrid ivItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public MediaGrid getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the view detached.
   */
  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params during inflation; it is added to the parent
    // afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a MediaGrid, or this cast throws a ClassCastException. The same reference
    // is used for both fields.
    MediaGrid ivItem = (MediaGrid) rootView;

    return new ItemAlbumBinding((MediaGrid) rootView, ivItem);
  }
}
