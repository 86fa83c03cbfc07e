/*
 * Turns a layout resource id into the binding class for that layout, for the 25 layouts listed
 * here. getDataBinder first maps the R.layout id to a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, which the static block fills once at class load. It then switches on
 * that constant, checks the root view's tag against the one expected string, and constructs the
 * matching BindingImpl. A layout outside the table gives null, a known layout on an untagged view
 * fails with RuntimeException, and a wrong tag fails with IllegalArgumentException. Adding a
 * layout takes a new constant, a put and a case, kept in step.
 */
package com.ixlavo.retrobeautycamerao;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlavo.retrobeautycamerao.databinding.ActivityMainBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.ActivityResultBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.DialogImageBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.FragmentAddBgBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.FragmentFileListBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.FragmentHomeBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.FragmentImageResultBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.FragmentMineBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.FragmentPintuBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.FragmentShowBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.FragmentTake1BindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.FragmentTake2BindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.FragmentTake3BindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.FragmentTakeResultBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.FragmentVipBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.FragmentXiutuBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.ItemAddViewBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.ItemFileListBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.ItemFilterBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.ItemGoodBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.ItemImageBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.ItemMenuBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.ItemPintuBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.ItemTakeFilterBindingImpl;
import com.ixlavo.retrobeautycamerao.databinding.ItemXiutuBindingImpl;

