/*
 * Resolves this module's four layouts to their binding classes for the androidx data binding
 * runtime. A layout id is first turned into a local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag must then name the same layout before the matching binding is built. getLayoutId
 * runs the other way, from a tag string back to a layout id, and convertBrIdToString names
 * bindable variable ids. Layouts this mapper does not know yield null or 0, and
 * collectDependencies gives the runtime the base adapters mapper as a further place to look.
 */
package ai.prinolix.gallery;

import ai.prinolix.gallery.databinding.FragmentAlbumListBindingImpl;
import ai.prinolix.gallery.databinding.FragmentGalleryBindingImpl;
import ai.prinolix.gallery.databinding.ItemAlbumBindingImpl;
import ai.prinolix.gallery.databinding.ItemMediaBindingImpl;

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
   * Local numbers start at 1 because the lookup's 0 marks an unknown layout, and the switch in
   * getDataBinder needs each of the four to stay distinct.
   */
  private static final int LAYOUT_FRAGMENTALBUMLIST = 1;

  private static final int LAYOUT_FRAGMENTGALLERY = 2;

  private static final int LAYOUT_ITEMALBUM = 3;

  private static final int LAYOUT_ITEMMEDIA = 4;

  /**
   * Maps R.layout ids to the local constants 1 to 4; 0 means the layout is not this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.prinolix.gallery.R.layout.fragment_album_list, LAYOUT_FRAGMENTALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.prinolix.gallery.R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.prinolix.gallery.R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.prinolix.gallery.R.layout.item_media, LAYOUT_ITEMMEDIA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from another module falls
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry its "layout/<name>_0" tag on the root.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.item_album gives 3, and a root tagged "layout/item_album_0" yields
      // an ItemAlbumBindingImpl, while the tag "layout/item_media_0" on that root throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTALBUMLIST: {
          if ("layout/fragment_album_list_0".equals(tag)) {
            return new FragmentAlbumListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUM: {
          if ("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIA: {
          if ("layout/item_media_0".equals(tag)) {
            return new ItemMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout, but a known layout whose first view has no tag still throws
    // before that.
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
    // Null and unknown tags both give 0, the same value the layout lookup uses for a layout that
    // is not here.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 4 or 6, neither of which is in
    // the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The runtime also consults the mappers returned here, so bindings from the base adapters
    // module resolve through it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so its table is filled only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "albumUI");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "item");
      sKeys.put(5, "selectedAlbum");
      sKeys.put(7, "uiSettings");
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag; a tag's id fed back through
   * getDataBinder finds the same layout only while both tables list the same four entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_album_list_0", ai.prinolix.gallery.R.layout.fragment_album_list);
      sKeys.put("layout/fragment_gallery_0", ai.prinolix.gallery.R.layout.fragment_gallery);
      sKeys.put("layout/item_album_0", ai.prinolix.gallery.R.layout.item_album);
      sKeys.put("layout/item_media_0", ai.prinolix.gallery.R.layout.item_media);
    }
  }
}
