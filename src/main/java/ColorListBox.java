import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.util.Vector;

/*
###################################################
A list box whose items can each have their own text color
###################################################
*/

public class ColorListBox extends Panel {
  private boolean       updateEnable = true;
  private Scrollbar     vs;                      // The Scrollbar place here
  private Image         offscreen;               // for double-buffering
  private Font          defaultfont = new Font("Dialog", Font.PLAIN, 12);
  private FontMetrics   fontMetrics;
  private boolean       multipleSelections = false;
  private boolean       selectable = true;
  /**
   * Anchor for shift-click ranges. -1 means there is no anchor.
   */
  private int           prev = -1;
  /**
   * Number of whole rows that fit, recomputed in setScrollbarState.
   */
  private int           page;
  /**
   * Row height in pixels. It is reset to the font height minus one once a font is known.
   */
  private int           textHigh = 20;
  private int			ScrollbarWidth = 15;
  /**
   * items and colText are parallel. Every insert or remove must touch both at the same index.
   */
  private Vector        items = new Vector();    // the list of things
  private Vector        colText = new Vector();
  /**
   * Indexes in the order they were selected. An empty array means nothing is selected.
   */
  private int[]         selected = new int[0];
  
  Color colBorder = Color.lightGray,
    colBG = Color.white,
    colDefText = Color.black;
  
  private int nIndentTop = 3, nIndentLeft = 2, nIndentText = 5;

  // ###################################################
  // Constructors
  // ###################################################
  public ColorListBox()
  {
    this(false);
  }
  
		public ColorListBox(String mult)
		{
			this(false);
			// Only the exact, case-sensitive "TRUE" enables multiple selection. A null argument
			// throws.
			if (mult.equals("TRUE"))
				setMultipleSelections(true);
		}
		
		public ColorListBox(boolean mult)
		{
			// With a null layout the "East" constraint has no effect. setScrollbarState places the
			// scrollbar.
			setLayout(null);
			setBackground(colBG);
			multipleSelections = mult;
			vs = new Scrollbar(Scrollbar.VERTICAL, 0, 0, 0, 10); 
			vs.setBackground(colBG);
			add("East", vs);
		}
  // ###################################################
  // Routine to return number of items in ListBox		
  // ###################################################
		public int countItems() {
  	return items.size();
		}
		
  // ###################################################
  // Routine to Empty ListBox
  // ###################################################
		public void clear() {
			items = new Vector();
			colText = new Vector();
			selected = new int[0];
			prev = -1;
			setScrollbarState();
			update();
		}
		
  // ###################################################
  // Routine to get ListBox item
  // ###################################################
		public String getItem(int i) {
			// There is no range check, so a bad index throws, unlike getItemColor, which returns
			// null.
			return (String)(items.elementAt(i)); 
		}
		
  // ###################################################
  // Routine to get color of ListBox item
  // ###################################################
		public Color getItemColor(int i) {
			if (i >= 0 && i < items.size())
				return (Color)(colText.elementAt(i));
			else
				return null;
		}
		
  // ###################################################
  // Routine to set color of ListBox item
  // ###################################################
		public void setItemColor(Color c, int i) {
			// Out-of-range indexes and null colors are ignored.
			if (i < 0 || i >= items.size()) return;
			if (c != null) {
				colText.removeElementAt(i);
				colText.insertElementAt(c, i);
			}
		}
		
  // ###################################################
  // Routines to add a String to end/specific location of ListBox
  // ###################################################
		public void addItem(String s) {
			addItem(s, -1, null);
		}
		
		public void addItem(String s, Color c) {
			addItem(s, -1, c);
		}
		
		public void addItem(String s, int i) {
			addItem(s, i, null);
		}
		
