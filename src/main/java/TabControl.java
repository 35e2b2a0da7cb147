import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Polygon;

/**
 * A Panel that draws a row of tabs along its top edge and shows one card's Container at a time
 * below them. There is no layout manager, so each Container is only moved to the inset corner and
 * keeps its own size.
 */
public class TabControl extends Panel
{
	// The bevelled corner length
	static final int TAB_SLOPE = 6;

	// The space between tabs
	static final int TAB_SPACE = 10;

	// The space between the end of the tab text and the card label
	static final int LABEL_SPACE = 3;
	
	// The space before the first tab starts
	static final int FIRST_TAB = 10;

	// The highest number of pages we'll allow ourselves to have, for simplicity:
	public static final int MAX_CARDS = 10; 		

	// Current height of tabs:
	int m_iTabHeight;		

	// Holds the offset of the next tab to be displayed, as spaces are removed to
	// accomodate hidden tabs:
	int m_iNextTabOffset;			

	// Current number of pages:
	int m_iNumCards;					

	// Array of pages
	TabCard m_tabCards[];					

	// Currently selected card
	int m_iSelectedCard;							

	// The spacing around the edges of the contained panels
	public Insets insets()
	{
		// The top inset follows the tab height, which SetTabs sets to the font height plus
		// TAB_SLOPE. A 16 pixel font gives a height of 22 and a top inset of 30.
		return new Insets(m_iTabHeight+8, 8, 8, 8);
	}

	// The color used to paint the tab text of labelString
	public void setLabelColor(String labelString, Color color)
	{
		int iCard = getCardIndex(labelString);
		if(iCard==-1)return;
		// Colors are compared by reference, so an equal but distinct Color still causes a repaint.
		if(m_tabCards[iCard].m_labelColor!=color)
		{
			m_tabCards[iCard].m_labelColor=color;
			// repaint the tab region:
			Polygon poly = MakeCard(iCard);
			Graphics gr = getGraphics();
			// Before the panel is displayed there is nothing to draw on; paint uses the new color.
			if(gr==null)return;
			gr.setColor(color);
			// The clip is the tab's bounding box taken from the MakeCard vertices. It starts at
			// vertex 3 and the top edge, and is m_iWidth wide and m_iTabHeight high.
			gr.clipRect(poly.xpoints[3], poly.ypoints[2],
				poly.xpoints[0]-poly.xpoints[3], poly.ypoints[0]-poly.ypoints[1]);
			paint(gr);
			gr.dispose();
		}
	}

	// Get the color used to paint the text labelString
	public Color getLabelColor(String labelString)
	{
		int iCard = getCardIndex(labelString);
		// An unknown label falls back to the first card's color.
		if(iCard==-1)iCard=0;
		return m_tabCards[iCard].m_labelColor;
	}

	// The background color. This determines the background color for the
	// active tabs. Background for the inactive tabs is darker
	public void setTabBackground(Color color)
	{
		m_background = color;
		repaint();
	}

	// The default background color for tabs.
	public Color getTabBackground()
	{
		return m_background;
	}

	// Holds the color for drawing the background of the tabs
	Color m_background;

	// Is this card currently "selected" (i.e. would be drawn in the "on" state)
	private boolean selected(int iCard)
	{
		if(m_iSelectedCard != iCard)return false;
		else return true;
	}

	// Finds the index for a given card label.
	// \return the card index, not the hidden count
	public int getCardIndex(String labelString)
	{
		for(int i=0;i<m_iNumCards;i++)
		{
			if(m_tabCards[i].m_labelString.equals(labelString)) 
			{
				return i;
			}
		}
		return -1;
	}

	// Returns Container of currently selected card
	public Container getCurrentContainer()
	{
		return m_tabCards[m_iSelectedCard].container;
	}

	// Returns labelString of currently selected card
	public String getCurrentCard()
	{
		return m_tabCards[m_iSelectedCard].m_labelString;
	}

	// Constructor. Sets the layout to null so that each of the Containers
	// needs to do its own positioning (since it should do its own thing anyway)
	TabControl()
	{
		m_iTabHeight = 22;
		m_tabCards = new TabCard[MAX_CARDS];
		m_background = Color.white;
		m_iSelectedCard = 0;	// Default card selected
		m_iMouseCard = -1;
		setLayout(null);
	}

	// A quick test to determine if the named card exists in the array or not.
	public boolean isCard(String labelString)
	{
		if(getCardIndex(labelString) == -1)return false;
		else return true;
	}

