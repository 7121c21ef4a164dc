/*
 * Stand-in for the chart library's point style.
 */
package a.a.a;

public enum d {
	a, b, c
}
