/*
 * Holds a w by h image as one int array of w * h pixels.
 */
package welsavo;

public class Canvas {
	
	public int w, h;
	public int pixels[];
	
	public Canvas(int w, int h) {
		this.w = w;
		this.h = h;
		pixels = new int[w * h];
	}
	
}
