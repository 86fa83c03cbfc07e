// Stands in for the shared view binding adapters (an outside library class) that the bindings call:
// click, visibility and Glide image loading. The trailing Object parameters are the adapters' other
// attributes, which no layout sets: the bindings always pass null for them.
package bindingadapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ViewBindingAdapters {

    public static void setOnClick(View view, View.OnClickListener listener, Object unused) {
        view.setOnClickListener(listener);
    }

    public static void setVisibleOrGone(View view, boolean visible, Object unused1, Object unused2, Object unused3) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleOrInvisible(View view, boolean visible, Object unused1, Object unused2, Object unused3) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setSelected(View view, boolean selected, Object unused1, Object unused2, Object unused3) {
        view.setSelected(selected);
    }

    /** Loads a path, url, uri or resource id with Glide. */
    public static void loadImage(ImageView view, Object model) {
        loadImage(view, model, null, null);
    }

    /** A null model shows the placeholder, or leaves the layout's image when there is none. */
    public static void loadImage(ImageView view, Object model, Drawable placeholder, Drawable error) {
        if (model == null) {
            if (placeholder != null) {
                view.setImageDrawable(placeholder);
            }
            return;
        }
        Glide.with(view).load(model).placeholder(placeholder).error(error).into(view);
    }
}
