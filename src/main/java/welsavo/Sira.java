/*
 * Static drawing routines that write a color value into a row-major int pixel buffer of width w
 * and height h, with pixel (x, y) at index y * w + x. Canvas overloads pass the target's pixels, w
 * and h on to the array versions. Every routine clips per pixel, so shapes may extend past the
 * buffer edges. Text output reads glyph bitmaps from Font_DOT13_1.charset, indexed by char code.
 */
package welsavo;

import welsavo.font.Font_DOT13_1;

public class Sira {
	
	public static final String version = "0.0.1-c";
	
	public static void drawDot(int pixels[], int w, int h, int x, int y, int c) {
		if(0 <= y && y < h &&
		   0 <= x && x < w)
		   	pixels[y * w + x] = c;
	}
	
	public static void fillRect(Canvas target, int x, int y, int w, int h, int c) {
		fillRect(target.pixels, target.w, target.h, x, y, w, h, c);
	}
	
	/**
	 * Fills columns x to x+rw-1 and rows y to y+rh-1; a zero or negative rw or rh draws nothing.
	 */
	public static void fillRect(int pixels[], int w, int h, int x, int y, int rw, int rh, int c) {
		for(int ny=y; ny<y+rh; ny++) {
			for(int nx=x; nx<x+rw; nx++) {
				drawDot(pixels, w, h, nx, ny, c);
			}
		}
	}
	
	public static void drawLine(int pixels[], int w, int h, int x1, int y1, int x2, int y2, int c) {
		int t;
		// Orders the endpoints so that x1 <= x2, with ties broken by y, so the loop below can
		// always step x upward.
		if(x1 > x2 || (x1 == x2 && y1 > y2)) {
			t = x2;
			x2 = x1;
			x1 = t;
			t = y2;
			y2 = y1;
			y1 = t;
		}
		
		int dy = y2 - y1;
		int dx = x2 - x1;
		
		if(dx > 0) {
			for(int x=x1; x<x2; x++) {
				// fy and ty are the line's y at columns x and x+1, found by integer interpolation;
				// filling every y between them keeps steep segments connected. Example: for
				// (0,0)-(2,4), x=0 gives fy=0 and ty=2, so y 0 to 2 are drawn.
				int fy = ((dy * x) - (dy * x1) + (dx * y1)) / dx;
				int ty = ((dy * (x + 1)) - (dy * x1) + (dx * y1)) / dx;
				
				// A descending line gives ty < fy, so the pair is swapped before the vertical
				// fill.
				if(ty < fy) {
					t = fy;
					fy = ty;
					ty = t;
				}
				
				for(int y=fy; y<=ty; y++) {
					drawDot(pixels, w, h, x, y, c);
				}
			}
		} else {
			// Vertical segment: after the swap y1 <= y2, and y runs from y1 up to but not
			// including y2, so identical endpoints draw nothing.
			int x = x1;
			for(int y=y1; y<y2; y++) {
				drawDot(pixels, w, h, x, y, c);
			}
		}
	}
	
	public static void fillCircle(Canvas target, int px, int py, int r, int c) {
		fillCircle(target.pixels, target.w, target.h, px, py, r, c);
	}
	
	public static void fillCircle(int pixels[], int w, int h, int px, int py, int r, int c) {
		// Scans the bounding square from px-r to px+r and sets each pixel whose squared distance
		// from the centre is at most r*r; with r=0 only the centre pixel is set.
		int r2 = r * r;
		int sy = py - r;
		int sx = px - r;
		int ey = py + r + 1;
		int ex = px + r + 1;
		
		for(int y=sy; y<ey; y++) {
			for(int x=sx; x<ex; x++) {
				int dy = y - py;
				int dx = x - px;
				if(dy < 0) dy *= -1;
				if(dx < 0) dx *= -1;
				if((dy * dy) + (dx * dx) <= r2) {
					if(0 <= y && y < h &&
					   0 <= x && x < w) {
						pixels[y * w + x] = c;
					}
				}
			}
		}
	}
	
	public static void drawCircle(int pixels[], int w, int h, int px, int py, int r, int c) {
		int r2 = r * r;
		int sy = py - r;
		int sx = px - r;
		int ey = py + r + 1;
		int ex = px + r + 1;

		for(int y=sy; y<ey; y++) {
			for(int x=sx; x<ex; x++) {
				int dy = y - py;
				int dx = x - px;
				if(dy < 0) dy *= -1;
				if(dx < 0) dx *= -1;
				// The ring test accepts squared distances within r*r plus or minus r, a band about
				// one pixel wide. For r=3, squared distances 6 through 12 are drawn.
				int mr2 = r2 + r;
				int mr1 = r2 - r;
				if((dy * dy) + (dx * dx) <= mr2
				   && (dy * dy) + (dx * dx) >= mr1) {
					if(0 <= y && y < h &&
					   0 <= x && x < w) {
						pixels[y * w + x] = c;
					}
				}
			}
		}
	}
	
	public static void drawTriangle(int pixels[], int w, int h, int x1, int y1, int x2, int y2, int x3, int y3, int c) {
		drawLine(pixels, w, h, x2, y2, x1, y1, c);
		drawLine(pixels, w, h, x3, y3, x2, y2, c);
		drawLine(pixels, w, h, x1, y1, x3, y3, c);
	}
	
	public static void fillTriangle(Canvas target, int x1, int y1, int x2, int y2, int x3, int y3, int c) {
		fillTriangle(target.pixels, target.w, target.h, x1, y1, x2, y2, x3, y3, c);
	}
	
