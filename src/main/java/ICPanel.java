/*
 * Base for the tab panels: holds the owning frame and requires init and Update. Its handleEvent
 * sends Enter on a button to the button's parent as an action event, and copies a ColorListBox's
 * selected item to the clipboard through ICTop on key code 3 or Ctrl+Insert.
 */
import java.awt.Button;
import java.awt.Component;
import java.awt.Event;
import java.awt.Panel;

abstract class ICPanel extends Panel
{
	   abstract public void init();
		abstract public void Update();

	   ICFrame frame;
	   boolean firstTime = true;
	
	   ICPanel(ICFrame f)
	   {
	      frame = f;
	   }
	
	   public boolean handleEvent(Event evt)
	   {
	      switch (evt.id)
	      {
	         case Event.KEY_PRESS:
	            if ( evt.key == Event.ENTER && evt.target instanceof Button )
	            {
	               // Turn Enter on a button into an action event for its parent
	               Component parentPanel = ((Component)evt.target).getParent();
	               // The event object itself is altered, so the parent sees an ACTION_EVENT with
	               // the same target.
	               evt.id = Event.ACTION_EVENT;
	               return parentPanel.handleEvent(evt);
	            }
	            else if ( evt.key == 3 && evt.target instanceof ColorListBox )
	            {
	               frame.topLayer.set_clipboard(((ColorListBox)evt.target).getSelectedItem());
	               return true;
	            }
	            break;
	            
	         case Event.KEY_ACTION:
	            if (evt.key == Event.INSERT && evt.modifiers == Event.CTRL_MASK
	               && evt.target instanceof ColorListBox)
				   {
				      frame.topLayer.set_clipboard(((ColorListBox)evt.target).getSelectedItem());
				      return true;
				   }	
				   break;
			}
			return super.handleEvent(evt);
   }
}