		public void addItem(String s, int i, Color c) {
			// Any index outside -1..size-1 appends. For example, with 3 items an index of 5 adds a
			// fourth at the end.
			if (i < -1 || i >= items.size())
				i = -1;
			
			if (i == -1) {
				items.addElement(s);
				if (c != null)
					colText.addElement(c);
				else
					colText.addElement(colDefText);
			}
			else {
				items.insertElementAt(s, i);
				if (c != null)
					colText.insertElementAt(c, i);
				else
					colText.insertElementAt(colDefText, i);
				// adjust selection
				int oldsel = getSelectedIndex();
				// An insert at or before the first selection moves it down one. setSelect leaves
				// only that shifted index selected.
				if (i <= oldsel) setSelect(oldsel + 1);
			}
			setScrollbarState();
			update();
		}		

  // ###################################################
  // Routines to replace a String in ListBox
  // ###################################################
		public void replaceItem(String s, int i) {
			replaceItem(s, i, null);
		}
		
		/**
		 * A null color keeps the row's existing color. Out-of-range indexes are ignored.
		 */
		public void replaceItem(String s, int i, Color c) {
			if(items.size() > i && i>= 0)
			{
				items.removeElementAt(i);
				items.insertElementAt(s,i);
				// Replace the color if a color was given.
				//  Don't set to a default color otherwise.
				if (c != null) {
					colText.removeElementAt(i);
					colText.insertElementAt(c, i);
				}
				update();
			}
		}		

  // ###################################################
  // getSelectable() - TRUE if select-ability is on
  // ###################################################
			public boolean getSelectable() {
				return selectable;
			}
  // ###################################################
  // setSelectable() - allow selection on items in list
  // ###################################################
			public void setSelectable(boolean state) {
				selectable = state;
				// Turning selection off clears it. Turning it back on restores nothing.
				if (!selectable) 
					deselectAll();
			}
	   
  // ###################################################
  // getSelectedIndex() - get first selected index, -1 for none
   // ###################################################
			public int getSelectedIndex() {
				// The first element is the earliest selected, not necessarily the lowest index.
				int ret[] = getSelectedIndexes();
				if(ret.length == 0)
					ret = new int[] {-1};
				return ret[0];
			}
	   
  // ###################################################
  // getSelectedIndexes() - get selected indexes
  // ###################################################
			public int[] getSelectedIndexes() {
				// This returns the internal array itself, not a copy.
				return selected;
			}
  // ###################################################
  // getSelectedItemColor() - Get the color of the selected item, null if none selected
  // ###################################################
		public Color getSelectedItemColor() { 
			int i = getSelectedIndex();
			if (i < 0)
				return null;
			else
				return (Color)(colText.elementAt(i));
		}

  // ###################################################
  // getSelectedItem() - Get the selected item, null if none selected
 // ###################################################
			public String getSelectedItem() { 
				int i = getSelectedIndex();
				if(i < 0)
					return null;
				else
					return getItem(i);
			}
  // ###################################################
  // getSelectedItems() - get all selected items as a string array
  // ###################################################
			public String[] getSelectedItems() {
				int ret[] = getSelectedIndexes();
				String r[] = new String[ret.length];
				for(int i = 0; i < ret.length; i++)
					r[i] = getItem(ret[i]);
				return r;
			}
  // ###################################################
  // Routines to delete a string
  // ###################################################
			public void delItem(int i) {
				delItems(i, i);
			}
			
			public void delItems(int start, int stop) {
				// Deleting from stop down to start keeps lower indexes valid. Each removal below
				// a selection moves that selection up one, and the first stays in view. If start >
				// stop, nothing is deleted.
				for(int i = stop; i >= start; i--) {
					int sel = getSelectedIndex();
					deselect(i);
					int kept[] = selected;
					for(int j = 0; j < kept.length; j++)
						if (i < kept[j])
							kept[j]--;
					// setSelect scrolls the first selection into view but keeps it alone, so the
					// shifted selections are put back after it
					if (i < sel) 
						setSelect(sel-1);
					selected = kept;
					items.removeElementAt(i);
					colText.removeElementAt(i);
				}
				setScrollbarState();
				update();
			}
 
