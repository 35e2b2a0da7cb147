/*
 * Draws a titled, etched frame on a Panel with no layout manager. The border starts halfway down
 * the label's line height, a strip of it is painted over in the background colour, and the label
 * text is drawn in that gap.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;

class GroupBox extends Panel {
   String Label;
   int textHigh = 20;
   int textLen  = 20;
   int offset   = 10;
   static Font defaultfont = new Font("Dialog", Font.PLAIN, 12);
   FontMetrics fontMetrics;

    public GroupBox(String label) {
	super();
        this.Label = label;
	setLayout(null);
        fontMetrics = getFontMetrics(defaultfont);
    }

    public void paint(Graphics g) {
        Dimension d = size();
	Font f = getFont();

	if(f != null) {
	    fontMetrics = getFontMetrics(f);
	}

	// Metrics come from the component's font when it has one, otherwise from the 12-point Dialog
	// default. With a 16-pixel line height, the border starts at y 8, the gap runs from x 10 to 22
	// past the text width, and the baseline is at y 13.
	textLen = fontMetrics.stringWidth(Label);
	textHigh = fontMetrics.getHeight();

	g.setColor(Color.gray);
        g.drawRect(0, textHigh/2, d.width - 3, d.height - textHigh/2 - 3);
	g.setColor(Color.white);
        g.drawRect(1, textHigh/2 + 1, d.width - 3, d.height - textHigh/2 - 3);
	g.setColor(getBackground());
	g.drawLine(offset, textHigh/2, offset + textLen + 12, textHigh/2);
	g.drawLine(offset, textHigh/2 + 1, offset + textLen + 12, textHigh/2 + 1);
	g.setColor(getForeground());
	g.drawString(Label, offset + 6, textHigh - 3);
    }

    public boolean handleEvent(Event e) {

        return super.handleEvent(e);
    }

    public Dimension preferredSize() {
        return minimumSize();
    }

    public Dimension minimumSize() {
	return new Dimension(100, 100);
    }
}
