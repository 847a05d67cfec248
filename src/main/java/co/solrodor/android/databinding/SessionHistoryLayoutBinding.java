/*
 * Inflates or wraps the session_history_layout tree and keeps typed references to its
 * ConstraintLayout root (also exposed as historyCL) and its children. These are the history
 * RecyclerView, the NestedScrollableHost wrapper, the see-all Button and the total-sessions
 * TextView. inflate builds the tree and calls bind, which resolves every child once by id; callers
 * then use the public final fields. bind stops at the first id that findViewById returns null for
 * and throws a NullPointerException carrying that id's resource name, so a partly filled binding
 * is never returned.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.NestedScrollableHost;

public final class SessionHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind takes it from the cast root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout historyCL;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final NestedScrollableHost historyListWrapper;

  @NonNull
  public final Button seeAllHistoryBtn;

  @NonNull
  public final TextView totalSessionsTitle;

  private SessionHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout historyCL, @NonNull RecyclerView historyList,
      @NonNull NestedScrollableHost historyListWrapper, @NonNull Button seeAllHistoryBtn,
      @NonNull TextView totalSessionsTitle) {
    this.rootView = rootView;
    this.historyCL = historyCL;
    this.historyList = historyList;
    this.historyListWrapper = historyListWrapper;
    this.seeAllHistoryBtn = seeAllHistoryBtn;
    this.totalSessionsTitle = totalSessionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionHistoryLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order historyList, historyListWrapper, seeAllHistoryBtn,
    // totalSessionsTitle. findViewById searches the whole subtree, so each is found at any depth
    // below the root.
    missingId: {
      ConstraintLayout historyCL = (ConstraintLayout) rootView;

      id = R.id.historyList;
      RecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.historyListWrapper;
      NestedScrollableHost historyListWrapper = rootView.findViewById(id);
      if (historyListWrapper == null) {
        break missingId;
      }

      id = R.id.seeAllHistoryBtn;
      Button seeAllHistoryBtn = rootView.findViewById(id);
      if (seeAllHistoryBtn == null) {
        break missingId;
      }

      id = R.id.totalSessionsTitle;
      TextView totalSessionsTitle = rootView.findViewById(id);
      if (totalSessionsTitle == null) {
        break missingId;
      }

      return new SessionHistoryLayoutBinding((ConstraintLayout) rootView, historyCL, historyList,
          historyListWrapper, seeAllHistoryBtn, totalSessionsTitle);
    }
    // Reached only through break, with id still set to the failed lookup. For example, if only
    // seeAllHistoryBtn is absent, the first two lookups succeed and the message names
    // seeAllHistoryBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
