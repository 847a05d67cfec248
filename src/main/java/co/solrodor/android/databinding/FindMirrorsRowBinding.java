/*
 * Binds find_mirrors_row, a layout whose root is itself the only view, a TextView. bind makes no
 * lookups. It casts the given root and stores it twice, once as the root and once as name.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FindMirrorsRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  private FindMirrorsRowBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMirrorsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMirrorsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. attachToParent true with a null parent fails at the
    // addView call below.
    View root = inflater.inflate(R.layout.find_mirrors_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMirrorsRowBinding bind(@NonNull View rootView) {
    // This explicit null check produces an exception with the message "rootView", because no
    // findViewById call runs that could otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // name and rootView end up as the same object, so getRoot() == name holds. A root that is not
    // a TextView fails here with ClassCastException.
    TextView name = (TextView) rootView;

    return new FindMirrorsRowBinding((TextView) rootView, name);
  }
}
