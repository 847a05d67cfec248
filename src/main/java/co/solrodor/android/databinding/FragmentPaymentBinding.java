/*
 * Maps the views of the fragment_payment layout to typed fields so callers can skip repeated ID
 * lookups. Both inflate overloads build the view tree from the layout resource and pass it to
 * bind. bind can also be called directly on a tree that is already inflated. It finds each
 * required child by ID, wraps the included banner in its own binding, and builds the instance.
 * Every field is final and is set once in the private constructor, so one instance always reflects
 * one view tree.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.TextField;

import com.google.android.material.chip.Chip;

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so a root of any
   * other type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyPromo;

  /**
   * Holds the binding of the included banner layout rather than its view; that layout's own
   * children are resolved by BookingBannerBinding.bind.
   */
  @NonNull
  public final BookingBannerBinding banner;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final Chip discountChip;

  @NonNull
  public final ImageView methodChevron;

  @NonNull
  public final ImageView methodIcon;

  @NonNull
  public final TextView methodIdentifier;

  @NonNull
  public final TextView methodTitle;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ConstraintLayout paymentMethod;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextField promoCodeField;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtotalAmount;

  @NonNull
  public final TextView subtotalTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalTitle;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument reaching here is null.
   */
  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyPromo,
      @NonNull BookingBannerBinding banner, @NonNull TextView discountAmount,
      @NonNull Chip discountChip, @NonNull ImageView methodChevron, @NonNull ImageView methodIcon,
      @NonNull TextView methodIdentifier, @NonNull TextView methodTitle, @NonNull Button nextButton,
      @NonNull ConstraintLayout paymentMethod, @NonNull ProgressBar progressBar,
      @NonNull TextField promoCodeField, @NonNull TextView subtitle, @NonNull TextView subtotalAmount,
      @NonNull TextView subtotalTitle, @NonNull TextView title, @NonNull TextView totalAmount,
      @NonNull TextView totalTitle) {
    this.rootView = rootView;
    this.applyPromo = applyPromo;
    this.banner = banner;
    this.discountAmount = discountAmount;
    this.discountChip = discountChip;
    this.methodChevron = methodChevron;
    this.methodIcon = methodIcon;
    this.methodIdentifier = methodIdentifier;
    this.methodTitle = methodTitle;
    this.nextButton = nextButton;
    this.paymentMethod = paymentMethod;
    this.progressBar = progressBar;
    this.promoCodeField = promoCodeField;
    this.subtitle = subtitle;
    this.subtotalAmount = subtotalAmount;
    this.subtotalTitle = subtotalTitle;
    this.title = title;
    this.totalAmount = totalAmount;
    this.totalTitle = totalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-derived layout params and is not
    // attached; the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; parent is passed only so the root's layout params are
    // generated from it. When attachToParent is true the root is added afterwards by addView,
    // which requires a non-null parent because the call is made on it directly.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block, past the return, to the throw below, and
    // id still holds the ID just searched. For example, if nextButton is absent, id equals
    // R.id.nextButton when control reaches getResourceName, and later views are never searched.
    missingId: {
      id = R.id.applyPromo;
      Button applyPromo = rootView.findViewById(id);
      if (applyPromo == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }
      // Only the include root is checked here; the banner's children are resolved by its binding
      // class before the remaining lookups continue.
      BookingBannerBinding bannerBinding = BookingBannerBinding.bind(banner);

      id = R.id.discountAmount;
      TextView discountAmount = rootView.findViewById(id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discountChip;
      Chip discountChip = rootView.findViewById(id);
      if (discountChip == null) {
        break missingId;
      }

      id = R.id.methodChevron;
      ImageView methodChevron = rootView.findViewById(id);
      if (methodChevron == null) {
        break missingId;
      }

      id = R.id.methodIcon;
      ImageView methodIcon = rootView.findViewById(id);
      if (methodIcon == null) {
        break missingId;
      }

      id = R.id.methodIdentifier;
      TextView methodIdentifier = rootView.findViewById(id);
      if (methodIdentifier == null) {
        break missingId;
      }

      id = R.id.methodTitle;
      TextView methodTitle = rootView.findViewById(id);
      if (methodTitle == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      ConstraintLayout paymentMethod = rootView.findViewById(id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoCodeField;
      TextField promoCodeField = rootView.findViewById(id);
      if (promoCodeField == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtotalAmount;
      TextView subtotalAmount = rootView.findViewById(id);
      if (subtotalAmount == null) {
        break missingId;
      }

      id = R.id.subtotalTitle;
      TextView subtotalTitle = rootView.findViewById(id);
      if (subtotalTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      TextView totalTitle = rootView.findViewById(id);
      if (totalTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, applyPromo, bannerBinding,
          discountAmount, discountChip, methodChevron, methodIcon, methodIdentifier, methodTitle,
          nextButton, paymentMethod, progressBar, promoCodeField, subtitle, subtotalAmount,
          subtotalTitle, title, totalAmount, totalTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
