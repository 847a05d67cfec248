/*
 * Binds view_chart_layout, whose views are inflated straight into a caller-supplied parent rather
 * than under a root of their own. inflate adds the layout's content to parent and then binds
 * parent, so getRoot returns that parent. The chart, caption, caption wrapper and heart-rate icon
 * are then looked up beneath it. bind throws a NullPointerException naming the first of the four
 * ids it cannot find.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.github.mikephil.charting.charts.LineChart;

import java.util.Objects;

public final class ViewChartLayoutBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever container the layout was placed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView chartCaption;

  @NonNull
  public final LinearLayout chartCaptionWrapper;

  @NonNull
  public final ImageView heartRateIcon;

  private ViewChartLayoutBinding(@NonNull View rootView, @NonNull LineChart chart,
      @NonNull TextView chartCaption, @NonNull LinearLayout chartCaptionWrapper,
      @NonNull ImageView heartRateIcon) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartCaption = chartCaption;
    this.chartCaptionWrapper = chartCaptionWrapper;
    this.heartRateIcon = heartRateIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, and a null one fails here with the message parent. The two-argument
    // LayoutInflater.inflate then attaches the inflated content to that non-null parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_chart_layout, parent);
    // The parent itself is bound, so the lookups below search the container that now holds the
    // inflated views.
    return bind(parent);
  }

  @NonNull
  public static ViewChartLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each search; if chart_caption is missing after chart was found, id holds
    // R.id.chart_caption at the throw.
    missingId: {
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_caption;
      TextView chartCaption = rootView.findViewById(id);
      if (chartCaption == null) {
        break missingId;
      }

      id = R.id.chart_caption_wrapper;
      LinearLayout chartCaptionWrapper = rootView.findViewById(id);
      if (chartCaptionWrapper == null) {
        break missingId;
      }

      id = R.id.heartRateIcon;
      ImageView heartRateIcon = rootView.findViewById(id);
      if (heartRateIcon == null) {
        break missingId;
      }

      return new ViewChartLayoutBinding(rootView, chart, chartCaption, chartCaptionWrapper,
          heartRateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