  // ###################################################
  // Routine to select an index
  // ###################################################
			public void select(int idx) {
				// LIST_SELECT is posted whenever reselect returns true, including when idx was
				// already selected.
				if (reselect(idx)) {
					Event e = new Event(this, Event.LIST_SELECT, new Integer(idx));
					getParent().postEvent(e);
					update();
				}
			}
			
  // ###################################################
  // Routine to SOFT select an index (doesnt post events)
  // ###################################################
			public boolean reselect(int idx) {
				// An index that is negative or at least the item count clears every selection and
				// returns false.
				if(items.size() <= idx)
					idx = -1;
				if(idx < 0)
					idx = -1;
	  			if (idx == -1) {
	  				deselectAll();
	  				return false;
	  			}
	  			if (!selectable)
	  				return false;
				for(int i = 0; i < selected.length; i++)
					if(selected[i] == idx)
						return true;
				// In single mode the selection is replaced and scrolled into view. In multiple
				// mode the index is appended.
				if(!multipleSelections)
					setSelect(idx);
				else {
					int n[] = new int[selected.length+1];
					System.arraycopy(selected, 0, n, 0, selected.length);
					n[selected.length] = idx;
					selected = n;
				}
				update();
				return true;
			}
			
 //  ###################################################
 //  Routine to deselect a selection
 //  ###################################################
			  public void deselect(int idx) {
				for(int i = 0; i < selected.length; i++)
					if(selected[i] == idx) {
						Event e = new Event(this, Event.LIST_DESELECT, new Integer(idx));
						getParent().postEvent(e);
						// Drops entry i by copying around it. For example, {4,7,9} without 7
						// becomes {4,9}.
						int n[] = new int[selected.length-1];
						System.arraycopy(selected, 0, n, 0, i);
						System.arraycopy(selected, i+1, n, i, selected.length - (i+1));
						selected = n;
						return;
					}
				update();
			}
 //  ###################################################
 //  Routine to deselect All
 //  ###################################################
			  public void deselectAll() {
				// This also clears the shift-click anchor.
				selected = new int[0];
				prev = -1;
				update();
			}

			  public boolean isSelected(int idx) {
				int numsel[] = getSelectedIndexes();
				for(int i = 0; i < numsel.length; i++)
					if(numsel[i] == idx)
						return true;
				return false;
			}
			  
  // ###################################################
  // Routine to Query for allows multiple selections
  // ###################################################
 		public boolean allowsMultipleSelections() {
 			return multipleSelections;
	}
  // ###################################################
  // Routine to Set for allows multiple selections
  // ###################################################
 	public void setMultipleSelections(boolean multi) {
	   // Switching modes does not trim an existing multiple selection.
	   if(multi == multipleSelections)
		return;
	   multipleSelections = multi;
 	}
 	
 	
 	  // ###################################################
 	  // Routine to Set the width of the ScrollBar
 	  // ###################################################
 		public int getScrollbarWidth() {
 			return ScrollbarWidth;
	}
 	public void setScrollbarWidth(int width) {
	   // Widths of zero or less are ignored.
	   if(width > 0)
		ScrollbarWidth = width;
 	}

 	
  // ###################################################
  // Paint all the lists elements
  // ###################################################
			public void paint(Graphics g) 
			{
				int offset=0;
				Dimension d = super.size();
				int sz = items.size();
				int top=vs.getValue();
				// Draws rows top..top+page-1, each textHigh pixels below the last. For example,
				// top 5 and page 4 draws rows 5 to 8.
				for(int i=top; i < sz && i < top+page ; i++) 
				{
					drawItem(g, i, offset);	
					offset+=textHigh;
				}	
				 // draw recessed box
				g.setColor(colBorder);
				// The border is drawn after the rows so it stays on top of them.
				g.draw3DRect(0, 0, d.width-1, d.height-1, false);
				g.drawRect(1, 1, d.width-3, d.height-3);

				// draw a shadow at the top and left. slightly improves perceived depth
				g.setColor(Color.black);
				g.drawLine(1, 1, d.width-2, 1);     // shadow along top
				g.drawLine(1, 1, 1, d.height-3);    // shadow along left
			
			}

