/*
 * Stand-in for the chart library's renderer of a chart with axes: titles, ranges, sizes and the
 * axis and label colours, on top of the plain chart renderer.
 */
package a.a.c;

public class c extends a_2 {

	public String chartTitle;
	public String xTitle;
	public String yTitle;
	public double xMin;
	public double xMax;
	public double yMin;
	public double yMax;
	public float axisTitleTextSize;
	public float chartTitleTextSize;
	public float pointSize;
	public int axesColor;
	public int labelsColor;

	public void a(String chartTitle) {
		this.chartTitle = chartTitle;
	}

	public void b(String xTitle) {
		this.xTitle = xTitle;
	}

	public void c(String yTitle) {
		this.yTitle = yTitle;
	}

	public void a(double xMin) {
		this.xMin = xMin;
	}

	public void b(double xMax) {
		this.xMax = xMax;
	}

	public void c(double yMin) {
		this.yMin = yMin;
	}

	public void d(double yMax) {
		this.yMax = yMax;
	}

	public void c(float chartTitleTextSize) {
		this.chartTitleTextSize = chartTitleTextSize;
	}

	public void d(float axisTitleTextSize) {
		this.axisTitleTextSize = axisTitleTextSize;
	}

	public void e(float pointSize) {
		this.pointSize = pointSize;
	}

	public void b(int axesColor) {
		this.axesColor = axesColor;
	}

	public void c(int labelsColor) {
		this.labelsColor = labelsColor;
	}
}