	// Adds a new card to the end of the line
	// \param labelString the text to label the tab with
	// \param container pointer to the Container class to be used for the main panel
	//  area.
	public boolean addCard(String labelString, Container container)
	{
		// Adding is refused once MAX_CARDS cards are held. Duplicate labels are refused too, which
		// keeps getCardIndex unambiguous.
		if(m_iNumCards>=MAX_CARDS)return false;
		if(isCard(labelString)) return false;

		m_tabCards[m_iNumCards++] = new TabCard(labelString, container);
		add(container);
		Insets inset = insets();
		// This uses the tab height as it stands now. The height is recomputed from the font on the
		// next paint.
		container.move(inset.left, inset.top);

		// Trigger a re-layout so that we build the tabs correctly
		repaint();
		return true;
	}
	// Hides a given tab
	public void hideCard(String labelString)
	{
		int iCard = getCardIndex(labelString);

		if(iCard==-1)
		{
			return;
		}

		if(!m_tabCards[iCard].hidden)
		{
			m_tabCards[iCard].hidden = true;
			// If we're hiding the current card, then select the first visible card:
			if(iCard==m_iSelectedCard)
			{
				// The search starts at the first card, so the new selection may lie to the left.
				// If every card is hidden, the selection stays on the hidden card.
				for(int i=0;i<m_iNumCards;i++)
				{
					if(!m_tabCards[i].hidden)
					{
						showCard(i);
						return;
					}
				}
			}
			repaint();		// Layout may have changed, repaint.
		}
	}
	// Show the card identified by 'labelString' and hide the current active card
	public void showCard(String labelString)
	{
		int iCard = getCardIndex(labelString);

		if(iCard==-1)
		{
			return;
		}
		showCard(iCard);
	}

	// Shows the first visible card to the right of the current card, if any
	public void showNextCard()
	{
		int iCard=m_iSelectedCard;

		do
		{
			// The bound is checked before the pre-increment, so the index never passes the last
			// card. Hidden cards are stepped over.
			if (iCard >= m_iNumCards-1)
				return;		// no next card
		} while (m_tabCards[++iCard].hidden);
		showCard(iCard);
	}

	// Shows the first visible card to the left of the current card, if any
	public void showPrevCard()
	{
		int iCard=m_iSelectedCard;

		do
		{
			if (iCard <= 0)
				return;		// no prev card
		} while (m_tabCards[--iCard].hidden);
		showCard(iCard);
	}

	// Paints the page
	public void paint(Graphics gr)
	{
		// Offsets and tab height must be current before any polygon or text position is derived
		// from them.
		SetTabs();
		Polygon poly;
		for(int i=0;i<m_iNumCards;i++)
		{
			TabCard tabCard =  m_tabCards[i];
			poly = MakeCard(i);
			Component container = m_tabCards[i].container;
			// If this tab is hidden, then skip to the next one:
			if(tabCard.hidden)
			{
				// Containers are hidden only in paint, so a change of selection takes visible
				// effect on the next paint; showCard shows the new one at once.
				container.hide();
				continue;
			}
			// If this is the currently selected tab, draw the background in the
			// 'pushed' color.
			if(selected(i))
			{
				gr.setColor(m_background);
			}else{
				gr.setColor(m_background.darker());
			}

			// Fill the polygon for this tab
			gr.fillPolygon(poly);
			gr.setColor(getForeground());
			gr.drawPolygon(poly);
			// Draw the label text for this tab
			gr.setColor(tabCard.m_labelColor);
			// The text starts two LABEL_SPACE in from the tab's lower left corner, with its
			// baseline LABEL_SPACE above the tab's bottom.
			gr.drawString(tabCard.m_labelString,
							poly.xpoints[3]+LABEL_SPACE+LABEL_SPACE,
							poly.ypoints[0]-LABEL_SPACE);

			// Show the active panel and hide the others
			if(selected(i))
			{
				container.show();
			}else{
				container.hide();
			}
		}
		// Draw the debug string 
		if(msg!=null)
		{
			gr.setColor(getForeground());
			gr.drawString(msg, 5, 30);
		}
	}

	// Determine which card was clicked on and if it wasn't the selected one,
	// switch to it.
	public boolean mouseDown(Event event, int x, int y)
	{
		// Determine which card we're in and switch to it
		// This routine doesn't crash if x,y isn't in any of
		// the cards.
		int iCard = onCard(x,y);
		// The selected card's polygon includes the panel body, so clicks inside the body hit that
		// card and are ignored here.
		if((iCard>-1) & (iCard!=m_iSelectedCard))
		{
			showCard(iCard);
		}
		return true;
	}

	// Always consumes focus events.
	public boolean gotFocus(Event event, Object obj)
	{
		return true;
	}

	// Mouse enter and exit are handled like mouse moves.
	public boolean mouseEnter(Event event, int x, int y)
	{
		return mouseMove(event, x,y);
	}
	public boolean mouseExit(Event event, int x, int y)
	{
		return mouseMove(event, x,y);
	}

	// for mouse-over detection. The messages are delivered to the parent
	// Container.
	public boolean mouseMove(Event event, int x, int y)
	{
		int	iCard = onCard(x,y);
		// If we're on a new card, then deliver a mouse-over message
		if(iCard!=m_iMouseCard)
		{
			if(m_iMouseCard>-1)
			{
				// Send a lost-focus message for the card we left
				Event evt = new Event(this, Event.LOST_FOCUS,
							m_tabCards[m_iMouseCard].m_labelString);
				Component parent = getParent();
				if(parent != null) parent.gotFocus(evt, evt.arg);
			}
			if(iCard>-1)
			{
				// Deliver a mouse-over message
				Event evt = new Event(this, Event.GOT_FOCUS,
							m_tabCards[iCard].m_labelString);
				Component parent = getParent();
				if(parent != null) parent.gotFocus(evt, evt.arg);

			}
			// Updated after notifying, so the next move is compared against the card just
			// reported.
			m_iMouseCard = iCard;
		}
		// Returns false, so the move is left unhandled and passes on.
		return false;
	}
	