   public Insets insets() {
		// These fixed 2-pixel insets are what setScrollbarState subtracts.
		return new Insets(2,2,2,2);
	}
		
  // ###################################################
  // Handle events for mouse clicks
  // ###################################################
  		public boolean handleEvent(Event evt) {
    	int val;
    
    	switch(evt.id) {
     	case Event.MOUSE_DOWN: {
   			requestFocus();
      			val = getSelected(evt.x, evt.y);
      			// A click below the last visible row is ignored.
      			if(val == -1)
			  		return true;
      			// Three or more clicks are ignored. A double click posts ACTION_EVENT and then
      			// continues as a normal click.
      			if (evt.clickCount > 2)
      				return true;
      			else if (evt.clickCount == 2) {
      				// Double-Click, with the modifiers so the parent can tell Ctrl apart
      				Event e = new Event(this, Event.ACTION_EVENT, null);
      				e.modifiers = evt.modifiers;
         	 		getParent().postEvent(e);
      			}
      
      			// Modifiers are compared exactly, so Shift+Ctrl falls through to the plain-click
      			// branch.
      			if(evt.modifiers == Event.SHIFT_MASK) {
      				if(!multipleSelections)
		 				return true;
      					// Selects prev..val inclusive and moves the anchor to val. For example,
      					// anchor 2 and a click on 5 selects 2 to 5, posting one event per row.
      					selected = new int[0];
      					int low = (val > prev) ? prev:val;
      					int high = (val > prev) ? val:prev;
      					if(low == -1) low = val;
      					prev = val;
      					for(int lcv = low; lcv <= high; lcv++)
		  					select(lcv);
      					update();
      					return true;
      			} 
      			else if (evt.modifiers == Event.CTRL_MASK) {
      				// Ctrl-click toggles the row. In single mode, select replaces the current
      				// selection.
      				if(isSelected(val)) {
      					deselect(val);
      					update();
			  			return true;
	      			}
	      			prev = val;
	      			select(val);
	      			update();
	      			return true;
      			}
      			else {
      				prev = getSelectedIndex();
      				// In single mode, clicking the row that is already selected posts nothing.
      				if(prev == val && !multipleSelections)
			   			return true;
      				selected = new int[0];
      				prev=val;
		  			select(val);
      				update();
      				return true;
      			}
    		}

	    case Event.SCROLL_LINE_UP:
	    case Event.SCROLL_LINE_DOWN:
	    case Event.SCROLL_PAGE_UP:
	    case Event.SCROLL_PAGE_DOWN:
	    case Event.SCROLL_ABSOLUTE: {
	    	// paint reads the new scrollbar value, so only a repaint is needed here.
	    	vs.setValue(vs.getValue());
			update();
			return true;
	    }
			case Event.GOT_FOCUS:
				// Gaining focus with nothing selected selects the first row and posts an event.
				if(getSelectedIndex() == -1 && items.size() > 0){
					prev = 0;
		  			select(0);
					update();
				}	
				return true;
				
			}

    return(super.handleEvent(evt));
  }

