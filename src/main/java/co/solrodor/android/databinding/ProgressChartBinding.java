/*
 * Binds the progress_chart layout, whose root view is the chart itself. Bind does no id lookups.
 * It checks the view for null, casts it, and stores it as both the root and the chartView field.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.progress.ChartView;

public final class ProgressChartBinding implements ViewBinding {
  @NonNull
  private final ChartView rootView;

  @NonNull
  public final ChartView chartView;

  private ProgressChartBinding(@NonNull ChartView rootView, @NonNull ChartView chartView) {
    this.rootView = rootView;
    this.chartView = chartView;
  }

  @Override
  @NonNull
  public ChartView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressChartBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check gives a clear
    // NullPointerException naming rootView instead of failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ChartView chartView = (ChartView) rootView;

    // Both fields hold the same ChartView, so getRoot() and chartView always return one object.
    return new ProgressChartBinding((ChartView) rootView, chartView);
  }
}
