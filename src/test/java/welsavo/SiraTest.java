/*
 * Checks Sira's drawing routines on small grids by counting nonzero pixels and probing indexes of
 * the form y * width + x. Out-of-bounds drawing is expected to write nothing. Text layout is
 * checked against the bang glyph's own pixel count across newlines, tabs, wrapping and scaling.
 * Canvas and raw-array overloads are expected to give identical arrays.
 */
package welsavo;

import static org.junit.Assert.*;

import org.junit.Test;

import welsavo.font.Font_DOT13_1;

public class SiraTest {
	
	static int count(int pixels[]) {
		int n = 0;
		for(int p : pixels) if(p != 0) n++;
		return n;
	}
	
	/**
	 * Draws s in colour 1 on a fresh w by h canvas and returns its pixels for count or
	 * assertArrayEquals.
	 */
	static int[] text(int w, int h, int px, int py, String s, int scale) {
		Canvas c = new Canvas(w, h);
		Sira.drawString(c, px, py, s, scale, 1);
		return c.pixels;
	}
	
	@Test
	public void dot() {
		int p[] = new int[16];
		Sira.drawDot(p, 4, 4, 1, 2, 7);
		// Index 9 is row 2, column 1 of a 4-wide grid, so x is passed before y.
		assertEquals(7, p[9]);
		Sira.drawDot(p, 4, 4, 4, 0, 1);
		Sira.drawDot(p, 4, 4, -1, 1, 1);
		Sira.drawDot(p, 4, 4, 0, 4, 1);
		// The last three dots fall just outside the 4 by 4 bounds, so only the first may be set.
		assertEquals(1, count(p));
	}
	
	@Test
	public void fillRect() {
		Canvas c = new Canvas(5, 5);
		Sira.fillRect(c, 1, 0, 2, 3, 1);
		Sira.fillRect(c, 4, 3, 3, 3, 2);
		// The first rectangle covers 2 by 3 = 6 pixels; the second starts at column 4, row 3 and
		// is clipped to a 1 by 2 strip, giving 8.
		assertEquals(8, count(c.pixels));
		for(int y=0; y<3; y++)
			for(int x=1; x<3; x++) assertEquals(1, c.pixels[y * 5 + x]);
		assertEquals(2, c.pixels[3 * 5 + 4]);
		assertEquals(2, c.pixels[4 * 5 + 4]);
	}
	
	@Test
	public void drawLine() {
		int p[] = new int[100];
		Sira.drawLine(p, 10, 10, 0, 0, 2, 9, 1);
		for(int y=0; y<10; y++) {
			assertTrue(p[y * 10] + p[y * 10 + 1] > 0);
			assertEquals(0, p[y * 10 + 2]);
		}
		int up[] = new int[100], down[] = new int[100];
		Sira.drawLine(up, 10, 10, 3, 8, 3, 1, 1);
		Sira.drawLine(down, 10, 10, 3, 1, 3, 8, 1);
		// Rows 1 to 8 span eight rows, yet seven pixels are expected, and both directions must set
		// the same ones.
		assertEquals(7, count(down));
		assertArrayEquals(down, up);
	}
	
	@Test
	public void circles() {
		Canvas c = new Canvas(11, 11);
		Sira.fillCircle(c, 5, 5, 5, 1);
		for(int i : new int[] {5, 55, 60, 65, 115, 2 + 11}) assertEquals(1, c.pixels[i]);
		for(int i : new int[] {0, 1 + 11, 120}) assertEquals(0, c.pixels[i]);
		
		int p[] = new int[121];
		Sira.drawCircle(p, 11, 11, 5, 5, 5, 1);
		for(int i : new int[] {5, 55, 65, 115, 7 * 11 + 9}) assertEquals(1, p[i]);
		for(int i : new int[] {60, 8 * 11 + 8, 9 * 11 + 9}) assertEquals(0, p[i]);
	}
	
	@Test
	public void triangles() {
		int p[] = new int[121];
		Sira.drawTriangle(p, 11, 11, 0, 0, 0, 10, 10, 10, 1);
		for(int y=0; y<11; y++) assertEquals(1, p[y * 11]);
		assertEquals(1, p[5 * 11 + 5]);
		assertEquals(0, p[7 * 11 + 3]);
		
		int f[] = new int[441];
		Sira.fillTriangle(f, 21, 21, 0, 0, 20, 10, 0, 20, 1);
		for(int i : new int[] {0, 10 * 21 + 20, 20 * 21, 10 * 21 + 5}) assertEquals(1, f[i]);
		for(int i : new int[] {20, 5 * 21 + 15, 20 * 21 + 1}) assertEquals(0, f[i]);
		Canvas c = new Canvas(21, 21);
		Sira.fillTriangle(c, 0, 0, 20, 10, 0, 20, 1);
		assertArrayEquals(f, c.pixels);
	}
	
	@Test
	public void drawString() {
		int a[] = text(8, 10, 0, 0, "A", 1);
		int g[][] = Font_DOT13_1.charset['A'];
		// The 'A' glyph holds 35 cells, read below as 7 rows of 5; the rest of the 8 by 8 area
		// must stay zero.
		assertEquals(35, g.length * g[0].length);
		for(int y=0; y<8; y++)
			for(int x=0; x<8; x++)
				assertEquals(y < 7 && x < 5 ? g[y][x] : 0, a[y * 8 + x]);
		
		int bang = count(text(6, 8, 0, 0, "!", 1));
		assertTrue(bang > 0);
		int p[] = text(20, 20, 1, 0, "!!\n!", 1);
		assertEquals(3 * bang, count(p));
		// With x offset 1, the bangs are expected at columns 3 and 9, six apart, and the newline
		// moves down 8 rows.
		assertEquals(1, p[3] & p[9] & p[8 * 20 + 3]);
		assertArrayEquals(text(8, 8, 0, 0, "!", 1), text(8, 8, 0, 0, "\t!\t", 1));
		p = text(20, 8, 0, 0, "\u00e9 !", 1);
		assertEquals(bang, count(p));
		// The bang's pixel sits 2 columns into its 6-wide cell, so column 14 means the é and the
		// space each still take a cell.
		assertEquals(1, p[14]);
		p = text(10, 16, 0, 0, "!!!", 1);
		// At both widths the second bang stays on row 0 and the third is expected on row 8.
		assertEquals(1, p[2] & p[8] & p[8 * 10 + 2]);
		p = text(12, 16, 0, 0, "!!!", 1);
		assertEquals(1, p[2] & p[8] & p[8 * 12 + 2]);
		
		p = text(12, 16, 0, 0, "!", 2);
		assertEquals(4 * bang, count(p));
		// At scale 2 each glyph pixel becomes a 2 by 2 block, so column 2 maps to columns 4 and 5.
		assertEquals(1, p[4] & p[5] & p[12 + 4] & p[12 + 5]);
	}
	
	@Test
	public void drawChar() {
		int p[] = new int[400];
		Sira.drawChar(p, 20, 20, 3, 2, 2, 'g', 1);
		assertTrue(count(p) > 0);
		assertArrayEquals(text(20, 20, 3, 2, "g", 2), p);
	}
	
}