  // ###################################################
  // Handle events for keyboard events
  // ###################################################
 	public boolean keyDown(Event evt, int key) {
  	// Moves the first selection by one row; the row moved to becomes the only selection, also
  	// in multiple mode. Nothing happens when there is no selection or at either end.
  	if (key == Event.DOWN) {
      int sel = getSelectedIndex();
      if(sel > -1)
		if(sel < items.size()-1) {
			selected = new int[0];
      		select(sel+1);
		}
      return true;
   	}
  	if (key == Event.UP) {
     	int sel = getSelectedIndex();
      	if(sel > 0) {
      		selected = new int[0];
      		select(sel-1);
      	}
      	return true;
      }

   	if (key == Event.PGUP) {
      	// Scrolls by a page without changing the selection. Scrollbar.setValue clamps values that
      	// are out of range.
      	vs.setValue((vs.getValue()-page));
      	update();
      	return true;
     	}

   	if (key == Event.PGDN) {
      	vs.setValue((vs.getValue()+page));
      	update();
      	return true;
    	}

   	if (key == Event.HOME) {
      	vs.setValue(0);
		selected = new int[0];
		select(0);
      	update();
      	return true;
   	}

   	if (key == Event.END) {
      // The large value is clamped to the last scroll position. On an empty list, select(-1)
      // clears the selection.
      vs.setValue(100000);
      selected = new int[0];
      select(items.size() - 1);
      update();
      return true;
   	}
   	
  	// Modifiers are copied so the parent can tell Shift or Ctrl plus Enter apart.
  	if (key == Event.ENTER) {
      	Event e = new Event(this, Event.ACTION_EVENT, null);
    		e.modifiers = evt. modifiers;
      		getParent().postEvent(e);
      		return true;
     	}
   	// Space selects the first row if nothing is selected.
   	if (key == 32) {
      	if(getSelectedIndex() == -1 && items.size() > 0)
		  		select(0);
      		return true;
      }

	   return(super.keyDown(evt,key));
  	}
 

  // ###################################################
  // Handle the reshapes. Make sure we call setScrollbarState so that
  // the scrollbars 'page' scroll values are correct
  // ###################################################
  public void reshape(int x,int y, int w,int h) {

    super.reshape(x, y, w, h);

    // The back buffer follows the new size. A zero-size reshape keeps the old image.
    if ( w > 0 && h > 0 )
       offscreen = createImage( w, h );

    setScrollbarState();
  }

  public Dimension preferredSize() {
    return new Dimension(80, 60);
  }

  public Dimension minimumSize() {
    return new Dimension(20, 20);
  }

  // ###################################################
  // Recalculate font metrics
  // ###################################################
  public void setFont(Font font) {

    super.setFont(font);

    if(font != null) {

       fontMetrics= getFontMetrics(font);
       textHigh = fontMetrics.getHeight()-1;
    }
  }
    public Vector getColors() {
		Vector r = new Vector();
		for (int i = 0; i< countItems(); i++)
			r.addElement(getItemColor(i));
		return r;
    }

  public void addNotify() {

    super.addNotify();

    // Falls back to 12-point Dialog when no font is set.
    Font f = getFont();
    if ( f != null )
       fontMetrics = this.getFontMetrics(f);
    else
       fontMetrics = this.getFontMetrics(defaultfont);

    textHigh = fontMetrics.getHeight()-1;
  }

