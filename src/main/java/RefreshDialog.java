/*
 * Modal dialog that edits the parent frame's refresh interval: it builds its controls through
 * RefreshDlg and shows the current value. OK, or Enter in the field, checks the entry and then
 * either stores it and closes or shows an error box and stays open.
 */
import java.awt.Event;

class RefreshDialog extends ICDialog
{
	RefreshDialog(ICFrame dlgParent)
	{
		super(dlgParent, "Set Refresh Interval", true);
		dlg.CreateControls();
		setFont(frame.fixFont);
		dlg.setControlFont(frame.baseFont);
		dlg.RefreshInterval.setText(String.valueOf(frame.refresh.interval));
		dlg.RefreshInterval.selectAll();
		this.show();
	}

	/**
	 * This initializer runs after the super call and before the constructor body, so dlg already
	 * exists when the constructor builds the controls.
	 */
	RefreshDlg dlg = new RefreshDlg(this);
	String errMsg;

	public boolean updateInterval()
	{
		int interval = 0 ;

		errMsg = "Invalid refresh interval. Must be from 1-1000";

		try
		{
			interval = Integer.parseInt(dlg.RefreshInterval.getText());
		} catch (NumberFormatException e) {
			return false;
		}
		if ((interval < 1) || (interval > 1000))
			return false;
		frame.refresh.interval = interval;
		return true;
	}

	public boolean action(Event event, Object arg)
	{
		if(((event.target == dlg.RefreshInterval) ||
		 (event.target == dlg.IDOK)))
		{
			if (!updateInterval())
				new MessageBox(frame, this, errMsg, MessageBox.OK);
			else
				this.dispose();
			return true;
		} else if (event.target == dlg.IDCANCEL)
		{
			this.dispose();
			return true;
		} else
			return super.action(event, arg);
	}

	public boolean handleEvent(Event evt)
	{
		switch (evt.id)
		{
		case Event.WINDOW_DESTROY:
			dispose();
			return true;
		}
		return super.handleEvent(evt);
	}
}
