/*
 * Shows a hellocharts line chart in each row, built from adapter-wide state rather than from the
 * row's item. loadPoints appends one point per lottery, with x as its index and y as its ball
 * parsed as a float. convert then rebuilds the x-axis labels and draws a single line from those
 * points, so every row shows the same chart.
 */
package com.pelnemex.poem_wsd.time.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnemex.poem_wsd.time.R;
import com.pelnemex.poem_wsd.time.model.Caipiao;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class LineChartAdapter extends BaseQuickAdapter<Caipiao.BallLottory, BaseViewHolder> {
    /**
     * Shared by every row and only ever appended to. Calling loadPoints twice keeps the first set
     * and adds a second.
     */
    private List<PointValue> points = new ArrayList<>();
    private List<AxisValue> axisLabels = new ArrayList<>();
    /**
     * Label texts for x positions 0 to 5, so position 3 is labelled "6".
     */
    String[] labels = {"0", "2", "4", "6", "8", "10"};
    int[] numbers = new int[]{8, 2, 7, 0, 1, 1, 2, 3};

    private String ballType;
    private List<Caipiao.BallLottory> lotteries;


    public LineChartAdapter(List<Caipiao.BallLottory> list, String ballType) {
        super(R.layout.adapter_linechart_goods, list);
        this.ballType = ballType;
        this.lotteries = list;
    }

    private void drawChart(LineChartView lineChart) {
        Line line = new Line(points).setColor(Color.parseColor("#e34e16"));
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        line.setFilled(false);
        line.setHasLabels(true);
        line.setHasLines(true);
        line.setHasPoints(true);
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        final Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true);
        // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
        axisX.setTextColor(-1);
        axisX.setTextSize(10);
        axisX.setMaxLabelChars(8);
        axisX.setValues(axisLabels);
        data.setAxisXBottom(axisX);
        axisX.setHasLines(true);
        final Axis axisY = new Axis();
        axisY.setName("");
        axisY.setTextSize(10);
        data.setAxisYLeft(axisY);
        lineChart.setInteractive(true);
        lineChart.setZoomType(ZoomType.HORIZONTAL);
        lineChart.setMaxZoom((float) 2);
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);
        // Copies the maximum viewport to keep its vertical range and narrows only the horizontal
        // window to x 0 to 7. That window covers eight point positions, within which the
        // horizontal zoom (at most 2x) and container scroll then move.
        Viewport v = new Viewport(lineChart.getMaximumViewport());
        v.left = 0;
        v.right = 7;
        lineChart.setCurrentViewport(v);
    }

    private void buildAxisLabels() {
        // Clearing first keeps repeated binds from stacking duplicate labels.
        axisLabels.clear();
        for (int i = 0; i < labels.length; i++) {
            AxisValue e = new AxisValue(i).setLabel(labels[i]);
            axisLabels.add(e);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final Caipiao.BallLottory ballLottory) {
        LineChartView line_chart = baseViewHolder.getView(R.id.line_chart);
        buildAxisLabels();
        drawChart(line_chart);
    }

    public void loadPoints(ArrayList<Caipiao.BallLottory> list) {
        for (int i = 0; i < list.size(); ++i) {
            // Example: balls "3" and "7" give points (0, 3) and (1, 7). A ball that is not a
            // number makes Float.valueOf throw NumberFormatException.
            points.add(new PointValue(
                    i,
                    Float.valueOf(list.get(i).ball)));
        }
    }

}