	public static void fillTriangle(int pixels[], int w, int h, int x1, int y1, int x2, int y2, int x3, int y3, int c) {
		int t;
		// Three compare-swaps sort the vertices by y so that y1 <= y2 <= y3, carrying each x along
		// with its y.
		if(y1 > y2) {
			t = y1;
			y1 = y2;
			y2 = t;
			t = x1;
			x1 = x2;
			x2 = t;
		}
		if(y2 > y3) {
			t = y2;
			y2 = y3;
			y3 = t;
			t = x2;
			x2 = x3;
			x3 = t;
		}
		if(y1 > y2) {
			t = y1;
			y1 = y2;
			y2 = t;
			t = x1;
			x1 = x2;
			x2 = t;
		}
		
		int ly1 = y2 - y1;
		int lx1 = x2 - x1;
		int ly2 = y3 - y1;
		int lx2 = x3 - x1;
		int ly3 = y2 - y3;
		int lx3 = x2 - x3;

		// Top half: each row spans from edge v1-v2 to the long edge v1-v3. Both x values are
		// offsets from x2 and x3, so the edge v1-v2 yields x1 at y1 and x2 at y2. A zero-height
		// edge leaves its offset at 0.
		for(int y=y1; y<=y2; y++) {

			int fixed1 = 0, fixed2 = 0;
			if(ly1 != 0) fixed1 = ((y - y2) * lx1) / ly1;
			if(ly2 != 0) fixed2 = ((y - y3) * lx2) / ly2;
			
			int fx = x2 + fixed1;
			int tx = x3 + fixed2;
			if(fx > tx) {
				t = fx;
				fx = tx;
				tx = t;
			}
			
			for(int x=fx; x<=tx; x++) {
				
				if(0 <= y && y < h &&
				   0 <= x && x < w) {
					pixels[y * w + x] = c;
				}
			}
		}

		// The bottom half walks up from y3 to just below y2 along edge v2-v3 and the long edge, so
		// row y2 is filled only by the top loop.
		for(int y=y3; y>y2; y--) {
			
			int fixed1 = 0, fixed2 = 0;
			if(ly3 != 0) fixed1 = ((y - y2) * lx3) / ly3;
			if(ly2 != 0) fixed2 = ((y - y3) * lx2) / ly2;
			
			int fx = x2 + fixed1;
			int tx = x3 + fixed2;
			if(fx > tx) {
				t = fx;
				fx = tx;
				tx = t;
			}
			
			for(int x=fx; x<=tx; x++) {
				if(0 <= y && y < h &&
				   0 <= x && x < w) {
					pixels[y * w + x] = c;
				}
			}
		}
	}
	
	public static void drawString(Canvas target, int px, int py, String text, int scale, int c) {
		drawString(target.pixels, target.w, target.h, px, py, text, scale, c);
	}

	public static void drawString(Canvas target, int px, int py, String text, int c) {
		drawString(target.pixels, target.w, target.h, px, py, text, 1, c);
	}
	
	public static void drawString(int pixels[], int w, int h, int px, int py, String text, int c) {
		drawString(pixels, w, h, px, py, text, 1, c);
	}
	
	/**
	 * Each glyph cell set to 1 becomes a scale-by-scale block. The cursor moves 6*scale pixels
	 * right per char and 8*scale down per line; tabs are skipped without moving it.
	 */
	public static void drawString(int pixels[], int w, int h, int px, int py, String text, int scale, int c) {
		char chars[] = text.toCharArray();
		int[][][] chSet = Font_DOT13_1.charset;
		int cx = px, cy = py;
		for(int i=0; i<chars.length; i++) {
			char ch = chars[i];
			if(ch == '\t') continue;
			// A null entry means the char has no glyph; it draws nothing but still moves the
			// cursor.
			if(chSet[ch] != null) {
				for(int y=0; y<chSet[ch].length; y++) {
					for(int x=0; x<chSet[ch][y].length; x++) {
						int ty = y * scale;
						int tx = x * scale;
						for(int ay=0; ay<scale; ay++) {
							for(int ax=0; ax<scale; ax++) {
								int nx = cx + tx + ax;
								int ny = cy + ty + ay;
								if(chSet[ch][y][x] == 1) {
									if(0 <= ny && ny < h &&
									   0 <= nx && nx < w) {
										pixels[ny * w + nx] = c;
									}
								}
							}
						}
					}
				}
			}
			
			// A newline returns the cursor to px, the starting column, not to x 0.
			if(ch == '\n') {
				cx = px;
				cy += (8 * scale);
			} else {
				cx += (6 * scale);
				// wrap to the next line once the cursor reaches the right edge
				if(cx >= w) {
					cx = px;
					cy += (8 * scale);
				}
			}
		}
	}
	
	/**
	 * Uses the same glyph scaling as drawString for a single char at px, py, with no cursor
	 * movement.
	 */
	public static void drawChar(int pixels[], int w, int h, int px, int py, int scale, char ch, int c) {
		int[][][] chSet = Font_DOT13_1.charset;
		if(chSet[ch] != null) {
			for(int y=0; y<chSet[ch].length; y++) {
				for(int x=0; x<chSet[ch][y].length; x++) {
					int ty = y * scale;
					int tx = x * scale;
					for(int ay=0; ay<scale; ay++) {
						for(int ax=0; ax<scale; ax++) {
							int nx = px + tx + ax;
							int ny = py + ty + ay;
							if(chSet[ch][y][x] == 1) {
								if(0 <= ny && ny < h &&
								   0 <= nx && nx < w) {
									pixels[ny * w + nx] = c;
								}
							}
						}
					}
				}
			}
		}
	}
	
}
