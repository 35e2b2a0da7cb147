/*
 * Pairs a tab label with its container; offset, width, colour and hidden flag start unset.
 */
import java.awt.Color;
import java.awt.Container;

class TabCard {
	
	int m_iOffset;
	int m_iWidth;
	Container container;
	String m_labelString;
	Color m_labelColor;
	boolean hidden = false;

	TabCard(String label, Container w) {
		m_labelString =  label;
		container = w;
	}
}
