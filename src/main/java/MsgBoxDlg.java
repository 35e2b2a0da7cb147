import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.TextArea;

/**
 * Builds the message box controls on a parent container laid out by a 247 by 115 DialogLayout.
 */
public class MsgBoxDlg
{
   Container m_Parent;
   boolean m_fInitialized = false;
   DialogLayout m_Layout;
   /**
    * Must match the highest case in CreateControl; ids 1 through this value are created.
    */
   public final int m_iNumControls = 2;

   Button IDOK;
   TextArea errorMsg;


   public MsgBoxDlg(Container a_Parent)
   {
      m_Parent = a_Parent;

   }


   /***************************************************************************
   *   The init function must be called before any of the create component
   *    functions are called.  It must be called on a valid container.
   *
   *   Sets up the layout on the parent container given to the constructor
   *   and sizes the container to fit the dialog.
   *
   * RETURNS:
   *    true on success (and sets m_fInitialized), false otherwise.
   ***************************************************************************/

   public boolean InitParent()
   {
      // A second call returns false even though the parent is set up, so callers test
      // m_fInitialized rather than the result.
      if (!m_fInitialized && m_Parent != null)
      {
         if (!(m_Parent instanceof Container))
            return false;

         // Keep the parent's font face and style at size 12
         Font oldfont = m_Parent.getFont();
         if (oldfont != null)
         {
            Font font = new Font(oldfont.getName(), oldfont.getStyle(), 12);
            m_Parent.setFont(font);
         }


         // Create the layout
         m_Layout = new DialogLayout(m_Parent, 247/*X*/, 115/*Y*/);
         m_Parent.setLayout(m_Layout);

         m_Parent.addNotify();  // Need this here for insets()

         // Make the parent the appropriate size (adds insets)

         Dimension layoutSize = m_Layout.getDialogSize();
         Insets   parentInsets = m_Parent.insets();
         // The outer size is the dialog size plus insets, so the area inside the borders matches
         // getDialogSize.
         m_Parent.resize(parentInsets.left + layoutSize.width + parentInsets.right,
                             parentInsets.top + layoutSize.height + parentInsets.bottom);

         m_fInitialized = true;
      }
      else
         return (false);


      return (true);
   }


   /***************************************************************************
   *   Creates all the controls of this dialog using the container given
   *    to the constructor, initializing it first if needed.
   *
   * RETURNS:  true on success, false if the parent could not be initialized.
   ***************************************************************************/

   public boolean CreateControls()
   {
      return (this.CreateControls(null));
   }

   public boolean CreateControls(Font pfont)
   {
      int i;

      //  If we haven't been initialized then exit we fail here...
      if (!m_fInitialized)
         this.InitParent();

      // Fails when the parent is null, since initialization could not happen.
      if (!m_fInitialized)
         return (false);



      // Create all of the controls
      for (i = 1; i <= m_iNumControls; ++i)
      {
         this.CreateControl(i, pfont);
      }

      return (true);
   }


   /***************************************************************************
   *   Creates a single control by ID (1 = OK button, 2 = message text) and
   *    applies the given font if one is supplied.
   *
   * RETURNS:  Boolean, true for success, false for an unknown ID.
   ***************************************************************************/
   public boolean CreateControl(int index, Font pfont)
   {
      // Create the control
      switch (index)
      {
         case 1: // OK button
            // Each control is created and placed only once; later calls only apply the font, which
            // setControlFont relies on.
            if (IDOK == null)
            {
               IDOK = new Button("OK");
                m_Parent.add(IDOK);
               // Shapes use the same coordinates as the 247 by 115 layout. The button's right edge
               // (191 + 50) is at x 241, the same as the text area's (7 + 234).
               m_Layout.setShape(IDOK, 191/*X*/, 94/*Y*/, 50/*W*/, 14/*H*/);
            }
            if (pfont != null)
               IDOK.setFont(pfont);
            break;
   
         case 2: // message text
            if (errorMsg == null)
            {
               errorMsg = new TextArea("");
                m_Parent.add(errorMsg);
               m_Layout.setShape(errorMsg, 7/*X*/, 7/*Y*/, 234/*W*/, 80/*H*/);
            }
            if (pfont != null)
               errorMsg.setFont(pfont);
            break;
   
         default:
            return (false);
      }
   
      return true;
   }
   
   /**
    * Goes through CreateControl so existing controls are not recreated; a null font changes
    * nothing.
    */
   public boolean setControlFont(Font pfont)
   {
      int i = 0;

      //  If we haven't been initialized then exit we fail here...
      if (!m_fInitialized)
         this.InitParent();

      if (!m_fInitialized)
         return (false);

      // Apply the font to all of the controls
      for (i = 1; i <= m_iNumControls; ++i)
      {
         this.CreateControl(i, pfont);
      }

      return (true);
   }

}
