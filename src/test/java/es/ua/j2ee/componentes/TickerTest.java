/*
 * Tests drive a Ticker with no window: paint sizes it and renders it into an off-screen RGB image,
 * and count tallies pixels of one colour. The tests check the sizes against the message's font
 * metrics, the drawn pixels, the x values seen across repaints of a started ticker, that
 * restarting or stopping ends the old thread, and the fields after a resize.
 */
package es.ua.j2ee.componentes;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TickerTest {

	static BufferedImage paint(Ticker t, int w, int h) {
		t.setSize(w, h);
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		t.paint(img.getGraphics());
		return img;
	}

	static int count(BufferedImage img, int rgb) {
		int n = 0;
		for (int i = 0; i < img.getWidth(); i++)
			for (int j = 0; j < img.getHeight(); j++)
				if ((img.getRGB(i, j) & 0xFFFFFF) == rgb)
					n++;
		return n;
	}

	@Test
	public void showsMessage() {
		Ticker t = new Ticker("Hola");
		FontMetrics fm = t.getFontMetrics(t.f);
		Dimension d = new Dimension(fm.stringWidth("Hola"), fm.getHeight());
		assertEquals(d, t.getPreferredSize());
		assertEquals(d, t.getMinimumSize());
		paint(t, 100, 30);
		t.x = 0;
		BufferedImage img = paint(t, 100, 30);
		assertEquals(0xFFFFFF, img.getRGB(99, 29) & 0xFFFFFF);
		assertTrue(count(img, 0) > 0);
	}

	@Test
	public void scrollsLeftAndWraps() throws Exception {
		List<Integer> xs = new ArrayList<>();
		Ticker t = new Ticker("Hola") {
			public void repaint() {
				// Only calls from the ticker's own thread t are recorded.
				if (t != Thread.currentThread())
					return;
				xs.add(x);
				// Stopping after three samples lets the join return.
				if (xs.size() == 3)
					stop();
			}
		};
		t.w = 300;
		t.x = 2 - t.s;
		t.start();
		t.t.join(1000);
		// Starting from x = 2 - s, the repaints are expected to see 1 - s, then -s, then 300, the
		// value given to w.
		assertEquals(List.of(1 - t.s, -t.s, 300), xs);
	}

	@Test
	public void stops() throws Exception {
		Ticker t = new Ticker("Hola");
		t.start();
		Thread old = t.t;
		t.start();
		// The second start is expected to end the first thread.
		old.join(1000);
		assertFalse(old.isAlive());
		Thread newer = t.t;
		t.stop();
		newer.join(1000);
		assertFalse(newer.isAlive());
	}

	@Test
	public void followsResize() {
		Ticker t = new Ticker("Hola");
		paint(t, 100, 30);
		BufferedImage img = paint(t, 160, 50);
		assertEquals(160, t.w);
		assertEquals(50, t.h);
		assertEquals(0xFFFFFF, img.getRGB(159, 49) & 0xFFFFFF);
	}
}
