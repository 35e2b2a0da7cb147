/*
 * Modal dialog showing text in a read-only text area with an OK button; every constructor leads to
 * the five-argument one, which defaults the owner to the frame, the title to InfoCenter and flags
 * to OK. Construction builds the controls through MsgBoxDlg and shows the dialog.
 */
import java.awt.Event;
import java.awt.Window;

class MessageBox extends ICDialog
{
   MessageBox(ICFrame parent, String msg)
   {
      this(parent, parent, msg, "InfoCenter", OK);
   }
   MessageBox(ICFrame parent, Window owner, String msg)
   {
      this(parent, owner, msg, "InfoCenter", OK);
   }
   MessageBox(ICFrame parent, String msg, int flags)
   {
      this(parent, parent, msg, "InfoCenter", flags);
   }
   MessageBox(ICFrame parent, Window owner,  String msg, int flags)
   {
      this(parent, owner, msg, "InfoCenter", flags);
   }
   MessageBox(ICFrame parent, String msg, String title, int flags)
   {
      this(parent, parent, msg, title, flags);
   }
   MessageBox(ICFrame parent, Window owner, String msg, String title, int flags)
   {
      super(parent, owner, title, true);

      dlg.CreateControls();
      setFont(frame.fixFont);
      dlg.setControlFont(frame.baseFont);

      // Any flags value other than OK hides the button; closing the window still disposes the
      // dialog.
      if (flags != OK) dlg.IDOK.hide();

      dlg.errorMsg.setText(msg);
      dlg.errorMsg.setEditable(false);

      show();
   }

   /**
    * Field initializers run after the ICDialog constructor returns, so dlg exists when the
    * constructor body uses it.
    */
   MsgBoxDlg dlg = new MsgBoxDlg(this);

   public boolean action(Event evt, Object arg)
   {
      if (evt.target == dlg.IDOK)
      {
         dispose();
         return true;
      }

      return super.action(evt, arg);
   }

   public boolean handleEvent(Event evt)
   {
      switch(evt.id)
      {
         case Event.WINDOW_DESTROY:
            dispose();
            return true;

         default:
            return super.handleEvent(evt);
      }
   }

   // Return flags
   public static final int OK    = 0x01;
}