/**
 * Layout -> binding map of the app module, read by the data-binding runtime (DataBindingUtil).
 * A layout is bound only through the root view that carries its "layout/<name>_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 25 with no gaps, and none of them is 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as a layout it does not map. Each value
   * must stay unique and keep its case in the switch below.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_ACTIVITYRESULT = 2;
  private static final int LAYOUT_DIALOGIMAGE = 3;
  private static final int LAYOUT_FRAGMENTADDBG = 4;
  private static final int LAYOUT_FRAGMENTFILELIST = 5;
  private static final int LAYOUT_FRAGMENTHOME = 6;
  private static final int LAYOUT_FRAGMENTIMAGERESULT = 7;
  private static final int LAYOUT_FRAGMENTMINE = 8;
  private static final int LAYOUT_FRAGMENTPINTU = 9;
  private static final int LAYOUT_FRAGMENTSHOW = 10;
  private static final int LAYOUT_FRAGMENTTAKE1 = 11;
  private static final int LAYOUT_FRAGMENTTAKE2 = 12;
  private static final int LAYOUT_FRAGMENTTAKE3 = 13;
  private static final int LAYOUT_FRAGMENTTAKERESULT = 14;
  private static final int LAYOUT_FRAGMENTVIP = 15;
  private static final int LAYOUT_FRAGMENTXIUTU = 16;
  private static final int LAYOUT_ITEMADDVIEW = 17;
  private static final int LAYOUT_ITEMFILELIST = 18;
  private static final int LAYOUT_ITEMFILTER = 19;
  private static final int LAYOUT_ITEMGOOD = 20;
  private static final int LAYOUT_ITEMIMAGE = 21;
  private static final int LAYOUT_ITEMMENU = 22;
  private static final int LAYOUT_ITEMPINTU = 23;
  private static final int LAYOUT_ITEMTAKEFILTER = 24;
  private static final int LAYOUT_ITEMXIUTU = 25;

  /**
   * The initial capacity of 25 fits every entry, so the static block never has to grow the array;
   * more entries would still work, since the array grows as needed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. The key is
    // the layout resource id and the value is the local constant; for example,
    // R.layout.fragment_take2 maps to 12.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image, LAYOUT_DIALOGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_bg, LAYOUT_FRAGMENTADDBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_list, LAYOUT_FRAGMENTFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_result, LAYOUT_FRAGMENTIMAGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pintu, LAYOUT_FRAGMENTPINTU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show, LAYOUT_FRAGMENTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take1, LAYOUT_FRAGMENTTAKE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take2, LAYOUT_FRAGMENTTAKE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take3, LAYOUT_FRAGMENTTAKE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take_result, LAYOUT_FRAGMENTTAKERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xiutu, LAYOUT_FRAGMENTXIUTU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_view, LAYOUT_ITEMADDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_list, LAYOUT_ITEMFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pintu, LAYOUT_ITEMPINTU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_take_filter, LAYOUT_ITEMTAKEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xiutu, LAYOUT_ITEMXIUTU);
  }

  /**
   * Called by the data-binding runtime, for example when ActivityMainBinding.bind reaches
   * ViewDataBinding.bind with R.layout.activity_main. The component is passed unchanged to the
   * binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, layoutId R.layout.fragment_take2 gives 12, while a layout id missing from the
    // table, or any id that is not a layout, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test keeps unknown ids out of the switch, so they fall through to the null return.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked only after the id is known, so an untagged view with an unknown layout
      // id still gets null rather than an exception.
      if (tag == null) {
        // This is a RuntimeException rather than an IllegalArgumentException, so a missing tag is
        // reported apart from a wrong one.
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from the table has a case here, so a mapped id always either returns a
      // binding or throws; none falls out of the switch.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYMAIN: {
          // The comparison is exact, and the literal is the receiver, so the Object tag needs no
          // cast, and a tag of another type or spelling simply fails the test.
          if ("layout/activity_main_0".equals(tag)) {
            // ActivityMainBindingImpl's constructor maps the views under view, clears their tags
            // and schedules the first binding pass.
            return new ActivityMainBindingImpl(component, view);
          }
          // Reached when the root carries some tag other than the expected one; the message
          // includes the received tag to show what was found instead.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYRESULT: {
          if ("layout/activity_result_0".equals(tag)) {
            return new ActivityResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGIMAGE: {
          if ("layout/dialog_image_0".equals(tag)) {
            return new DialogImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTADDBG: {
          if ("layout/fragment_add_bg_0".equals(tag)) {
            return new FragmentAddBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_bg is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTFILELIST: {
          if ("layout/fragment_file_list_0".equals(tag)) {
            return new FragmentFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_list is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTIMAGERESULT: {
          if ("layout/fragment_image_result_0".equals(tag)) {
            return new FragmentImageResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_result is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPINTU: {
          if ("layout/fragment_pintu_0".equals(tag)) {
            return new FragmentPintuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pintu is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSHOW: {
          if ("layout/fragment_show_0".equals(tag)) {
            return new FragmentShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTAKE1: {
          if ("layout/fragment_take1_0".equals(tag)) {
            return new FragmentTake1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_take1 is invalid. Received: " + tag);
        }
        // A view inflated from fragment_take2 lands here: the lookup gives 12, the tag
        // layout/fragment_take2_0 matches, and FragmentTake2BindingImpl is built.
        case LAYOUT_FRAGMENTTAKE2: {
          if ("layout/fragment_take2_0".equals(tag)) {
            return new FragmentTake2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_take2 is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTAKE3: {
          if ("layout/fragment_take3_0".equals(tag)) {
            return new FragmentTake3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_take3 is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTAKERESULT: {
          if ("layout/fragment_take_result_0".equals(tag)) {
            return new FragmentTakeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_take_result is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTXIUTU: {
          if ("layout/fragment_xiutu_0".equals(tag)) {
            return new FragmentXiutuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xiutu is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMADDVIEW: {
          if ("layout/item_add_view_0".equals(tag)) {
            return new ItemAddViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_view is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFILELIST: {
          if ("layout/item_file_list_0".equals(tag)) {
            return new ItemFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        // item_pintu and fragment_pintu are separate entries with constants 23 and 9; the layoutId
        // alone decides which case runs, and the tag must then match that case's layout.
        case LAYOUT_ITEMPINTU: {
          if ("layout/item_pintu_0".equals(tag)) {
            return new ItemPintuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pintu is invalid. Received: " + tag);
        }
        // If this id comes with a view tagged layout/item_filter_0, the test fails and the call
        // throws, because each layout name has its own tag string.
        case LAYOUT_ITEMTAKEFILTER: {
          if ("layout/item_take_filter_0".equals(tag)) {
            return new ItemTakeFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_take_filter is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMXIUTU: {
          if ("layout/item_xiutu_0".equals(tag)) {
            return new ItemXiutuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xiutu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, for a layout id that is not in the table;
    // the runtime then gets no binding from this mapper.
    return null;
  }
}
