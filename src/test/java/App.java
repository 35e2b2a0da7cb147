import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextComponent;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;

/**
 * The program as the tests run it: started once by ICApp.main on the stand-in driver library with
 * the tests' data file, and driven with AWT 1.0 events as a user's clicks and keys send them.
 */
class App
{
	static final String DATA = "src/test/resources/test.dat";
	static ICFrame frame;

	// Starts the program on first use; each test then begins from the data file's state, in the
	// compact view, with no dialog open.
	static synchronized ICFrame reset() throws Exception
	{
		if (frame == null)
		{
			System.setProperty("foreinfo.data", DATA);
			frame = start(new String[0]);
			// No periodic refresh in the tests' way: a test refreshes when it needs to
			frame.refresh.interval = 1000;
			frame.refreshThread.interrupt();
			settle();
		}
		for (Window w : frame.getOwnedWindows())
			w.dispose();
		VlanPanel.dlgOpen = false;
		if (frame.detailsMenu.getState())
			menu(ICFrame.MENU_VIEW_DETAILS);
		if (frame.unitsMenu.getState())
			menu(ICFrame.MENU_USE_CELLS);
		SimulatedAdapter.load();
		update();
		return frame;
	}

	// Runs ICApp.main and returns the new main window
	static ICFrame start(String args[])
	{
		List<Frame> before = Arrays.asList(Frame.getFrames());
		ICApp.main(args);
		for (Frame f : Frame.getFrames())
			if (f instanceof ICFrame && !before.contains(f))
				return (ICFrame)f;
		throw new IllegalStateException("no main window");
	}

	// What the periodic refresh does, for all four panels
	static void update()
	{
		long key = ICLock.lock(frame.globalLock, 5000);
		frame.statusPanel.Update();
		frame.vlanPanel.Update();
		frame.connPanel.Update();
		frame.adapPanel.Update();
		ICLock.unlock(frame.globalLock, key);
	}

	// Waits until a refresh that an interrupt of the refresh thread asked for is over
	static void settle() throws InterruptedException
	{
		Thread.sleep(100);
		while (frame.refreshThread.getState() != Thread.State.TIMED_WAITING)
			Thread.sleep(10);
		ICLock.unlock(frame.globalLock, ICLock.lock(frame.globalLock, 5000));
	}

	// A click on a button, a choice of a check box or Enter in a text field
	static void click(Component c)
	{
		c.postEvent(new Event(c, Event.ACTION_EVENT, c instanceof Button ? ((Button)c).getLabel() : null));
	}

	// A double click on a row of the list's first page, with the modifiers of the keys held down
	static void doubleClick(ColorListBox list, int row, int modifiers)
	{
		list.select(0);
		int high = list.getFontMetrics(list.getFont()).getHeight() - 1;
		for (int count = 1; count <= 2; count++)
		{
			Event e = new Event(list, 0, Event.MOUSE_DOWN, 5, row * high + high / 2, 0, modifiers);
			e.clickCount = count;
			list.postEvent(e);
		}
	}

	// Chooses a menu item of the frame by its label, as menu(f, label) does, and waits for the
	// refresh that the view, units and Refresh Now items ask for
	static void menu(String label) throws InterruptedException
	{
		menu(frame, label);
		settle();
	}

	// Chooses a menu item of the frame by its label; a check item changes its state first
	static void menu(ICFrame f, String label)
	{
		MenuBar bar = f.getMenuBar();
		for (int i = 0; i < bar.countMenus(); i++)
		{
			Menu m = bar.getMenu(i);
			for (int j = 0; j < m.countItems(); j++)
			{
				MenuItem item = m.getItem(j);
				if (item.getLabel().equals(label))
				{
					if (item instanceof CheckboxMenuItem)
						((CheckboxMenuItem)item).setState(!((CheckboxMenuItem)item).getState());
					f.postEvent(new Event(item, Event.ACTION_EVENT, label));
					return;
				}
			}
		}
		throw new IllegalArgumentException(label);
	}

	// The first row of the list that holds text, or -1
	static int row(ColorListBox list, String text)
	{
		for (int i = 0; i < list.countItems(); i++)
			if (list.getItem(i).indexOf(text) != -1)
				return i;
		return -1;
	}

	// The open window of that class, or null
	static <T extends Window> T open(Class<T> type)
	{
		return open(frame, type);
	}

	// The open window of that class that the main window owns, or null
	static <T extends Window> T open(ICFrame owner, Class<T> type)
	{
		for (Window w : owner.getOwnedWindows())
			if (type.isInstance(w) && w.isShowing())
				return type.cast(w);
		return null;
	}

	// Typing into a field: its text is set on the event thread, as X11's text peers need
	static void type(TextComponent field, String text) throws Exception
	{
		EventQueue.invokeAndWait(() -> field.setText(text));
	}

	// The component that has the keyboard focus once the requests made so far are carried out
	static Component focus() throws Exception
	{
		Thread.sleep(300);
		EventQueue.invokeAndWait(() -> {});
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
	}

	// Whether the global lock is free: it is taken and given back at once
	static boolean unlocked()
	{
		long key = ICLock.lock(frame.globalLock, 0);
		return key != 0 && ICLock.unlock(frame.globalLock, key);
	}

	// The text of the open message box, which is then closed with OK; null when none is open
	static String message()
	{
		MessageBox box = open(MessageBox.class);
		if (box == null)
			return null;
		String text = box.dlg.errorMsg.getText();
		click(box.dlg.IDOK);
		return text;
	}

	// A child JVM for the quit test: starts the program, then quits it from the File menu or by
	// closing the main window. It exits with 3 when the program did not end the JVM.
	public static void main(String args[])
	{
		System.setProperty("foreinfo.data", DATA);
		ICFrame f = start(new String[0]);
		if (args[0].equals("menu"))
			menu(f, ICFrame.MENU_QUIT);
		else
			f.postEvent(new Event(f, Event.WINDOW_DESTROY, null));
		System.exit(3);
	}
}
