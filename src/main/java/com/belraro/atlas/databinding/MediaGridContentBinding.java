/*
 * Binds the media_grid_content layout, whose views are added straight into a caller-supplied
 * parent, and exposes its CheckView and thumbnail ImageView. inflate adds the content to the
 * parent and then binds against that same parent, so the parent becomes the binding's root view.
 */
package com.belraro.atlas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraro.atlas.R;
import com.belraro.atlas.ui.CheckView;

import java.util.Objects;

public final class MediaGridContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ImageView mediaThumbnail;

  private MediaGridContentBinding(@NonNull View rootView, @NonNull CheckView checkView,
      @NonNull ImageView mediaThumbnail) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.mediaThumbnail = mediaThumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaGridContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are inflated into it. A null parent fails
    // here with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches to parent, and its return value is not kept because bind searches
    // parent itself.
    inflater.inflate(R.layout.media_grid_content, parent);
    return bind(parent);
  }

  @NonNull
  public static MediaGridContentBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in order, check_view then media_thumbnail. The first one not found stops
    // the search, and its id is the one reported in the exception.
    missingId: {
      id = R.id.check_view;
      CheckView checkView = rootView.findViewById(id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.media_thumbnail;
      ImageView mediaThumbnail = rootView.findViewById(id);
      if (mediaThumbnail == null) {
        break missingId;
      }

      return new MediaGridContentBinding(rootView, checkView, mediaThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
