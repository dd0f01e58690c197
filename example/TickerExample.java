// Example host program: shows a Ticker in a window.
import javax.swing.JFrame;

import es.ua.j2ee.componentes.Ticker;

public class TickerExample {
	public static void main(String[] args) {
		Ticker ticker = new Ticker(args.length > 0 ? String.join(" ", args) : "Hola, mundo - Hello, world");
		JFrame frame = new JFrame("Ticker");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(ticker);
		frame.setSize(300, 60);
		frame.setVisible(true);
		ticker.start();
	}
}
