/*
 * Scrolls a one-line message leftward across a panel: a background thread moves x one pixel per
 * cycle and repaints, while paint draws the text at x and re-measures when the panel size changes.
 */
package es.ua.j2ee.componentes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

public class Ticker extends JPanel implements Runnable {

	/**
	 * Sleep between steps in milliseconds, so the text moves about 40 pixels per second.
	 */
	private final static int CICLO = 25;

	Font f; // Fuente para mostrar el mensaje.
	String msg; // Mensaje de texto a mostrar.
	int x, y; // Posicion de donde empezar a pintar el mensaje.
	int s; // Anchura del mensaje en pixels (segun la fuente dada).
	int w, h; // Dimensiones del panel donde pintar.
	Color bg, fg; // Colores de pintado.
	volatile Thread t = null;

	public Ticker(String msg) {
		this.msg = msg; // Guardar el mensaje.
		f = new Font("Arial", Font.BOLD, 14); // Fuente para pintarlo.
		bg = Color.WHITE; // Colores blanco y negro.
		fg = Color.BLACK;
		setupSize(); // Calcular el 'alto' y 'ancho' del texto en esta fuente.
		x = w; // Empezar a mostrar el texto desde la derecha.
	}

	// Calcula la anchura en pixels(según fuente dada) del mensaje de texto.
	private void setupSize() {
		if (w == 0) // Aun sin medir: el texto entra por la derecha.
			x = getWidth();
		w = getWidth();
		h = getHeight();
		FontMetrics fm = getFontMetrics(f);
		s = fm.stringWidth(msg);
		y = fm.getAscent();
		setMinimumSize(new Dimension(s, fm.getHeight()));
		setPreferredSize(new Dimension(s, fm.getHeight()));
	}

	// Hilo que desplaza el mensaje y repinta cada 25 ms.
	public void run() {
		// Stop clears t, so this loop ends after its current step; a newer start also ends older
		// threads.
		while (t == Thread.currentThread()) {
			x--; // Se desplaza el mensaje un punto hacia la izquierda.
			if (x < -s) // Se pinta el mensaje que entra por la derecha.
				x = w;
			repaint();
			try {
				Thread.sleep(CICLO);
			} catch (InterruptedException e) {
			} // Pausa
		}
	}

	public void start() {
		t = new Thread(this); // Crear hilo
		t.start();
	}

	public void stop() {
		t = null;
	}

	// Pinta la línea del mensaje.
	public void paint(Graphics g) {
		if (w != getWidth() || h != getHeight())
			setupSize(); // Cambio el aspecto del componente.
		g.setColor(bg);
		g.fillRect(0, 0, w, h);
		g.setFont(f);
		g.setColor(fg);
		// Using the ascent as baseline puts the text's top at the panel's top edge.
		g.drawString(msg, x, y);
	}
}
