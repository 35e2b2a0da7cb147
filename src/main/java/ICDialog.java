import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * The Dialog superclass is always created non-modal. Modality is imitated by disabling the parent
 * in show and re-enabling it in dispose.
 */
class ICDialog extends Dialog {
    ICFrame frame;
    Window parent; 
    boolean modal = true;
    String                  title;
    
    ICDialog(ICFrame frame, boolean modal) {
	this(frame, frame, "InFOREmation Center", modal);
    }

    ICDialog(ICFrame frame, String title, boolean modal) {
	this(frame, frame, title, modal);
    }
    ICDialog(ICFrame frame, Window parent, String title, boolean modal) {
        super(frame, title, false);
	this.frame = frame;
	this.parent = parent;
	this.modal = modal;
	this.title = title;
    }

    // X11's text area peer cannot follow a change of its dialog's font, so once the dialog has
    // peers, they are made anew with the new font.
    public void setFont(Font f) {
	boolean peers = isDisplayable();
	if(peers) removeNotify();
	super.setFont(f);
	if(peers) addNotify();
    }

    public void show() {
	// The layout must be a DialogLayout, or this cast throws. The window's size is the template's
	// with the insets, such as a title bar and borders, that the dialog has.
	Dimension size = ((DialogLayout)getLayout()).preferredLayoutSize(this);
	Rectangle pFrameRect = parent.bounds();
	// Centres the dialog over the parent. A parent at 100,100 of size 600 by 400 and a dialog of
	// 300 by 200 gives a position of 250,200. Negative positions are clamped to 0.
	Rectangle pMyFrameRect = new Rectangle(pFrameRect.x + pFrameRect.width/
						  2 - size.width/2,
						  pFrameRect.y + pFrameRect.height/
						  2 - size.height/2,
						  0,
						  0);
	if(pMyFrameRect.x < 0) pMyFrameRect.x = 0;
	if(pMyFrameRect.y < 0) pMyFrameRect.y = 0;
	if(modal) {
	parent.disable();
	}
	setResizable(false);
	// The title is re-read so the icon uses a title set after construction.
	title = getTitle();
	move(pMyFrameRect.x, pMyFrameRect.y);
	super.show();
        frame.topLayer.set_frame_icon(title);
	resize(size.width - 2, size.height - 2);
    }

    public boolean handleEvent(Event evt) {
	switch(evt.id) {
	case Event.KEY_PRESS:
	    // Enter on a button is passed to its container as an action event
	    if((evt.key == Event.ENTER) && (evt.target instanceof Button)) {
		Component post_on = ((Button)evt.target).getParent();
	        evt.id = Event.ACTION_EVENT;
		return post_on.handleEvent(evt);
	    }
	    return super.handleEvent(evt);
	default:
	    return super.handleEvent(evt);
	}
    }

    public void dispose() {
	// Gives focus back to the parent's first component, if it has one.
	if(modal) {
	    parent.enable();
	    parent.toFront();
	    parent.requestFocus();
	    if(parent.countComponents() > 0)
                parent.getComponent(0).requestFocus();
	}
	super.dispose();
    }
}
