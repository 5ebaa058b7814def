/*
 * Binds the views of an error screen with a retry button. bind casts the root to ConstraintLayout,
 * checks four child ids in order and throws a NullPointerException naming the first one missing.
 * Only the root and the retry button are kept; the other views are checked for presence only.
 */
package com.norvera.android.norvera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.widgets.IconTextView;

public final class FragmentUnknownErrorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button unknownRetry;

  /**
   * rootView and root receive the same object from bind, and only the first is stored.
   */
  private FragmentUnknownErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull IconTextView exclamationMark,
      @NonNull TextView unknown, @NonNull TextView unknownMessage, @NonNull Button unknownRetry) {
    this.rootView = rootView;
    this.unknownRetry = unknownRetry;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnknownErrorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.exclamation_mark;
      IconTextView exclamationMark = rootView.findViewById(id);
      if (exclamationMark == null) {
        break missingId;
      }

      id = R.id.unknown;
      TextView unknown = rootView.findViewById(id);
      if (unknown == null) {
        break missingId;
      }

      id = R.id.unknown_message;
      TextView unknownMessage = rootView.findViewById(id);
      if (unknownMessage == null) {
        break missingId;
      }

      id = R.id.unknown_retry;
      Button unknownRetry = rootView.findViewById(id);
      if (unknownRetry == null) {
        break missingId;
      }

      return new FragmentUnknownErrorBinding((ConstraintLayout) rootView, root, exclamationMark,
          unknown, unknownMessage, unknownRetry);
    }
    // id holds the failed lookup's id, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
