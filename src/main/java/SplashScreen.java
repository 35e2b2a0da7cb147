/*
 * Shows a centred startup window with a blue background and paints a title, a red rule and two
 * notice lines on it in white. A window-close event is passed on to the main frame. Any exception
 * during event handling goes to the frame's error handler.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;

public class SplashScreen extends Frame {
	ICFrame mainFrame;

	final int logoWidth = 98;
	final int logoHeight = 76;

   Font ic_font = new Font("TimesRoman", Font.PLAIN, 12);
   Font title_font = new Font("TimesRoman", Font.BOLD+Font.ITALIC, 28);


	private final int width = 380;
	private final int height = 220;
	static final String title = "Starting Acme Information Center";

	SplashScreen(ICFrame parent) {
		super(title);
		// addNotify creates the peer before showing, and the window is placed so its box sits in
		// the middle of the screen; e.g. a 1024 by 768 screen gives left 322 and top 274.
		addNotify();
		mainFrame = parent;
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();

		setBackground(Color.blue);
		reshape((screenDim.width - width)/2, (screenDim.height - height)/2, width, height);
		show();
		mainFrame.topLayer.set_frame_icon(title);
	}

	/**
	 * x = (the_width - text width) / 2 centres the string across the_width, and y is the baseline.
	 * E.g. width 380 and text 200 pixels wide start at x 90.
	 */
	public void draw_centered_text(Graphics g, String the_string, int the_width, int y)
	{
		int x;

		x = (the_width - g.getFontMetrics().stringWidth(the_string))/2;
		g.drawString(the_string, x, y);
	}

	/**
	 * Draws a logo box logoWidth wide, centred in the window and y_offset below the top border: 62
	 * pixels of black, 4 of white and 7 of red, with white lettering over the black part.
	 */
	public void draw_fore_sys(Graphics g, int y_offset, Insets insets)
	{
		int x, y;

		x = (width - logoWidth)/2;
		y = y_offset + insets.top;
		g.setColor(Color.black);
		g.fillRect(x, y, logoWidth, 62);
		g.setColor(Color.white);
		g.fillRect(x, y+62, logoWidth, 4);
		g.setColor(Color.red);
		g.fillRect(x, y+66, logoWidth, 7);
		g.setColor(Color.white);
		g.setFont(new Font("Dialog", Font.PLAIN, 28));
		g.drawString("ACME", x+10, y+32);
		g.setFont(new Font("Dialog", Font.PLAIN, 16));
		g.drawString("NETWORKS", x+11, y+50);
	}

	public void drawFill(Graphics g, Insets insets)
	{
		g.setColor(Color.blue);
		g.fillRect(0, 0, width, height);
	}

	public void paint(Graphics g) {
	Insets insets;
		insets = insets();

		g.setColor(Color.white);
		g.setFont(title_font);
		// The window's whole width, borders included, is width, and the drawing origin is its
		// top left corner, so text centers on the logo.
		draw_centered_text(g, "Acme Information Center", width, 45+insets.top);

		g.setColor(Color.red);
		// Drawn 10 pixels below the title's baseline, in red, so it reads as an underline.
		draw_centered_text(g, "___________________", width, 55+insets.top);

		g.setColor(Color.white);
		g.setFont(ic_font);
		draw_centered_text(g, "Copyright\u00AE 1995-1998 Acme Networks, Inc. as an unpublished work.",
		width, 135+insets.top);
		draw_centered_text(g, "All rights reserved", width, 150+insets.top);
	}

	public boolean handleEvent(Event evt)
	{

		try
		{
			switch (evt.id)
			{
			case Event.WINDOW_DESTROY:
				// A close request goes to the main frame instead of closing the splash window
				// itself.
				return mainFrame.postEvent(evt);
			default:
				return super.handleEvent(evt);
			}
		} catch (Exception e) 
		{
		    ICFrame.errorHandler(mainFrame, e);
		    return true;
		}
	}
}
