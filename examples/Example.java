/*
 * Draws a sample of Sira's dot, rectangle, line, circle, triangle and text calls onto a 200 by 120
 * canvas, then copies the pixels into an image and writes it as PNG to the path in args[0].
 */
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import welsavo.Canvas;
import welsavo.Sira;

public class Example {
	
	public static void main(String args[]) throws Exception {
		Canvas c = new Canvas(200, 120);
		Sira.drawDot(c.pixels, c.w, c.h, 5, 5, 0xFFFFFF);
		Sira.fillRect(c, 10, 10, 30, 20, 0xFF0000);
		Sira.drawLine(c.pixels, c.w, c.h, 50, 10, 90, 30, 0x00FF00);
		Sira.fillCircle(c, 115, 20, 10, 0x0000FF);
		Sira.drawCircle(c.pixels, c.w, c.h, 145, 20, 10, 0xFFFF00);
		Sira.drawTriangle(c.pixels, c.w, c.h, 165, 30, 180, 10, 195, 30, 0x00FFFF);
		Sira.fillTriangle(c, 10, 100, 30, 45, 50, 100, 0xFF00FF);
		Sira.drawString(c, 60, 45, "Hello,\nSira 0.0.1!", 2, 0xFFFFFF);
		Sira.drawChar(c.pixels, c.w, c.h, 60, 85, 3, '@', 0xFF8000);
		
		BufferedImage img = new BufferedImage(c.w, c.h, BufferedImage.TYPE_INT_RGB);
		// The canvas array is read with stride c.w, so each run of c.w ints becomes one image row.
		img.setRGB(0, 0, c.w, c.h, c.pixels, 0, c.w);
		ImageIO.write(img, "png", new File(args[0]));
	}
	
}