  // ###################################################
  // update, do an offscreen double-buffer update
  // ###################################################
			public void update() 
			{
				// While updates are disabled, repaint is skipped. enableUpdate(true) repaints
				// once.
				if(!updateEnable)
					return;

				Dimension r = size();
				// Any failure is swallowed. An example is getGraphics returning null before the
				// component is displayed.
				try 
				{
					if(offscreen == null&& r.width > 0 && r.height > 0)
					{ 
						offscreen = createImage(r.width, r.height);
					}

					Graphics g2 = offscreen.getGraphics();
					Graphics g = this.getGraphics();
					g2.clipRect(0, 0, r.width, r.height);
					g2.setFont(getFont());
					g2.setColor(getBackground());
					g2.fillRect(0, 0, r.width, r.height);
					g2.setColor(g.getColor());

					paint(g2);

					g.clipRect(0,0,r.width, r.height);
					g.drawImage(offscreen, 0, 0, this);
					g2.dispose();
					g.dispose();
				}
				catch(Exception e)
				{        
				}
			}

// ###################################################
// Routine to find item that was clicked on
// ###################################################
		private int getSelected(int x, int y) {
			int offset;
			// Row i covers y from (i-top)*textHigh up to one pixel less than the next row. For
			// example, with textHigh 15 and top 0, y 20 is row 1. x is not used.
			int off=(offset = textHigh);
			int sz = items.size(); 
			int top=vs.getValue();

			for(int i=top; i < sz && i < top+page; i++) {
				if(y < offset)
					return i;
				offset += off;
			}
			return -1;
		}

// ###################################################
// drawItem: make sure 'index' is correct in list
// ###################################################
		public void drawItem(Graphics g, int index, int offset) {
			try {
				// Only String items are drawn. Other objects leave their row blank.
				if(!items.elementAt(index).getClass().getName().equals("java.lang.String"))
				return;
				drawText(g, index, offset);
			}
			catch(Exception e) {}
		}

// ###################################################
// drawText: Draw string list at 'offset' pixels from top
// ###################################################
		private void drawText(Graphics g, int index, int offset) {
			Rectangle r = bounds(); 

			// A selected row is drawn inverted: filled in the item color, with text in the
			// background color.
			if (isSelected(index)) {
				g.setColor((Color)(colText.elementAt(index)));
				g.fillRect(nIndentLeft, offset + nIndentTop, r.width - 2 * nIndentLeft, textHigh - 1);
				g.setColor(getBackground());
			}
			else {
				g.setColor(getBackground());
				g.fillRect(nIndentLeft, offset + nIndentTop, (r.width - 2 * nIndentLeft), textHigh - 1);
				g.setColor((Color)(colText.elementAt(index)));
			}
			// draw the string
			g.drawString((String)items.elementAt(index), nIndentText, offset + textHigh);
		}

// ###################################################
// setScrollbarState: recompute page size and scrollbar range
// ###################################################
  private void setScrollbarState() {
       
	if(!this.updateEnable)
	    return;

    Dimension d = size();
    Insets insets = insets();

    // Reduces the size to the area inside the insets.
    d.height -= insets.top + insets.bottom;
    d.width -= insets.right + insets.left;

    // Whole rows only. For example, a height of 60 less 4 for insets is 56, which at 15 per row
    // gives 3.
    page = d.height / textHigh;  // number of lines per page
   // Make sure the scroll bar is on the inside
   vs.reshape(insets.left + (d.width-ScrollbarWidth), insets.top, 
             ScrollbarWidth, d.height);
		// The current top is clamped to 0..size-1 before the range is reset.
		int i=vs.getValue();
		if(i < 0)
			i = 0;
		else if(i > items.size() - 1)
			i = items.size() - 1;
		// Visible amount is page and maximum is the item count, so top runs from 0 to size-page.
		vs.setValues(i, page, 0, items.size());
		vs.setPageIncrement(page);
		vs.setLineIncrement(1); 
		int r = items.size();	
	 // When every row fits, the scrollbar is hidden and scrolled back to the top. For example, 3
	 // rows of 15 fit in 56 pixels.
	 if(d.height > r*textHigh)
	{
	    vs.hide();
	    vs.setValue(0);
	}
       else{
      		vs.show();
  	    }
  }
  
  // ###################################################
  // setSelect: make 'i' the only selection and scroll it into view
  // ###################################################
  public void setSelect(int i) {
    // Ignored when not selectable. Otherwise i replaces every selection, and no event is posted.
    if(!selectable)
	return;
    int top;

    selected = new int[1];
    selected[0] = i;
    top = vs.getValue();
    // Scrolls the minimum needed. For example, top 0, page 4 and i 6 gives top 3, putting i on the
    // last visible row.
    if(i < top) {
    	vs.setValue(vs.getValue()-(top-i));
    }
    else if ( i > top+page-1) {
      	    vs.setValue(vs.getValue()+(i-(top+page-1)));
    }							
  }

				public boolean updateEnabled() {
					return updateEnable;
				}
				
				/**
				 * Acts only on a change. While updates are disabled, scrollbar recalculation is
				 * skipped too, so re-enabling redoes both.
				 */
				public void enableUpdate(boolean state) {
				   if (state != updateEnable) {
					 updateEnable = state;
					 setScrollbarState();
					 update();
				   }
				}
				
				public String toString() {
				   String r = new String();
				   for (int i = 0; i < items.size(); i++)
					 r += items.elementAt(i).toString() + '\n';
				   return r;
				}
				public boolean isFocusTraversable() {
					// The list takes focus only when it has items.
					if(items.size() <= 0)
						return false;
					return true;
				}
			};