	// Utility to return the card that the passed coordinates are inside, or -1
	int onCard(int x, int y)
	{
		// The first match wins. SetTabs gives hidden cards no new offset, so they must be skipped
		// here.
		for(int i=0;i<m_iNumCards;i++)
		{
			// Only test non-hidden tabs
			if(!m_tabCards[i].hidden && MakeCard(i).inside(x,y))
				return i;
		}
		return -1;
	}

	// Make the given card the selected one, unhiding it if necessary, and
	// notify the parent of the change.
	private void showCard(int iCard)
	{
		boolean bRepaint = false;
		if(m_tabCards[iCard].hidden)
		{
			m_tabCards[iCard].hidden = false;
			bRepaint = true;
		}
		if(m_iSelectedCard != iCard)
		{
			bRepaint = true;
			// The parent's action runs before m_iSelectedCard changes. During that handler,
			// getCurrentCard still returns the previous card.
			Event evt = new Event(this, Event.ACTION_EVENT,
						m_tabCards[iCard].m_labelString);
			Component parent = getParent();
			if(parent != null) parent.action(evt, evt.arg);
			m_iSelectedCard = iCard;
			if(m_tabCards[iCard].container.countComponents() > 0)
			{
				// Focus goes to the first component of the newly selected container, if it has
				// one. A hidden component cannot take the focus, so the container is shown first.
				m_tabCards[iCard].container.show();
				m_tabCards[iCard].container.getComponent(0).requestFocus();
			}
		}
		if(bRepaint)
		{
			repaint();
		}
	}

	// Go through and calculate the offsets for each of the tabs, basing it on
	// the length of the text in the tab. Skips tabs that are hidden. Note: it
	// would be nice to optimize this so that it didn't have to recalculate the
	// offsets for every single tab on every single paint.
	void SetTabs()
	{
		FontMetrics fmetrics = getFontMetrics(getFont());

		m_iNextTabOffset = FIRST_TAB;
		m_iTabHeight = fmetrics.getHeight() + TAB_SLOPE;

		for(int i=0;i<m_iNumCards;i++)
		{
			TabCard tabCard = m_tabCards[i];

			// Hidden cards keep their previous offset and width and take up no space.
			if(!tabCard.hidden)
			{
				// A tab is the text width plus one slope at each end, so a 40 pixel label gives
				// 52. The first tab starts at 10 and the next at 10+52+10 = 72.
				tabCard.m_iWidth = fmetrics.stringWidth(tabCard.m_labelString) + TAB_SLOPE + TAB_SLOPE;

				tabCard.m_iOffset = m_iNextTabOffset;
				m_iNextTabOffset += tabCard.m_iWidth + TAB_SPACE;
			}
		}
	}

	// Creates the polygon of the tab and the card for this pane.
	Polygon MakeCard(int iCard)
	{
		Polygon poly = new Polygon();
		Dimension size = size();				// Total overall size of this control
		SetTabs();								// Calculate the tab offsets
		TabCard tabCard = m_tabCards[iCard];	// Pointer to this tab

		// One pixel is held back so the outline's bottom and right edges fall inside the panel, at
		// the total size minus 1.
		size.height -= m_iTabHeight + 1;
		size.width--;

		// The vertex order is relied on elsewhere: 0 is bottom right, 1 top right, 2 top left, 3
		// bottom left. setLabelColor and paint read these indices.
		poly.addPoint(
			tabCard.m_iOffset + tabCard.m_iWidth, 
			m_iTabHeight);
		poly.addPoint(
			tabCard.m_iOffset + tabCard.m_iWidth - TAB_SLOPE, 
			0);
		poly.addPoint(
			tabCard.m_iOffset + TAB_SLOPE, 
			0);
		poly.addPoint(
			tabCard.m_iOffset, 
			m_iTabHeight);
		if(selected(iCard))
		{
			// Only the selected card's outline wraps the whole body, which joins its tab to the
			// panel.
			poly.addPoint(0, m_iTabHeight);
			poly.addPoint(0, 
				m_iTabHeight + size.height);
			poly.addPoint(
				size.width, 
				m_iTabHeight + size.height);
			poly.addPoint(size.width, m_iTabHeight);
		}
		// Repeats vertex 0 to close the outline.
		poly.addPoint(
			tabCard.m_iOffset + tabCard.m_iWidth, 
			m_iTabHeight);		// Rectangle
		
		return poly;
	}
	// This is a debugging/experimental variable to send messages to the users
	private String msg;

	// Holds the index of the last card we were over
	int m_iMouseCard;
}
