/*
 * Resolves this module's three data-bound layouts to their binding classes. A layout resource id
 * is turned into a local constant, the root view's tag is checked against the expected layout tag,
 * and the matching binding implementation is built. getLayoutId does the reverse lookup from tag
 * to resource id, and convertBrIdToString names variable ids. Layouts not listed here give null or
 * 0, which leaves them to the mappers returned by collectDependencies.
 */
package ai.prinolix.gsearch;

import ai.prinolix.gsearch.databinding.GsearchFragmentGsearchBindingImpl;
import ai.prinolix.gsearch.databinding.GsearchItemImageBindingImpl;
import ai.prinolix.gsearch.databinding.GsearchSheetPreviewBindingImpl;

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
  private static final int LAYOUT_GSEARCHFRAGMENTGSEARCH = 1;

  private static final int LAYOUT_GSEARCHITEMIMAGE = 2;

  private static final int LAYOUT_GSEARCHSHEETPREVIEW = 3;

  /**
   * Maps R.layout ids to the local constants 1 to 3; an unknown id reads back as 0, which
   * getDataBinder treats as not this module's layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.prinolix.gsearch.R.layout.gsearch_fragment_gsearch, LAYOUT_GSEARCHFRAGMENTGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.prinolix.gsearch.R.layout.gsearch_item_image, LAYOUT_GSEARCHITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.prinolix.gsearch.R.layout.gsearch_sheet_preview, LAYOUT_GSEARCHSHEETPREVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of gsearch_item_image yields 2, so the root tag must equal
    // "layout/gsearch_item_image_0" and a GsearchItemImageBindingImpl is returned; any other tag
    // throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so binding throws here instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GSEARCHFRAGMENTGSEARCH: {
          if ("layout/gsearch_fragment_gsearch_0".equals(tag)) {
            return new GsearchFragmentGsearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gsearch_fragment_gsearch is invalid. Received: " + tag);
        }
        case  LAYOUT_GSEARCHITEMIMAGE: {
          if ("layout/gsearch_item_image_0".equals(tag)) {
            return new GsearchItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gsearch_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_GSEARCHSHEETPREVIEW: {
          if ("layout/gsearch_sheet_preview_0".equals(tag)) {
            return new GsearchSheetPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gsearch_sheet_preview is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that the layout belongs to another mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // Null and unknown tags both give 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray yields null for ids with no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets ids from the base adapters library resolve through that library's own mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "photo");
      sKeys.put(3, "settings");
      sKeys.put(4, "viewModel");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact root tag strings checked in getDataBinder, so the two tables must change
     * together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/gsearch_fragment_gsearch_0", ai.prinolix.gsearch.R.layout.gsearch_fragment_gsearch);
      sKeys.put("layout/gsearch_item_image_0", ai.prinolix.gsearch.R.layout.gsearch_item_image);
      sKeys.put("layout/gsearch_sheet_preview_0", ai.prinolix.gsearch.R.layout.gsearch_sheet_preview);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
